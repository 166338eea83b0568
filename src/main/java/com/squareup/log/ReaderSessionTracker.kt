package com.squareup.log

import com.squareup.cardreader.CardReaderId

/** Told when an EMV payment starts and ends on a card reader. */
interface ReaderSessionTracker {
  fun onEmvPaymentStarted(cardReaderId: CardReaderId)

  fun onEmvPaymentTerminated(cardReaderId: CardReaderId)
}
