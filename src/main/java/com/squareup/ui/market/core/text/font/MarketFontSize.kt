/*
 * Wraps one DimenModel as a value type; equality and hashing follow that value.
 */
package com.squareup.ui.market.core.text.font

import com.squareup.ui.model.resources.DimenModel

data class MarketFontSize(val value: DimenModel)
