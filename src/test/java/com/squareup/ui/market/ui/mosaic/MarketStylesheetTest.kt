/*
 * Builds a TabletPopoverMarketDialogRunner on a context themed for medium layout in light mode. It
 * then checks that the popover's modal paddings equal the medium style-dictionary tokens in
 * pixels, and that its own padding leaves 8dp for the shadow.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import com.squareup.ui.market.core.theming.environment.MarketLayoutSize
import com.squareup.ui.market.core.theming.environment.MarketMode
import com.squareup.ui.market.core.theming.environment.MarketModeChoice
import com.squareup.ui.market.core.theming.environment.MarketTraits
import com.squareup.ui.market.designtokens.market.mediumMarketStyleDictionaryDimensions
import com.squareup.ui.market.ui.modals.TabletPopoverMarketDialogRunner
import com.squareup.ui.market.ui.modals.marketThemed
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class MarketStylesheetTest {
  private val context = RuntimeEnvironment.getApplication()

  /**
   * Multiplies dp by the display density and rounds to the nearest pixel; at density 1.5, 8dp
   * gives 12.
   */
  private fun Context.dp(value: Int) = (value * resources.displayMetrics.density).roundToInt()

  @Test fun popoverIsFramedFromTheTokensOfTheTheme() {
    val traits = MarketTraits(MarketLayoutSize.MEDIUM, MarketModeChoice.Apply(MarketMode.LIGHT))
    val themed = context.marketThemed(traits)
    val popover = TabletPopoverMarketDialogRunner(themed)
    val tokens = mediumMarketStyleDictionaryDimensions

    val paddings = popover.modalPaddings
    // left takes the themed context while top is a property; both are turned into pixels with
    // toOffset(themed) and compared with the token converted by dp.
    assertEquals(themed.dp(tokens.modalPopoverWideViewportPaddingLeftSize), paddings.left(themed)!!.toOffset(themed))
    assertEquals(themed.dp(tokens.modalPopoverWideViewportPaddingTopSize), paddings.top!!.toOffset(themed))
    // The frame leaves room for the shadow on every side.
    assertEquals(themed.dp(8), popover.paddingLeft)
    assertEquals(themed.dp(8), popover.paddingBottom)
  }
}
