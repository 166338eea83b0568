package com.squareup.checkout.v2.data.libraryitems.model

import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.protos.common.Money

/** An item with its variations, as shown when it is configured. */
data class LibraryItemDetail(
  val item: LibraryItem.Item,
  val variations: List<Variation>
) {
  data class Variation(
    val id: BackingId,
    val name: String,
    val price: Money?,
    val measurementUnit: LibraryMeasurementUnit?
  )
}
