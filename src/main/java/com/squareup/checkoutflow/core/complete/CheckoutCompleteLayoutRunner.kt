/*
 * Binds the buyer checkout-complete layout to each CheckoutCompleteScreen rendering. Construction
 * looks up the views once, adds a circle-check glyph and sets up cancellation of the merchant
 * image request. Each showRendering call then updates, in order, the merchant image, action bar,
 * glyph text, language button and click-anywhere-to-finish behaviour. Binding registers the layout
 * for the BUYER_RIGHT spot and builds one runner per inflated view through the injected Factory.
 */
package com.squareup.checkoutflow.core.complete

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.doOnDetach
import com.squareup.glyph.GlyphTypeface
import com.squareup.glyph.SquareGlyphView
import com.squareup.marketfont.MarketTextView
import com.squareup.merchantimages.MerchantImageConfiguration
import com.squareup.merchantimages.MerchantImagePicasso
import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.BuyerSpots
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.ui.buyer.loadAfterMeasure
import com.squareup.util.inflate
import com.squareup.util.setVisible
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.debounce.DebouncedOnClickListener
import javax.inject.Inject

/**
 * Layout runner for the buyer checkout complete screen.
 */
class CheckoutCompleteLayoutRunner(
  private val merchantImagePicasso: MerchantImagePicasso,
  view: View
) : LayoutRunner<CheckoutCompleteScreen> {

  private val context = view.context
  private val buyerActionBar = view.findViewById<BuyerNohoActionBar>(R.id.buyer_action_bar)
  private val glyphTitle = view.findViewById<TextView>(R.id.glyph_title)
  private val glyphMessage = view.findViewById<MessageView>(R.id.glyph_message)

  private val checkoutCompleteContent: View =
    view.findViewById(R.id.checkout_complete_content)
  private val languageSelectionButton =
    view.findViewById<MarketTextView>(R.id.switch_language_button)
  private val glyphContainer =
    view.findViewById<ViewGroup>(R.id.glyph_container)

  /**
   * Inflated from checkout_glyph_view with glyphContainer passed as parent; addGlyphDrawable later
   * adds it to that container.
   */
  private val glyph: SquareGlyphView = inflate(
    R.layout.checkout_glyph_view,
    glyphContainer
  )

  internal val merchantImage = view.findViewById<ImageView>(R.id.merchant_image)
  /**
   * Last image sent to Picasso; it starts as null, so a first rendering with a null image starts
   * no load.
   */
  private var currentMerchantImage: WorkflowMerchantImage? = null

  init {
    // The handler body is empty, so a back press on this screen runs no action.
    view.setBackHandler { }
    addGlyphDrawable()
    // If the view is not attached yet, any pending request on merchantImage is cancelled at once.
    // Otherwise the cancel waits until the view detaches.
    if (!ViewCompat.isAttachedToWindow(view)) {
      merchantImagePicasso.cancelRequest(merchantImage)
    } else {
      view.doOnDetach {
        merchantImagePicasso.cancelRequest(merchantImage)
      }
    }
  }

  private fun addGlyphDrawable() {
    glyph.setGlyph(GlyphTypeface.Glyph.CIRCLE_CHECK)
    glyphContainer.addView(glyph)
  }

  override fun showRendering(
    rendering: CheckoutCompleteScreen,
    viewEnvironment: ViewEnvironment
  ) {
    renderMerchantImage(rendering.merchantImage)
    renderActionBar(rendering.actionBarRendering)
    renderGlyph(rendering.glyphData)
    renderBuyerLanguageSelection(rendering.buyerLanguageState)
    setUpClickAnywhereToExit(rendering.clickAnywhereState)
  }

  private fun renderMerchantImage(merchantImage: WorkflowMerchantImage?) {
    // Uses equality with the previous image, so repeated renderings carrying the same image do not
    // restart the load.
    if (merchantImage != currentMerchantImage) {
      currentMerchantImage = merchantImage
      this.merchantImage.loadAfterMeasure(
        merchantImagePicasso.load(merchantImage, MerchantImageConfiguration.Darkened)
      ) {
        // The block passed to loadAfterMeasure makes the content translucent and the action bar
        // and language button transparent, so the darkened merchant image shows behind them.
        checkoutCompleteContent.setBackgroundResource(R.color.checkout_complete_merchant_background_translucent)
        buyerActionBar.setButtonBackground(R.color.marin_transparent)
        languageSelectionButton.setBackgroundResource(R.color.marin_transparent)
      }
    }
  }

  private fun renderActionBar(
    rendering: BuyerNohoActionBar.BuyerNohoActionBarRendering
  ) = buyerActionBar.updateRendering(rendering)

  private fun renderGlyph(
    glyphData: CheckoutCompleteProps.GlyphData
  ) {
    val (title, message) = glyphData
    glyphTitle.text = title.evaluate(context)
    // The message is nullable; a null message is passed straight to setTextAndVisibility.
    glyphMessage.setTextAndVisibility(message?.evaluate(context))
  }

  private fun renderBuyerLanguageSelection(buyerLanguageState: CheckoutCompleteScreen.BuyerLanguageState) {
    // Runs on every rendering: the button is made visible and its text, leading icon and listener
    // are all reset.
    languageSelectionButton.setVisible()

    val buyerLanguageSelectionButtonText = buyerLanguageState.buttonText

    languageSelectionButton.text = buyerLanguageSelectionButtonText.evaluate(languageSelectionButton.context)

    languageSelectionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
      languageSelectionButton.context.getDrawable(R.drawable.buyer_language_icon),
      null,
      null,
      null
    )
    // Each rendering installs a new debounced listener that replaces the old one, so a click
    // always calls the latest rendering's callback.
    languageSelectionButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        buyerLanguageState.onBuyerLanguageSelected.invoke()
      }
    })
  }

  private fun setUpClickAnywhereToExit(clickAnywhereState: CheckoutCompleteScreen.ClickAnywhereState) {
    // Only Enabled attaches a listener. Disabled only clears isClickable and leaves any earlier
    // listener in place. A state that is neither leaves the view unchanged.
    if (clickAnywhereState is CheckoutCompleteScreen.ClickAnywhereState.Enabled) {
      checkoutCompleteContent.isClickable = true
      checkoutCompleteContent.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          clickAnywhereState.onScreenClickedToFinish()
        }
      })
    } else if (clickAnywhereState is CheckoutCompleteScreen.ClickAnywhereState.Disabled) {
      checkoutCompleteContent.isClickable = false
    }
  }

  /**
   * Ties CheckoutCompleteScreen to the checkout_complete layout shown in the BUYER_RIGHT spot, and
   * creates each runner through the factory.
   */
  class Binding(factory: Factory) : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
      CheckoutCompleteScreen::class,
      R.layout.checkout_complete,
      ScreenHint(spot = BuyerSpots.BUYER_RIGHT),
      runnerConstructor = { view -> factory.create(view) }
  )

  /**
   * Factory for [CheckoutCompleteLayoutRunner].
   */
  class Factory @Inject constructor(private val merchantImagePicasso: MerchantImagePicasso) {
    // Shares the one injected MerchantImagePicasso across every runner it creates.
    fun create(view: View): CheckoutCompleteLayoutRunner =
      CheckoutCompleteLayoutRunner(merchantImagePicasso, view)
  }
}
