/*
 * A dialog, nested in a refund scope, that shows why the bill to refund couldn't be loaded and
 * tells the refund runner once it is dismissed.
 */
package com.squareup.ui.activity

import android.app.Dialog
import android.content.Context
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

/** The bill to refund couldn't be loaded: why, and the refund is left once it's dismissed. */
@DialogScreen(ErrorOnRequestResidualBillScreen.Factory::class)
class ErrorOnRequestResidualBillScreen(issueRefundScope: IssueRefundScope) :
  InIssueRefundScope(issueRefundScope) {

  /**
   * Dismissal is reported through this single call, whether the seller taps OK or cancels the
   * dialog.
   */
  interface ResidualBillClientErrorRunner {
    fun dismissAfterResidualBillClientError()
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      val runner = Components.component(context, IssueRefundScope.Component::class.java)
          .issueRefundScopeRunner()
      // Only the first failure message is used, and the dialog is built when it arrives. If the
      // stream ends before emitting one, the Single fails instead.
      return runner.failureMessage().firstOrError().map { failure ->
        ThemedAlertDialog.Builder(context)
            .setTitle(failure.title)
            .setMessage(failure.body)
            .setPositiveButton(R.string.ok) { _, _ -> runner.dismissAfterResidualBillClientError() }
            .setOnCancelListener { runner.dismissAfterResidualBillClientError() }
            .create()
      }
    }
  }
}
