/*
 * Maps each InstantDepositAnalytics callback to a logged event. Most callbacks pass a fixed string
 * to view(), tap(), action() or error(), which wrap it in an InstantDepositEvent under the
 * matching event stream name. A few build the typed InstantDepositAnalytics events instead, or
 * call Analytics.logView. cardLinkFailure and tapDepositAvailableFunds each log two events, and
 * the latter does so by calling another callback of this class.
 */
package com.squareup.instantdeposit

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterErrorName
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.RegisterViewName
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.instantdeposit.InstantDepositAnalytics.DepositAvailableFundsTapEvent
import com.squareup.instantdeposit.InstantDepositAnalytics.DepositingErrorEvent
import com.squareup.instantdeposit.InstantDepositAnalytics.InstantDepositToggleAction
import com.squareup.instantdeposit.InstantDepositAnalytics.LearnMoreErrorEvent
import com.squareup.instantdeposit.InstantDepositAnalytics.LinkCardFailedErrorEvent
import com.squareup.protos.common.Money
import javax.inject.Inject

/**
 * Logs the instant deposit events to the event stream: views as VIEW, taps as TAP, outcomes as
 * ACTION and failures as ERROR, each under its name.
 */
class RealInstantDepositAnalytics @Inject constructor(
  private val analytics: Analytics
) : InstantDepositAnalytics {

  /**
   * A private subclass that adds nothing to EventStreamEvent; every string event in this class
   * goes through it.
   */
  private class InstantDepositEvent(name: EventStream.Name, value: String) :
    EventStreamEvent(name, value)

  private fun view(value: String) = log(EventStream.Name.VIEW, value)
  private fun tap(value: String) = log(EventStream.Name.TAP, value)
  private fun action(value: String) = log(EventStream.Name.ACTION, value)
  private fun error(value: String) = log(EventStream.Name.ERROR, value)
  /**
   * All four helpers funnel here, so each string event is exactly one logEvent call on Analytics.
   */
  private fun log(name: EventStream.Name, value: String) =
    analytics.logEvent(InstantDepositEvent(name, value))

  /**
   * Turns the linked-card flag into the verb used in card events. true gives "Change" and false
   * gives "Add", so cardLinkSuccess(true) logs "Instant Deposit: Change Debit Card Success".
   */
  private fun cardOrChange(hasLinkedCard: Boolean) = if (hasLinkedCard) "Change" else "Add"

  override fun headerDisplayedShowingAvailableBalance() = view("Instant Deposit: Available Balance")
  override fun tapLinkDifferentDebitCard() = tap("Instant Deposit: Link Different Debit Card")
  /**
   * The toggle logs a typed action carrying "On" or "Off" rather than going through action().
   */
  override fun instantDepositToggled(checked: Boolean) =
    analytics.logEvent(InstantDepositToggleAction(if (checked) "On" else "Off"))

  /**
   * Success is logged as a view of the given screen name, not as an event stream string.
   */
  override fun instantDepositSucceeded(registerViewName: RegisterViewName) =
    analytics.logView(registerViewName)

  override fun instantDepositFailed(
    registerErrorName: RegisterErrorName,
    title: String,
    message: String
  ) = analytics.logEvent(DepositingErrorEvent(registerErrorName, title, message))

  override fun cardLinkFailure(
    hasLinkedCard: Boolean,
    title: String,
    message: String
  ) {
    // Each failure logs two events: first the typed error with its title and message, then an
    // ERROR string that carries only the Add or Change verb.
    analytics.logEvent(LinkCardFailedErrorEvent(title, message))
    error("Instant Deposit: ${cardOrChange(hasLinkedCard)} Debit Card Failed")
  }

  /**
   * Cancelling card linking counts as a tap, while successes and attempts are ACTION events; the
   * verb again comes from cardOrChange().
   */
  override fun cancelCardLinking(hasLinkedCard: Boolean) =
    tap("Instant Deposit: ${cardOrChange(hasLinkedCard)} Debit Card Cancel")

  override fun cardLinkSuccess(hasLinkedCard: Boolean) =
    action("Instant Deposit: ${cardOrChange(hasLinkedCard)} Debit Card Success")

  /**
   * The if-expression is the right operand of +, and the space before it keeps the words apart.
   * For example, tryToLinkCard(false, true) logs "Instant Deposit: Add Debit Card Attempt Sent".
   */
  override fun tryToLinkCard(
    hasLinkedCard: Boolean,
    isSuccessful: Boolean
  ) = action(
      "Instant Deposit: ${cardOrChange(hasLinkedCard)} Debit Card Attempt " +
          if (isSuccessful) "Sent" else "Not Sent"
  )

  override fun resendEmailSuccess() = action("Instant Deposit: Resend Email Success")
  /**
   * The title is appended after a colon; a title of "Declined", for example, logs "Instant
   * Deposit: Resend Email Failure: Declined".
   */
  override fun resendEmailFailure(
    title: String,
    message: String
  ) = error("Instant Deposit: Resend Email Failure: $title")

  override fun tapDepositAvailableFunds(
    registerTapName: RegisterTapName,
    amount: Money,
    isTransferReports: Boolean
  ) {
    // Logs the typed tap with its amount, then one of two Balance tap strings chosen by
    // isTransferReports, so every call produces two events.
    analytics.logEvent(DepositAvailableFundsTapEvent(registerTapName, amount))
    if (isTransferReports) {
      logBalanceAppletTransferReportsInstantTransferClick()
    } else {
      logBalanceAppletInstantTransferClick()
    }
  }

  /**
   * Logs a LearnMoreErrorEvent carrying the error name, the title and the message, rather than a
   * TAP string.
   */
  override fun tapLearnMore(
    registerErrorName: RegisterErrorName,
    title: String,
    message: String
  ) = analytics.logEvent(LearnMoreErrorEvent(registerErrorName, title, message))

  override fun transferReportsDisplayedError() = view("Transfer Reports: Error")
  override fun transferReportsDisplayedAvailableBalance() =
    view("Transfer Reports: Available Balance")

  /**
   * Each Balance callback from here on logs one fixed string with the "Balance:" prefix. Several
   * have counterparts further down that log the same wording without the prefix.
   */
  override fun logBalanceAppletInstantTransferClick() = tap("Balance: Instant Transfer")
  override fun logBalanceAppletInstantTransferSuccess() = action("Balance: Instant Transfer Success")
  override fun logBalanceAppletTransferReportsDisplayedAvailableBalance() =
    view("Balance: Transfer Reports Available Balance")

  override fun logBalanceAppletTransferReportsInstantTransferClick() =
    tap("Balance: Transfer Reports Instant Transfer")

  override fun logBalanceAppletTransferReportsInstantTransferSuccess() =
    action("Balance: Transfer Reports Instant Transfer Success")

  override fun logBalanceAppletDisplayedAvailableBalance() = view("Balance: Available Balance")
  override fun logBalanceAppletSetUpInstantTransfer() = tap("Balance: Set Up Instant Transfer")
  override fun logBalanceAppletAddDebitCardSuccess() = action("Balance: Add Debit Card Success")
  /**
   * Uses the same Sent or Not Sent suffix as tryToLinkCard; false, for example, logs "Balance: Add
   * Debit Card Attempt Not Sent".
   */
  override fun logBalanceAppletAddDebitCardAttempt(isSuccessful: Boolean) =
    action("Balance: Add Debit Card Attempt " + if (isSuccessful) "Sent" else "Not Sent")

  /**
   * failureMessage is appended as given after a colon, so its text becomes part of the event
   * value.
   */
  override fun logBalanceAppletAddDebitCardFailure(failureMessage: String) =
    error("Balance: Add Debit Card Failure: $failureMessage")

  override fun logBalanceAppletLinkDebitCardCancel() = tap("Balance: Link Debit Card Cancel")
  override fun logBalanceAppletChangeDebitCardWarning() = view("Balance: Change Debit Card Warning")
  override fun logBalanceAppletChangeDebitCardWarningContinue() =
    tap("Balance: Change Debit Card Warning Continue")

  override fun logBalanceAppletChangeDebitCardWarningCancel() =
    tap("Balance: Change Debit Card Warning Cancel")

  override fun logBalanceAppletInstrumentChanged() = view("Balance: Instrument Changed")
  override fun logBalanceAppletInstrumentChangedCancel() = tap("Balance: Instrument Changed Cancel")
  override fun logBalanceAppletInstrumentChangedContinue() =
    tap("Balance: Instrument Changed Continue")

  override fun logBalanceAppletInstrumentChangedLinkADifferentAccount() =
    tap("Balance: Instrument Changed Link A Different Account")

  override fun logBalanceAppletTransferEstimatedFeesClick() = tap("Balance: Estimated Fees")
  override fun logBalanceAppletTransferEstimatedFeesLearnMoreClick() =
    tap("Balance: Estimated Fees Learn More")

  override fun logBalanceAppletRTPUnsupportedNoDebitCard() =
    view("Balance: RTP Unsupported No Debit Card")

  override fun logBalanceAppletRTPUnsupportedNoDebitCardLinkADebitCard() =
    tap("Balance: RTP Unsupported No Debit Card Link A Debit Card")

  override fun logBalanceAppletRTPUnsupportedNoDebitCardCancel() =
    tap("Balance: RTP Unsupported No Debit Card Cancel")

  override fun logBalanceAppletRTPUnsupportedHasDebitCard() =
    view("Balance: RTP Unsupported Has Debit Card")

  /**
   * The remaining callbacks take no arguments and each log one fixed VIEW or TAP string; none of
   * them use action() or error().
   */
  override fun logTransferReportsSummaryView() = view("Transfer Reports: Summary")
  override fun logTransferReportsSentDepositClick() = tap("Transfer Reports: Sent Deposit")
  override fun logTransferReportsPendingDepositClick() = tap("Transfer Reports: Pending Deposit")
  override fun logTransferReportsActiveSalesClick() = tap("Transfer Reports: Active Sales")
  override fun logSettingsAddAccount() = tap("Deposits Settings: Add Account")
  override fun logChangeBankAccountWarning() = view("Change Bank Account Warning")
  override fun logChangeBankAccountWarningLinkAccount() =
    tap("Change Bank Account Warning Link Account")

  override fun logChangeBankAccountWarningCancel() = tap("Change Bank Account Warning Cancel")
  override fun logChangeDebitCardWarning() = view("Change Debit Card Warning")
  override fun logChangeDebitCardWarningContinue() = tap("Change Debit Card Warning Continue")
  override fun logChangeDebitCardWarningCancel() = tap("Change Debit Card Warning Cancel")
  override fun logRTPUnsupportedNoDebitCard() = view("RTP Unsupported No Debit Card")
  override fun logRTPUnsupportedNoDebitCardLinkADebitCard() =
    tap("RTP Unsupported No Debit Card Link A Debit Card")

  override fun logRTPUnsupportedNoDebitCardCancel() = tap("RTP Unsupported No Debit Card Cancel")
  override fun logRTPUnsupportedHasDebitCard() = view("RTP Unsupported Has Debit Card")
  override fun logTransferSpeedSameDay() = tap("Transfer Speed: Same Day")
}
