package com.squareup.ui.items

/** The catalog objects a detail searchable list shows: the Items applet's modifier sets or categories. */
enum class DetailSearchableListDataType {
  MODIFIER_SETS,
  CATEGORIES
}
