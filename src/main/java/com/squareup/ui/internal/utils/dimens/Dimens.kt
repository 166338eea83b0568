/*
 * updatePadding changes only the sides passed and keeps the current padding elsewhere; the min
 * helpers set both the View and TextView minimums.
 */
package com.squareup.ui.internal.utils.dimens

import android.view.View
import android.widget.TextView

fun View.updatePadding(
  left: Int = paddingLeft,
  top: Int = paddingTop,
  right: Int = paddingRight,
  bottom: Int = paddingBottom
) {
  setPadding(left, top, right, bottom)
}

fun TextView.requireMinWidth(minWidth: Int) {
  minimumWidth = minWidth
  this.minWidth = minWidth
}

fun TextView.requireMinHeight(
  minHeight: Int
) {
  minimumHeight = minHeight
  this.minHeight = minHeight
}
