package com.squareup.crm.cardonfile

import com.squareup.CountryCode

/** What the save-card screen shows that depends on the merchant's country. */
interface CustomerSaveCardDependencies {
  /** Shows the buyer's legal agreement to keeping the card on file, for [merchantCountryCode]. */
  fun addLegalDisclaimer(
    view: CardEntryLegalDisclaimerDisplayer,
    merchantCountryCode: CountryCode
  )
}
