package com.squareup.tmn

import com.squareup.cardreader.lcr.TmnTransactionResult

/** Outputs of [TmnTransactionWorkflow]. */
sealed class TmnTransactionOutput {
  /** The reader has begun writing the card: from here on the payment may end as a miryo. */
  data class AfterWriteNotify(
    val connectionId: String,
    val transactionid: String,
    val miryoTransactionId: String
  ) : TmnTransactionOutput()

  /** The transaction is over; [miryoData] is set when the card was written before it ended. */
  sealed class TransactionFinished : TmnTransactionOutput() {
    abstract val miryoData: MiryoData?

    data class TmnCompletion(
      val tmnTransactionResult: TmnTransactionResult,
      override val miryoData: MiryoData? = null
    ) : TransactionFinished()

    sealed class Failed : TransactionFinished() {
      data class CardReaderError(override val miryoData: MiryoData?) : Failed()

      data class NetworkError(
        override val miryoData: MiryoData?,
        val errorMessage: String
      ) : Failed()
    }
  }
}
