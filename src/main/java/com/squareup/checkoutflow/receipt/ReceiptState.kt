package com.squareup.checkoutflow.receipt

import android.os.Parcelable
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsMarketingConfig
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsMarketingConfig.SmsMarketingEnabled
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.EmailDestination
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.Destination.PrefilledInput
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult
import com.squareup.container.toParcelable
import com.squareup.container.toSnapshot
import com.squareup.util.Locales
import com.squareup.workflow.Snapshot
import java.util.Locale
import kotlinx.parcelize.Parcelize

/** The receipt workflow's state: the screen the buyer is on. */
data class ReceiptState(val receiptScreenState: ReceiptScreenState) {

  sealed class ReceiptScreenState : Parcelable {
    /** The buyer picks email, text, paper or no receipt. */
    @Parcelize object ReceiptSelectionState : ReceiptScreenState()

    /** The buyer types where a digital receipt goes. */
    sealed class InputState : ReceiptScreenState() {
      @Parcelize data class EmailInput(val optInIsChecked: Boolean = false) : InputState()

      @Parcelize object SmsInput : InputState()
    }

    /** The address typed on [previousInputState] was refused; the buyer goes back to it. */
    @Parcelize data class InvalidInputState(val previousInputState: InputState) : ReceiptScreenState()

    /** The receipt is chosen; the buyer is offered text marketing before it is reported. */
    @Parcelize data class SmsMarketingState(
      val receiptSelection: ReceiptSelection,
      val acceptLanguage: String,
      val smsMarketingEnabled: SmsMarketingEnabled
    ) : ReceiptScreenState()

    /** The receipt was chosen without the selection screen; it is reported once the flow yields. */
    @Parcelize data class SkipReceiptState(
      val smsMarketingResult: SmsMarketingResult,
      val receiptSelection: ReceiptSelection
    ) : ReceiptScreenState()

    /** The privacy notice, reached from the selection screen. */
    @Parcelize object CcpaDisclaimerState : ReceiptScreenState()

    @Suppress("DEPRECATION")
    fun toSnapshot(): Snapshot = (this as Parcelable).toSnapshot()
  }

  companion object {
    /**
     * The screen kept in [snapshot], else the first one: the selection screen, or, when the
     * selection is skipped, the receipt already chosen (an email to the prefilled address when
     * there is one, otherwise none), offered text marketing first when that is enabled.
     */
    fun start(
      snapshot: Snapshot?,
      skipReceiptSelection: Boolean,
      emailValue: String?,
      emailPrefillId: String?,
      smsMarketingConfig: SmsMarketingConfig,
      buyerLocale: Locale
    ): ReceiptState {
      @Suppress("DEPRECATION")
      snapshot?.toParcelable<ReceiptScreenState>()?.let { return ReceiptState(it) }
      if (!skipReceiptSelection) return ReceiptState(ReceiptScreenState.ReceiptSelectionState)

      val selection: ReceiptSelection = if (emailValue != null) {
        DigitalReceipt(EmailDestination(PrefilledInput(emailValue, emailPrefillId)))
      } else {
        ReceiptSelection.DeclineReceipt
      }
      return ReceiptState(
          when (smsMarketingConfig) {
            is SmsMarketingEnabled -> ReceiptScreenState.SmsMarketingState(
                selection, Locales.getAcceptLanguage(buyerLocale), smsMarketingConfig
            )
            else -> ReceiptScreenState.SkipReceiptState(
                SmsMarketingResult.NO_SMS_MARKETING, selection
            )
          }
      )
    }
  }
}
