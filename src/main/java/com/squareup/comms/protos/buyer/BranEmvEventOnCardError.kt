/*
 * Holds an instance of a message type that has no declared fields, keeping its content in
 * unknownFields. ADAPTER reads each tag into those bytes and writes them back. CREATOR reads from
 * a Parcel through ADAPTER, and Builder and copy make new instances from the same bytes.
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

class BranEmvEventOnCardError(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranEmvEventOnCardError, BranEmvEventOnCardError.Builder>(ADAPTER, unknownFields) {
  /**
   * Starts the builder from this message's unknown fields so nothing is lost in a rebuild.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranEmvEventOnCardError) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A 0 in the base class's cached hash means it has not been computed yet, so the first call
    // fills it from unknownFields.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranEmvEventOnCardError{", separator = ", ", postfix = "}")
  }

  /**
   * copy can only replace the unknown bytes, as there is nothing else to change.
   */
  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranEmvEventOnCardError = BranEmvEventOnCardError(unknownFields)

  class Builder : Message.Builder<BranEmvEventOnCardError, Builder>() {
    override fun build(): BranEmvEventOnCardError = BranEmvEventOnCardError(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranEmvEventOnCardError> = object : ProtoAdapter<BranEmvEventOnCardError>(
      FieldEncoding.LENGTH_DELIMITED,
      BranEmvEventOnCardError::class,
      "type.googleapis.com/squareup.comms.BranEmvEventOnCardError",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranEmvEventOnCardError): Int {
        var size = value.unknownFields.size
        return size
      }

      // Writes exactly the bytes encodedSize counted, which are the unknown fields unchanged.
      override fun encode(writer: ProtoWriter, value: BranEmvEventOnCardError) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranEmvEventOnCardError {
        // Every tag is kept as unknown, since this type declares none.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranEmvEventOnCardError(
          unknownFields = unknownFields
        )
      }

      // Redaction gives an instance with no unknown fields, so no input data survives it.
      override fun redact(value: BranEmvEventOnCardError): BranEmvEventOnCardError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranEmvEventOnCardError> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
