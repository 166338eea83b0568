package com.squareup.tmn

/** What a miryo (a card write the server never confirmed) needs to be resolved on the reader. */
data class MiryoData(
  val afterWriteNotifyData: RealTmnTransactionWorkflow.AfterWriteNotifyData,
  val miryoTransactionId: String
)
