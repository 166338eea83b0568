package com.squareup.dipper.events

import com.squareup.cardreader.PaymentTimings
import com.squareup.cardreader.lcr.CrsTmnAudio
import com.squareup.cardreader.lcr.CrsTmnMessage
import com.squareup.cardreader.lcr.TmnTransactionResult

/** What a reader reports during an e-money (TMN) transaction. */
sealed class TmnEvent {
  /** Data the reader has for the e-money server, for [transactionId]. */
  class OnTmnDataToTmnEvent(
    val transactionId: String,
    val tmnData: ByteArray
  ) : TmnEvent()

  data class OnTmnCompletionEvent(
    val tmnTransactionResult: TmnTransactionResult,
    val paymentTimings: PaymentTimings
  ) : TmnEvent()

  /** The reader wrote the card: the balance before, the amount, and the data to confirm it. */
  class OnTmnWriteNotify(
    val balanceBefore: Int,
    val amount: Int,
    val data: ByteArray
  ) : TmnEvent()

  data class OnTmnDisplayRequestEvent(
    val displayRequest: CrsTmnMessage,
    val amount: String,
    val balance: String
  ) : TmnEvent()

  /** The buyer tapped: the card's data, for the server to authorize the payment with. */
  class OnTmnAuthRequest(val cardData: ByteArray) : TmnEvent()

  data class OnTmnAudioRequestEvent(val audioRequest: CrsTmnAudio) : TmnEvent()

  sealed class TmnCardReaderConnectionEvent : TmnEvent() {
    object OnActiveCardReaderDisconnected : TmnCardReaderConnectionEvent()
  }
}
