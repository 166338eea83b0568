package com.squareup.cardreader.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import okio.ByteString

/**
 * This message declares no fields, so every field on the wire lands in unknownFields and is kept
 * for re-encoding.
 */
class ReaderProtos(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown fields are carried over so that building from this builder yields an equal
   * message.
   */
  override fun newBuilder(): Builder = Builder().apply {
    addUnknownFields(unknownFields)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReaderProtos) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached, since it only delegates to the hash of the unknown-fields bytes.
   */
  override fun hashCode(): Int {
    return unknownFields.hashCode()
  }

  override fun toString() = "ReaderProtos{}"

  fun copy(unknownFields: ByteString = this.unknownFields): ReaderProtos =
      ReaderProtos(unknownFields)

  class Builder : Message.Builder<ReaderProtos, Builder>() {
    override fun build(): ReaderProtos = ReaderProtos(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * This is a static field so Java callers can reach it, and so the adapter strings on other
     * messages' fields can too. The type URL must stay the same for packed messages to be matched.
     */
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

      override fun encode(writer: ProtoWriter, value: ReaderProtos) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ReaderProtos {
        // Every tag is unknown here, so the whole body is kept byte for byte.
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return ReaderProtos(
          unknownFields = unknownFields
        )
      }

      // Redaction leaves an empty message, since all of its content is unrecognized.
      override fun redact(value: ReaderProtos): ReaderProtos = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  class CardReader(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<CardReader, CardReader.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder = Builder().apply {
      addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardReader) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int {
      return unknownFields.hashCode()
    }

    override fun toString() = "CardReader{}"

    fun copy(unknownFields: ByteString = this.unknownFields): CardReader =
        CardReader(unknownFields)

    class Builder : Message.Builder<CardReader, Builder>() {
      override fun build(): CardReader = CardReader(
          unknownFields = buildUnknownFields()
      )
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

        override fun encode(writer: ProtoWriter, value: CardReader) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): CardReader {
          val unknownFields = reader.forEachTag { tag ->
            reader.readUnknownField(tag)
          }
          return CardReader(
            unknownFields = unknownFields
          )
        }

        override fun redact(value: CardReader): CardReader = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    /**
     * Tag numbers identify each field on the wire, so renumbering breaks data encoded with the old
     * numbers. The adapter strings are looked up by name, so renaming an ADAPTER field breaks
     * them.
     */
    class InitializeCardReaderFeatures(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      val mcc: Int? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      val currency_code: Int? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}ReaderFeatureFlags#ADAPTER"
      )
      val reader_feature_flags: ReaderFeatureFlags? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<InitializeCardReaderFeatures, InitializeCardReaderFeatures.Builder>(ADAPTER,
        unknownFields) {
      /**
       * Unknown fields are copied along with the declared ones so a rebuilt message keeps them.
       */
      override fun newBuilder(): Builder = Builder().apply {
        mcc = this@InitializeCardReaderFeatures.mcc
        currency_code = this@InitializeCardReaderFeatures.currency_code
        reader_feature_flags = this@InitializeCardReaderFeatures.reader_feature_flags
        addUnknownFields(unknownFields)
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InitializeCardReaderFeatures) return false
        // Unknown fields take part in equality, so two messages with equal known fields but
        // different unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (mcc != other.mcc) return false
        if (currency_code != other.currency_code) return false
        if (reader_feature_flags != other.reader_feature_flags) return false
        return true
      }

      override fun hashCode(): Int {
        // The hash is cached in the base class, with 0 meaning not yet computed. A message whose
        // real hash is 0 is recomputed on every call, which gives the same result each time
        // because the fields never change.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // Each field folds in as result * 37 + fieldHash, with null counting as 0. For an
          // unknown-fields hash of 1, mcc 2, currency_code 3 and null flags this gives
          // ((1*37+2)*37+3)*37+0 = 53502.
          result = result * 37 + (mcc?.hashCode() ?: 0)
          result = result * 37 + (currency_code?.hashCode() ?: 0)
          result = result * 37 + (reader_feature_flags?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * Unset fields are left out, so an empty message prints as "InitializeCardReaderFeatures{}".
       * Unknown fields are never printed.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (mcc != null) result += """mcc=$mcc"""
        if (currency_code != null) result += """currency_code=$currency_code"""
        if (reader_feature_flags != null) result += """reader_feature_flags=$reader_feature_flags"""
        return result.joinToString(prefix = "InitializeCardReaderFeatures{", separator = ", ",
            postfix = "}")
      }

      fun copy(
        mcc: Int? = this.mcc,
        currency_code: Int? = this.currency_code,
        reader_feature_flags: ReaderFeatureFlags? = this.reader_feature_flags,
        unknownFields: ByteString = this.unknownFields,
      ): InitializeCardReaderFeatures = InitializeCardReaderFeatures(
        mcc = mcc,
        currency_code = currency_code,
        reader_feature_flags = reader_feature_flags,
        unknownFields = unknownFields
      )

      class Builder : Message.Builder<InitializeCardReaderFeatures, Builder>() {
        @JvmField
        var mcc: Int? = null

        @JvmField
        var currency_code: Int? = null

        @JvmField
        var reader_feature_flags: ReaderFeatureFlags? = null

        fun mcc(mcc: Int?): Builder = apply {
          this.mcc = mcc
        }

        fun currency_code(currency_code: Int?): Builder = apply {
          this.currency_code = currency_code
        }

        fun reader_feature_flags(reader_feature_flags: ReaderFeatureFlags?): Builder = apply {
          this.reader_feature_flags = reader_feature_flags
        }

        override fun build(): InitializeCardReaderFeatures = InitializeCardReaderFeatures(
          mcc = mcc,
          currency_code = currency_code,
          reader_feature_flags = reader_feature_flags,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InitializeCardReaderFeatures> = object :
            ProtoAdapter<InitializeCardReaderFeatures>(
          FieldEncoding.LENGTH_DELIMITED, 
          InitializeCardReaderFeatures::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.InitializeCardReaderFeatures",
          PROTO_2, 
          null
        ) {
          override fun encodedSize(value: InitializeCardReaderFeatures): Int {
            // This must count exactly the bytes encode writes, or the length prefix of any
            // enclosing message goes wrong. A field added to one method must be added to the
            // other. Null fields add 0 and are not written.
            var size = value.unknownFields.size
            size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.mcc)
            size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.currency_code)
            size += ReaderFeatureFlags.ADAPTER.encodedSizeWithTag(3, value.reader_feature_flags)
            return size
          }

          override fun encode(writer: ProtoWriter, value: InitializeCardReaderFeatures) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.mcc)
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.currency_code)
            ReaderFeatureFlags.ADAPTER.encodeWithTag(writer, 3, value.reader_feature_flags)
            // Unrecognized fields are written after the known ones, so data from a newer schema
            // survives a decode and re-encode.
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): InitializeCardReaderFeatures {
            // Fields start as null, so a field missing from the input decodes as null rather than
            // 0. Under proto2 this keeps unset apart from zero.
            var mcc: Int? = null
            var currency_code: Int? = null
            var reader_feature_flags: ReaderFeatureFlags? = null
            // A tag seen more than once overwrites the earlier value, so the last one wins. Any
            // other tag is kept as raw bytes in unknownFields.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> mcc = ProtoAdapter.INT32.decode(reader)
                2 -> currency_code = ProtoAdapter.INT32.decode(reader)
                3 -> reader_feature_flags = ReaderFeatureFlags.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return InitializeCardReaderFeatures(
              mcc = mcc,
              currency_code = currency_code,
              reader_feature_flags = reader_feature_flags,
              unknownFields = unknownFields
            )
          }

          // Unknown fields are dropped because their contents cannot be inspected. The flags are
          // redacted through their own adapter, while mcc and currency_code are kept as they are.
          override fun redact(value: InitializeCardReaderFeatures): InitializeCardReaderFeatures =
              value.copy(
            reader_feature_flags = value.reader_feature_flags?.let(ReaderFeatureFlags.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    class Reset(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Reset, Reset.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder = Builder().apply {
        addUnknownFields(unknownFields)
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Reset) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int {
        return unknownFields.hashCode()
      }

      override fun toString() = "Reset{}"

      fun copy(unknownFields: ByteString = this.unknownFields): Reset = Reset(unknownFields)

      class Builder : Message.Builder<Reset, Builder>() {
        override fun build(): Reset = Reset(
            unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Reset> = object : ProtoAdapter<Reset>(
          FieldEncoding.LENGTH_DELIMITED, 
          Reset::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.Reset",
          PROTO_2, 
          null
        ) {
          override fun encodedSize(value: Reset): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, value: Reset) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): Reset {
            val unknownFields = reader.forEachTag { tag ->
              reader.readUnknownField(tag)
            }
            return Reset(
              unknownFields = unknownFields
            )
          }

          override fun redact(value: Reset): Reset = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }
  }

}
