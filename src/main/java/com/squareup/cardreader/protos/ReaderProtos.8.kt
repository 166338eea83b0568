package com.squareup.cardreader.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString

/**
 * This message has no declared fields, so its whole content lives in unknownFields. decode keeps
 * every tag and encode writes them back verbatim.
 */
public class ReaderProtos public constructor(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder = Builder()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReaderProtos) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * unknownFields are not printed, so this always reads ReaderProtos{} whatever was decoded.
   */
  override fun toString(): String = "ReaderProtos{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): ReaderProtos =
      ReaderProtos(unknownFields)

  public class Builder : Message.Builder<ReaderProtos, Builder>() {
    override fun build(): ReaderProtos = ReaderProtos(unknownFields = buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReaderProtos> = object : ProtoAdapter<ReaderProtos>(
      FieldEncoding.LENGTH_DELIMITED,
      ReaderProtos::class,
      "type.googleapis.com/squareup.cardreader.ReaderProtos",
      PROTO_2,
      null
    ) {
      override fun encodedSize(value: ReaderProtos): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReaderProtos) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ReaderProtos {
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return ReaderProtos(unknownFields = unknownFields, )
      }

      // Since every byte is unknown, redacting leaves an empty message.
      override fun redact(value: ReaderProtos): ReaderProtos = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }

  public class NdefCard(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}NdefApplicationType#ADAPTER"
    )
    public val ndef_application_type: NdefApplicationType? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public val merchant_id: ByteString? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public val card_id: ByteString? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public val card_type: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<NdefCard, NdefCard.Builder>(ADAPTER, unknownFields) {
    /**
     * unknownFields are carried into the builder so that build() reproduces this message,
     * including tags it does not recognise.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.ndef_application_type = ndef_application_type
      builder.merchant_id = merchant_id
      builder.card_id = card_id
      builder.card_type = card_type
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * unknownFields take part in equality, so two cards with identical known fields are unequal if
     * one carried an extra unrecognised tag.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is NdefCard) return false
      if (unknownFields != other.unknownFields) return false
      if (ndef_application_type != other.ndef_application_type) return false
      if (merchant_id != other.merchant_id) return false
      if (card_id != other.card_id) return false
      if (card_type != other.card_type) return false
      return true
    }

    /**
     * super.hashCode caches the result, with 0 meaning not yet computed. A message whose hash
     * really is 0 is recomputed on each call but still returns the same value. Fields are folded
     * in declaration order with multiplier 37, so reordering these lines changes the hash values.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (ndef_application_type?.hashCode() ?: 0)
        result = result * 37 + (merchant_id?.hashCode() ?: 0)
        result = result * 37 + (card_id?.hashCode() ?: 0)
        result = result * 37 + (card_type?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (ndef_application_type != null) result += """ndef_application_type=$ndef_application_type"""
      if (merchant_id != null) result += """merchant_id=$merchant_id"""
      if (card_id != null) result += """card_id=$card_id"""
      if (card_type != null) result += """card_type=$card_type"""
      return result.joinToString(prefix = "NdefCard{", separator = ", ", postfix = "}")
    }

    public fun copy(
      ndef_application_type: NdefApplicationType? = this.ndef_application_type,
      merchant_id: ByteString? = this.merchant_id,
      card_id: ByteString? = this.card_id,
      card_type: Int? = this.card_type,
      unknownFields: ByteString = this.unknownFields,
    ): NdefCard = NdefCard(ndef_application_type, merchant_id, card_id, card_type, unknownFields)

    /**
     * Setters accept null, which clears the field. build() checks nothing, so an all-null builder
     * yields a card that encodes to zero bytes.
     */
    public class Builder : Message.Builder<NdefCard, Builder>() {
      @JvmField
      public var ndef_application_type: NdefApplicationType? = null

      @JvmField
      public var merchant_id: ByteString? = null

      @JvmField
      public var card_id: ByteString? = null

      @JvmField
      public var card_type: Int? = null

      /**
       * Sets [NdefCard.ndef_application_type].
       */
      public fun ndef_application_type(ndef_application_type: NdefApplicationType?): Builder =
          apply {
        this.ndef_application_type = ndef_application_type
      }

      /**
       * Sets [NdefCard.merchant_id].
       */
      public fun merchant_id(merchant_id: ByteString?): Builder = apply {
        this.merchant_id = merchant_id
      }

      /**
       * Sets [NdefCard.card_id].
       */
      public fun card_id(card_id: ByteString?): Builder = apply {
        this.card_id = card_id
      }

      /**
       * Sets [NdefCard.card_type].
       */
      public fun card_type(card_type: Int?): Builder = apply {
        this.card_type = card_type
      }

      override fun build(): NdefCard = NdefCard(
        ndef_application_type = ndef_application_type,
        merchant_id = merchant_id,
        card_id = card_id,
        card_type = card_type,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<NdefCard> = object : ProtoAdapter<NdefCard>(
        FieldEncoding.LENGTH_DELIMITED,
        NdefCard::class,
        "type.googleapis.com/squareup.cardreader.ReaderProtos.NdefCard",
        PROTO_2,
        null
      ) {
        // This must count exactly the bytes encode writes, or the length prefix is wrong when this
        // message is nested. A null field adds 0. For example, card_type = 5 costs 1 key byte plus
        // 1 value byte, so 2. card_type = -1 costs 1 + 10 = 11, because a negative INT32 is
        // sign-extended to a 10-byte varint. A 3-byte merchant_id costs 1 key + 1 length + 3 = 5.
        override fun encodedSize(value: NdefCard): Int {
          var size = value.unknownFields.size
          size += NdefApplicationType.ADAPTER.encodedSizeWithTag(1, value.ndef_application_type)
          size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.merchant_id)
          size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.card_id)
          size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.card_type)
          return size
        }

        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, value: NdefCard) {
          NdefApplicationType.ADAPTER.encodeWithTag(writer, 1, value.ndef_application_type)
          ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.merchant_id)
          ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.card_id)
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.card_type)
          writer.writeBytes(value.unknownFields)
        }

        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): NdefCard {
          var ndef_application_type: NdefApplicationType? = null
          var merchant_id: ByteString? = null
          var card_id: ByteString? = null
          var card_type: Int? = null
          // Each known tag overwrites its variable, so when a tag appears twice in the input the
          // last value wins. Tags not handled below are collected into unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An enum number this build does not know raises EnumConstantNotFoundException. The
              // raw number is kept as a varint unknown field, so ndef_application_type stays null
              // but re-encoding still writes tag 1 back out with the same number.
              1 -> try {
                ndef_application_type = NdefApplicationType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> merchant_id = ProtoAdapter.BYTES.decode(reader)
              3 -> card_id = ProtoAdapter.BYTES.decode(reader)
              4 -> card_type = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return NdefCard(
            ndef_application_type = ndef_application_type,
            merchant_id = merchant_id,
            card_id = card_id,
            card_type = card_type,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields are cleared; merchant_id and card_id are returned as they are.
        override fun redact(value: NdefCard): NdefCard = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * The numbers in parentheses are the wire values. A constant may be renamed, but changing or
   * reusing a number changes how existing encoded data decodes.
   */
  public enum class Reboot(
    override val value: Int
  ) : WireEnum {
    NO(0),

    YES(1),

    AUDIO(2),

    USB(3),

    BLE(4),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Reboot> = object :
          com.squareup.wire.EnumAdapter<Reboot>(Reboot::class, PROTO_2, NO) {
        override fun fromValue(value: Int): Reboot? = Reboot.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(value: Int): Reboot? = when (value) {
        0 -> NO
        1 -> YES
        2 -> AUDIO
        3 -> USB
        4 -> BLE
        else -> null
      }
    }
  }

  public class AssetDescriptor(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public val is_blocking: Boolean? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}Reboot#ADAPTER"
    )
    public val requires_reboot: Reboot? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public val size: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AssetDescriptor, AssetDescriptor.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.is_blocking = is_blocking
      builder.requires_reboot = requires_reboot
      builder.size = size
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AssetDescriptor) return false
      if (unknownFields != other.unknownFields) return false
      if (is_blocking != other.is_blocking) return false
      if (requires_reboot != other.requires_reboot) return false
      if (size != other.size) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (is_blocking?.hashCode() ?: 0)
        result = result * 37 + (requires_reboot?.hashCode() ?: 0)
        result = result * 37 + (size?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (is_blocking != null) result += """is_blocking=$is_blocking"""
      if (requires_reboot != null) result += """requires_reboot=$requires_reboot"""
      if (size != null) result += """size=$size"""
      return result.joinToString(prefix = "AssetDescriptor{", separator = ", ", postfix = "}")
    }

    public fun copy(
      is_blocking: Boolean? = this.is_blocking,
      requires_reboot: Reboot? = this.requires_reboot,
      size: Long? = this.size,
      unknownFields: ByteString = this.unknownFields,
    ): AssetDescriptor = AssetDescriptor(is_blocking, requires_reboot, size, unknownFields)

    public class Builder : Message.Builder<AssetDescriptor, Builder>() {
      @JvmField
      public var is_blocking: Boolean? = null

      @JvmField
      public var requires_reboot: Reboot? = null

      @JvmField
      public var size: Long? = null

      /**
       * Sets [AssetDescriptor.is_blocking].
       */
      public fun is_blocking(is_blocking: Boolean?): Builder = apply {
        this.is_blocking = is_blocking
      }

      /**
       * Sets [AssetDescriptor.requires_reboot].
       */
      public fun requires_reboot(requires_reboot: Reboot?): Builder = apply {
        this.requires_reboot = requires_reboot
      }

      /**
       * Sets [AssetDescriptor.size].
       */
      public fun size(size: Long?): Builder = apply {
        this.size = size
      }

      override fun build(): AssetDescriptor = AssetDescriptor(
        is_blocking = is_blocking,
        requires_reboot = requires_reboot,
        size = size,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<AssetDescriptor> = object : ProtoAdapter<AssetDescriptor>(
        FieldEncoding.LENGTH_DELIMITED,
        AssetDescriptor::class,
        "type.googleapis.com/squareup.cardreader.ReaderProtos.AssetDescriptor",
        PROTO_2,
        null
      ) {
        // For example, size = 300 is the varint AC 02, so that field costs 1 + 2 = 3 bytes.
        // is_blocking costs 2 bytes whenever it is set, whether true or false.
        override fun encodedSize(value: AssetDescriptor): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_blocking)
          size += Reboot.ADAPTER.encodedSizeWithTag(2, value.requires_reboot)
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.size)
          return size
        }

        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, value: AssetDescriptor) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_blocking)
          Reboot.ADAPTER.encodeWithTag(writer, 2, value.requires_reboot)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.size)
          writer.writeBytes(value.unknownFields)
        }

        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): AssetDescriptor {
          var is_blocking: Boolean? = null
          var requires_reboot: Reboot? = null
          var size: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> is_blocking = ProtoAdapter.BOOL.decode(reader)
              // Same rule as tag 1 of NdefCard: an unrecognised Reboot number, such as 9, leaves
              // requires_reboot null and survives in unknownFields for re-encoding.
              2 -> try {
                requires_reboot = Reboot.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              3 -> size = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Absent fields stay null rather than taking a default, so a sent false and an unsent
          // is_blocking remain distinguishable.
          return AssetDescriptor(
            is_blocking = is_blocking,
            requires_reboot = requires_reboot,
            size = size,
            unknownFields = unknownFields
          )
        }

        override fun redact(value: AssetDescriptor): AssetDescriptor = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  public enum class ReporterType(
    override val value: Int
  ) : WireEnum {
    UNKNOWN_REPORTER_TYPE(0),

    CARDREADER(1),

    MAGTEK_TDES(2),

    EMV_M4(3),

    MAGTEK_AES(4),

    ACMI(5),

    XENDIT(6),

    EMV_M6(7),

    EMV_M37(8),

    EMV_M8(9),

    EMV_T7(10),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ReporterType> = object :
          com.squareup.wire.EnumAdapter<ReporterType>(ReporterType::class, PROTO_2,
          UNKNOWN_REPORTER_TYPE) {
        override fun fromValue(value: Int): ReporterType? = ReporterType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(value: Int): ReporterType? = when (value) {
        0 -> UNKNOWN_REPORTER_TYPE
        1 -> CARDREADER
        2 -> MAGTEK_TDES
        3 -> EMV_M4
        4 -> MAGTEK_AES
        5 -> ACMI
        6 -> XENDIT
        7 -> EMV_M6
        8 -> EMV_M37
        9 -> EMV_M8
        10 -> EMV_T7
        else -> null
      }
    }
  }

  public enum class LoggingError(
    override val value: Int
  ) : WireEnum {
    UNKNOWN_ERROR_TYPE(0),

    BAD_COMMAND_PARAMS(1),

    UNSUPPORTED_COMMAND(2),

    INVALID_COMMAND(3),

    BAD_PACKET_CHECKSUM(4),

    SOCKET_ERROR(5),

    SECURITY_ERROR(6),

    APDU_ERROR(7),

    TLV_ERROR(8),

    FEATURE_DISABLED(9),

    NOT_INITIALIZED(10),

    INVALID_CHECKSUM(11),

    MAG_TRACK_READ_FAILED(12),

    MAG_READER_NOT_OPEN(13),

    BAD_PACKET_HEADER(14),

    BAD_MCS_CHANNEL(15),

    BAD_MCS_KIND(16),

    BAD_CRLE(17),

    BAD_HEADER_VERSION(18),

    CHANNEL_TIMEOUT(19),

    CHANNEL_NOT_OPEN(20),

    MSR_APDU_PARSE_FAIL(21),

    OUT_OF_MEMORY(22),

    MSR_PIN_HEX_TO_STR_FAIL(23),

    TRUST_KEY_ENCRYPT_FAILED(24),

    TRUST_KEY_STORE_FAILED(25),

    FETCH_TRUST_KEY_SET_ASN1_FAILED(26),

    FETCH_TRUST_KEY_SET_CRC_FAILED(27),

    EMS_SEND_RSA_FAILED(28),

    EMS_READ_RSA_FAILED(29),

    EMS_BUFFER_FULL(30),

    ACCESSORY_FILE_READ_FAILD(31),

    KEYS_FILE_READ_ERROR(32),

    REBOOT_FILE_WRITE_FAILED(33),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<LoggingError> = object :
          com.squareup.wire.EnumAdapter<LoggingError>(LoggingError::class, PROTO_2,
          UNKNOWN_ERROR_TYPE) {
        override fun fromValue(value: Int): LoggingError? = LoggingError.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(value: Int): LoggingError? = when (value) {
        0 -> UNKNOWN_ERROR_TYPE
        1 -> BAD_COMMAND_PARAMS
        2 -> UNSUPPORTED_COMMAND
        3 -> INVALID_COMMAND
        4 -> BAD_PACKET_CHECKSUM
        5 -> SOCKET_ERROR
        6 -> SECURITY_ERROR
        7 -> APDU_ERROR
        8 -> TLV_ERROR
        9 -> FEATURE_DISABLED
        10 -> NOT_INITIALIZED
        11 -> INVALID_CHECKSUM
        12 -> MAG_TRACK_READ_FAILED
        13 -> MAG_READER_NOT_OPEN
        14 -> BAD_PACKET_HEADER
        15 -> BAD_MCS_CHANNEL
        16 -> BAD_MCS_KIND
        17 -> BAD_CRLE
        18 -> BAD_HEADER_VERSION
        19 -> CHANNEL_TIMEOUT
        20 -> CHANNEL_NOT_OPEN
        21 -> MSR_APDU_PARSE_FAIL
        22 -> OUT_OF_MEMORY
        23 -> MSR_PIN_HEX_TO_STR_FAIL
        24 -> TRUST_KEY_ENCRYPT_FAILED
        25 -> TRUST_KEY_STORE_FAILED
        26 -> FETCH_TRUST_KEY_SET_ASN1_FAILED
        27 -> FETCH_TRUST_KEY_SET_CRC_FAILED
        28 -> EMS_SEND_RSA_FAILED
        29 -> EMS_READ_RSA_FAILED
        30 -> EMS_BUFFER_FULL
        31 -> ACCESSORY_FILE_READ_FAILD
        32 -> KEYS_FILE_READ_ERROR
        33 -> REBOOT_FILE_WRITE_FAILED
        else -> null
      }
    }
  }

  /**
   * No constant has value 0, so fromValue(0) returns null. DEBUG goes to EnumAdapter in the slot
   * the other enums fill with their 0 constant.
   */
  public enum class LogLevel(
    override val value: Int
  ) : WireEnum {
    DEBUG(1),

    ERROR(2),

    INFO(3),

    WARN(4),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<LogLevel> = object : com.squareup.wire.EnumAdapter<LogLevel>(
          LogLevel::class, PROTO_2, DEBUG) {
        override fun fromValue(value: Int): LogLevel? = LogLevel.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(value: Int): LogLevel? = when (value) {
        1 -> DEBUG
        2 -> ERROR
        3 -> INFO
        4 -> WARN
        else -> null
      }
    }
  }
}
