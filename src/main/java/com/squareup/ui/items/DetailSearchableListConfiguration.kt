package com.squareup.ui.items

/** How a detail searchable list is set up: which [dataType] it lists. */
data class DetailSearchableListConfiguration(val dataType: DetailSearchableListDataType) {
  companion object {
    /** The configuration a list of [dataType] starts with. */
    fun ofDataType(dataType: DetailSearchableListDataType) = DetailSearchableListConfiguration(dataType)
  }
}
