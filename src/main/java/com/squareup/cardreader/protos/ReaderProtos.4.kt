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
 * Carries no fields of its own, so an instance only holds unknown fields read from the wire. The
 * nested types are Kotlin nesting only and are never encoded inside it.
 */
class ReaderProtos(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Keeping the unknown fields here lets newBuilder().build() write back the same bytes that
    // were read.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  fun copy(unknownFields: ByteString = this.unknownFields()): ReaderProtos =
      ReaderProtos(unknownFields)

  /**
   * Holds no fields, like its outer type. A StartPayment or StartRefund is never written as part
   * of a CardReader.
   */
  class CardReader(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CardReader, CardReader.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields())
      return builder
    }

    fun copy(unknownFields: ByteString = this.unknownFields()): CardReader =
        CardReader(unknownFields)

    // Proto2 message. Each field is nullable so an unset field stays distinct from 0. Only
    // non-null fields are written, so an explicit 0 is still sent.
    class StartPayment(
      /**
       * The amount authorized.
       */
      @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      val amount_authorized: Long? = null,
      /**
       * Current time in milliseconds.
       */
      @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      val current_time_millis: Long? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<StartPayment, StartPayment.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.amount_authorized = amount_authorized
        builder.current_time_millis = current_time_millis
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StartPayment) return false
        // Unknown fields take part in equality. Two messages with the same amount and time but
        // different unread bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (amount_authorized != other.amount_authorized) return false
        if (current_time_millis != other.current_time_millis) return false
        return true
      }

      override fun hashCode(): Int {
        // The value 0 means "not yet computed", so a message whose hash really is 0 recomputes it
        // on every call. This is harmless because the fields never change.
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // For example, with amount_authorized = 5 and current_time_millis null, where u is the
          // hash of the unknown fields, the result is (u * 37 + 5) * 37 + 0 = u * 1369 + 185.
          result = result * 37 + (amount_authorized?.hashCode() ?: 0)
          result = result * 37 + (current_time_millis?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with neither field set prints as
        // "StartPayment{}". Unknown fields are never printed.
        if (amount_authorized != null) result += """amount_authorized=$amount_authorized"""
        if (current_time_millis != null)
            result += """current_time_millis=$current_time_millis"""
        return result.joinToString(prefix = "StartPayment{", separator = ", ", postfix = "}")
      }

      // Omitted arguments keep the current values, including the unknown fields. Pass
      // ByteString.EMPTY to drop them.
      fun copy(
        amount_authorized: Long? = this.amount_authorized,
        current_time_millis: Long? = this.current_time_millis,
        unknownFields: ByteString = this.unknownFields()
      ): StartPayment = StartPayment(amount_authorized, current_time_millis, unknownFields)

      class Builder : Message.Builder<StartPayment, Builder>() {
        var amount_authorized: Long? = null

        var current_time_millis: Long? = null

        /**
         * The amount authorized.
         */
        fun amount_authorized(amount_authorized: Long?): Builder {
          this.amount_authorized = amount_authorized
          return this
        }

        /**
         * Current time in milliseconds.
         */
        fun current_time_millis(current_time_millis: Long?): Builder {
          this.current_time_millis = current_time_millis
          return this
        }

        override fun build(): StartPayment =
            StartPayment(amount_authorized, current_time_millis, buildUnknownFields())
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<StartPayment> = object :
            ProtoAdapter<StartPayment>(
          FieldEncoding.LENGTH_DELIMITED, 
          StartPayment::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.StartPayment", 
          Syntax.PROTO_2, 
          null
        ) {
          // This must add up to exactly the bytes written by encode. A null field adds 0. For
          // example, amount_authorized = 1000 costs 3 bytes: 1 for the tag and 2 for the varint. A
          // negative value costs 11 bytes, since INT64 sign-extends to a 10-byte varint.
          override fun encodedSize(value: StartPayment): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.amount_authorized)
            size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.current_time_millis)
            return size
          }

          override fun encode(writer: ProtoWriter, value: StartPayment) {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount_authorized)
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.current_time_millis)
            // Unknown fields are written after the known tags. Decoding by tag does not depend on
            // this order.
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): StartPayment {
            var amount_authorized: Long? = null
            var current_time_millis: Long? = null
            // If a tag repeats, the later value overwrites the earlier one. Unrecognised tags are
            // kept as raw bytes, so a re-encode keeps fields from newer schemas.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> amount_authorized = ProtoAdapter.INT64.decode(reader)
                2 -> current_time_millis = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return StartPayment(
              amount_authorized = amount_authorized,
              current_time_millis = current_time_millis,
              unknownFields = unknownFields
            )
          }

          // Only the unknown fields are removed. Amount and time are kept, since neither field is
          // marked as redacted.
          override fun redact(value: StartPayment): StartPayment = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    // Same layout and tags as StartPayment. The two types differ only by name and type URL, so
    // their bytes cannot tell them apart.
    class StartRefund(
      /**
       * The amount authorized.
       */
      @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      val amount_authorized: Long? = null,
      /**
       * Current time in milliseconds.
       */
      @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      val current_time_millis: Long? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<StartRefund, StartRefund.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.amount_authorized = amount_authorized
        builder.current_time_millis = current_time_millis
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StartRefund) return false
        // As in StartPayment, messages that differ only in unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (amount_authorized != other.amount_authorized) return false
        if (current_time_millis != other.current_time_millis) return false
        return true
      }

      /**
       * 0 marks the hash as not yet computed. The computation is the same as in StartPayment:
       * unknown-field hash, then * 37 + each field's hash, with 0 for null.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (amount_authorized?.hashCode() ?: 0)
          result = result * 37 + (current_time_millis?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (amount_authorized != null) result += """amount_authorized=$amount_authorized"""
        if (current_time_millis != null)
            result += """current_time_millis=$current_time_millis"""
        return result.joinToString(prefix = "StartRefund{", separator = ", ", postfix = "}")
      }

      fun copy(
        amount_authorized: Long? = this.amount_authorized,
        current_time_millis: Long? = this.current_time_millis,
        unknownFields: ByteString = this.unknownFields()
      ): StartRefund = StartRefund(amount_authorized, current_time_millis, unknownFields)

      class Builder : Message.Builder<StartRefund, Builder>() {
        var amount_authorized: Long? = null

        var current_time_millis: Long? = null

        /**
         * The amount authorized.
         */
        fun amount_authorized(amount_authorized: Long?): Builder {
          this.amount_authorized = amount_authorized
          return this
        }

        /**
         * Current time in milliseconds.
         */
        fun current_time_millis(current_time_millis: Long?): Builder {
          this.current_time_millis = current_time_millis
          return this
        }

        override fun build(): StartRefund =
            StartRefund(amount_authorized, current_time_millis, buildUnknownFields())
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<StartRefund> = object :
            ProtoAdapter<StartRefund>(
          FieldEncoding.LENGTH_DELIMITED, 
          StartRefund::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.StartRefund", 
          Syntax.PROTO_2, 
          null
        ) {
          override fun encodedSize(value: StartRefund): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.amount_authorized)
            size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.current_time_millis)
            return size
          }

          override fun encode(writer: ProtoWriter, value: StartRefund) {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount_authorized)
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.current_time_millis)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): StartRefund {
            var amount_authorized: Long? = null
            var current_time_millis: Long? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> amount_authorized = ProtoAdapter.INT64.decode(reader)
                2 -> current_time_millis = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return StartRefund(
              amount_authorized = amount_authorized,
              current_time_millis = current_time_millis,
              unknownFields = unknownFields
            )
          }

          // Keeps both fields and removes only the unknown fields.
          override fun redact(value: StartRefund): StartRefund = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    // Has no fields. Encoded alone, it is just whatever unknown fields it carries, so an empty
    // message is zero bytes.
    class CancelPayment(
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<CancelPayment, CancelPayment.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CancelPayment) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      /**
       * Equal messages have equal unknown fields, so this hash is consistent with equals.
       */
      override fun hashCode(): Int = unknownFields.hashCode()

      fun copy(unknownFields: ByteString = this.unknownFields()): CancelPayment =
          CancelPayment(unknownFields)

      /**
       * Unknown fields are not shown, so two unequal instances can print the same way.
       */
      override fun toString(): String = "CancelPayment{}"

      class Builder : Message.Builder<CancelPayment, Builder>() {
        override fun build(): CancelPayment = CancelPayment(buildUnknownFields())
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CancelPayment> = object :
            ProtoAdapter<CancelPayment>(
          FieldEncoding.LENGTH_DELIMITED, 
          CancelPayment::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.CancelPayment", 
          Syntax.PROTO_2, 
          null
        ) {
          override fun encodedSize(value: CancelPayment): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, value: CancelPayment) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): CancelPayment {
            // With no known tags, every field read is kept as unknown.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return CancelPayment(
              unknownFields = unknownFields
            )
          }

          // Removing the unknown fields leaves an empty message.
          override fun redact(value: CancelPayment): CancelPayment = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    class Builder : Message.Builder<CardReader, Builder>() {
      override fun build(): CardReader = CardReader(buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CardReader> = object :
          ProtoAdapter<CardReader>(
        FieldEncoding.LENGTH_DELIMITED, 
        CardReader::class, 
        "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader", 
        Syntax.PROTO_2, 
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
          // Every tag goes to the unknown fields. Decoding and encoding them again returns the
          // same bytes.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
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
  }

  class Builder : Message.Builder<ReaderProtos, Builder>() {
    override fun build(): ReaderProtos = ReaderProtos(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReaderProtos> = object :
        ProtoAdapter<ReaderProtos>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReaderProtos::class, 
      "type.googleapis.com/squareup.cardreader.ReaderProtos", 
      Syntax.PROTO_2, 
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
        // Every tag is stored as unknown, which is the only data this type carries.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ReaderProtos(
          unknownFields = unknownFields
        )
      }

      // After redaction nothing is left, so encoding the result writes zero bytes.
      override fun redact(value: ReaderProtos): ReaderProtos = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmStatic
    private val serialVersionUID: Long = 0L
  }
}
