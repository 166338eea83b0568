package com.squareup.crm.cardonfile

import androidx.annotation.StringRes

/** A card entry screen that shows a legal disclaimer under the card field. */
interface CardEntryLegalDisclaimerDisplayer {
  /**
   * Shows [preTextRes] followed by [textRes] as a link to the page [urlRes]; [urlName] is the
   * link's key in the text.
   */
  fun setLegalDisclaimerWithLink(
    @StringRes preTextRes: Int,
    @StringRes textRes: Int,
    @StringRes urlRes: Int,
    urlName: String
  )
}
