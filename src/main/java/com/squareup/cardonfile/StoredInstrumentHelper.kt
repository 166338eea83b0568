package com.squareup.cardonfile

import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails
import com.squareup.protos.client.rolodex.Contact

object StoredInstrumentHelper {
  /**
   * The instruments given with the customer, unless null; then the cards the contact keeps on
   * file. The contact's InstrumentSummary messages carry no card details in this tree, so those
   * give no instrument details.
   */
  @JvmStatic fun getInstrumentFromContactUnlessNull(
    contact: Contact?,
    instruments: List<InstrumentDetails>?
  ): List<InstrumentDetails>? {
    if (instruments != null) return instruments
    val onFile = contact?.instruments_on_file?.instrument ?: return null
    return if (onFile.isEmpty()) emptyList() else null
  }
}
