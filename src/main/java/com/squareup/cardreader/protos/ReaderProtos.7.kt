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
import com.squareup.wire.internal.sanitize
import java.io.IOException
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Declares no fields of its own; anything decoded is held in unknownFields and written back
 * unchanged.
 */
class ReaderProtos(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {

  override fun newBuilder() = Builder().also { it.addUnknownFields(unknownFields) }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReaderProtos) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "ReaderProtos{}"

  fun copy(unknownFields: ByteString = this.unknownFields): ReaderProtos =
    ReaderProtos(unknownFields)

  class Builder : Message.Builder<ReaderProtos, Builder>() {

    override fun build(): ReaderProtos =
      ReaderProtos(
        unknownFields = buildUnknownFields()
      )
  }

  /**
   * Like ReaderProtos, every decoded field is kept only as unknown bytes.
   */
  class CardReader(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CardReader, CardReader.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder() = Builder().also { it.addUnknownFields(unknownFields) }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardReader) return false
      return unknownFields == other.unknownFields
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "CardReader{}"

    fun copy(unknownFields: ByteString = this.unknownFields): CardReader =
      CardReader(unknownFields)

    class Builder : Message.Builder<CardReader, Builder>() {

      override fun build(): CardReader =
        CardReader(
          unknownFields = buildUnknownFields()
        )
    }

    class SelectAccountType(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      @JvmField
      val account_type: Int? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<SelectAccountType, SelectAccountType.Builder>(ADAPTER, unknownFields) {

      /**
       * The unknown fields are carried into the builder, so newBuilder().build() keeps them.
       */
      override fun newBuilder(): Builder = Builder().also {
        it.account_type = account_type
        it.addUnknownFields(unknownFields)
      }

      /**
       * Unknown fields take part in equality, so two messages with the same account_type but
       * different retained bytes are not equal.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SelectAccountType) return false
        return unknownFields == other.unknownFields && account_type == other.account_type
      }

      /**
       * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; this
       * works because every field is a val. A message whose hash works out to 0 is simply
       * recomputed on each call. Example: unknown fields hashing to 5 and account_type 2 give 5 *
       * 37 + 2 = 187.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (account_type?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message without account_type prints as
        // SelectAccountType{}.
        account_type?.let { result += """account_type=$it""" }
        return result.joinToString(
            separator = ", ",
            prefix = "SelectAccountType{",
            postfix = "}"
        )
      }

      fun copy(
        account_type: Int? = this.account_type,
        unknownFields: ByteString = this.unknownFields
      ): SelectAccountType = SelectAccountType(account_type, unknownFields)

      class Builder : Message.Builder<SelectAccountType, Builder>() {
        @JvmField
        var account_type: Int? = null

        fun account_type(account_type: Int?): Builder = apply {
          this.account_type = account_type
        }

        override fun build(): SelectAccountType =
          SelectAccountType(
            account_type = account_type,
            unknownFields = buildUnknownFields()
          )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SelectAccountType> = object :
            ProtoAdapter<SelectAccountType>(
            FieldEncoding.LENGTH_DELIMITED,
            SelectAccountType::class,
            "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.SelectAccountType",
            PROTO_2,
            null
        ) {
          // Must add up to exactly what encode writes, because the size is used as the length
          // prefix when this message is nested.
          override fun encodedSize(value: SelectAccountType): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.account_type)
            return size
          }

          // Known fields are written first and the retained unknown bytes are appended after them,
          // so fields this schema does not know survive a decode and re-encode.
          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, value: SelectAccountType) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.account_type)
            writer.writeBytes(value.unknownFields)
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): SelectAccountType {
            var account_type: Int? = null
            // forEachTag reads to the end of the message and returns whatever was passed to
            // readUnknownField. If tag 1 appears more than once, the last value wins because each
            // read overwrites account_type.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> account_type = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return SelectAccountType(
              account_type = account_type,
              unknownFields = unknownFields
            )
          }

          // Only the unknown fields are cleared; account_type is kept.
          override fun redact(value: SelectAccountType): SelectAccountType = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CardReader> = object : ProtoAdapter<CardReader>(
          FieldEncoding.LENGTH_DELIMITED,
          CardReader::class,
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader",
          PROTO_2,
          null
      ) {
        override fun encodedSize(value: CardReader): Int {
          var size = value.unknownFields.size
          return size
        }

        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, value: CardReader) {
          writer.writeBytes(value.unknownFields)
        }

        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): CardReader {
          // No tag is known here, so every tag is routed to readUnknownField.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return CardReader(
            unknownFields = unknownFields
          )
        }

        override fun redact(value: CardReader): CardReader = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  class EmvApplication(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val adf_name: ByteString? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val label: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<EmvApplication, EmvApplication.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder(): Builder = Builder().also {
      it.adf_name = adf_name
      it.label = label
      it.addUnknownFields(unknownFields)
    }

    /**
     * Retained unknown bytes count here too, not just adf_name and label.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EmvApplication) return false
      return unknownFields == other.unknownFields &&
          adf_name == other.adf_name &&
          label == other.label
    }

    /**
     * Same caching scheme, folding adf_name before label; a null field adds 0. The fields folded
     * here must stay the same set that equals compares.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (adf_name?.hashCode() ?: 0)
        result = result * 37 + (label?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      adf_name?.let { result += """adf_name=$it""" }
      // label is passed through sanitize before printing, while adf_name uses ByteString's own
      // text form.
      label?.let { result += """label=${sanitize(it)}""" }
      return result.joinToString(
          separator = ", ",
          prefix = "EmvApplication{",
          postfix = "}"
      )
    }

    fun copy(
      adf_name: ByteString? = this.adf_name,
      label: String? = this.label,
      unknownFields: ByteString = this.unknownFields
    ): EmvApplication = EmvApplication(adf_name, label, unknownFields)

    class Builder : Message.Builder<EmvApplication, Builder>() {
      @JvmField
      var adf_name: ByteString? = null

      @JvmField
      var label: String? = null

      fun adf_name(adf_name: ByteString?): Builder = apply {
        this.adf_name = adf_name
      }

      fun label(label: String?): Builder = apply {
        this.label = label
      }

      override fun build(): EmvApplication =
        EmvApplication(
          adf_name = adf_name,
          label = label,
          unknownFields = buildUnknownFields()
        )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<EmvApplication> = object :
          ProtoAdapter<EmvApplication>(
          FieldEncoding.LENGTH_DELIMITED,
          EmvApplication::class,
          "type.googleapis.com/squareup.cardreader.ReaderProtos.EmvApplication",
          PROTO_2,
          null
      ) {
        override fun encodedSize(value: EmvApplication): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.adf_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
          return size
        }

        // Written in tag order 1, 2, then the retained unknown bytes; encodedSize adds the same
        // three parts.
        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, value: EmvApplication) {
          ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.adf_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
          writer.writeBytes(value.unknownFields)
        }

        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): EmvApplication {
          var adf_name: ByteString? = null
          var label: String? = null
          // A repeated tag 1 or 2 keeps only its last value; any other tag is retained as unknown
          // bytes.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> adf_name = ProtoAdapter.BYTES.decode(reader)
              2 -> label = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return EmvApplication(
            adf_name = adf_name,
            label = label,
            unknownFields = unknownFields
          )
        }

        // Only the unknown fields are dropped; adf_name and label are kept.
        override fun redact(value: EmvApplication): EmvApplication = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  enum class NdefApplicationType(
    override val value: Int
  ) : WireEnum {
    NDEF_APPLICATION_INVALID(0),

    NDEF_APPLICATION_TEAM_MANAGEMENT(1),

    NDEF_APPLICATION_LOYALTY(2),

    NDEF_APPLICATION_GIFT(3),

    ;

    companion object {
      /**
       * NDEF_APPLICATION_INVALID (0) is passed to the adapter as its identity value.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<NdefApplicationType> =
        object : EnumAdapter<NdefApplicationType>(
            NdefApplicationType::class,
            PROTO_2,
            NDEF_APPLICATION_INVALID
        ) {
          override fun fromValue(value: Int): NdefApplicationType? = NdefApplicationType.fromValue(
              value
          )
        }

      /**
       * Returns null for any number outside 0 to 3. The adapter's fromValue delegates here, so a
       * new constant needs a matching branch.
       */
      @JvmStatic
      fun fromValue(value: Int): NdefApplicationType? = when (value) {
        0 -> NDEF_APPLICATION_INVALID
        1 -> NDEF_APPLICATION_TEAM_MANAGEMENT
        2 -> NDEF_APPLICATION_LOYALTY
        3 -> NDEF_APPLICATION_GIFT
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReaderProtos> = object : ProtoAdapter<ReaderProtos>(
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

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: ReaderProtos) {
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ReaderProtos {
        // No tag is known here, so every tag is routed to readUnknownField.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ReaderProtos(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: ReaderProtos): ReaderProtos = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
