/*
 * Wraps a raw resource id; equality and hashing compare only that id.
 */
package com.squareup.ui.market.core.text.font

import androidx.annotation.RawRes

data class MarketFont(@RawRes val resId: Int)
