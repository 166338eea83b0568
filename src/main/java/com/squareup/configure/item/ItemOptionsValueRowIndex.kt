package com.squareup.configure.item

/** The row of an item option's value: its index in the option's group and the option's id. */
data class ItemOptionsValueRowIndex(
  val index: Int,
  val itemOptionId: String,
  val checkableRow: ConfigureItemCheckableRow
)
