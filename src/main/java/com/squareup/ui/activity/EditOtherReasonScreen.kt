/*
 * A dialog screen, nested in a refund scope, that lets the seller type a free-text reason for the
 * refund.
 */
package com.squareup.ui.activity

import android.app.Dialog
import android.content.Context
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.register.widgets.EditTextDialogFactory
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

/** Asks for the refund's reason in the seller's words; it's kept once typed. */
@DialogScreen(EditOtherReasonScreen.Factory::class)
class EditOtherReasonScreen(
  @JvmField val editTextDialogFactory: EditTextDialogFactory,
  issueRefundScope: IssueRefundScope
) : InIssueRefundScope(issueRefundScope) {

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      // The screen key is read back from the context, so the dialog uses the factory the screen
      // was built with.
      val screen = ContainerTreeKey.get<EditOtherReasonScreen>(context)
      val runner = Components.component(context, IssueRefundScope.Component::class.java)
          .issueRefundScopeRunner()
      // Each text entered goes to the refund runner's updateOtherReason. The dialog exists at
      // once, so it is wrapped in Single.just.
      return Single.just(
          screen.editTextDialogFactory.createEditTextDialog(context) { runner.updateOtherReason(it) }
      )
    }
  }
}
