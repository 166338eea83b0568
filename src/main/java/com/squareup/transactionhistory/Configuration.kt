package com.squareup.transactionhistory

import com.squareup.protos.transactionsfe.SearchInstrument

/**
 * What a search of the processed transactions asks for: a text, or a payment instrument, within
 * the selected units (none selected: this unit).
 */
data class Configuration(
  val queryString: String? = null,
  val searchInstrument: SearchInstrument? = null,
  val selectedUnitTokens: List<String> = emptyList()
)
