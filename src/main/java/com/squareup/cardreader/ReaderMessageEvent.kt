/*
 * Wraps a reader message as a READER event-stream event. The secondary constructor takes the
 * connection's numeric id, the message's toString and its simple class name, so reader 3 sending
 * OnPowerStatus is described as "Reader Message: 3: OnPowerStatus".
 */
package com.squareup.cardreader

import com.squareup.cardreaders.CardreaderConnectionId
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

data class ReaderMessageEvent(
  private val readerId: Int,
  private val message: String,
  private val messageType: String,
) : EventStreamEvent(
    EventStream.Name.READER,
    "Reader Message: $readerId: $messageType"
) {
  constructor(readerId: CardreaderConnectionId, message: ReaderMessage)
      : this(readerId.id, message.toString(), message.javaClass.simpleName)
}
