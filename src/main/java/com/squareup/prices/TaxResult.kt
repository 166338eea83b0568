package com.squareup.prices

import com.squareup.checkout.Tax

/** The taxes that apply to a cart item, by tax id; null when the pricing engine found none to report. */
data class TaxResult(val taxes: Map<String, Tax>?)
