/*
 * Defines an Android-parcelable protobuf message with no declared fields, so its only content is
 * the unknown-field bytes given to the constructor. The companion ADAPTER decodes by collecting
 * every tag as unknown and encodes by writing those bytes back. CREATOR is built from that same
 * adapter, so parcels go through the wire encoding. copy and redact create new instances rather
 * than changing this one.
 */
package com.squareup.protos.deposits

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class BalanceActivityEntityIdentifier(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BalanceActivityEntityIdentifier, BalanceActivityEntityIdentifier.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BalanceActivityEntityIdentifier) return false
    // Only the unknown bytes are compared, so two instances built from identical bytes are equal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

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
    // The list is always empty, so the output is BalanceActivityEntityIdentifier{} whatever the
    // message holds.
    return result.joinToString(prefix = "BalanceActivityEntityIdentifier{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance; called with no argument it reuses this instance's unknown bytes, and
   * redact passes ByteString.EMPTY to strip them.
   */
  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BalanceActivityEntityIdentifier = BalanceActivityEntityIdentifier(unknownFields)

  class Builder : Message.Builder<BalanceActivityEntityIdentifier, Builder>() {
    override fun build(): BalanceActivityEntityIdentifier = BalanceActivityEntityIdentifier(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BalanceActivityEntityIdentifier> = object : ProtoAdapter<BalanceActivityEntityIdentifier>(
      FieldEncoding.LENGTH_DELIMITED,
      BalanceActivityEntityIdentifier::class,
      "type.googleapis.com/squareup.deposits.service.BalanceActivityEntityIdentifier",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BalanceActivityEntityIdentifier): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BalanceActivityEntityIdentifier) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BalanceActivityEntityIdentifier {
        // forEachTag calls readUnknownField for each tag until the message ends and returns the
        // recorded bytes, which are empty for an empty body.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BalanceActivityEntityIdentifier(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BalanceActivityEntityIdentifier): BalanceActivityEntityIdentifier = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BalanceActivityEntityIdentifier> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
