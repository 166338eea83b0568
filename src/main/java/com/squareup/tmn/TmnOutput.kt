/*
 * The class is sealed, so a when over the starter's outputs must handle each case. The miryo
 * variants carry the card's balance and the amount along with the failure.
 */
package com.squareup.tmn

import com.squareup.cardreader.lcr.TmnTransactionResult

/** Outputs of [TmnStarterWorkflow]. */
sealed class TmnOutput {
  data class CardReaderConnectionChanged(val hasAvailableCardReader: Boolean) : TmnOutput()

  data class Completed(val tmnTransactionResult: TmnTransactionResult) : TmnOutput()

  data class CardWriteStarted(
    val connectionId: String,
    val transactionId: String,
    val miryoTransactionId: String
  ) : TmnOutput()

  sealed class Failed : TmnOutput() {
    /**
     * Unlike the transaction workflow's NetworkError, the message here may be null.
     */
    data class NetworkError(val errorMessage: String?) : Failed()
    /**
     * A singleton with no data, so match it with is or ==.
     */
    object ActiveCardReaderDisconnected : Failed()
  }

  /** The card may have been written without the server knowing: a miryo (unresolved) payment. */
  sealed class MiryoOutput : TmnOutput() {
    data class NetworkErrorInMiryo(val balance: Int, val amount: Int) : MiryoOutput()
    data class TmnErrorInMiryo(val balance: Int, val amount: Int) : MiryoOutput()
    data class ActiveCardReaderDisconnectedInMiryo(
      val balance: Int,
      val amount: Int,
      val hasAvailableCardReader: Boolean
    ) : MiryoOutput()
  }
}
