package com.squareup.checkoutflow.receipt.receiptinput

import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The buyer types the email address or phone number a digital receipt goes to.
 *
 * @param footerText the privacy notice, when the country has one.
 * @param footerDisclosureText what the buyer agrees to by sending the receipt.
 */
class ReceiptInputScreen(
  actionBar: BuyerNohoActionBarRendering,
  val screenState: ScreenState,
  val merchantImage: WorkflowMerchantImage,
  footerText: TextModel<CharSequence>?,
  footerDisclosureText: TextModel<CharSequence>,
  submitButtonText: TextModel<CharSequence>
) : LayerRendering {
  val actionBarRendering = actionBar
  val privacyNoticeDisclaimer = footerText
  val digitalReceiptDisclaimer = footerDisclosureText
  val sendButtonText = submitButtonText

  /** Which address is typed: its hint, what sending and going back do. */
  sealed class ScreenState {
    abstract val inputHint: TextModel<CharSequence>
    protected abstract val send: (String) -> Unit
    protected abstract val back: () -> Unit

    fun onSendClicked(input: String) = send(input)

    fun onBackPressed() = back()

    class EmailInput(
      prefilledText: TextModel<CharSequence>,
      sendEmailAction: (String) -> Unit,
      clearTextAction: () -> Unit,
      val optInCheckbox: OptInCheckbox?
    ) : ScreenState() {
      override val inputHint = prefilledText
      override val send = sendEmailAction
      override val back = clearTextAction

      /** The buyer's consent to email marketing, sent with the receipt. */
      class OptInCheckbox(
        optInCheckboxTextContent: TextModel<CharSequence>,
        checked: Boolean,
        action: (Boolean) -> Unit
      ) {
        val checkboxCopy = optInCheckboxTextContent
        val isChecked = checked
        private val onChange = action

        fun onCheckedChange(checked: Boolean) = onChange(checked)
      }
    }

    class SmsInput(
      prefilledText: TextModel<CharSequence>,
      sendSmsAction: (String) -> Unit,
      clearTextAction: () -> Unit
    ) : ScreenState() {
      override val inputHint = prefilledText
      override val send = sendSmsAction
      override val back = clearTextAction
    }
  }
}
