package com.squareup.ui.market.core.text

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents text with a selection range.
 *
 * @see MarketTextSelectionRange
 */
@Parcelize
data class MarketSelectableText(
  val text: String,
  val selectionRange: MarketTextSelectionRange = MarketTextSelectionRange.NONE
) : Parcelable {

  companion object {
    /**
     * Empty text with no selection, since the default range is NONE.
     */
    val EMPTY = MarketSelectableText("")
  }
}
