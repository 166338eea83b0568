/*
 * Implements a proto2 message with no declared fields whose only state is unknown-field bytes.
 * ADAPTER.decode gathers every field it reads into those bytes and ADAPTER.encode writes them
 * back; equals and hashCode look only at them, and CREATOR parcels through ADAPTER.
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

class BranNfcEventOnNfcUnlockDevice(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranNfcEventOnNfcUnlockDevice, BranNfcEventOnNfcUnlockDevice.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    // The builder starts with this message's unknown fields.
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranNfcEventOnNfcUnlockDevice) return false
    // Compares only unknown bytes, as there are no declared fields.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Computes the hash only when the inherited cache holds 0, then stores it for later calls.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Stays empty, so the output never varies: BranNfcEventOnNfcUnlockDevice{}.
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranNfcEventOnNfcUnlockDevice{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranNfcEventOnNfcUnlockDevice = BranNfcEventOnNfcUnlockDevice(unknownFields)

  class Builder : Message.Builder<BranNfcEventOnNfcUnlockDevice, Builder>() {
    // buildUnknownFields yields the added bytes, or none if nothing was added.
    override fun build(): BranNfcEventOnNfcUnlockDevice = BranNfcEventOnNfcUnlockDevice(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranNfcEventOnNfcUnlockDevice> = object : ProtoAdapter<BranNfcEventOnNfcUnlockDevice>(
      FieldEncoding.LENGTH_DELIMITED,
      BranNfcEventOnNfcUnlockDevice::class,
      "type.googleapis.com/squareup.comms.BranNfcEventOnNfcUnlockDevice",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranNfcEventOnNfcUnlockDevice): Int {
        // Counts just the stored bytes, e.g. 6 gives 6, matching the length encode writes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranNfcEventOnNfcUnlockDevice) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranNfcEventOnNfcUnlockDevice {
        // Every field until end of input is kept as unknown; empty input decodes to an instance
        // with no unknown fields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranNfcEventOnNfcUnlockDevice(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BranNfcEventOnNfcUnlockDevice): BranNfcEventOnNfcUnlockDevice = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranNfcEventOnNfcUnlockDevice> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
