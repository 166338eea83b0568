/*
 * Starts the loyalty-account delete once per scope, on entering it, and keeps the result across
 * view changes. Results arrive on the main scheduler. Success goes to the runner; failure stores a
 * message and shows it if the dialog is bound. onLoad shows a stored failure again when a dialog
 * binds later, and leaving the scope disposes the request.
 */
package com.squareup.ui.crm.cards

import android.os.Bundle
import com.squareup.crm.models.util.getLoyaltyTokenForContact
import com.squareup.loyalty.LoyaltyServiceHelper
import com.squareup.receiving.SuccessOrFailure
import com.squareup.sdk.reader.api.R
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.Res
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Presenter
import shadow.mortar.bundler.BundleService

/**
 * Deletes the runner's customer's loyalty account as the dialog's scope starts; success tells the
 * runner, failure shows why until the seller dismisses it.
 */
class DeletingLoyaltyAccountPresenter @Inject constructor(
  private val runner: DeletingLoyaltyAccountScreen.Runner,
  private val res: Res,
  private val loyalty: LoyaltyServiceHelper,
  @Main private val mainScheduler: Scheduler,
  @Main private val threadEnforcer: ThreadEnforcer
) : Presenter<DeletingLoyaltyAccountDialog>() {
  /**
   * Starts as an already disposed Disposable, so onExitScope can dispose it without a null check.
   */
  private var deleting: Disposable = Disposables.disposed()
  /**
   * Non-null only after a failure. It is kept so that a dialog that binds after the result still
   * gets the message.
   */
  private var failure: CharSequence? = null

  override fun extractBundleService(view: DeletingLoyaltyAccountDialog): BundleService =
    BundleService.getBundleService(view.context)

  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)
    val token = runner.getContactForDeletingLoyaltyAccount().getLoyaltyTokenForContact()
    deleting = loyalty.deleteLoyaltyAccount(token)
        .observeOn(mainScheduler)
        .subscribe { result ->
          threadEnforcer.confine()
          if (result is SuccessOrFailure.HandleSuccess) {
            runner.onLoyaltyAccountDeleted()
          } else {
            // The server's localized status text is used when present. If the response, its status
            // or that text is null, the generic delete-failed string is used instead.
            failure = result.okayResponse?.status?.localized_description
                ?: res.getString(R.string.crm_loyalty_delete_account_failed)
            showFailure()
          }
        }
  }

  override fun onExitScope() {
    deleting.dispose()
    super.onExitScope()
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    showFailure()
  }

  private fun showFailure() {
    val message = failure ?: return
    if (!hasView()) return
    // Tapping the message or cancelling the dialog closes the screen through the runner.
    view.showFailure(res.getString(R.string.crm_loyalty_delete_account_failed_title), message, runner::closeDeletingLoyaltyAccountScreen)
  }
}
