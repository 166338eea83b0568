package com.squareup.tmn

import com.squareup.cardreader.lcr.CrsTmnBrandId

/** Props of [TmnStarterWorkflow]: the transaction to run, its brand and amount, and the action. */
data class TmnInput(
  val tmnTransactionType: TmnTransactionType,
  val brandId: CrsTmnBrandId,
  val amountAuthorized: Long,
  val action: Action
)
