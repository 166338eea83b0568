/*
 * Sends the unlink request once per scope rather than once per dialog. onEnterScope starts it and
 * onExitScope disposes it, so a dialog recreated within the same scope does not resend it. The
 * result is handled on the main scheduler. A failure message is kept in a field and shown through
 * showFailure, either at once if a dialog is attached or from onLoad when one loads later. The
 * extension function below builds the contact that is handed back on success.
 */
package com.squareup.ui.crm.cards

import android.os.Bundle
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.InstrumentsOnFile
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
 * Unlinks the runner's card from its customer as the dialog's scope starts; success hands the
 * customer without it back, failure shows why until the seller dismisses it.
 */
class RemovingCardOnFilePresenter @Inject constructor(
  private val runner: RemovingCardOnFileScreen.Runner,
  private val res: Res,
  private val rolodex: RolodexServiceHelper,
  @Main private val mainScheduler: Scheduler,
  @Main private val threadEnforcer: ThreadEnforcer
) : Presenter<RemovingCardOnFileDialog>() {
  /**
   * Starts as an already-disposed handle, so onExitScope can dispose it even if no request was
   * ever assigned.
   */
  private var unlinking: Disposable = Disposables.disposed()
  /**
   * Null while the request is pending and after success. It is set only in the failure branch and
   * read by showFailure.
   */
  private var failure: CharSequence? = null

  override fun extractBundleService(view: RemovingCardOnFileDialog): BundleService =
    BundleService.getBundleService(view.context)

  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)
    val contact = runner.getContactForUnlinkInstrumentDialog()
    val instrument = runner.getInstrumentForUnlinkInstrumentDialog()
    // Both tokens are asserted with !!, so a contact or card without a token throws before any
    // request is sent.
    unlinking = rolodex.unlinkInstrumentOnFile(contact.contact_token!!, instrument.instrument_token!!)
        .observeOn(mainScheduler)
        .subscribe { result ->
          threadEnforcer.confine()
          val response = result.okayResponse
          if (result is SuccessOrFailure.HandleSuccess) {
            runner.onUnlinkInstrumentSuccess(contact.withoutInstrument(instrument.instrument_token))
          } else {
            // The server's localized description is preferred. If the response, its status or the
            // description is null, the generic failure string is used instead.
            failure = response?.status?.localized_description ?: res.getString(R.string.crm_cardonfile_unlink_failed)
            showFailure()
          }
        }
  }

  override fun onExitScope() {
    unlinking.dispose()
    super.onExitScope()
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    // Shows a failure that arrived while no dialog was attached. While failure is still null, this
    // does nothing.
    showFailure()
  }

  private fun showFailure() {
    val message = failure ?: return
    // Without a view, the message stays in failure until onLoad shows it.
    if (!hasView()) return
    // Tapping OK or cancelling the failure dialog closes the screen through the runner.
    view.showFailure(res.getString(R.string.crm_cardonfile_unlink_failed_title), message, runner::closeRemovingCardOnFileScreen)
  }
}

/** The customer without the card of [instrumentToken] on file. */
internal fun Contact.withoutInstrument(instrumentToken: String): Contact =
  copy(instruments_on_file = InstrumentsOnFile(
      instrument = instruments_on_file?.instrument.orEmpty().filter { it.instrument_token != instrumentToken }
  ))
