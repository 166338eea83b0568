package com.squareup.wavpool.swipe

import com.squareup.protos.client.bills.CardData

/**
 * Tells the audio decoder which reader it is listening to, so swipes are reported with that
 * reader type.
 */
interface ReaderTypeProvider {
  val type: CardData.ReaderType
}
