/*
 * Turns each ButtonFlow a warning screen's button can carry into an action: go back after the
 * warning, cancel the payment, show reader settings, or open a page in the browser. Cancelling
 * goes through the employee permission enforcer, and its steps run only from the enforcer's
 * success callback.
 */
package com.squareup.ui.main.errors

import com.squareup.api.ApiReaderSettingsController
import com.squareup.api.ApiTransactionState
import com.squareup.checkoutflow.PaymentProcessingEventSink
import com.squareup.onboarding.OnboardingDiverter
import com.squareup.payment.Transaction
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.Permission
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.NfcProcessor
import com.squareup.ui.main.PosContainer
import com.squareup.ui.main.ReaderStatusMonitor
import com.squareup.ui.tender.TenderStarter
import com.squareup.util.BrowserLauncher
import javax.inject.Inject
import shadow.flow.Flow

/** Starts what a warning screen's button asks for. */
class ButtonFlowStarter @Inject constructor(
  private val apiReaderSettingsController: ApiReaderSettingsController,
  private val apiTransactionState: ApiTransactionState,
  private val nfcProcessor: NfcProcessor,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  private val posContainer: PosContainer,
  private val flow: Flow,
  private val readerStatusMonitor: ReaderStatusMonitor,
  private val tenderStarter: TenderStarter,
  private val transaction: Transaction,
  private val accountStatusSettings: AccountStatusSettings,
  private val onboardingDiverter: OnboardingDiverter,
  private val paymentProcessingEventSink: PaymentProcessingEventSink,
  private val browserLauncher: BrowserLauncher,
  private val goBackAfterWarning: GoBackAfterWarning
) {
  enum class ButtonFlow { DISMISS, CANCEL_PAYMENT, READER_SETTINGS, LEARN_MORE }

  /** Starts [buttonFlow]; [url] is the page LEARN_MORE opens. */
  fun startFlow(buttonFlow: ButtonFlow, url: String?) {
    when (buttonFlow) {
      ButtonFlow.DISMISS -> goBackAfterWarning.goBack()
      ButtonFlow.CANCEL_PAYMENT -> cancelPayment()
      // Outside such a request, ReaderStatusMonitor opens the reader settings screen, and does
      // nothing if that screen is already in the path.
      ButtonFlow.READER_SETTINGS ->
        // A reader settings request already shows them under the warning.
        if (apiReaderSettingsController.isApiReaderSettingsRequest()) flow.goBack()
        else readerStatusMonitor.showReaderSettings()
      // A null url throws IllegalArgumentException with the given message, so LEARN_MORE must
      // always come with a page.
      ButtonFlow.LEARN_MORE -> browserLauncher.launchBrowser(requireNotNull(url) { "No page to learn more" })
    }
  }

  /** Cancels the bill being paid, once the employee may cancel it; with none, leaves the warning. */
  private fun cancelPayment() {
    // With no bill payment there is nothing to cancel, so the warning is simply left, without
    // asking for any permission.
    if (!transaction.hasBillPayment()) {
      goBackAfterWarning.goBack()
      return
    }
    // The cancel steps live in success(), so nothing is cancelled unless the enforcer grants
    // CANCEL_BUYER_FLOW and calls it.
    employeePermissionEnforcer.runWhenAccessExplicitlyGranted(
        Permission.CANCEL_BUYER_FLOW,
        object : EmployeePermissionEnforcer.When() {
          override fun success() {
            // Contactless readers are stopped first, and only then is the cancellation reported as
            // started by a person.
            nfcProcessor.cancelPaymentOnAllContactlessReaders()
            paymentProcessingEventSink.paymentCanceled(CANCEL_BILL_HUMAN_INITIATED)
            // An API transaction request keeps its history as it is; in every other case the
            // container's history is reset.
            if (!apiTransactionState.isApiTransactionRequest) posContainer.resetHistory()
          }
        }
    )
  }
}
