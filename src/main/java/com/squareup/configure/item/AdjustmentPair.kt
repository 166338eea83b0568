package com.squareup.configure.item

import com.squareup.checkout.Adjustment

/** A tax or discount offered for the item, with whether the item has it. */
data class AdjustmentPair(val adjustment: Adjustment, val applied: Boolean)
