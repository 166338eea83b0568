package com.squareup.checkout.v2.data.libraryitems.model.discounts

import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.protos.common.Money

/** A catalog discount's value: [percentage] for percentage types, [amount] for amount types. */
data class LibraryDiscountDetail(
  val id: BackingId,
  val name: String,
  val discountType: LibraryDiscountType,
  val percentage: String?,
  val amount: Money?
)
