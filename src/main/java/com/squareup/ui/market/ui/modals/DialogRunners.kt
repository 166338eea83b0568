package com.squareup.ui.market.ui.modals

import android.content.Context
import com.squareup.ui.market.core.theming.environment.MarketTraits
import com.squareup.ui.market.core.theming.environment.ViewportSize
import com.squareup.ui.market.core.theming.environment.viewportSize
import com.squareup.ui.market.core.theming.theme.market.marketTheme
import com.squareup.ui.market.ui.mosaic.theme.MarketThemeContextWrapper

/**
 * Returns a MarketDialogRunner that will display by default in a popover or sheet depending on the viewport.
 */
fun runnerForPopover(context: Context): AnchoredMarketDialogRunner {
  // Narrow viewports get a bottom sheet; every wider size gets a tablet popover.
  return when (context.viewportSize) {
    ViewportSize.NARROW -> PhoneSheetMarketDialogRunner(context)
    else -> TabletPopoverMarketDialogRunner(context)
  }
}

/**
 * Returns a MarketDialogRunner that will display in a sheet depending on the viewport.
 */
fun runnerForSheet(context: Context): MarketDialogRunner {
  return when (context.viewportSize) {
    // Only narrow viewports use the phone sheet; all wider sizes use the tablet sheet.
    ViewportSize.NARROW -> PhoneSheetMarketDialogRunner(context)
    else -> TabletSheetMarketDialogRunner(context)
  }
}

/**
 * Returns a MarketDialogRunner that will display in a dialog, whatever the viewport.
 */
fun runnerForDialog(context: Context): MarketDialogRunner {
  return DialogMarketDialogRunner(context)
}

/**
 * Returns a context that will use Market components.
 */
fun Context.marketThemed(traits: MarketTraits): MarketThemeContextWrapper {
  // marketTheme is the only theme supplied, combined with the given traits.
  return MarketThemeContextWrapper(this, traits, listOf(marketTheme))
}
