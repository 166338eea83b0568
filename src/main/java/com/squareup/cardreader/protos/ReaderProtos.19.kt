package com.squareup.cardreader.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * This message has no fields of its own. Building it keeps only unknown fields, and it serves as
 * the enclosing type for the nested messages.
 */
class ReaderProtos : Message<ReaderProtos, ReaderProtos.Builder> {
  class Builder : Message.Builder<ReaderProtos, Builder>() {
    override fun build(): ReaderProtos = ReaderProtos(buildUnknownFields())
  }

  /**
   * Status snapshot of one card reader. Every field is optional and nullable, so consumers must
   * handle null for any value, including the booleans.
   */
  class CardReaderInfo(
    @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val id: Int? = null,
    @field:WireField(
      tag = 15,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReaderInfo${'$'}ConnectionType#ADAPTER"
    )
    @JvmField
    val connection_type: ConnectionType? = null,
    @field:WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val address: String? = null,
    @field:WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val reader_name: String? = null,
    @field:WireField(
      tag = 17,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReaderInfo${'$'}ReaderType#ADAPTER"
    )
    @JvmField
    val reader_type: ReaderType? = null,
    @field:WireField(
      tag = 22,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReaderInfo${'$'}LcrReaderType#ADAPTER"
    )
    @JvmField
    val lcr_reader_type: LcrReaderType? = null,
    @field:WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val connected: Boolean? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReaderInfo${'$'}CommsVersionResult#ADAPTER"
    )
    @JvmField
    val comms_status: CommsVersionResult? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReaderInfo${'$'}SecureSessionState#ADAPTER"
    )
    @JvmField
    val secure_session: SecureSessionState? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val card_presence: Boolean? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val firmware_version: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val hardware_serial_number: String? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val charge_cycle_count: Int? = null,
    @field:WireField(
      tag = 21,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReaderBatteryInfo#ADAPTER"
    )
    @JvmField
    val battery_info: CardReaderBatteryInfo? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val firmware_update_in_progress: Boolean? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val reader_requires_firmware_update: Boolean? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val server_requires_firmware_update: Boolean? = null,
    @field:WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val payment_amount_authorized: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CardReaderInfo, CardReaderInfo.Builder>(ADAPTER, unknownFields) {
    // Every property and the unknown fields are carried over, so build() on an untouched builder
    // gives a message equal to this one. A property added to the constructor must also be added
    // here, in equals(), hashCode(), encodedSize(), encode() and decode().
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.id = id
      builder.connection_type = connection_type
      builder.address = address
      builder.reader_name = reader_name
      builder.reader_type = reader_type
      builder.lcr_reader_type = lcr_reader_type
      builder.connected = connected
      builder.comms_status = comms_status
      builder.secure_session = secure_session
      builder.card_presence = card_presence
      builder.firmware_version = firmware_version
      builder.hardware_serial_number = hardware_serial_number
      builder.charge_cycle_count = charge_cycle_count
      builder.battery_info = battery_info
      builder.firmware_update_in_progress = firmware_update_in_progress
      builder.reader_requires_firmware_update = reader_requires_firmware_update
      builder.server_requires_firmware_update = server_requires_firmware_update
      builder.payment_amount_authorized = payment_amount_authorized
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardReaderInfo) return false
      // Unknown fields take part in equality, so two messages with the same known values but
      // different unrecognized data are not equal.
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (connection_type != other.connection_type) return false
      if (address != other.address) return false
      if (reader_name != other.reader_name) return false
      if (reader_type != other.reader_type) return false
      if (lcr_reader_type != other.lcr_reader_type) return false
      if (connected != other.connected) return false
      if (comms_status != other.comms_status) return false
      if (secure_session != other.secure_session) return false
      if (card_presence != other.card_presence) return false
      if (firmware_version != other.firmware_version) return false
      if (hardware_serial_number != other.hardware_serial_number) return false
      if (charge_cycle_count != other.charge_cycle_count) return false
      if (battery_info != other.battery_info) return false
      if (firmware_update_in_progress != other.firmware_update_in_progress) return false
      if (reader_requires_firmware_update != other.reader_requires_firmware_update) return false
      if (server_requires_firmware_update != other.server_requires_firmware_update) return false
      if (payment_amount_authorized != other.payment_amount_authorized) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      // Zero marks "not yet computed". Caching is sound because every property is a read-only val.
      // A message whose hash really comes out as 0 is simply recomputed on each call.
      if (result == 0) {
        // The hash is seeded with unknownFields to agree with equals(), which treats messages that
        // differ only in unknown fields as different.
        result = unknownFields.hashCode()
        result = result * 37 + (id?.hashCode() ?: 0)
        result = result * 37 + (connection_type?.hashCode() ?: 0)
        result = result * 37 + (address?.hashCode() ?: 0)
        result = result * 37 + (reader_name?.hashCode() ?: 0)
        result = result * 37 + (reader_type?.hashCode() ?: 0)
        result = result * 37 + (lcr_reader_type?.hashCode() ?: 0)
        result = result * 37 + (connected?.hashCode() ?: 0)
        result = result * 37 + (comms_status?.hashCode() ?: 0)
        result = result * 37 + (secure_session?.hashCode() ?: 0)
        result = result * 37 + (card_presence?.hashCode() ?: 0)
        result = result * 37 + (firmware_version?.hashCode() ?: 0)
        result = result * 37 + (hardware_serial_number?.hashCode() ?: 0)
        result = result * 37 + (charge_cycle_count?.hashCode() ?: 0)
        result = result * 37 + (battery_info?.hashCode() ?: 0)
        result = result * 37 + (firmware_update_in_progress?.hashCode() ?: 0)
        result = result * 37 + (reader_requires_firmware_update?.hashCode() ?: 0)
        result = result * 37 + (server_requires_firmware_update?.hashCode() ?: 0)
        result = result * 37 + (payment_amount_authorized?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    companion object {
      /**
       * The type URL identifies this message when it is packed into a google.protobuf.Any.
       * Changing it stops such packed values from being recognized.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<CardReaderInfo> = object : ProtoAdapter<CardReaderInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        CardReaderInfo::class, 
        "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReaderInfo", 
        Syntax.PROTO_2, 
        null
      ) {
        // This must add up to exactly what encode() writes, since length-delimited framing of this
        // message inside a parent uses it; a field added to one of the two and not the other
        // corrupts the stream. A null value contributes 0 bytes. The tag affects size: connected =
        // true under tag 19 costs 3 bytes (key 19 << 3 = 152 needs a 2-byte varint, plus 1 value
        // byte), while card_presence = true under tag 4 costs 2 (key 32 fits in 1 byte). A
        // negative INT32 such as id = -1 is sign-extended and costs 10 value bytes.
        override fun encodedSize(value: CardReaderInfo): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT32.encodedSizeWithTag(14, value.id)
          size += ConnectionType.ADAPTER.encodedSizeWithTag(15, value.connection_type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.address)
          size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.reader_name)
          size += ReaderType.ADAPTER.encodedSizeWithTag(17, value.reader_type)
          size += LcrReaderType.ADAPTER.encodedSizeWithTag(22, value.lcr_reader_type)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(19, value.connected)
          size += CommsVersionResult.ADAPTER.encodedSizeWithTag(2, value.comms_status)
          size += SecureSessionState.ADAPTER.encodedSizeWithTag(3, value.secure_session)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.card_presence)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.firmware_version)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.hardware_serial_number)
          size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.charge_cycle_count)
          size += CardReaderBatteryInfo.ADAPTER.encodedSizeWithTag(21, value.battery_info)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.firmware_update_in_progress)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.reader_requires_firmware_update)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.server_requires_firmware_update)
          size += ProtoAdapter.INT64.encodedSizeWithTag(23, value.payment_amount_authorized)
          return size
        }

        // Fields are written in declaration order, not tag order, and decode() accepts either. Tag
        // numbers are the wire contract: renumbering any of them breaks messages exchanged with
        // existing peers, while renaming a property does not.
        override fun encode(writer: ProtoWriter, value: CardReaderInfo) {
          ProtoAdapter.INT32.encodeWithTag(writer, 14, value.id)
          ConnectionType.ADAPTER.encodeWithTag(writer, 15, value.connection_type)
          ProtoAdapter.STRING.encodeWithTag(writer, 16, value.address)
          ProtoAdapter.STRING.encodeWithTag(writer, 20, value.reader_name)
          ReaderType.ADAPTER.encodeWithTag(writer, 17, value.reader_type)
          LcrReaderType.ADAPTER.encodeWithTag(writer, 22, value.lcr_reader_type)
          ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.connected)
          CommsVersionResult.ADAPTER.encodeWithTag(writer, 2, value.comms_status)
          SecureSessionState.ADAPTER.encodeWithTag(writer, 3, value.secure_session)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.card_presence)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.firmware_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.hardware_serial_number)
          ProtoAdapter.INT32.encodeWithTag(writer, 7, value.charge_cycle_count)
          CardReaderBatteryInfo.ADAPTER.encodeWithTag(writer, 21, value.battery_info)
          ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.firmware_update_in_progress)
          ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.reader_requires_firmware_update)
          ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.server_requires_firmware_update)
          ProtoAdapter.INT64.encodeWithTag(writer, 23, value.payment_amount_authorized)
          // Unknown fields, including unrecognized enum values captured in decode(), go out after
          // all known fields. So a round trip keeps their bytes but may not keep their original
          // position.
          writer.writeBytes(value.unknownFields)
        }

        // Every field starts as null and stays null when its tag is absent, since proto2 presence
        // is kept rather than defaulted. If a tag repeats, each occurrence is assigned in turn, so
        // the last one is what the message holds. That includes the nested battery_info.
        override fun decode(reader: ProtoReader): CardReaderInfo {
          var id: Int? = null
          var connection_type: ConnectionType? = null
          var address: String? = null
          var reader_name: String? = null
          var reader_type: ReaderType? = null
          var lcr_reader_type: LcrReaderType? = null
          var connected: Boolean? = null
          var comms_status: CommsVersionResult? = null
          var secure_session: SecureSessionState? = null
          var card_presence: Boolean? = null
          var firmware_version: String? = null
          var hardware_serial_number: String? = null
          var charge_cycle_count: Int? = null
          var battery_info: CardReaderBatteryInfo? = null
          var firmware_update_in_progress: Boolean? = null
          var reader_requires_firmware_update: Boolean? = null
          var server_requires_firmware_update: Boolean? = null
          var payment_amount_authorized: Long? = null
          // Unrecognized enum values are kept as unknown varint fields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              14 -> id = ProtoAdapter.INT32.decode(reader)
              15 -> try {
                  connection_type = ConnectionType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  // The typed property is left unset, so it reads as null unless an earlier
                  // occurrence of the tag set it. The raw number still travels with the message
                  // and is written back out by encode().
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
              16 -> address = ProtoAdapter.STRING.decode(reader)
              20 -> reader_name = ProtoAdapter.STRING.decode(reader)
              17 -> try {
                  reader_type = ReaderType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
              22 -> try {
                  lcr_reader_type = LcrReaderType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
              19 -> connected = ProtoAdapter.BOOL.decode(reader)
              2 -> try {
                  comms_status = CommsVersionResult.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
              3 -> try {
                  secure_session = SecureSessionState.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
              4 -> card_presence = ProtoAdapter.BOOL.decode(reader)
              5 -> firmware_version = ProtoAdapter.STRING.decode(reader)
              6 -> hardware_serial_number = ProtoAdapter.STRING.decode(reader)
              7 -> charge_cycle_count = ProtoAdapter.INT32.decode(reader)
              21 -> battery_info = CardReaderBatteryInfo.ADAPTER.decode(reader)
              9 -> firmware_update_in_progress = ProtoAdapter.BOOL.decode(reader)
              10 -> reader_requires_firmware_update = ProtoAdapter.BOOL.decode(reader)
              11 -> server_requires_firmware_update = ProtoAdapter.BOOL.decode(reader)
              23 -> payment_amount_authorized = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CardReaderInfo(
            id = id,
            connection_type = connection_type,
            address = address,
            reader_name = reader_name,
            reader_type = reader_type,
            lcr_reader_type = lcr_reader_type,
            connected = connected,
            comms_status = comms_status,
            secure_session = secure_session,
            card_presence = card_presence,
            firmware_version = firmware_version,
            hardware_serial_number = hardware_serial_number,
            charge_cycle_count = charge_cycle_count,
            battery_info = battery_info,
            firmware_update_in_progress = firmware_update_in_progress,
            reader_requires_firmware_update = reader_requires_firmware_update,
            server_requires_firmware_update = server_requires_firmware_update,
            payment_amount_authorized = payment_amount_authorized,
            unknownFields = unknownFields
          )
        }

        // Redaction drops unknown fields, because their contents cannot be inspected, and redacts
        // the nested battery info through its own adapter. No property here is marked redacted, so
        // all other values are kept as they are.
        override fun redact(value: CardReaderInfo): CardReaderInfo = value.copy(
          battery_info = value.battery_info?.let(CardReaderBatteryInfo.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Messages are Java-serializable, and this fixed value keeps serialized instances compatible
       * as long as the wire form stays the same.
       */
      private const val serialVersionUID: Long = 0L
    }
  }
}
