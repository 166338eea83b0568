/*
 * Sets a FloatingHeaderBodyRow's body from several lines and hides the row when nothing is left to
 * show.
 */
package com.squareup.invoices.ui

import com.squareup.util.filterNotNullOrBlank
import com.squareup.util.joinToCharSequence
import com.squareup.util.visibleOrGone

fun FloatingHeaderBodyRow.setBodyAndVisibility(lines: Iterable<CharSequence>?) {
  val bodyText = lines?.filterNotNullOrBlank()?.joinToCharSequence("\n")
  // Null lines leave the old body text in place but still hide the row. Non-null lines are
  // filtered, joined with newlines, and then drive both the visibility and the new text.
  visibleOrGone = bodyText != null && bodyText.isNotBlank()
  bodyText?.let {
    this.bodyText = it
  }
}

fun FloatingHeaderBodyRow.setBodyAndVisibility(vararg lines: CharSequence) {
  setBodyAndVisibility(lines.asIterable())
}
