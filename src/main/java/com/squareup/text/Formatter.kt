package com.squareup.text

/** Turns values into the text shown to people, in their locale. */
interface Formatter<T> {
  /** The text for [value]; formatters give "" for null unless they say otherwise. */
  fun format(value: T?): CharSequence
}
