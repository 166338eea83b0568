package com.squareup.ui.market.core.theming

import kotlin.reflect.KClass

/**
 * Thrown when no stylesheet of type [stylesheetClazz] can be found.
 */
public class StylesheetNotFoundException(
  public val stylesheetClazz: KClass<out Stylesheet<*, *>>
) : IllegalStateException("Stylesheet not found: $stylesheetClazz")
