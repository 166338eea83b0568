package com.squareup.cardreaders

import com.squareup.protos.client.bills.CardData
import com.squareup.wavpool.swipe.ReaderTypeProvider

/**
 * The type of the reader on one connection, as LCR initialization learns it. An audio reader is
 * taken for an R4 until it reports a comms version, which makes it an R6.
 */
class LcrReaderTypeProvider : ReaderTypeProvider {
  override var type: CardData.ReaderType = CardData.ReaderType.R4
}
