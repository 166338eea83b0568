package com.squareup.orderentry.pages

/** The pages of the v1 order entry grid: the keypad, the library and the favorites grids. */
enum class LegacyOrderEntryPageKey(val isFavoritesGrid: Boolean) {
  KEYPAD(false),
  LIBRARY(false),
  FAVORITES_1(true),
  FAVORITES_2(true),
  FAVORITES_3(true),
  FAVORITES_4(true),
  FAVORITES_5(true),
  FAVORITES_6(true),
  FAVORITES_7(true),
}
