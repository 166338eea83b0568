/*
 * Fieldless protocol-buffer message whose content is just the unknownFields bytes it was built or
 * decoded with. ADAPTER turns wire bytes into those unknown fields and back, Builder and copy
 * create instances carrying them, and CREATOR moves the message through Android parcels via
 * ADAPTER.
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

class OnCancelSaveCardConfirmed(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnCancelSaveCardConfirmed, OnCancelSaveCardConfirmed.Builder>(ADAPTER, unknownFields) {
  /**
   * Handing unknownFields to the builder preserves them through build(), whereas a fresh Builder()
   * would start empty.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnCancelSaveCardConfirmed) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class field hashCode caches the result, and while it holds 0 the hash of
    // unknownFields is computed again and stored.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With nothing appended, the text is always OnCancelSaveCardConfirmed{}.
    return result.joinToString(prefix = "OnCancelSaveCardConfirmed{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OnCancelSaveCardConfirmed = OnCancelSaveCardConfirmed(unknownFields)

  class Builder : Message.Builder<OnCancelSaveCardConfirmed, Builder>() {
    override fun build(): OnCancelSaveCardConfirmed = OnCancelSaveCardConfirmed(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OnCancelSaveCardConfirmed> = object : ProtoAdapter<OnCancelSaveCardConfirmed>(
      FieldEncoding.LENGTH_DELIMITED,
      OnCancelSaveCardConfirmed::class,
      "type.googleapis.com/squareup.comms.OnCancelSaveCardConfirmed",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OnCancelSaveCardConfirmed): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OnCancelSaveCardConfirmed) {
        // The unknown bytes already hold complete tagged fields, so writing them directly is the
        // whole encoding.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OnCancelSaveCardConfirmed {
        // readUnknownField receives every tag, because the type declares no field numbers of its
        // own.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OnCancelSaveCardConfirmed(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes leaves an empty message, equal to OnCancelSaveCardConfirmed().
      override fun redact(value: OnCancelSaveCardConfirmed): OnCancelSaveCardConfirmed = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OnCancelSaveCardConfirmed> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
