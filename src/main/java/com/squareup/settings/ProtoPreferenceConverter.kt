/*
 * Stores one protobuf message in a string preference as the hex text of its encoded bytes, with
 * each byte becoming two characters and deserialize reversing serialize.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.squareup.wire.ProtoAdapter
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.toByteString

class ProtoPreferenceConverter<M : Any> : Preference.Converter<M> {
  private val adapter: ProtoAdapter<M>

  constructor(messageClass: Class<M>) : this(ProtoAdapter.get(messageClass)) {}
  constructor(adapter: ProtoAdapter<M>) {
    this.adapter = adapter
  }

  /**
   * Malformed hex or bytes that are not a valid message make this call throw.
   */
  override fun deserialize(serialized: String): M {
    return adapter.decode(serialized.decodeHex().toByteArray())
  }

  override fun serialize(value: M): String {
    return adapter.encode(value).toByteString().hex()
  }
}
