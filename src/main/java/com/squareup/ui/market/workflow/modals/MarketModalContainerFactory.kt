/*
 * Creates the view for a MarketModalContainerScreen. It builds a MarketModalContainer on a context
 * wrapped with the given traits and the market theme, gives it a fixed id and full-size layout,
 * then binds it so each rendering and its hints go to the container's update.
 */
package com.squareup.ui.market.workflow.modals

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.squareup.sdk.reader.api.R
import com.squareup.ui.market.core.theming.environment.MarketTraits
import com.squareup.ui.market.core.theming.theme.market.marketTheme
import com.squareup.ui.market.ui.mosaic.theme.MarketThemeContextWrapper
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

/**
 * ViewFactory for modal containers.
 */
internal class MarketModalContainerFactory(
  private val environment: MarketTraits
) : ViewFactory<MarketModalContainerScreen<*, *>> by
  BuilderViewFactory(MarketModalContainerScreen::class, { initialRendering, initialHints, contextForNewView, _ ->

    val context = MarketThemeContextWrapper(contextForNewView, environment, listOf(marketTheme))
    /**
     * Every container made by this factory gets the same id.
     */
    val container = MarketModalContainer(context).also { container ->
      container.id = R.id.market_modal_container
      // MATCH_PARENT in both directions makes the container fill its parent.
      container.layoutParams = ViewGroup.LayoutParams(
        MATCH_PARENT,
        MATCH_PARENT
      )
    }

    /**
     * The initial rendering goes through this same binding, so the container's update handles it
     * too.
     */
    container.bindShowRendering(initialRendering, initialHints) { screen, hints ->
      container.update(screen, hints)
    }
    container
  })
