package com.squareup.checkout.v2.data.cart.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How a cart line's quantity was entered: typed in, or read from a connected scale. */
@Parcelize
enum class QuantityEntryType : Parcelable {
  Manual,
  Scale
}
