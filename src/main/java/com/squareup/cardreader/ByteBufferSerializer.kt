/*
 * Stores a ByteBuffer as one string value by Base64-encoding its backing array, and rebuilds a
 * buffer by wrapping the decoded bytes.
 */
package com.squareup.cardreader

import android.util.Base64
import java.nio.ByteBuffer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ByteBufferSerializer : KSerializer<ByteBuffer> {
  /**
   * Encode and decode must use the same flags: URL-safe alphabet, no line breaks.
   */
  private const val config = Base64.NO_WRAP or Base64.URL_SAFE
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("ByteBuffer", PrimitiveKind.STRING)

  /**
   * Writes the whole backing array, ignoring position and limit, so the buffer must be
   * array-backed and not read-only.
   */
  override fun serialize(
    encoder: Encoder,
    value: ByteBuffer,
  ) = encoder.encodeString(Base64.encodeToString(value.array(), config))

  override fun deserialize(decoder: Decoder): ByteBuffer =
    ByteBuffer.wrap(Base64.decode(decoder.decodeString(), config))
}
