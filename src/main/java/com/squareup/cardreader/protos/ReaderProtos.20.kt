package com.squareup.cardreader.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Message with no declared fields. Every tag read from the wire is kept in unknownFields, so
 * decoding and then encoding passes the bytes through unchanged.
 */
public class ReaderProtos(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin callers, who use the constructor instead. The builder starts with a copy of
   * the retained unknown bytes, so build() on an untouched builder gives an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Holds only unknown fields. build() wraps whatever was added through addUnknownFields.
   */
  public class Builder : Message.Builder<ReaderProtos, Builder>() {
    public override fun build(): ReaderProtos = ReaderProtos(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReaderProtos> = object : ProtoAdapter<ReaderProtos>(
      FieldEncoding.LENGTH_DELIMITED,
      ReaderProtos::class,
      null,
      Syntax.PROTO_2,
      null
    ) {
      // Must equal the byte count that encode writes. Both use only unknownFields, so an empty
      // message encodes to 0 bytes.
      public override fun encodedSize(`value`: ReaderProtos): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, `value`: ReaderProtos) {
        // Writes the retained bytes as they are, with no tag or length prefix of their own,
        // because they already hold complete tagged fields.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ReaderProtos {
        // Every tag goes to readUnknownField, whatever its number or wire type.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ReaderProtos(unknownFields)
      }

      // Redaction drops every retained byte, so the result always encodes to zero bytes.
      public override fun redact(`value`: ReaderProtos): ReaderProtos = ReaderProtos(ByteString.EMPTY)
    }
  }

  /**
   * Reader status snapshot. Every field is optional and null means absent from the wire. Tags 1,
   * 8, 12, 13 and 18 have no field here, so a message carrying them keeps them in unknownFields.
   */
  public class CardReaderInfo(
    @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public val id: Int? = null,
    @field:WireField(
      tag = 15,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReaderInfo${'$'}ConnectionType#ADAPTER"
    )
    public val connection_type: ConnectionType? = null,
    /**
     * Device address
     */
    @field:WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val address: String? = null,
    @field:WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val reader_name: String? = null,
    @field:WireField(
      tag = 17,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReaderInfo${'$'}ReaderType#ADAPTER"
    )
    public val reader_type: ReaderType? = null,
    @field:WireField(
      tag = 22,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReaderInfo${'$'}LcrReaderType#ADAPTER"
    )
    public val lcr_reader_type: LcrReaderType? = null,
    @field:WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public val connected: Boolean? = null,
    /**
     * Result of comms version check
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReaderInfo${'$'}CommsVersionResult#ADAPTER"
    )
    public val comms_status: CommsVersionResult? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReaderInfo${'$'}SecureSessionState#ADAPTER"
    )
    public val secure_session: SecureSessionState? = null,
    /**
     * Is there a card present on the reader?
     */
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public val card_presence: Boolean? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val firmware_version: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val hardware_serial_number: String? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public val charge_cycle_count: Int? = null,
    @field:WireField(
      tag = 21,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReaderBatteryInfo#ADAPTER"
    )
    public val battery_info: CardReaderBatteryInfo? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public val firmware_update_in_progress: Boolean? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public val reader_requires_firmware_update: Boolean? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public val server_requires_firmware_update: Boolean? = null,
    @field:WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public val payment_amount_authorized: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CardReaderInfo, CardReaderInfo.Builder>(ADAPTER, unknownFields) {
    // Hidden from Kotlin callers, who use copy() instead. Every field and the unknown bytes are
    // carried into the builder, so building it again gives an equal message.
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Builder {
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

    // Null fields are left out. Strings pass through sanitize before they are added. With only id
    // = 3 and connected = true set, the result is "CardReaderInfo{id=3, connected=true}".
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=$id"""
      if (connection_type != null) result += """connection_type=$connection_type"""
      if (address != null) result += """address=${sanitize(address)}"""
      if (reader_name != null) result += """reader_name=${sanitize(reader_name)}"""
      if (reader_type != null) result += """reader_type=$reader_type"""
      if (lcr_reader_type != null) result += """lcr_reader_type=$lcr_reader_type"""
      if (connected != null) result += """connected=$connected"""
      if (comms_status != null) result += """comms_status=$comms_status"""
      if (secure_session != null) result += """secure_session=$secure_session"""
      if (card_presence != null) result += """card_presence=$card_presence"""
      if (firmware_version != null) result += """firmware_version=${sanitize(firmware_version)}"""
      if (hardware_serial_number != null) result += """hardware_serial_number=${sanitize(hardware_serial_number)}"""
      if (charge_cycle_count != null) result += """charge_cycle_count=$charge_cycle_count"""
      if (battery_info != null) result += """battery_info=$battery_info"""
      if (firmware_update_in_progress != null) result +=
          """firmware_update_in_progress=$firmware_update_in_progress"""
      if (reader_requires_firmware_update != null) result +=
          """reader_requires_firmware_update=$reader_requires_firmware_update"""
      if (server_requires_firmware_update != null) result +=
          """server_requires_firmware_update=$server_requires_firmware_update"""
      if (payment_amount_authorized != null) result += """payment_amount_authorized=$payment_amount_authorized"""
      return result.joinToString(prefix = "CardReaderInfo{", separator = ", ", postfix = "}")
    }

    // Each argument defaults to the current value. Passing null explicitly clears that field, and
    // the unknown bytes are kept unless replaced.
    public fun copy(
      id: Int? = this.id,
      connection_type: ConnectionType? = this.connection_type,
      address: String? = this.address,
      reader_name: String? = this.reader_name,
      reader_type: ReaderType? = this.reader_type,
      lcr_reader_type: LcrReaderType? = this.lcr_reader_type,
      connected: Boolean? = this.connected,
      comms_status: CommsVersionResult? = this.comms_status,
      secure_session: SecureSessionState? = this.secure_session,
      card_presence: Boolean? = this.card_presence,
      firmware_version: String? = this.firmware_version,
      hardware_serial_number: String? = this.hardware_serial_number,
      charge_cycle_count: Int? = this.charge_cycle_count,
      battery_info: CardReaderBatteryInfo? = this.battery_info,
      firmware_update_in_progress: Boolean? = this.firmware_update_in_progress,
      reader_requires_firmware_update: Boolean? = this.reader_requires_firmware_update,
      server_requires_firmware_update: Boolean? = this.server_requires_firmware_update,
      payment_amount_authorized: Long? = this.payment_amount_authorized,
      unknownFields: ByteString = this.unknownFields
    ): CardReaderInfo = CardReaderInfo(id, connection_type, address, reader_name, reader_type,
        lcr_reader_type, connected, comms_status, secure_session, card_presence, firmware_version,
        hardware_serial_number, charge_cycle_count, battery_info, firmware_update_in_progress,
        reader_requires_firmware_update, server_requires_firmware_update, payment_amount_authorized,
        unknownFields)

    // Mutable counterpart of CardReaderInfo. The setters return this so calls can be chained, and
    // unset fields stay null.
    public class Builder : Message.Builder<CardReaderInfo, Builder>() {
      @JvmField
      public var id: Int? = null

      @JvmField
      public var connection_type: ConnectionType? = null

      @JvmField
      public var address: String? = null

      @JvmField
      public var reader_name: String? = null

      @JvmField
      public var reader_type: ReaderType? = null

      @JvmField
      public var lcr_reader_type: LcrReaderType? = null

      @JvmField
      public var connected: Boolean? = null

      @JvmField
      public var comms_status: CommsVersionResult? = null

      @JvmField
      public var secure_session: SecureSessionState? = null

      @JvmField
      public var card_presence: Boolean? = null

      @JvmField
      public var firmware_version: String? = null

      @JvmField
      public var hardware_serial_number: String? = null

      @JvmField
      public var charge_cycle_count: Int? = null

      @JvmField
      public var battery_info: CardReaderBatteryInfo? = null

      @JvmField
      public var firmware_update_in_progress: Boolean? = null

      @JvmField
      public var reader_requires_firmware_update: Boolean? = null

      @JvmField
      public var server_requires_firmware_update: Boolean? = null

      @JvmField
      public var payment_amount_authorized: Long? = null

      public fun id(id: Int?): Builder {
        this.id = id
        return this
      }

      public fun connection_type(connection_type: ConnectionType?): Builder {
        this.connection_type = connection_type
        return this
      }

      public fun address(address: String?): Builder {
        this.address = address
        return this
      }

      public fun reader_name(reader_name: String?): Builder {
        this.reader_name = reader_name
        return this
      }

      public fun reader_type(reader_type: ReaderType?): Builder {
        this.reader_type = reader_type
        return this
      }

      public fun lcr_reader_type(lcr_reader_type: LcrReaderType?): Builder {
        this.lcr_reader_type = lcr_reader_type
        return this
      }

      public fun connected(connected: Boolean?): Builder {
        this.connected = connected
        return this
      }

      public fun comms_status(comms_status: CommsVersionResult?): Builder {
        this.comms_status = comms_status
        return this
      }

      public fun secure_session(secure_session: SecureSessionState?): Builder {
        this.secure_session = secure_session
        return this
      }

      public fun card_presence(card_presence: Boolean?): Builder {
        this.card_presence = card_presence
        return this
      }

      public fun firmware_version(firmware_version: String?): Builder {
        this.firmware_version = firmware_version
        return this
      }

      public fun hardware_serial_number(hardware_serial_number: String?): Builder {
        this.hardware_serial_number = hardware_serial_number
        return this
      }

      public fun charge_cycle_count(charge_cycle_count: Int?): Builder {
        this.charge_cycle_count = charge_cycle_count
        return this
      }

      public fun battery_info(battery_info: CardReaderBatteryInfo?): Builder {
        this.battery_info = battery_info
        return this
      }

      public fun firmware_update_in_progress(firmware_update_in_progress: Boolean?): Builder {
        this.firmware_update_in_progress = firmware_update_in_progress
        return this
      }

      public fun reader_requires_firmware_update(reader_requires_firmware_update: Boolean?): Builder {
        this.reader_requires_firmware_update = reader_requires_firmware_update
        return this
      }

      public fun server_requires_firmware_update(server_requires_firmware_update: Boolean?): Builder {
        this.server_requires_firmware_update = server_requires_firmware_update
        return this
      }

      public fun payment_amount_authorized(payment_amount_authorized: Long?): Builder {
        this.payment_amount_authorized = payment_amount_authorized
        return this
      }

      // Argument order must follow the constructor's parameter order, not tag order. Several
      // neighbours share a type, so a swap would still compile.
      public override fun build(): CardReaderInfo = CardReaderInfo(id, connection_type, address,
          reader_name, reader_type, lcr_reader_type, connected, comms_status, secure_session,
          card_presence, firmware_version, hardware_serial_number, charge_cycle_count, battery_info,
          firmware_update_in_progress, reader_requires_firmware_update,
          server_requires_firmware_update, payment_amount_authorized, buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<CardReaderInfo> = object : ProtoAdapter<CardReaderInfo>(
        FieldEncoding.LENGTH_DELIMITED,
        CardReaderInfo::class,
        null,
        Syntax.PROTO_2,
        null
      ) {
        // Only non-null fields are written. Each value goes out under its own tag, and decoders
        // accept fields in any order.
        public override fun encode(writer: ProtoWriter, `value`: CardReaderInfo) {
          if (value.id != null) ProtoAdapter.INT32.encodeWithTag(writer, 14, value.id)
          if (value.connection_type != null) ConnectionType.ADAPTER.encodeWithTag(writer, 15, value.connection_type)
          if (value.address != null) ProtoAdapter.STRING.encodeWithTag(writer, 16, value.address)
          // Tags are not written in ascending order (17, 22, 19, 20). Reordering these lines
          // changes the output bytes but not the decoded result.
          if (value.reader_type != null) ReaderType.ADAPTER.encodeWithTag(writer, 17, value.reader_type)
          if (value.lcr_reader_type != null) LcrReaderType.ADAPTER.encodeWithTag(writer, 22, value.lcr_reader_type)
          if (value.connected != null) ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.connected)
          if (value.reader_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 20, value.reader_name)
          if (value.comms_status != null) CommsVersionResult.ADAPTER.encodeWithTag(writer, 2, value.comms_status)
          if (value.secure_session != null) SecureSessionState.ADAPTER.encodeWithTag(writer, 3, value.secure_session)
          if (value.card_presence != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.card_presence)
          if (value.firmware_version != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.firmware_version)
          if (value.hardware_serial_number != null) ProtoAdapter.STRING.encodeWithTag(writer, 6,
              value.hardware_serial_number)
          if (value.charge_cycle_count != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.charge_cycle_count)
          if (value.battery_info != null) CardReaderBatteryInfo.ADAPTER.encodeWithTag(writer, 21, value.battery_info)
          if (value.firmware_update_in_progress != null) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
              value.firmware_update_in_progress)
          if (value.reader_requires_firmware_update != null) ProtoAdapter.BOOL.encodeWithTag(writer, 10,
              value.reader_requires_firmware_update)
          if (value.server_requires_firmware_update != null) ProtoAdapter.BOOL.encodeWithTag(writer, 11,
              value.server_requires_firmware_update)
          if (value.payment_amount_authorized != null) ProtoAdapter.INT64.encodeWithTag(writer, 23,
              value.payment_amount_authorized)
          // Unknown bytes go last. A field read back from them overrides a known field only if it
          // reuses that field's tag, and decode only keeps unrecognised tags here.
          writer.writeBytes(value.unknownFields)
        }

        // Must add exactly the fields that encode writes, with the same tags. A field added to one
        // method and not the other makes the declared length disagree with the bytes written.
        public override fun encodedSize(`value`: CardReaderInfo): Int {
          var result = value.unknownFields.size
          // Tags 1 to 15 take a one-byte key. A negative Int under INT32 is sign-extended to a
          // 10-byte varint, so id = -1 costs 11 bytes.
          if (value.id != null) result += ProtoAdapter.INT32.encodedSizeWithTag(14, value.id)
          if (value.connection_type != null) result += ConnectionType.ADAPTER.encodedSizeWithTag(15,
              value.connection_type)
          // Tags 16 and above need a two-byte key, because (16 << 3) | 2 = 130 exceeds 127. An
          // address of "ab" therefore costs 2 + 1 length + 2 = 5 bytes.
          if (value.address != null) result += ProtoAdapter.STRING.encodedSizeWithTag(16, value.address)
          if (value.reader_type != null) result += ReaderType.ADAPTER.encodedSizeWithTag(17, value.reader_type)
          if (value.lcr_reader_type != null) result += LcrReaderType.ADAPTER.encodedSizeWithTag(22,
              value.lcr_reader_type)
          if (value.connected != null) result += ProtoAdapter.BOOL.encodedSizeWithTag(19, value.connected)
          if (value.reader_name != null) result += ProtoAdapter.STRING.encodedSizeWithTag(20, value.reader_name)
          if (value.comms_status != null) result += CommsVersionResult.ADAPTER.encodedSizeWithTag(2,
              value.comms_status)
          if (value.secure_session != null) result += SecureSessionState.ADAPTER.encodedSizeWithTag(3,
              value.secure_session)
          // A bool field costs 2 bytes: a one-byte key for tag 4 and a one-byte value.
          if (value.card_presence != null) result += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.card_presence)
          if (value.firmware_version != null) result += ProtoAdapter.STRING.encodedSizeWithTag(5,
              value.firmware_version)
          if (value.hardware_serial_number != null) result += ProtoAdapter.STRING.encodedSizeWithTag(6,
              value.hardware_serial_number)
          if (value.charge_cycle_count != null) result += ProtoAdapter.INT32.encodedSizeWithTag(7,
              value.charge_cycle_count)
          if (value.battery_info != null) result += CardReaderBatteryInfo.ADAPTER.encodedSizeWithTag(21,
              value.battery_info)
          if (value.firmware_update_in_progress != null) result +=
              ProtoAdapter.BOOL.encodedSizeWithTag(9, value.firmware_update_in_progress)
          if (value.reader_requires_firmware_update != null) result +=
              ProtoAdapter.BOOL.encodedSizeWithTag(10, value.reader_requires_firmware_update)
          if (value.server_requires_firmware_update != null) result +=
              ProtoAdapter.BOOL.encodedSizeWithTag(11, value.server_requires_firmware_update)
          if (value.payment_amount_authorized != null) result += ProtoAdapter.INT64.encodedSizeWithTag(23,
              value.payment_amount_authorized)
          return result
        }

        // Fields not present on the wire stay null. If a tag appears more than once, the later
        // value overwrites the earlier one, including battery_info, which is replaced rather than
        // merged.
        public override fun decode(reader: ProtoReader): CardReaderInfo {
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
          // Tags not listed below go to readUnknownField, which keeps them in the returned
          // unknownFields so that re-encoding preserves them.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              14 -> id = ProtoAdapter.INT32.decode(reader)
              // An enum number with no matching constant throws instead of returning null. It is
              // stored back as a varint unknown field under the same tag, so the field stays null
              // but the number survives a round trip.
              15 -> try {
                connection_type = ConnectionType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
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
              // Tag 2 uses the same recovery as the other enum fields. A number such as 7 leaves
              // comms_status null and is kept in unknownFields.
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
          return CardReaderInfo(id, connection_type, address, reader_name, reader_type, lcr_reader_type,
              connected, comms_status, secure_session, card_presence, firmware_version,
              hardware_serial_number, charge_cycle_count, battery_info, firmware_update_in_progress,
              reader_requires_firmware_update, server_requires_firmware_update, payment_amount_authorized,
              unknownFields)
        }

        // Keeps every known field, including address, reader_name and hardware_serial_number. Only
        // battery_info is passed through its own adapter's redact, and the unknown bytes are
        // dropped.
        public override fun redact(message: CardReaderInfo): CardReaderInfo = message.copy(
          battery_info = message.battery_info?.let(CardReaderBatteryInfo.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }

    // Outcome of the comms version check. Numbers are fixed by the wire format, so renaming a
    // constant is harmless but renumbering one changes what decodes.
    public enum class CommsVersionResult(
      override val `value`: Int
    ) : WireEnum {
      OK(0),
      CARDREADER_UPDATE_REQUIRED(1),
      FIRMWARE_UPDATE_REQUIRED(2),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CommsVersionResult> = object :
            EnumAdapter<CommsVersionResult>(CommsVersionResult::class, Syntax.PROTO_2, OK) {
          // The adapter delegates to the companion lookup. A null result makes decoding throw
          // EnumConstantNotFoundException, which CardReaderInfo's decode catches.
          public override fun fromValue(`value`: Int): CommsVersionResult? = CommsVersionResult.fromValue(value)
        }

        /**
         * Returns null for any number other than 0, 1 or 2, for example -1 or 3.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): CommsVersionResult? = when (value) {
          0 -> OK
          1 -> CARDREADER_UPDATE_REQUIRED
          2 -> FIRMWARE_UPDATE_REQUIRED
          else -> null
        }
      }
    }

    // Numbers 0 to 3 are the only ones that decode. Any other number leaves secure_session null
    // and is kept in unknownFields.
    public enum class SecureSessionState(
      override val `value`: Int
    ) : WireEnum {
      INVALID(0),
      ABORTED(1),
      VALID(2),
      DENIED(3),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SecureSessionState> = object :
            EnumAdapter<SecureSessionState>(SecureSessionState::class, Syntax.PROTO_2, INVALID) {
          public override fun fromValue(`value`: Int): SecureSessionState? = SecureSessionState.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): SecureSessionState? = when (value) {
          0 -> INVALID
          1 -> ABORTED
          2 -> VALID
          3 -> DENIED
          else -> null
        }
      }
    }

    // Numbers 0 to 3 are the only ones that decode. Adding a constant needs both an entry here and
    // a branch in fromValue.
    public enum class ConnectionType(
      override val `value`: Int
    ) : WireEnum {
      AUDIO(0),
      BLE(1),
      BLUETOOTH(2),
      RPC(3),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ConnectionType> = object :
            EnumAdapter<ConnectionType>(ConnectionType::class, Syntax.PROTO_2, AUDIO) {
          public override fun fromValue(`value`: Int): ConnectionType? = ConnectionType.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): ConnectionType? = when (value) {
          0 -> AUDIO
          1 -> BLE
          2 -> BLUETOOTH
          3 -> RPC
          else -> null
        }
      }
    }

    // Numbers run densely from 0 to 10. Anything outside that range leaves reader_type null when
    // decoded and stays in unknownFields.
    public enum class ReaderType(
      override val `value`: Int
    ) : WireEnum {
      UNKNOWN(0),
      KEYED(1),
      UNENCRYPTED(2),
      O1(3),
      S1(4),
      R4(5),
      R6(6),
      ENCRYPTED_KEYED(7),
      A10(8),
      R12(9),
      X2(10),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ReaderType> = object :
            EnumAdapter<ReaderType>(ReaderType::class, Syntax.PROTO_2, UNKNOWN) {
          public override fun fromValue(`value`: Int): ReaderType? = ReaderType.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): ReaderType? = when (value) {
          0 -> UNKNOWN
          1 -> KEYED
          2 -> UNENCRYPTED
          3 -> O1
          4 -> S1
          5 -> R4
          6 -> R6
          7 -> ENCRYPTED_KEYED
          8 -> A10
          9 -> R12
          10 -> X2
          else -> null
        }
      }
    }

  }
}
