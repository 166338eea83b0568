package com.squareup.checkout.v2.data.libraryitems.model

/** The kind of catalog item a [LibraryItem.Item] is. */
enum class LibraryItemType {
  Regular,
  GiftCard
}
