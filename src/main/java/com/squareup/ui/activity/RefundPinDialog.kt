/*
 * Dialog screen in the issue-refund scope that carries the PIN pad's parameters, together with the
 * Dagger module that provides the PIN pad's presenters under @SingleIn(IssueRefundScope::class).
 * Factory reads this screen key from the context and inflates the PIN view. It then gives the view
 * the screen's params and wraps it in a themed alert dialog. The module wires the PIN presenter to
 * the star-group presenter, to Res and to the runner's pinListener.
 */
package com.squareup.ui.activity

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.emv.pinpad.PinPresenter
import com.squareup.ui.buyer.emv.pinpad.PinView
import com.squareup.ui.buyer.emv.pinpad.StarGroupMessagePresenter
import com.squareup.util.Res
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import dagger.Provides
import io.reactivex.Single

/** The PIN pad a debit card asked for during its refund, the digits going to the active reader. */
@DialogScreen(RefundPinDialog.Factory::class)
class RefundPinDialog(
  @JvmField val params: PinPresenter.Params,
  issueRefundScope: IssueRefundScope
) : InIssueRefundScope(issueRefundScope) {

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      val screen = ContainerTreeKey.get<RefundPinDialog>(context)
      // The view is inflated with a null parent, so no container layout params apply; setView
      // makes the alert dialog its host.
      val pinView = LayoutInflater.from(context).inflate(R.layout.pin_view, null) as PinView
      pinView.setParams(screen.params)
      // Because setCancelable(false) is set, back presses and outside taps don't dismiss the
      // dialog.
      return Single.just(
          ThemedAlertDialog.Builder(context)
              .setView(pinView)
              .setCancelable(false)
              .create()
      )
    }
  }

  /** The refund's PIN pad presenters, one each for the refund's scope. */
  @dagger.Module
  class RefundPinDialogModule {
    @Provides @SingleIn(IssueRefundScope::class)
    fun starGroupPresenter(): StarGroupMessagePresenter = StarGroupMessagePresenter()

    /**
     * The listener is the runner's own pinListener property, so PIN events from the presenter
     * reach IssueRefundScopeRunner.
     */
    @Provides @SingleIn(IssueRefundScope::class)
    fun pinListener(runner: IssueRefundScopeRunner): PinPresenter.PinListener = runner.pinListener

    @Provides @SingleIn(IssueRefundScope::class)
    fun pinPresenter(
      starGroupPresenter: StarGroupMessagePresenter,
      res: Res,
      listener: PinPresenter.PinListener
    ): PinPresenter = PinPresenter(starGroupPresenter, res, listener)
  }
}
