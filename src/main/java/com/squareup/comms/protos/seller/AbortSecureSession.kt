/*
 * Holds a single required text reason as an immutable proto2 message and converts it to and from
 * the wire format through ADAPTER. Instances come from the constructor, from Builder.build once
 * reason is set, or from ADAPTER.decode. newBuilder and copy go the other way and carry along any
 * unknown fields, so those fields survive a decode and encode round trip. equals, hashCode and
 * toString all read the same two pieces of state, reason and unknownFields, and CREATOR lets the
 * message cross Android parcels using ADAPTER.
 */
package com.squareup.comms.protos.seller

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

class AbortSecureSession(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val reason: String,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AbortSecureSession, AbortSecureSession.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
      builder.reason = reason
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AbortSecureSession) return false
    if (unknownFields() != other.unknownFields()) return false
    if (reason != other.reason) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode field starts at 0 and is filled on first use. With an unknown-fields hash of 1
    // and a reason hash of 2, the result is 1 * 37 + 2 = 39 and is cached, while a result of
    // exactly 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + reason.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
      result += """reason=${sanitize(reason)}"""
    return result.joinToString(prefix = "AbortSecureSession{", separator = ", ", postfix = "}")
  }

  fun copy(reason: String = this.reason, unknownFields: ByteString = this.unknownFields()): AbortSecureSession =
      AbortSecureSession(reason, unknownFields)

  class Builder : Message.Builder<AbortSecureSession, Builder>() {
    @JvmField
    var reason: String? = null

    fun reason(reason: String): Builder {
      this.reason = reason
      return this
    }

    override fun build(): AbortSecureSession {
      // A builder whose reason was never set fails here, instead of producing a message with a
      // null required field.
      return AbortSecureSession(
        reason = reason ?: throw missingRequiredFields(reason, "reason"),
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AbortSecureSession> = object : ProtoAdapter<AbortSecureSession>(
      FieldEncoding.LENGTH_DELIMITED,
      AbortSecureSession::class,
      "type.googleapis.com/squareup.comms.AbortSecureSession",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: AbortSecureSession): Int {
        var size = value.unknownFields().size
        // Field 1 costs one key byte, a varint length and the UTF-8 bytes, so a reason of "abc"
        // adds 1 + 1 + 3 = 5 bytes on top of the unknown fields.
        size += STRING.encodedSizeWithTag(1, value.reason)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: AbortSecureSession) {
        STRING.encodeWithTag(writer, 1, value.reason)
        writer.writeBytes(value.unknownFields())
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): AbortSecureSession {
        var reason: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each decode overwrites the previous value, so the
            // last occurrence wins.
            1 -> reason = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AbortSecureSession(
          reason = reason ?: throw missingRequiredFields(reason, "reason"),
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields, and the reason text is kept unchanged.
      override fun redact(value: AbortSecureSession): AbortSecureSession = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<AbortSecureSession> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
