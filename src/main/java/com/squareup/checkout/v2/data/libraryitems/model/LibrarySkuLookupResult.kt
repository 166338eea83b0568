package com.squareup.checkout.v2.data.libraryitems.model

import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.protos.common.Money

/** An item variation whose SKU matched a scanned barcode. */
data class LibrarySkuLookupResult(
  val itemId: BackingId,
  val variationId: BackingId,
  val itemName: String,
  val variationName: String,
  val price: Money?
)
