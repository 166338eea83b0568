package com.squareup.ui.buyer

/** The total the buyer pays, formatted for the buyer. */
interface FormattedTotalProvider {
  fun getFormattedTotalAmount(): CharSequence
}
