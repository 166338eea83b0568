/*
 * Holds a text selection as start and end offsets, and construction fails when start is below -1
 * or end is before start.
 */
package com.squareup.ui.market.core.text

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class MarketTextSelectionRange(
  val start: Int,
  val end: Int,
) : Parcelable {
  init {
    require(start >= -1) { "The selection start should be >= -1." }
    require(end >= start) { "The end should be equal or grater than start." }
  }

  fun isValid() = start >= 0 && end >= 0

  companion object {
    /**
     * Both offsets at -1 stand for no selection, so isValid returns false for it.
     */
    val NONE = MarketTextSelectionRange(-1, -1)
  }
}
