package com.squareup.ui.market.workflow.modals

import com.squareup.ui.market.core.theming.environment.MarketTraits
import com.squareup.workflow1.ui.ViewRegistry

/**
 * Factory method to access
 * [view factories that can be used to display dialogs][ViewFactory] in a live workflow app,
 * given a theme [MarketTraits] to use.
 */
public fun marketModalsViewRegistryFor(environment: MarketTraits): ViewRegistry =
  ViewRegistry(
    MarketModalContainerFactory(environment),
    PopoverViewFactory(environment),
    SheetViewFactory(environment),
    DialogViewFactory(environment)
  )
