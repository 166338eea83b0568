package com.squareup.tmn

import com.squareup.cardreader.lcr.CrsTmnBrandId

/** Props of [TmnTransactionWorkflow]: one transaction on the reader, and what to do with it now. */
data class TmnTransactionInput(
  val transactionType: TmnTransactionType,
  val brandId: CrsTmnBrandId,
  val amountToCharge: Long,
  val action: Action,
  val miryoData: MiryoData? = null
) {
  val tmnTransactionType: TmnTransactionType get() = transactionType

  val amountAuthorized: Long get() = amountToCharge
}
