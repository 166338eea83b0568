/*
 * Wraps one optional yes/no flag as a proto2 message and moves it between objects, protobuf bytes
 * and Android parcels. The flag has three states: null means field 1 was absent, and an absent
 * field is neither written by encode nor counted by encodedSize. ADAPTER keeps any unrecognized
 * fields as raw bytes on decode and writes them back after field 1. Builder together with
 * newBuilder lets a caller change the flag while carrying those bytes along.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * What the contact agreed to receive.
 */
class EmailSubscriptions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val can_receive_direct_messaging: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<EmailSubscriptions, EmailSubscriptions.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.can_receive_direct_messaging = can_receive_direct_messaging
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes count toward equality, so two messages with the same flag but different
   * unrecognized fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmailSubscriptions) return false
    if (unknownFields != other.unknownFields) return false
    if (can_receive_direct_messaging != other.can_receive_direct_messaging) return false
    return true
  }

  /**
   * Null adds 0, and Boolean hashes are 1231 for true and 1237 for false. With unknown-byte hash
   * u, the result is u * 37 + 1231, u * 37 + 1237 or u * 37. A result of 0 is never cached and is
   * recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (can_receive_direct_messaging?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only a non-null flag is printed, giving EmailSubscriptions{} when it is unset.
    if (can_receive_direct_messaging != null) result += """can_receive_direct_messaging=$can_receive_direct_messaging"""
    return result.joinToString(prefix = "EmailSubscriptions{", separator = ", ", postfix = "}")
  }

  fun copy(
    can_receive_direct_messaging: Boolean? = this.can_receive_direct_messaging,
    unknownFields: ByteString = this.unknownFields
  ): EmailSubscriptions = EmailSubscriptions(can_receive_direct_messaging, unknownFields)

  class Builder : Message.Builder<EmailSubscriptions, Builder>() {
    @JvmField
    var can_receive_direct_messaging: Boolean? = null

    fun can_receive_direct_messaging(can_receive_direct_messaging: Boolean?): Builder {
      this.can_receive_direct_messaging = can_receive_direct_messaging
      return this
    }

    override fun build(): EmailSubscriptions = EmailSubscriptions(
      can_receive_direct_messaging = can_receive_direct_messaging,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EmailSubscriptions> = object : ProtoAdapter<EmailSubscriptions>(
      FieldEncoding.LENGTH_DELIMITED,
      EmailSubscriptions::class,
      "type.googleapis.com/squareup.client.rolodex.EmailSubscriptions",
      Syntax.PROTO_2,
      null
    ) {
      // Must equal the number of bytes encode writes, because the length prefix used when this
      // message is nested comes from this sum; a null flag adds nothing.
      override fun encodedSize(value: EmailSubscriptions): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_receive_direct_messaging)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EmailSubscriptions) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_receive_direct_messaging)
        writer.writeBytes(value.unknownFields)
      }

      // If tag 1 occurs more than once, the last value read wins, because each occurrence
      // overwrites the local.
      override fun decode(reader: ProtoReader): EmailSubscriptions {
        var can_receive_direct_messaging: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> can_receive_direct_messaging = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EmailSubscriptions(
          can_receive_direct_messaging = can_receive_direct_messaging,
          unknownFields = unknownFields
        )
      }

      // The flag is kept; only the unknown bytes are cleared.
      override fun redact(value: EmailSubscriptions): EmailSubscriptions = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<EmailSubscriptions> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
