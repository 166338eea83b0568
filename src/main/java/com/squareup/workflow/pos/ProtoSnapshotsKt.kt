@file:JvmName("ProtoSnapshotsKt")

package com.squareup.workflow.pos

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.BufferedSink
import okio.BufferedSource

/** Writes the encoded [message] after its length. */
fun BufferedSink.writeProtoWithLength(message: Message<*, *>): BufferedSink {
  val bytes = message.encode()
  return writeInt(bytes.size).write(bytes)
}

/** Writes a flag, then [message] with its length when there is one. */
fun BufferedSink.writeOptionalProtoWithLength(message: Message<*, *>?): BufferedSink {
  writeInt(if (message == null) 0 else 1)
  return if (message == null) this else writeProtoWithLength(message)
}

/** Reads a message written by [writeProtoWithLength], decoding it with [adapter]. */
fun <M> BufferedSource.readProtoWithLength(adapter: ProtoAdapter<M>): M =
  adapter.decode(readByteArray(readInt().toLong()))
