/*
 * Renders the buyer-facing receipt choice screen by binding a ReceiptSelectionScreen rendering
 * onto an inflated layout. Each showRendering call resolves strings in the buyer's locale and
 * rebuilds the action container's buttons from the receipt option states. It also redraws the
 * language and CCPA buttons, which share one row, and reloads the merchant background only when it
 * changes. Binding and Factory connect the layout to the workflow, handing each new view its own
 * runner.
 */
package com.squareup.checkoutflow.receipt.receiptselection

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.doOnDetach
import com.squareup.CountryCode
import com.squareup.address.CountryResources
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ActionableText.Showing
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.EmailState.EmailEnabled
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.FormalPaperState
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.PaperState
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.SmsState
import com.squareup.debounce.onClickDebounced
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.marketfont.MarketTextView
import com.squareup.merchantimages.MerchantImageConfiguration
import com.squareup.merchantimages.MerchantImagePicasso
import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.sdk.reader.api.R
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.buyer.BuyerActionContainer
import com.squareup.ui.buyer.BuyerActionContainer.Config
import com.squareup.ui.buyer.BuyerActionContainer.PrimaryButtonInfo
import com.squareup.ui.buyer.BuyerActionContainer.SecondaryButtonInfo
import com.squareup.ui.buyer.BuyerActionContainer.TitleSize
import com.squareup.ui.buyer.BuyerSpots
import com.squareup.ui.buyer.loadAfterMeasure
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.ui.model.resources.FixedText
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow.ui.ContainerHints
import com.squareup.workflow.ui.LayoutRunner
import javax.inject.Inject

/**
 * One runner per inflated view: the constructor looks up child views and registers lifecycle hooks
 * once, then showRendering may be called many times with new renderings.
 */
class ReceiptSelectionLayoutRunner(
    private val merchantImagePicasso: MerchantImagePicasso,
    view: View,
    tutorialCore: TutorialCore
) : LayoutRunner<ReceiptSelectionScreen> {
  private val context = view.context

  private val buyerActionBar: BuyerNohoActionBar = view.findViewById(R.id.buyer_action_bar)
  private val buyerActionContainer: BuyerActionContainer =
      view.findViewById(R.id.buyer_action_container)
  private val viewCcpaButton: MarketTextView = view.findViewById(R.id.view_ccpa_button)
  private val viewCcpaButtonContainer: LinearLayout =
      view.findViewById(R.id.view_ccpa_button_container)

  private val languageSelectionButton: MarketTextView =
      view.findViewById(R.id.switch_language_button)
  private val languageSelectionButtonContainer: LinearLayout =
      view.findViewById(R.id.switch_language_button_container)

  internal val merchantImage: ImageView = view.findViewById(R.id.merchant_image)
  private val receiptContent: View = view.findViewById(R.id.receipt_content)
  /**
   * Remembers the last image requested, so repeated renderings with an equal image skip a new
   * load; it starts null, so the first rendering with a non-null image triggers one.
   */
  private var currentMerchantImage: WorkflowMerchantImage? = null

  init {
    // Posted once per view creation, not per rendering, because it sits in init.
    tutorialCore.post("Shown ReceiptSelectionScreen")

    // The handler body is empty, so a back press on this screen runs no action of its own.
    view.setBackHandler { }

    // Cancels any pending image request when the view leaves the window, so a late load does not
    // run its callback against detached views.
    view.doOnDetach {
      merchantImagePicasso.cancelRequest(merchantImage)
    }
  }

  override fun showRendering(
    rendering: ReceiptSelectionScreen,
    containerHints: ContainerHints
  ) {

    // Only a changed image starts a load; otherwise the image and backgrounds from the earlier
    // load stay as they are.
    if (rendering.merchantImage != currentMerchantImage) {
      this.currentMerchantImage = rendering.merchantImage
      // The trailing block makes the content and buttons translucent or transparent, so the
      // darkened merchant image shows through behind them.
      merchantImage.loadAfterMeasure(
          merchantImagePicasso.load(
              rendering.merchantImage, MerchantImageConfiguration.Darkened
          )
      ) {
        receiptContent.setBackgroundResource(R.color.buyer_flow_merchant_background_translucent)
        buyerActionBar.setButtonBackground(R.color.marin_transparent)
        languageSelectionButton.setBackgroundResource(R.color.marin_transparent)
        this.viewCcpaButton.setBackgroundResource(R.color.marin_transparent)
      }
    }

    // Strings and the language label come from the buyer's locale rather than the device's, so
    // every res lookup below must go through this instance.
    val localeOverrideFactory =
        LocaleOverrideFactory(context, rendering.buyerLocale)
    val res = localeOverrideFactory.res

    buyerActionBar.updateRendering(rendering.actionBarRendering)
    buyerActionContainer.setCallToAction(rendering.callToAction)
    // Primary options hold email, text and print, while secondary options hold formal print and
    // the always-present no-receipt choice.
    buyerActionContainer.setConfig(
        Config(
            createPrimaryActionOptions(
                rendering.receiptOptionsState,
                res
            ), createSecondaryActionOptions(
            rendering.receiptOptionsState,
            res,
            rendering.countryCode,
            rendering
        )
        )
    )

    val disclaimer =
        res.getString(CountryResources.generalReceiptDisclaimerId(rendering.countryCode))

    // A country whose disclaimer string is blank gets no helper text at all rather than an empty
    // line.
    if (disclaimer.isNotBlank()) {
      buyerActionContainer.setHelperText(FixedText(disclaimer))
    } else {
      buyerActionContainer.hideHelperText()
    }

    renderBuyerLanguageSelectionButton(rendering, localeOverrideFactory, res)

    renderCcpaButton(rendering, res)
  }

  private fun renderBuyerLanguageSelectionButton(
    rendering: ReceiptSelectionScreen,
    localeOverrideFactory: LocaleOverrideFactory,
    res: Res
  ) {
    // When the CCPA button is also shown, the language button moves right and the CCPA button
    // moves left, so both fit in the row; alone, each is centered.
    languageSelectionButtonContainer.gravity =
      if (rendering.ccpaNoticeState is Showing) Gravity.RIGHT else Gravity.CENTER
    Views.setVisibleOrGone(
        languageSelectionButtonContainer,
        rendering.buyerLanguageState is Showing
    )
    Views.setVisibleOrGone(languageSelectionButton, rendering.buyerLanguageState is Showing)

    (rendering.buyerLanguageState as? Showing)?.let { showing ->
      languageSelectionButton.text = localeOverrideFactory.localeFormatter.displayLanguage()
      languageSelectionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
          res.getDrawable(R.drawable.buyer_language_icon), null, null, null
      )
      languageSelectionButton.onClickDebounced {
        showing.onClick()
      }
    }
  }

  private fun renderCcpaButton(
    rendering: ReceiptSelectionScreen,
    res: Res
  ) {
    val ccpaNoticeState = rendering.ccpaNoticeState
    if (ccpaNoticeState is Showing) {
      // Mirrors the gravity rule in renderBuyerLanguageSelectionButton: both Showing gives CCPA
      // left and language right.
      viewCcpaButtonContainer.gravity =
        if (rendering.buyerLanguageState is Showing) Gravity.LEFT else Gravity.CENTER
      viewCcpaButtonContainer.visibility = View.VISIBLE
      viewCcpaButton.visibility = View.VISIBLE
      viewCcpaButton.text = res.getString(R.string.view_ccpa_notice)
      viewCcpaButton.onClickDebounced {
        ccpaNoticeState.onClick()
      }
    } else {
      viewCcpaButtonContainer.visibility = View.GONE
      viewCcpaButton.visibility = View.GONE
      // Clears the listener so a click cannot reach the onClick of an earlier rendering while the
      // button is hidden.
      viewCcpaButton.setOnClickListener(null)
    }
  }

  private fun createPrimaryActionOptions(
    receiptOptionsState: ReceiptOptionsState,
    res: Res
  ): List<PrimaryButtonInfo> {
    val primaryOptions = mutableListOf<PrimaryButtonInfo>()
    // Email must be EmailEnabled here: the cast throws ClassCastException otherwise, and it
    // smart-casts emailState so the block below can read emailForCustomer.
    receiptOptionsState.emailState as EmailEnabled

    // Buttons are added in a fixed order of email, text, then print; for example, SMS disabled
    // with paper enabled yields [email, print].
    receiptOptionsState.emailState.let {
      primaryOptions.add(
          PrimaryButtonInfo(
              title = FixedText(res.getString(R.string.buyer_receipt_email)),
              clickHandler = { it.onClick() },
              message = it.emailForCustomer?.let(::FixedText),
              titleSize = TitleSize.Small
          )
      )
    }
    (receiptOptionsState.smsState as? SmsState.SmsEnabled)?.let {
      primaryOptions.add(
          PrimaryButtonInfo(
              title = FixedText(res.getString(R.string.buyer_receipt_text)),
              clickHandler = { it.onClick() },
              message = it.smsForCustomer?.let(::FixedText),
              titleSize = TitleSize.Small
          )
      )
    }
    (receiptOptionsState.paperState as? PaperState.PaperEnabled)?.let {
      primaryOptions.add(
          PrimaryButtonInfo(
              title = FixedText(res.getString(R.string.buyer_receipt_print)),
              clickHandler = { it.onClick() },
              message = null,
              titleSize = TitleSize.Small
          )
      )
    }

    return primaryOptions
  }

  /**
   * Formal print, when enabled, comes first; the no-receipt button is always appended last, so the
   * list is never empty. With formal paper disabled the result is just the no-receipt entry.
   */
  private fun createSecondaryActionOptions(
    receiptOptionsState: ReceiptOptionsState,
    res: Res,
    countryCode: CountryCode,
    screen: ReceiptSelectionScreen
  ): List<SecondaryButtonInfo> {
    val secondaryOptions = mutableListOf<SecondaryButtonInfo>()

    (receiptOptionsState.formalPaperState as? FormalPaperState.FormalPaperEnabled)?.let {
      secondaryOptions.add(
          SecondaryButtonInfo(
              title = FixedText(res.getString(R.string.buyer_receipt_print_formal)),
              clickHandler = { it.onClick() }
          )
      )
    }

    secondaryOptions.add(
        SecondaryButtonInfo(
            title = FixedText(res.getText(CountryResources.noReceiptId(countryCode)).toString()),
            clickHandler = { screen.onClickNoReceipt() }
        )
    )

    return secondaryOptions
  }

  /**
   * Ties ReceiptSelectionScreen to its layout and shows it in the BUYER_RIGHT spot, building each
   * runner through the factory.
   */
  class Binding(
    factory: Factory
  ) : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout(
      type = ReceiptSelectionScreen::class,
      layoutId = R.layout.receipt_selection_view,
      hint = ScreenHint(spot = BuyerSpots.BUYER_RIGHT),
      runnerConstructor = factory::create
  )

  /**
   * Holds the injected dependencies so that create can pair them with each freshly inflated view.
   */
  class Factory @Inject constructor(
    private val merchantImagePicasso: MerchantImagePicasso,
    private val tutorialCore: TutorialCore
  ) {
    fun create(view: View): ReceiptSelectionLayoutRunner = ReceiptSelectionLayoutRunner(
        merchantImagePicasso,
        view,
        tutorialCore
    )
  }
}
