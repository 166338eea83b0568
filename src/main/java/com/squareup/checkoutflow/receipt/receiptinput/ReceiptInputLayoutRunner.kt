/*
 * Binds a receipt-entry screen to a buyer layout, taking the customer's phone number or email
 * address and sending it. Views are looked up once at construction. Each showRendering call then
 * rewires the input field, keyboard type, send button, opt-in checkbox and disclaimers from the
 * latest ReceiptInputScreen. The merchant image is reloaded only when it differs from the one in
 * currentMerchantImage. Attach and detach hooks post a tutorial event, cancel the pending image
 * request and hide the keyboard, while Factory and Binding supply the injected dependencies and
 * register the layout.
 */
package com.squareup.checkoutflow.receipt.receiptinput

import android.text.InputType
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.squareup.checkoutflow.receipt.receiptinput.ReceiptInputScreen.ScreenState.EmailInput
import com.squareup.checkoutflow.receipt.receiptinput.ReceiptInputScreen.ScreenState.EmailInput.OptInCheckbox
import com.squareup.checkoutflow.receipt.receiptinput.ReceiptInputScreen.ScreenState.SmsInput
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.merchantimages.MerchantImageConfiguration
import com.squareup.merchantimages.MerchantImagePicasso
import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEditText
import com.squareup.noho.setCheckedSilently
import com.squareup.sdk.reader.api.R
import com.squareup.text.InsertingScrubber
import com.squareup.text.InsertingScrubber.PhoneNumber
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.buyer.BuyerSpots
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.ui.buyer.loadAfterMeasure
import com.squareup.util.findById
import com.squareup.util.hideSoftKeyboard
import com.squareup.util.setGone
import com.squareup.util.setTextAndVisibility
import com.squareup.util.setVisible
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow.ui.ContainerHints
import com.squareup.workflow.ui.LayoutRunner
import javax.inject.Inject

/**
 * Displays a [ReceiptInputScreen]. The user can type or edit an input and
 * send it.
 */
class ReceiptInputLayoutRunner(
  private val view: View,
  // A scrubber for editing phone numbers.
  @PhoneNumber private val phoneNumberScrubber: InsertingScrubber,
  private val merchantImagePicasso: MerchantImagePicasso,
  tutorialCore: TutorialCore
) : LayoutRunner<ReceiptInputScreen> {
  private val context = view.context
  private val buyerActionBar: BuyerNohoActionBar = view.findById(R.id.buyer_action_bar)
  private val inputField: NohoEditText = view.findById(R.id.input_field)
  private val optInCheckbox: NohoCheckableRow = view.findById(R.id.opt_in_checkbox)
  private val sendButton: NohoButton = view.findById(R.id.confirm_button)
  private val topDisclaimerText: TextView = view.findById(R.id.top_disclaimer_text)
  private val bottomDisclaimerText: TextView = view.findById(R.id.bottom_disclaimer_text)
  private val merchantImage: ImageView = view.findViewById(R.id.merchant_image)
  private val receiptContent: View = view.findViewById(R.id.receipt_content)

  /**
   * Last merchant image handed to the loader, compared against each new rendering so an unchanged
   * image is not fetched again; starts null, so a rendering whose image is also null triggers no
   * load.
   */
  private var currentMerchantImage: WorkflowMerchantImage? = null

  init {
    // Post the tutorial event once the view is attached to a window.
    view.doOnAttach { tutorialCore.post("Shown ReceiptInputScreen") }
    // Cancels any image request still aimed at merchantImage and hides the soft keyboard once the
    // view leaves the window.
    view.doOnDetach {
      merchantImagePicasso.cancelRequest(merchantImage)
      view.hideSoftKeyboard()
    }
  }

  override fun showRendering(
    rendering: ReceiptInputScreen,
    containerHints: ContainerHints
  ) {
    // Removing before re-adding keeps at most one copy of the phone watcher registered across
    // repeated renderings, and leaves it off entirely in the email state.
    inputField.removeTextChangedListener(smsTextWatcher)
    if (rendering.screenState is SmsInput) {
      inputField.addTextChangedListener(smsTextWatcher)
    }

    if (rendering.merchantImage != currentMerchantImage) {
      currentMerchantImage = rendering.merchantImage
      merchantImage.loadAfterMeasure(
          merchantImagePicasso.load(rendering.merchantImage, MerchantImageConfiguration.Darkened),
          {
            // When the loader runs this callback, the content and action bar backgrounds switch to
            // translucent and transparent colours so the darkened image shows behind them.
            receiptContent.setBackgroundResource(R.color.buyer_flow_merchant_background_translucent)
            buyerActionBar.setButtonBackground(R.color.marin_transparent)
          }
      )
    }

    val screenState = rendering.screenState
    // Each rendering replaces the back handler, so a back press always goes to the state from the
    // most recent rendering.
    view.setBackHandler { screenState.onBackPressed() }

    buyerActionBar.updateRendering(rendering.actionBarRendering)

    inputField.setHint(screenState.inputHint.evaluate(context))

    // Picks the keyboard for the state: SMS asks for the phone keyboard, email for the
    // email-address variation; the when covers both states, so no default branch is needed.
    inputField.setRawInputType(
        when (screenState) {
          is SmsInput -> InputType.TYPE_CLASS_PHONE or InputType.TYPE_CLASS_TEXT
          is EmailInput -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
    )

    sendButton.text = rendering.sendButtonText.evaluate(context)
    sendButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        val button = view as NohoButton
        rendering.screenState.onSendClicked(inputField.text.toString().trim())
      }
    })

    // The checkbox appears only in the email state and only when that state supplies one; SMS or a
    // null checkbox hides it.
    val optInCheckbox = (screenState as? EmailInput)?.optInCheckbox
    if (screenState is EmailInput && optInCheckbox != null) {
      showOptInCheckbox(optInCheckbox)
    } else {
      hideOptInCheckbox()
    }

    val privacyNoticeDisclaimer = rendering.privacyNoticeDisclaimer?.evaluate(context)
    // Without a privacy notice (null or blank), the top line is removed and the receipt disclaimer
    // goes to the bottom; otherwise the receipt disclaimer sits on top and the notice below it.
    if (privacyNoticeDisclaimer.isNullOrBlank()) {
      topDisclaimerText.setGone()
      bottomDisclaimerText.setTextAndVisibility(rendering.digitalReceiptDisclaimer.evaluate(context))
    } else {
      topDisclaimerText.setTextAndVisibility(rendering.digitalReceiptDisclaimer.evaluate(context))
      bottomDisclaimerText.setTextAndVisibility(privacyNoticeDisclaimer)
    }
  }

  /**
   * Reformats the field's text with the phone number scrubber while the SMS state has it attached.
   */
  private val smsTextWatcher = object : ScrubbingTextWatcher(
      phoneNumberScrubber, inputField
  ) {}

  private fun showOptInCheckbox(optInCheckbox: OptInCheckbox) {
    this.optInCheckbox.setVisible()
    this.optInCheckbox.label = optInCheckbox.checkboxCopy.evaluate(view.context)
    // The checked state is set before this rendering's listener is attached, so restoring it is
    // not reported back through the new callback.
    this.optInCheckbox.setCheckedSilently(optInCheckbox.isChecked)
    this.optInCheckbox.onCheckedChange { _, isChecked -> optInCheckbox.onCheckedChange(isChecked) }
  }

  private fun hideOptInCheckbox() {
    optInCheckbox.setGone()
    // An empty listener drops the previous rendering's callback, so toggles on the hidden row
    // reach no stale state.
    optInCheckbox.onCheckedChange { _, _ -> }
  }

  class Factory @Inject constructor(
    @PhoneNumber private val phoneNumberScrubber: InsertingScrubber,
    private val merchantImagePicasso: MerchantImagePicasso,
    private val tutorialCore: TutorialCore
  ) {
    /**
     * Builds one runner per inflated view, passing along the injected scrubber, image loader and
     * tutorial core.
     */
    fun create(view: View): ReceiptInputLayoutRunner {
      return ReceiptInputLayoutRunner(
          view,
          phoneNumberScrubber,
          merchantImagePicasso,
          tutorialCore)
    }
  }

  /**
   * Registers the buyer_input_view layout for ReceiptInputScreen in the BUYER_RIGHT spot, creating
   * each runner through the factory.
   */
  class Binding(factory: Factory) : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout(
      ReceiptInputScreen::class,
      R.layout.buyer_input_view,
      ScreenHint(spot = BuyerSpots.BUYER_RIGHT), runnerConstructor = { view -> factory.create(view) })
}
