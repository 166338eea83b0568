/*
 * Describes a field-less protobuf message whose whole state is the unknown-field bytes held by the
 * Wire base class. ADAPTER collects every decoded tag into those bytes and writes them out again
 * on encode, preserving data the schema does not declare. Builder, newBuilder and copy keep the
 * bytes attached as instances are rebuilt, and equality and hashing are based only on them.
 * CREATOR delegates Parcel reading and writing to ADAPTER.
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

class OnPinAccessibilityInstructionsDisplayed(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnPinAccessibilityInstructionsDisplayed, OnPinAccessibilityInstructionsDisplayed.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // Any other type fails here, even another empty message with the same bytes, so instances of
    // different message classes never compare equal.
    if (other !is OnPinAccessibilityInstructionsDisplayed) return false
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
    return result.joinToString(prefix = "OnPinAccessibilityInstructionsDisplayed{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OnPinAccessibilityInstructionsDisplayed = OnPinAccessibilityInstructionsDisplayed(unknownFields)

  class Builder : Message.Builder<OnPinAccessibilityInstructionsDisplayed, Builder>() {
    // buildUnknownFields supplies whatever bytes the builder gathered, such as those copied in by
    // newBuilder, or empty bytes if none were added.
    override fun build(): OnPinAccessibilityInstructionsDisplayed = OnPinAccessibilityInstructionsDisplayed(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OnPinAccessibilityInstructionsDisplayed> = object : ProtoAdapter<OnPinAccessibilityInstructionsDisplayed>(
      FieldEncoding.LENGTH_DELIMITED,
      OnPinAccessibilityInstructionsDisplayed::class,
      "type.googleapis.com/squareup.comms.OnPinAccessibilityInstructionsDisplayed",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OnPinAccessibilityInstructionsDisplayed): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OnPinAccessibilityInstructionsDisplayed) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OnPinAccessibilityInstructionsDisplayed {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OnPinAccessibilityInstructionsDisplayed(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: OnPinAccessibilityInstructionsDisplayed): OnPinAccessibilityInstructionsDisplayed = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The Parcel creator is built from ADAPTER, so a parcelled instance is restored by decoding
     * its protobuf bytes.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<OnPinAccessibilityInstructionsDisplayed> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
