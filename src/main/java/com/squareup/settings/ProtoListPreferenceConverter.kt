/*
 * Stores a list of protobuf messages in a string preference by encoding the whole list to bytes
 * through the list adapter and writing those bytes as hex text, and reading reverses both steps.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.squareup.util.ListProtoAdapter
import com.squareup.wire.ProtoAdapter
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.toByteString

class ProtoListPreferenceConverter<M : Any> : Preference.Converter<List<M>> {
  private val listAdapter: ListProtoAdapter<M>

  constructor(messageClass: Class<M>) : this(ProtoAdapter.get(messageClass))

  constructor(adapter: ProtoAdapter<M>) {
    listAdapter = ListProtoAdapter(adapter)
  }

  override fun deserialize(serialized: String): List<M> {
    // A stored string that is not valid hex makes decodeHex throw before any message decoding
    // starts.
    return listAdapter.decode(serialized.decodeHex().toByteArray())
  }

  override fun serialize(value: List<M>): String {
    return listAdapter.encode(value).toByteString().hex()
  }
}
