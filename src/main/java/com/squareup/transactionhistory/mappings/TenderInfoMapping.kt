/*
 * Builds TenderInfo values from TenderInformation protos, delegating each field to the enum
 * mapping extensions in this package; a list maps element by element.
 */
package com.squareup.transactionhistory.mappings

import com.squareup.protos.transactionsfe.ListTransactionsResponse.Transaction.TenderInformation
import com.squareup.transactionhistory.TenderInfo

/**
 * Returns an empty list when the tender information is null.
 */
fun List<TenderInformation>?.toTenderInfo(): List<TenderInfo> =
  this?.map { it.toTenderInfo() } ?: emptyList()

fun TenderInformation.toTenderInfo(): TenderInfo {
  // A missing tender_type throws IllegalStateException, while the other fields may be null and map
  // to null.
  val tenderType = checkNotNull(tender_type).toTenderType()
  val cardBrand = card_brand.toCardBrand()
  // An unrecognized FeliCa brand throws here, unlike card brand and entry method, which fall back
  // to UNKNOWN.
  val felicaBrand = felica_brand.toFelicaBrand()
  val cardEntryMethod = entry_method.toCardEntryMethod()
  return TenderInfo(tenderType, cardBrand, felicaBrand, cardEntryMethod)
}
