/*
 * Models an event message that declares no fields, so whatever it carries is held as unknown-field
 * bytes from decoding. The ADAPTER reads all tags into that byte string and writes it back
 * unchanged, so a message built with a newer schema keeps its extra fields when relayed. equals
 * and hashCode depend only on those bytes, and Builder, copy and newBuilder carry them across
 * unchanged. CREATOR turns parcels back into instances by decoding with ADAPTER.
 */
package com.squareup.comms.protos.buyer

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class BranNfcEventOnNfcAuthorizationRequestReceived(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranNfcEventOnNfcAuthorizationRequestReceived, BranNfcEventOnNfcAuthorizationRequestReceived.Builder>(ADAPTER, unknownFields) {
  /**
   * Gives the builder the current bytes so callers can add more unknown fields before build().
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranNfcEventOnNfcAuthorizationRequestReceived) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Caches the hash in the inherited field; a real hash of 0 is just recomputed each time.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranNfcEventOnNfcAuthorizationRequestReceived{", separator = ", ", postfix = "}")
  }

  /**
   * Omitting the argument yields an instance equal to this one.
   */
  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranNfcEventOnNfcAuthorizationRequestReceived = BranNfcEventOnNfcAuthorizationRequestReceived(unknownFields)

  class Builder : Message.Builder<BranNfcEventOnNfcAuthorizationRequestReceived, Builder>() {
    override fun build(): BranNfcEventOnNfcAuthorizationRequestReceived = BranNfcEventOnNfcAuthorizationRequestReceived(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranNfcEventOnNfcAuthorizationRequestReceived> = object : ProtoAdapter<BranNfcEventOnNfcAuthorizationRequestReceived>(
      FieldEncoding.LENGTH_DELIMITED,
      BranNfcEventOnNfcAuthorizationRequestReceived::class,
      "type.googleapis.com/squareup.comms.BranNfcEventOnNfcAuthorizationRequestReceived",
      Syntax.PROTO_2,
      null
    ) {
      // For example, 5 retained bytes report 5, the exact count encode writes.
      override fun encodedSize(value: BranNfcEventOnNfcAuthorizationRequestReceived): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranNfcEventOnNfcAuthorizationRequestReceived) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag goes to readUnknownField, so all input tags are preserved in order.
      override fun decode(reader: ProtoReader): BranNfcEventOnNfcAuthorizationRequestReceived {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranNfcEventOnNfcAuthorizationRequestReceived(
          unknownFields = unknownFields
        )
      }

      // All the message holds is unknown bytes, so redaction leaves an empty instance.
      override fun redact(value: BranNfcEventOnNfcAuthorizationRequestReceived): BranNfcEventOnNfcAuthorizationRequestReceived = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranNfcEventOnNfcAuthorizationRequestReceived> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
