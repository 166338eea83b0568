/*
 * Models the checkout-complete layer as a rendering that holds the action bar, glyph data and
 * merchant image, plus callbacks for buyer language selection and optional tap-to-finish. The
 * companion object holds a screen key, so container code can tell whether a tree key shows this
 * screen without inspecting the rendering.
 */
package com.squareup.checkoutflow.core.complete

import com.squareup.container.ContainerTreeKey
import com.squareup.container.WorkflowTreeKey
import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import kotlin.jvm.JvmStatic

data class CheckoutCompleteScreen(
  val actionBarRendering: BuyerNohoActionBar.BuyerNohoActionBarRendering,
  val glyphData: CheckoutCompleteProps.GlyphData,
  val merchantImage: WorkflowMerchantImage,
  val buyerLanguageState: BuyerLanguageState,
  val clickAnywhereState: ClickAnywhereState
) : LayerRendering {

  /**
   * State associated with the Buyer Language Selection button displayed on the checkout complete screen.
   */
  data class BuyerLanguageState(
    val buttonText: TextModel<CharSequence>,
    val onBuyerLanguageSelected: () -> Unit
  )

  /**
   * State associated with whether the "click anywhere to finish" behavior is enabled on the checkout complete screen.
   */
  sealed class ClickAnywhereState {
    object Disabled : ClickAnywhereState()
    /**
     * Only Enabled carries a finish callback and Disabled carries none, so consumers must branch
     * on the sealed type before wiring a screen-wide click.
     */
    data class Enabled(val onScreenClickedToFinish: () -> Unit) : ClickAnywhereState()
  }

  companion object {
    @JvmStatic val KEY: Screen.Key<CheckoutCompleteScreen, Nothing> = CheckoutCompleteScreen::class.asLegacyScreenKey()

    /**
     * Any key that is not a WorkflowTreeKey becomes null through the safe cast, and null never
     * equals KEY, so the result is false.
     */
    @JvmStatic fun isCheckoutCompleteScreen(key: ContainerTreeKey): Boolean {
      return ((key as? WorkflowTreeKey)?.screenKey == KEY)
    }

    const val SHOWN_PAYMENT_COMPLETE = "Checkout Complete Payment Complete"
    const val SHOWN_PAYMENT_NOT_COMPLETE = "Checkout Complete Payment Not Complete"
  }
}
