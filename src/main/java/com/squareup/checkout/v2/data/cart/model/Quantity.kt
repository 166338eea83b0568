package com.squareup.checkout.v2.data.cart.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/** A cart line's quantity: whole units, or a measured amount (e.g. 1.25 lb). */
sealed class Quantity : Parcelable {
  @Parcelize
  data class IntegerQuantity(val quantity: Int) : Quantity()

  @Parcelize
  data class FractionalQuantity(val quantity: BigDecimal, val precision: Int) : Quantity()
}
