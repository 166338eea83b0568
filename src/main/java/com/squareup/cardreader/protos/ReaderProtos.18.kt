package com.squareup.cardreader.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * This type has no fields of its own. Its adapter only keeps unknown bytes, and the nested types
 * hold the actual messages.
 */
class ReaderProtos(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder = Builder()

  fun copy(unknownFields: ByteString = this.unknownFields): ReaderProtos = ReaderProtos(unknownFields)

  class Builder : Message.Builder<ReaderProtos, Builder>() {
    override fun build(): ReaderProtos = ReaderProtos(buildUnknownFields())
  }

  /**
   * This type has no fields of its own. OnCardInserted and OnCardRemoved are the signals it
   * groups.
   */
  class PresenterListener(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PresenterListener, PresenterListener.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder = Builder()

    fun copy(unknownFields: ByteString = this.unknownFields): PresenterListener =
        PresenterListener(unknownFields)

    class Builder : Message.Builder<PresenterListener, Builder>() {
      override fun build(): PresenterListener = PresenterListener(buildUnknownFields())
    }

    /**
     * This is used to indicate to the presenter that a card has been inserted into
     * the reader.
     */
    class OnCardInserted(
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<OnCardInserted, OnCardInserted.Builder>(ADAPTER, unknownFields) {
      /**
       * Unknown bytes are carried into the builder, so build() returns an instance equal to this
       * one.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnCardInserted) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      /**
       * Only the unknown bytes feed the hash. Every instance with the same unknown bytes hashes
       * and compares equal.
       */
      override fun hashCode(): Int = unknownFields.hashCode()

      /**
       * The printed form never changes, even when two instances are unequal because of their
       * unknown bytes.
       */
      override fun toString(): String = "OnCardInserted{}"

      fun copy(unknownFields: ByteString = this.unknownFields): OnCardInserted =
          OnCardInserted(unknownFields)

      class Builder : Message.Builder<OnCardInserted, Builder>() {
        override fun build(): OnCardInserted = OnCardInserted(buildUnknownFields())
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OnCardInserted> = object : ProtoAdapter<OnCardInserted>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnCardInserted::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnCardInserted", 
          PROTO_2, 
          null
        ) {
          override fun encodedSize(`value`: OnCardInserted): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: OnCardInserted) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): OnCardInserted {
            // This message declares no fields, so every tag read is kept as an unknown field.
            // Re-encoding then writes those bytes back unchanged.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return OnCardInserted(unknownFields)
          }

          // With unknown fields cleared, nothing is left, so the result carries no data from the
          // input.
          override fun redact(`value`: OnCardInserted): OnCardInserted = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * This is used to indicate to the presenter that a card has been removed from
     * the reader.
     */
    class OnCardRemoved(
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<OnCardRemoved, OnCardRemoved.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnCardRemoved) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int = unknownFields.hashCode()

      override fun toString(): String = "OnCardRemoved{}"

      fun copy(unknownFields: ByteString = this.unknownFields): OnCardRemoved =
          OnCardRemoved(unknownFields)

      class Builder : Message.Builder<OnCardRemoved, Builder>() {
        override fun build(): OnCardRemoved = OnCardRemoved(buildUnknownFields())
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OnCardRemoved> = object : ProtoAdapter<OnCardRemoved>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnCardRemoved::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnCardRemoved", 
          PROTO_2, 
          null
        ) {
          override fun encodedSize(`value`: OnCardRemoved): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: OnCardRemoved) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): OnCardRemoved {
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return OnCardRemoved(unknownFields)
          }

          override fun redact(`value`: OnCardRemoved): OnCardRemoved = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PresenterListener> = object : ProtoAdapter<PresenterListener>(
        FieldEncoding.LENGTH_DELIMITED, 
        PresenterListener::class, 
        "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener", 
        PROTO_2, 
        null
      ) {
        override fun encodedSize(`value`: PresenterListener): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: PresenterListener) {
          writer.writeBytes(value.unknownFields)
        }

        // Every tag is kept as unknown, as in the nested messages.
        override fun decode(reader: ProtoReader): PresenterListener {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return PresenterListener(unknownFields)
        }

        override fun redact(`value`: PresenterListener): PresenterListener = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * These wire numbers are what encoded messages carry. Renumbering a constant changes how
   * existing bytes decode.
   */
  enum class BatteryMode(override val value: Int) : WireEnum {
    DISCHARGING(0),

    CHARGING(1),

    CHARGED(2),

    LOW_CRITICAL(3);

    companion object {
      /**
       * DISCHARGING is given to the adapter as the enum's default constant, the one with wire
       * value 0.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<BatteryMode> = object : EnumAdapter<BatteryMode>(
        BatteryMode::class, 
        PROTO_2, 
        BatteryMode.DISCHARGING
      ) {
        override fun fromValue(`value`: Int): BatteryMode? = BatteryMode.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): BatteryMode? = when (value) {
      0 -> DISCHARGING
      1 -> CHARGING
      2 -> CHARGED
      3 -> LOW_CRITICAL
      else -> null
      }
    }
  }

  /**
   * Every field is optional, and null means absent. A null field is not written on encode and
   * stays null after decode. The tag numbers in the annotations must match the numbers used in the
   * adapter.
   */
  class CardReaderBatteryInfo(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val percentage: Int? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val current: Int? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val voltage: Int? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val temperature: Int? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val is_critical: Boolean? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}BatteryMode#ADAPTER"
    )
    val battery_mode: BatteryMode? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CardReaderBatteryInfo, CardReaderBatteryInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder starts with this message's fields and unknown bytes, so building it unchanged
     * gives an equal message.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.percentage = percentage
      builder.current = current
      builder.voltage = voltage
      builder.temperature = temperature
      builder.is_critical = is_critical
      builder.battery_mode = battery_mode
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Unknown fields take part in equality. Two messages with the same readings but different
     * unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardReaderBatteryInfo) return false
      if (unknownFields != other.unknownFields) return false
      if (percentage != other.percentage) return false
      if (current != other.current) return false
      if (voltage != other.voltage) return false
      if (temperature != other.temperature) return false
      if (is_critical != other.is_critical) return false
      if (battery_mode != other.battery_mode) return false
      return true
    }

    /**
     * The result is cached in super.hashCode, and 0 means not yet computed. A message whose real
     * hash is 0 is recomputed on every call but gives the same answer. Each field is folded in
     * with multiplier 37, so field order here changes the value but not equality.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (percentage?.hashCode() ?: 0)
        result = result * 37 + (current?.hashCode() ?: 0)
        result = result * 37 + (voltage?.hashCode() ?: 0)
        result = result * 37 + (temperature?.hashCode() ?: 0)
        result = result * 37 + (is_critical?.hashCode() ?: 0)
        result = result * 37 + (battery_mode?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Null fields are left out, and unknown fields are never printed. For example, percentage=80
     * with battery_mode=CHARGING prints "CardReaderBatteryInfo{percentage=80,
     * battery_mode=CHARGING}". With every field null it prints "CardReaderBatteryInfo{}".
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (percentage != null) result += """percentage=$percentage"""
      if (current != null) result += """current=$current"""
      if (voltage != null) result += """voltage=$voltage"""
      if (temperature != null) result += """temperature=$temperature"""
      if (is_critical != null) result += """is_critical=$is_critical"""
      if (battery_mode != null) result += """battery_mode=$battery_mode"""
      return result.joinToString(prefix = "CardReaderBatteryInfo{", separator = ", ", postfix = "}")
    }

    fun copy(
      percentage: Int? = this.percentage,
      current: Int? = this.current,
      voltage: Int? = this.voltage,
      temperature: Int? = this.temperature,
      is_critical: Boolean? = this.is_critical,
      battery_mode: BatteryMode? = this.battery_mode,
      unknownFields: ByteString = this.unknownFields
    ) = CardReaderBatteryInfo(percentage, current, voltage, temperature, is_critical, battery_mode,
        unknownFields)

    class Builder : Message.Builder<CardReaderBatteryInfo, Builder>() {
      @JvmField
      var percentage: Int? = null

      @JvmField
      var current: Int? = null

      @JvmField
      var voltage: Int? = null

      @JvmField
      var temperature: Int? = null

      @JvmField
      var is_critical: Boolean? = null

      @JvmField
      var battery_mode: BatteryMode? = null

      fun percentage(percentage: Int?): Builder {
        this.percentage = percentage
        return this
      }

      fun current(current: Int?): Builder {
        this.current = current
        return this
      }

      fun voltage(voltage: Int?): Builder {
        this.voltage = voltage
        return this
      }

      fun temperature(temperature: Int?): Builder {
        this.temperature = temperature
        return this
      }

      fun is_critical(is_critical: Boolean?): Builder {
        this.is_critical = is_critical
        return this
      }

      fun battery_mode(battery_mode: BatteryMode?): Builder {
        this.battery_mode = battery_mode
        return this
      }

      override fun build() = CardReaderBatteryInfo(percentage, current, voltage, temperature,
          is_critical, battery_mode, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CardReaderBatteryInfo> = object :
          ProtoAdapter<CardReaderBatteryInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        CardReaderBatteryInfo::class, 
        "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReaderBatteryInfo", 
        PROTO_2, 
        null
      ) {
        override fun encodedSize(`value`: CardReaderBatteryInfo): Int {
          var size = value.unknownFields.size
          // A null value adds nothing, which matches encode writing nothing for it.
          size += INT32.encodedSizeWithTag(1, value.percentage)
          size += INT32.encodedSizeWithTag(2, value.current)
          size += INT32.encodedSizeWithTag(3, value.voltage)
          size += INT32.encodedSizeWithTag(4, value.temperature)
          size += BOOL.encodedSizeWithTag(5, value.is_critical)
          size += BatteryMode.ADAPTER.encodedSizeWithTag(6, value.battery_mode)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: CardReaderBatteryInfo) {
          INT32.encodeWithTag(writer, 1, value.percentage)
          INT32.encodeWithTag(writer, 2, value.current)
          INT32.encodeWithTag(writer, 3, value.voltage)
          INT32.encodeWithTag(writer, 4, value.temperature)
          BOOL.encodeWithTag(writer, 5, value.is_critical)
          BatteryMode.ADAPTER.encodeWithTag(writer, 6, value.battery_mode)
          // Unknown fields are written after all known fields. encodedSize must add the same
          // unknownFields.size, or the length prefix of an enclosing message would not match the
          // bytes written.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): CardReaderBatteryInfo {
          var percentage: Int? = null
          var current: Int? = null
          var voltage: Int? = null
          var temperature: Int? = null
          var is_critical: Boolean? = null
          var battery_mode: BatteryMode? = null
          // When a tag occurs more than once, the later value replaces the earlier one, because
          // each branch simply reassigns. Tags that never appear leave their field null.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> percentage = INT32.decode(reader)
              2 -> current = INT32.decode(reader)
              3 -> voltage = INT32.decode(reader)
              4 -> temperature = INT32.decode(reader)
              5 -> is_critical = BOOL.decode(reader)
              // A value outside 0 to 3 makes the enum adapter throw rather than return null.
              // Catching it keeps the raw number as an unknown varint field under tag 6, so
              // re-encoding writes it back. battery_mode itself stays null.
              6 -> try {
                battery_mode = BatteryMode.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return CardReaderBatteryInfo(
            percentage = percentage,
            current = current,
            voltage = voltage,
            temperature = temperature,
            is_critical = is_critical,
            battery_mode = battery_mode,
            unknownFields = unknownFields
          )
        }

        // Only unknown fields are cleared. Battery readings and mode are kept as they are.
        override fun redact(`value`: CardReaderBatteryInfo): CardReaderBatteryInfo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReaderProtos> = object :
        ProtoAdapter<ReaderProtos>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReaderProtos::class, 
      "type.googleapis.com/squareup.cardreader.ReaderProtos", 
      PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: ReaderProtos): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ReaderProtos) {
        writer.writeBytes(value.unknownFields)
      }

      // As with the nested empty messages, all input is kept only as unknown fields.
      override fun decode(reader: ProtoReader): ReaderProtos {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ReaderProtos(unknownFields)
      }

      override fun redact(`value`: ReaderProtos): ReaderProtos = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
