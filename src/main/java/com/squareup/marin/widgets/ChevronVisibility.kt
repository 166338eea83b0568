package com.squareup.marin.widgets

/** When a row shows its chevron: always, never, or only while the row is enabled. */
enum class ChevronVisibility {
  VISIBLE,
  GONE,
  IF_ENABLED
}
