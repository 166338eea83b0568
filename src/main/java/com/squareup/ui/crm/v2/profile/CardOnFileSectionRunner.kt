package com.squareup.ui.crm.v2.profile

import com.squareup.protos.client.instruments.InstrumentSummary

/** What the profile's cards-on-file section asks of its runner. */
interface CardOnFileSectionRunner {
  fun showSaveCardToCustomerScreenV2()
  fun showConfirmUnlinkInstrumentDialog(instrument: InstrumentSummary)
}
