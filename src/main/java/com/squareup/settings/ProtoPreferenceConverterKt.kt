@file:JvmName("ProtoPreferenceConverterKt")

package com.squareup.settings

/** Returns a converter that encodes message as hex strings, and decodes hex strings as messages. */
inline fun <reified M : Any> protoPreferenceAdapter(): ProtoPreferenceConverter<M> =
  ProtoPreferenceConverter(M::class.java)

/**
 * Returns a converter that encodes messages as hex strings, and decodes hex
 * strings as messages.
 */
inline fun <reified M : Any> protoListPreferenceAdapter(): ProtoListPreferenceConverter<M> =
  ProtoListPreferenceConverter(M::class.java)
