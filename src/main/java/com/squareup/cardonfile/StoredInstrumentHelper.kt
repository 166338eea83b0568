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

  /** The cardholder's name and the card's masked number, e.g. "Jane Doe •••• 1111". */
  @JvmStatic fun formatNameAndNumber(details: InstrumentDetails.DisplayDetails): String =
    listOfNotNull(details.cardholder_name, details.last_four?.let { "•••• $it" }).joinToString(" ")

  /** A card on file as the instrument a bill names: its token, brand, expiry, name and last four. */
  @JvmStatic fun toInstrumentDetails(instrument: InstrumentSummary): InstrumentDetails =
    InstrumentDetails.Builder()
        .instrument_token(instrument.instrument_token)
        .display_details(
            InstrumentDetails.DisplayDetails.Builder()
                .brand(instrument.brand)
                .expiry(instrument.expiry)
                .cardholder_name(instrument.cardholder_name)
                .last_four(instrument.last_four)
                .build()
        )
        .build()
}
