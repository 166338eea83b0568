/*
 * Builds one checkout-information analytics event per checkout in a builder that is created when
 * first needed, then logs that event when the checkout finishes. startCheckoutIfHasNot logs a
 * start event once and seeds the builder with the clock time and the receipt-skip and
 * signature-skip settings. The tap, screen, email and end-time calls change that builder, creating
 * it first if none exists. finishCheckout settles the end time and logs the built event if it is
 * valid. Both finishCheckout and cancelCheckout call clear(), so the next call starts a fresh
 * checkout.
 */
package com.squareup.checkoutflow.analytics

import com.squareup.analytics.Analytics
import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics.AnalyticsTenderType
import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics.CheckoutActionEvent
import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics.CheckoutStatus
import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics.ChosenApi
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettings
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.log.fastcheckout.CheckoutInformationEvent.TenderType
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings
import com.squareup.util.Clock
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class RealCheckoutInformationEventLogger @Inject constructor(
  private val checkoutStartedAnalytics: CheckoutStartedAnalytics,
  private val clock: Clock,
  private val skipReceiptScreenSettings: SkipReceiptScreenSettings,
  accountStatusSettings: AccountStatusSettings,
  private val analytics: Analytics
) : CheckoutInformationEventLogger {
  /**
   * The signature settings object is captured once at construction and read again each time a
   * builder is created.
   */
  private val signatureSettings: SignatureSettings = accountStatusSettings.signatureSettings

  /**
   * Ensures the start event is logged at most once between clears.
   */
  private var loggedStart = false
  /**
   * Null between checkouts; any method that needs it recreates it through expectBuilder().
   */
  private var builder: RealCheckoutInformationEvent.Builder? = null

  companion object {
    /**
     * Milliseconds after the tentative end time during which finishing a checkout
     * still moves the end time to the moment of finishing.
     */
    private const val END_TIME_THRESHOLD = 5000L
  }

  override fun startCheckoutIfHasNot(
    checkoutClientId: String,
    totalAmountCents: Long
  ) {
    if (!loggedStart) {
      loggedStart = true
      checkoutStartedAnalytics.logStartCheckoutflow(
          checkoutClientId,
          totalAmountCents
      )
    }

    // A builder may already exist if tap or showScreen ran before this call; keeping it preserves
    // those counts and the earlier start time.
    if (builder == null) {
      createBuilder()
    }
  }

  private fun createBuilder() {
    builder = RealCheckoutInformationEvent.Builder(
        clock.currentTimeMillis,
        skipReceiptScreenSettings.skipReceiptScreenForFastCheckout(),
        signatureSettings.merchantOptedInToSkipSignaturesForSmallPayments
    )
  }

  /**
   * Calls arriving before startCheckoutIfHasNot still get recorded, but the event's start time
   * then becomes the time of that first call.
   */
  private fun expectBuilder(): RealCheckoutInformationEvent.Builder {
    if (builder == null) {
      createBuilder()
    }

    return builder!!
  }

  override fun tap() {
    expectBuilder().incrementTap()
  }

  override fun showScreen() {
    expectBuilder().incrementScreenCount()
    // Each shown screen moves the tentative end time to now, so the last screen marks the
    // checkout's likely end.
    updateTentativeEndTime()
  }

  override fun setEmailOnFile(emailOnFile: Boolean) {
    expectBuilder().emailOnFile = emailOnFile
  }

  override fun userProvideEmail(
    transactionAmount: Long,
    billOrOrderId: String?
  ) {
    // An email typed in by the buyer means none was on file.
    expectBuilder().emailOnFile = false
    analytics.logEvent(EmailProvidedByUserEvent(transactionAmount, billOrOrderId))
  }

  override fun updateTentativeEndTime() {
    expectBuilder().checkoutEndTime = clock.currentTimeMillis
  }

  /**
   * Finishes the checkout flow. If [forceUpdateEndTime] is true or the tentative end time
   * was set less than [END_TIME_THRESHOLD] ago, the checkout end time is moved to the
   * current time. The event is logged if it is valid.
   */
  override fun finishCheckout(
    tenderType: TenderType?,
    billOrOrderId: String?,
    forceUpdateEndTime: Boolean,
    chosenApi: ChosenApi
  ) {
    // With no builder, neither the event nor the card-not-present status is logged, but clear()
    // still runs.
    builder?.let {
      val now = clock.currentTimeMillis
      // Example: tentative end 10000 ms and finish at 14000 gives 14000 < 15000, so the end
      // becomes 14000; a finish at 16000 leaves it at 10000 unless forced.
      if (forceUpdateEndTime || now < it.checkoutEndTime + END_TIME_THRESHOLD) {
        it.checkoutEndTime = now
      }
      it.paymentToken = billOrOrderId

      val event = if (it.isValid()) {
        it.build(tenderType)
      } else {
        null
      }

      event?.let { e -> analytics.logEvent(e) }

      // Card-not-present checkouts also log a separate finished status, whether or not the event
      // was valid.
      if (tenderType == TenderType.CARD_NP) {
        analytics.logEvent(
            CheckoutStatus(
                CheckoutActionEvent.CheckoutFinished,
                AnalyticsTenderType.CardNotPresent,
                chosenApi
            )
        )
      }
    }
    clear()
  }

  override fun cancelCheckout(
    tenderType: TenderType?,
    chosenApi: ChosenApi
  ) {
    // Only the status is logged here; the accumulated builder data is dropped by clear().
    if (tenderType == TenderType.CARD_NP) {
      analytics.logEvent(
          CheckoutStatus(
              CheckoutActionEvent.CheckoutCanceled,
              AnalyticsTenderType.CardNotPresent,
              chosenApi
          )
      )
    }
    clear()
  }

  private fun clear() {
    builder = null
    loggedStart = false
  }
}
