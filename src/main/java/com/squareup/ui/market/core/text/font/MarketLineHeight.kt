/*
 * Holds a single DimenModel; two instances are equal exactly when their dimensions are equal.
 */
package com.squareup.ui.market.core.text.font

import com.squareup.ui.model.resources.DimenModel

data class MarketLineHeight(val value: DimenModel)
