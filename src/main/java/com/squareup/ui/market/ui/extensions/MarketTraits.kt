/*
 * Derives Market theming state from an Android Context. It resolves traits against the system dark
 * mode and the viewport's smallest width, applies them to the base MarketContext, and stores the
 * result in Locals under MarketContextKey.
 */
package com.squareup.ui.market.ui.extensions

import android.content.Context
import com.squareup.ui.market.core.extensions.viewportSmallestWidthDp
import com.squareup.ui.market.core.extensions.isInDarkMode
import com.squareup.ui.market.core.theming.MarketContext
import com.squareup.ui.market.core.theming.environment.MarketTraits
import com.squareup.ui.market.core.theming.environment.ResolvedMarketTraits
import com.squareup.ui.market.core.theming.environment.resolve
import com.squareup.ui.market.ui.mosaic.theme.MarketContextKey
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.withEntry

/**
 * The two values read from the Context are the only inputs that resolve receives here.
 */
fun MarketTraits.resolveOn(context: Context): ResolvedMarketTraits {
  return resolve(
      isSystemDark = context.isInDarkMode,
      smallestWidthDp = context.viewportSmallestWidthDp
  )
}

/**
 * This always starts from default MarketTraits, so any traits set elsewhere do not enter this
 * result.
 */
internal fun Context.toMarketContext(): MarketContext {
  return MarketContext.BASE.withThemes(
      MarketTraits()
          .resolveOn(this)
  )
}

@PublishedApi
internal fun Context.toLocals(): Locals {
  return Locals.EMPTY.withEntry(
      MarketContextKey,
      toMarketContext()
  )
}
