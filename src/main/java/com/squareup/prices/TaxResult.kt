package com.squareup.prices

import com.squareup.checkout.Tax

/** The taxes the pricing engine applies to one cart item, by tax id (null when it found none). */
data class TaxResult(val taxes: Map<String, Tax>?)
