package com.squareup.checkoutflow.receipt.receiptselection

import com.squareup.CountryCode
import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import java.util.Locale

/**
 * The buyer picks how to get a receipt: email, text, paper, formal paper, or none.
 *
 * @param onBuyerLanguageSelectionClicked the language button, when shown.
 * @param ccpaDisclaimerClicked the privacy notice button, when shown.
 */
class ReceiptSelectionScreen(
  actionBar: BuyerNohoActionBarRendering,
  val countryCode: CountryCode,
  val isPaymentComplete: Boolean,
  val merchantImage: WorkflowMerchantImage,
  locale: Locale,
  customerCallToAction: TextModel<CharSequence>,
  val receiptOptionsState: ReceiptOptionsState,
  onBuyerLanguageSelectionClicked: ActionableText,
  private val onSkipReceiptClicked: () -> Unit,
  ccpaDisclaimerClicked: ActionableText
) : LayerRendering {
  val actionBarRendering = actionBar
  val buyerLocale = locale
  val callToAction = customerCallToAction
  val buyerLanguageState = onBuyerLanguageSelectionClicked
  val ccpaNoticeState = ccpaDisclaimerClicked

  fun onClickNoReceipt() = onSkipReceiptClicked()

  /** A button that is shown, with what it does, or hidden. */
  sealed class ActionableText {
    class Showing(onClick: (Unit) -> Unit) : ActionableText() {
      private val click = onClick

      fun onClick() = click(Unit)
    }

    object Hidden : ActionableText()
  }

  /** Which receipts can be given, each with what choosing it does. */
  data class ReceiptOptionsState(
    val emailState: EmailState,
    val smsState: SmsState,
    val paperState: PaperState,
    val formalPaperState: FormalPaperState
  ) {
    sealed class EmailState {
      /** [initialEmailAddress]: the customer's address on file, shown under the button. */
      class EmailEnabled(initialEmailAddress: String?, emailAction: () -> Unit) : EmailState() {
        val emailForCustomer = initialEmailAddress
        private val action = emailAction

        fun onClick() = action()
      }
    }

    sealed class SmsState {
      class SmsEnabled(maybePhoneNumber: String?, action: () -> Unit) : SmsState() {
        val smsForCustomer = maybePhoneNumber
        private val click = action

        fun onClick() = click()
      }

      object SmsDisabled : SmsState()
    }

    sealed class PaperState {
      class PaperEnabled(private val onClick: () -> Unit) : PaperState() {
        fun onClick() = onClick.invoke()
      }

      object PaperDisabled : PaperState()
    }

    sealed class FormalPaperState {
      class FormalPaperEnabled(private val onClick: () -> Unit) : FormalPaperState() {
        fun onClick() = onClick.invoke()
      }

      object FormalPaperDisabled : FormalPaperState()
    }
  }
}
