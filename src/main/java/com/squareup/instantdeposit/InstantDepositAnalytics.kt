package com.squareup.instantdeposit

import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.RegisterErrorName
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.RegisterViewName
import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.analytics.event.v1.ErrorEvent
import com.squareup.analytics.event.v1.TapEvent
import com.squareup.protos.common.Money
import com.squareup.util.Objects
import javax.inject.Inject

/**
 * Used for analytics associated with the Instant Deposit feature.
 */
interface InstantDepositAnalytics {

  /**
   * Header displayed, showing the available balance.
   */
  fun headerDisplayedShowingAvailableBalance()

  /**
   * The option to link a different debit card was tapped.
   */
  fun tapLinkDifferentDebitCard()

  /**
   * The instant deposit toggle was switched; [checked] is its new state.
   */
  fun instantDepositToggled(checked: Boolean)

  /**
   * An instant deposit succeeded, reported against [registerViewName].
   */
  fun instantDepositSucceeded(registerViewName: RegisterViewName)

  /**
   * An instant deposit failed, with the error shown to the user.
   */
  fun instantDepositFailed(
    registerErrorName: RegisterErrorName,
    title: String,
    message: String
  )

  /**
   * A user's attempt to link a card failed.
   */
  fun cardLinkFailure(
    // Whether a card was already linked
    hasLinkedCard: Boolean,
    title: String,
    message: String
  )

  /**
   * A user cancelled linking a card.
   */
  fun cancelCardLinking(
    // Whether a card was already linked
    hasLinkedCard: Boolean
  )

  // A user successfully linked a card.
  fun cardLinkSuccess(
    // Whether a card was already linked
    hasLinkedCard: Boolean
  )

  /**
   * Executes when a user tries to link a card.
   */
  fun tryToLinkCard(
    hasLinkedCard: Boolean,
    isSuccessful: Boolean
  )

  /**
   * Resending the verification email succeeded.
   */
  fun resendEmailSuccess()

  /**
   * When a user attempted to resend the verification email, and failure occurred.
   */
  fun resendEmailFailure(
    title: String,
    message: String
  )

  /**
   * The button to deposit available funds was tapped.
   */
  fun tapDepositAvailableFunds(
    registerTapName: RegisterTapName,
    amount: Money,
    isTransferReports: Boolean
  )

  /**
   * "Learn more" was tapped on an error.
   */
  fun tapLearnMore(
    registerErrorName: RegisterErrorName,
    title: String,
    message: String
  )

  /**
   * Transfer reports displayed an error.
   */
  fun transferReportsDisplayedError()

  /**
   * Transfer reports displayed the available balance.
   */
  fun transferReportsDisplayedAvailableBalance()

  /**
   * Instant transfer in the balance applet.
   */
  fun logBalanceAppletInstantTransferClick()

  /**
   * Success counterpart to logBalanceAppletInstantTransferClick, both raised from the balance
   * applet itself.
   */
  fun logBalanceAppletInstantTransferSuccess()

  /**
   * Balance applet events raised from transfer reports.
   */
  fun logBalanceAppletTransferReportsDisplayedAvailableBalance()
  /**
   * Click and success mirror the pair above, but are raised from transfer reports rather than the
   * balance applet.
   */
  fun logBalanceAppletTransferReportsInstantTransferClick()
  fun logBalanceAppletTransferReportsInstantTransferSuccess()

  /**
   * The balance applet displayed the available balance.
   */
  fun logBalanceAppletDisplayedAvailableBalance()

  /**
   * Setting up instant transfer in the balance applet.
   */
  fun logBalanceAppletSetUpInstantTransfer()

  /**
   * Debit card linking in the balance applet: success, attempt, failure and cancel are separate
   * events.
   */
  fun logBalanceAppletAddDebitCardSuccess()
  /**
   * The attempt carries its own outcome flag, alongside the dedicated success and failure events.
   */
  fun logBalanceAppletAddDebitCardAttempt(isSuccessful: Boolean)
  /**
   * The failure is reported with a message only, unlike cardLinkFailure, which also takes a title
   * and the linked-card flag.
   */
  fun logBalanceAppletAddDebitCardFailure(failureMessage: String)
  fun logBalanceAppletLinkDebitCardCancel()


  /**
   * Warning shown before changing the debit card.
   */
  fun logBalanceAppletChangeDebitCardWarning()
  /**
   * Continue and cancel are the two ways to leave the change-debit-card warning.
   */
  fun logBalanceAppletChangeDebitCardWarningContinue()
  fun logBalanceAppletChangeDebitCardWarningCancel()


  /**
   * When we tell the user that the instrument was changed.
   */
  fun logBalanceAppletInstrumentChanged()
  /**
   * Cancel, continue and linking a different account are the choices on the instrument-changed
   * notice.
   */
  fun logBalanceAppletInstrumentChangedCancel()
  fun logBalanceAppletInstrumentChangedContinue()
  fun logBalanceAppletInstrumentChangedLinkADifferentAccount()

  /**
   * "Estimated fees".
   */
  fun logBalanceAppletTransferEstimatedFeesClick()
  /**
   * Learn more is logged apart from the click that opens the estimated fees.
   */
  fun logBalanceAppletTransferEstimatedFeesLearnMoreClick()


  /**
   * RTP unsupported events, with or without a linked debit card.
   */
  fun logBalanceAppletRTPUnsupportedNoDebitCard()
  /**
   * Only the no-debit-card case has link and cancel follow-ups; the has-debit-card case has one
   * event.
   */
  fun logBalanceAppletRTPUnsupportedNoDebitCardLinkADebitCard()
  fun logBalanceAppletRTPUnsupportedNoDebitCardCancel()
  fun logBalanceAppletRTPUnsupportedHasDebitCard()


  /**
   * Summary view in the TransferReports applet.
   */
  fun logTransferReportsSummaryView()

  /**
   * Click sent deposit in TransferReports applet.
   */
  fun logTransferReportsSentDepositClick()

  /**
   * Click pending deposit in TransferReports applet.
   */
  fun logTransferReportsPendingDepositClick()

  /**
   * Click active sales in TransferReports applet.
   */
  fun logTransferReportsActiveSalesClick()

  /**
   * Events outside the balance applet.
   */
  fun logSettingsAddAccount()
  fun logChangeBankAccountWarning()
  fun logChangeBankAccountWarningLinkAccount()
  fun logChangeBankAccountWarningCancel()

  /**
   * Same warning, continue and cancel shape as the balance applet debit card warning, but outside
   * that applet.
   */
  fun logChangeDebitCardWarning()
  fun logChangeDebitCardWarningContinue()
  fun logChangeDebitCardWarningCancel()

  /**
   * Mirror of the balance applet RTP unsupported events, with the same split on whether a debit
   * card is linked.
   */
  fun logRTPUnsupportedNoDebitCard()
  fun logRTPUnsupportedNoDebitCardLinkADebitCard()
  fun logRTPUnsupportedNoDebitCardCancel()
  fun logRTPUnsupportedHasDebitCard()

  /**
   * Same-day transfer speed was selected.
   */
  fun logTransferSpeedSameDay()

  /**
   * Tap to deposit available funds, carrying the amount.
   */
  class DepositAvailableFundsTapEvent(
    registerTapName: RegisterTapName,
    val amount: Money
  ) : TapEvent(registerTapName)
  /**
   * Error event for a failed instant deposit.
   */
  class DepositingErrorEvent(
    registerErrorName: RegisterErrorName,
    val title: String,
    val message: String
  ) : ErrorEvent(registerErrorName)
  /**
   * "Learn more" has been pressed on an error.
   */
  class LearnMoreErrorEvent(
    registerErrorName: RegisterErrorName,
    val title: String,
    val message: String
  ) : ErrorEvent(registerErrorName)
  /**
   * Action for communicating that an instant deposit was toggled via the toggle switch.
   */
  class InstantDepositToggleAction(
    val detail: String
  ) : ActionEvent(RegisterActionName.INSTANT_DEPOSIT_TOGGLE)
  /**
   * Error event for a failed card link.
   */
  class LinkCardFailedErrorEvent(
    val title: String,
    val message: String
  ) : ErrorEvent(RegisterErrorName.INSTANT_DEPOSIT_LINK_CARD_FAILED)

  class NoInstantDepositAnalytics @Inject constructor() : InstantDepositAnalytics by Objects.allMethodsThrowUnsupportedOperation(
    InstantDepositAnalytics::class.java,
    null
  )
}
