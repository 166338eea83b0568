package com.squareup.cardonfile

import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.rolodex.Contact

object StoredInstrumentHelper {
  /**
   * The instruments given with the customer, unless null; then the cards the contact keeps on
   * file, as instrument details; null when neither is known.
   */
  @JvmStatic fun getInstrumentFromContactUnlessNull(
    contact: Contact?,
    instruments: List<InstrumentDetails>?
  ): List<InstrumentDetails>? {
    if (instruments != null) return instruments
    return contact?.instruments_on_file?.instrument?.map(::toInstrumentDetails)
  }

  /** A card on file as the instrument a bill names: its token, brand and expiry. */
  @JvmStatic fun toInstrumentDetails(instrument: InstrumentSummary): InstrumentDetails =
    InstrumentDetails.Builder()
        .instrument_token(instrument.instrument_token)
        .display_details(
            InstrumentDetails.DisplayDetails.Builder()
                .brand(instrument.brand)
                .expiry(instrument.expiry)
                .build()
        )
        .build()
}
