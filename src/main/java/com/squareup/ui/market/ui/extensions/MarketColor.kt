/*
 * Converts a MarketColor into a fixed color model built from its hex value.
 */
package com.squareup.ui.market.ui.extensions

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.FixedColorModel

fun MarketColor.toFixedColorModel(): ColorModel = FixedColorModel(hex)
