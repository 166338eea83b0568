package com.squareup.cardreader.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.Internal
import okio.ByteString

class ReaderProtos(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReaderProtos> = object : ProtoAdapter<ReaderProtos>(
      FieldEncoding.LENGTH_DELIMITED,
      ReaderProtos::class,
      "type.googleapis.com/squareup.cardreader.ReaderProtos",
      Syntax.PROTO_2,
      null
    ) {
      // ReaderProtos has no declared fields, so every byte it carries is an unknown field and its
      // size is exactly those bytes.
      override fun encodedSize(value: ReaderProtos): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: ReaderProtos) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ReaderProtos {
        val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
        return ReaderProtos(unknownFields = unknownFields)
      }

      // With no declared fields, redaction leaves nothing behind: the result is always an empty
      // message.
      override fun redact(value: ReaderProtos): ReaderProtos = ReaderProtos(ByteString.EMPTY)
    }
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  class Builder : Message.Builder<ReaderProtos, Builder>() {
    override fun build(): ReaderProtos = ReaderProtos(
      unknownFields = buildUnknownFields()
    )
  }

  class CardReader(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CardReader, CardReader.Builder>(ADAPTER, unknownFields) {
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CardReader> = object : ProtoAdapter<CardReader>(
        FieldEncoding.LENGTH_DELIMITED,
        CardReader::class,
        "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: CardReader): Int = value.unknownFields.size

        override fun encode(writer: ProtoWriter, value: CardReader) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): CardReader {
          val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
          return CardReader(unknownFields = unknownFields)
        }

        // Same as the outer type: CardReader declares no fields, so redacting it always yields an
        // empty message.
        override fun redact(value: CardReader): CardReader = CardReader(ByteString.EMPTY)
      }
    }

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    class Builder : Message.Builder<CardReader, Builder>() {
      override fun build(): CardReader = CardReader(
        unknownFields = buildUnknownFields()
      )
    }

    class SelectApplication(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}EmvApplication#ADAPTER"
      )
      val emv_application: EmvApplication? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<SelectApplication, SelectApplication.Builder>(ADAPTER, unknownFields) {
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SelectApplication> = object : ProtoAdapter<SelectApplication>(
          
          FieldEncoding.LENGTH_DELIMITED, 
          SelectApplication::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.SelectApplication", 
          Syntax.PROTO_2, 
          null
        ) {
          override fun encodedSize(value: SelectApplication): Int {
            var size = value.unknownFields.size
            size += EmvApplication.ADAPTER.encodedSizeWithTag(1, value.emv_application)
            return size
          }

          // Known fields are written before the preserved unknown bytes. encodedSize must count
          // exactly what this writes, or the length prefix of an enclosing message will be wrong.
          override fun encode(writer: ProtoWriter, value: SelectApplication) {
            EmvApplication.ADAPTER.encodeWithTag(writer, 1, value.emv_application)
            writer.writeBytes(value.unknownFields)
          }

          // If tag 1 appears more than once, the later value replaces the earlier one here; the
          // two are not merged. Unrecognised tags are kept as raw bytes so re-encoding does not
          // lose them.
          override fun decode(reader: ProtoReader): SelectApplication {
            var emv_application: EmvApplication? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> emv_application = EmvApplication.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return SelectApplication(
              emv_application = emv_application,
              unknownFields = unknownFields
            )
          }

          // The nested application is redacted through its own adapter, while unknown fields are
          // dropped entirely, since their contents cannot be inspected.
          override fun redact(value: SelectApplication): SelectApplication = value.copy(
            emv_application = value.emv_application?.let(EmvApplication.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }
        /**
         * A fixed value, so the serialized form does not depend on compiler-generated identifiers.
         */
        private const val serialVersionUID: Long = 0L
      }

      /**
       * The builder gets both the declared field and the unknown bytes, so build() on it gives
       * back an equal message.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.emv_application = emv_application
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SelectApplication) return false
        // Unknown fields take part in equality, so two messages with the same declared fields but
        // different extra bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (emv_application != other.emv_application) return false
        return true
      }

      override fun hashCode(): Int {
        // A cached value of 0 means "not yet computed", so a message whose hash works out to
        // exactly 0 is rehashed on every call. The message is immutable, so caching the first
        // result is sound.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (emv_application?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (emv_application != null) result += """emv_application=$emv_application"""
        return result.joinToString(prefix = "SelectApplication{", separator = ", ", postfix = "}")
      }

      /**
       * This is the only way to get a modified instance, since all properties are read-only.
       * Redaction relies on it.
       */
      fun copy(emv_application: EmvApplication? = this.emv_application,
          unknownFields: ByteString = this.unknownFields): SelectApplication =
          SelectApplication(emv_application, unknownFields)

      class Builder : Message.Builder<SelectApplication, Builder>() {
        var emv_application: EmvApplication? = null

        fun emv_application(emv_application: EmvApplication?): Builder {
          this.emv_application = emv_application
          return this
        }

        // buildUnknownFields() gathers everything added through addUnknownFields, including the
        // bytes copied in by newBuilder.
        override fun build(): SelectApplication = SelectApplication(
          emv_application = emv_application,
          unknownFields = buildUnknownFields()
        )
      }
    }

    /**
     * The field is exposed as data_ in Kotlin, but declaredName keeps "data" as its schema name.
     */
    class ProcessARPC(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        declaredName = "data"
      )
      val data_: ByteString? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ProcessARPC, ProcessARPC.Builder>(ADAPTER, unknownFields) {
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProcessARPC> = object : ProtoAdapter<ProcessARPC>(
          
          FieldEncoding.LENGTH_DELIMITED, 
          ProcessARPC::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.ProcessARPC", 
          Syntax.PROTO_2, 
          null
        ) {
          override fun encodedSize(value: ProcessARPC): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.data_)
            return size
          }

          override fun encode(writer: ProtoWriter, value: ProcessARPC) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): ProcessARPC {
            var data_: ByteString? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // The bytes are read as one length-delimited value. A repeated tag 1 keeps only
                // the last occurrence.
                1 -> data_ = ProtoAdapter.BYTES.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ProcessARPC(
              data_ = data_,
              unknownFields = unknownFields
            )
          }

          // Only the unknown fields are cleared; data_ is kept as it is.
          override fun redact(value: ProcessARPC): ProcessARPC = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
        private const val serialVersionUID: Long = 0L
      }

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.data_ = data_
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProcessARPC) return false
        if (unknownFields != other.unknownFields) return false
        if (data_ != other.data_) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (data_?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (data_ != null) result += """data_=$data_"""
        return result.joinToString(prefix = "ProcessARPC{", separator = ", ", postfix = "}")
      }

      fun copy(data_: ByteString? = this.data_, unknownFields: ByteString = this.unknownFields):
          ProcessARPC = ProcessARPC(data_, unknownFields)

      class Builder : Message.Builder<ProcessARPC, Builder>() {
        var data_: ByteString? = null

        fun data_(data_: ByteString?): Builder {
          this.data_ = data_
          return this
        }

        override fun build(): ProcessARPC = ProcessARPC(
          data_ = data_,
          unknownFields = buildUnknownFields()
        )
      }
    }

    class StartVasPayment(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      val merchant_loyalty_id: ByteString? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val pass_url: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      val amount_authorized: Long? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      val current_time_millis: Long? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<StartVasPayment, StartVasPayment.Builder>(ADAPTER, unknownFields) {
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<StartVasPayment> = object : ProtoAdapter<StartVasPayment>(
          
          FieldEncoding.LENGTH_DELIMITED, 
          StartVasPayment::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.StartVasPayment", 
          Syntax.PROTO_2, 
          null
        ) {
          override fun encodedSize(value: StartVasPayment): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.merchant_loyalty_id)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.pass_url)
            // INT64 is a plain varint, so negative values always take 10 bytes. For example, tag 3
            // with 1000 costs 1 key byte (3 << 3 = 24) plus 2 value bytes, which is 3 bytes in
            // all. A null field adds 0 bytes and is not written.
            size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.amount_authorized)
            size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.current_time_millis)
            return size
          }

          override fun encode(writer: ProtoWriter, value: StartVasPayment) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.merchant_loyalty_id)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pass_url)
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.amount_authorized)
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.current_time_millis)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): StartVasPayment {
            var merchant_loyalty_id: ByteString? = null
            var pass_url: String? = null
            var amount_authorized: Long? = null
            var current_time_millis: Long? = null
            // Each tag's value is decoded with the same adapter its encode step uses. If a reader
            // mixes these up, it misreads the wire type and desynchronises the stream.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> merchant_loyalty_id = ProtoAdapter.BYTES.decode(reader)
                2 -> pass_url = ProtoAdapter.STRING.decode(reader)
                3 -> amount_authorized = ProtoAdapter.INT64.decode(reader)
                4 -> current_time_millis = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Any field missing on the wire stays null here; there is no default value.
            return StartVasPayment(
              merchant_loyalty_id = merchant_loyalty_id,
              pass_url = pass_url,
              amount_authorized = amount_authorized,
              current_time_millis = current_time_millis,
              unknownFields = unknownFields
            )
          }

          // Only the unknown fields are cleared; all four declared fields are kept as they are.
          override fun redact(value: StartVasPayment): StartVasPayment = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
        private const val serialVersionUID: Long = 0L
      }

      /**
       * Copies all four fields and the unknown bytes, so newBuilder().build() round-trips to an
       * equal message.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.merchant_loyalty_id = merchant_loyalty_id
        builder.pass_url = pass_url
        builder.amount_authorized = amount_authorized
        builder.current_time_millis = current_time_millis
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StartVasPayment) return false
        if (unknownFields != other.unknownFields) return false
        if (merchant_loyalty_id != other.merchant_loyalty_id) return false
        if (pass_url != other.pass_url) return false
        if (amount_authorized != other.amount_authorized) return false
        if (current_time_millis != other.current_time_millis) return false
        return true
      }

      /**
       * Fields are folded in declaration order with a multiplier of 37. Changing that order
       * changes every hash value, but equality is unaffected.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (merchant_loyalty_id?.hashCode() ?: 0)
          result = result * 37 + (pass_url?.hashCode() ?: 0)
          result = result * 37 + (amount_authorized?.hashCode() ?: 0)
          result = result * 37 + (current_time_millis?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (merchant_loyalty_id != null) result += """merchant_loyalty_id=$merchant_loyalty_id"""
        // pass_url is passed through Internal.sanitize before it is printed; the other fields are
        // printed as they are.
        if (pass_url != null) result += """pass_url=${Internal.sanitize(pass_url)}"""
        if (amount_authorized != null) result += """amount_authorized=$amount_authorized"""
        if (current_time_millis != null) result +=
            """current_time_millis=$current_time_millis"""
        return result.joinToString(prefix = "StartVasPayment{", separator = ", ", postfix = "}")
      }

      fun copy(
        merchant_loyalty_id: ByteString? = this.merchant_loyalty_id,
        pass_url: String? = this.pass_url,
        amount_authorized: Long? = this.amount_authorized,
        current_time_millis: Long? = this.current_time_millis,
        unknownFields: ByteString = this.unknownFields
      ): StartVasPayment = StartVasPayment(merchant_loyalty_id, pass_url, amount_authorized,
          current_time_millis, unknownFields)

      class Builder : Message.Builder<StartVasPayment, Builder>() {
        var merchant_loyalty_id: ByteString? = null

        var pass_url: String? = null

        var amount_authorized: Long? = null

        var current_time_millis: Long? = null

        fun merchant_loyalty_id(merchant_loyalty_id: ByteString?): Builder {
          this.merchant_loyalty_id = merchant_loyalty_id
          return this
        }

        fun pass_url(pass_url: String?): Builder {
          this.pass_url = pass_url
          return this
        }

        fun amount_authorized(amount_authorized: Long?): Builder {
          this.amount_authorized = amount_authorized
          return this
        }

        fun current_time_millis(current_time_millis: Long?): Builder {
          this.current_time_millis = current_time_millis
          return this
        }

        override fun build(): StartVasPayment = StartVasPayment(
          merchant_loyalty_id = merchant_loyalty_id,
          pass_url = pass_url,
          amount_authorized = amount_authorized,
          current_time_millis = current_time_millis,
          unknownFields = buildUnknownFields()
        )
      }
    }
  }
}
