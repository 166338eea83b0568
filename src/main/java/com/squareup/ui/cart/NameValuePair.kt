package com.squareup.ui.cart

/** One line of a cart entry's sub-label: a name and, when not blank, a value after it. */
data class NameValuePair(
  val name: CharSequence,
  val value: CharSequence? = null,
  val appearance: Appearance = Appearance.DEFAULT
)
