/*
 * Stores each queued event as Wire protobuf bytes, and decodes those bytes with the same generated
 * adapter when the queue reads them back.
 */
package com.squareup.eventstream.v2

import com.squareup.protos.sawmill.EventstreamV2Event
import java.io.OutputStream
import shadow.com.squareup.tape.FileObjectQueue

class WireEventConverter : FileObjectQueue.Converter<EventstreamV2Event> {
  override fun from(bytes: ByteArray): EventstreamV2Event {
    return EventstreamV2Event.ADAPTER.decode(bytes)
  }

  override fun toStream(o: EventstreamV2Event, bytes: OutputStream) {
    bytes.write(EventstreamV2Event.ADAPTER.encode(o))
  }
}
