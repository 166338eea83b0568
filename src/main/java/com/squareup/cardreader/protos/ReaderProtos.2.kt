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
 * This is an empty proto2 message that only groups nested types. Its instances carry nothing but
 * unknown fields.
 */
class ReaderProtos(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  class Builder : Message.Builder<ReaderProtos, Builder>() {
    override fun build(): ReaderProtos {
      return ReaderProtos(
        unknownFields = buildUnknownFields()
      )
    }
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(unknownFields: ByteString = this.unknownFields): ReaderProtos = ReaderProtos(unknownFields)

  /**
   * This holds no fields of its own. Its nested classes are the request and event messages for the
   * reader.
   */
  class CardReader(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CardReader, CardReader.Builder>(ADAPTER, unknownFields) {
    class Builder : Message.Builder<CardReader, Builder>() {
      override fun build(): CardReader {
        return CardReader(
          unknownFields = buildUnknownFields()
        )
      }
    }

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(unknownFields: ByteString = this.unknownFields): CardReader = CardReader(unknownFields)

    class RequestPowerStatus(
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<RequestPowerStatus, RequestPowerStatus.Builder>(ADAPTER, unknownFields) {
      class Builder : Message.Builder<RequestPowerStatus, Builder>() {
        override fun build(): RequestPowerStatus {
          return RequestPowerStatus(
            unknownFields = buildUnknownFields()
          )
        }
      }

      // Carrying the unknown fields into the builder lets newBuilder().build() reproduce an equal
      // message.
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) {
          return true
        }
        if (other !is RequestPowerStatus) {
          return false
        }
        if (unknownFields != other.unknownFields) {
          return false
        }
        return true
      }

      override fun hashCode(): Int {
        return unknownFields.hashCode()
      }

      fun copy(unknownFields: ByteString = this.unknownFields): RequestPowerStatus =
        RequestPowerStatus(unknownFields)

      // Unknown fields are left out, so two unequal instances can print the same text.
      override fun toString(): String {
        return "RequestPowerStatus{}"
      }
      companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * The string is the type URL that identifies this message, for example when it is packed
         * inside a google.protobuf.Any. It has to keep matching the schema's package and nesting.
         */
        @JvmField
        val ADAPTER = object : ProtoAdapter<RequestPowerStatus>(
          FieldEncoding.LENGTH_DELIMITED,
          RequestPowerStatus::class,
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.RequestPowerStatus",
          PROTO_2, null
        ) {
          // The size is just the preserved unknown bytes, which is what encode() writes.
          override fun encodedSize(value: RequestPowerStatus): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(
            writer: ProtoWriter,
            value: RequestPowerStatus
          ) {
            // Only the unknown bytes are written; an instance built with the defaults encodes to
            // zero bytes.
            writer.writeBytes(value.unknownFields)
          }

          // This message declares no fields, so every tag read is kept as unknown bytes. Those
          // bytes re-encode unchanged and survive a round trip through an older or newer schema.
          override fun decode(reader: ProtoReader): RequestPowerStatus {
            val token = reader.beginMessage()
            while (true) {
              val tag = reader.nextTag()
              if (tag == -1) break
              reader.readUnknownField(tag)
            }
            return RequestPowerStatus(
              unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
          }

          // Unknown bytes are the only content this message can hold, so redacting it always
          // yields an empty message.
          override fun redact(value: RequestPowerStatus): RequestPowerStatus {
            return value.copy(
              unknownFields = ByteString.EMPTY
            )
          }
        }
      }
    }

    class OnTamperDataSent(
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<OnTamperDataSent, OnTamperDataSent.Builder>(ADAPTER, unknownFields) {
      class Builder : Message.Builder<OnTamperDataSent, Builder>() {
        override fun build(): OnTamperDataSent {
          return OnTamperDataSent(
            unknownFields = buildUnknownFields()
          )
        }
      }

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) {
          return true
        }
        if (other !is OnTamperDataSent) {
          return false
        }
        if (unknownFields != other.unknownFields) {
          return false
        }
        return true
      }

      override fun hashCode(): Int {
        return unknownFields.hashCode()
      }

      fun copy(unknownFields: ByteString = this.unknownFields): OnTamperDataSent =
        OnTamperDataSent(unknownFields)

      override fun toString(): String {
        return "OnTamperDataSent{}"
      }

      companion object {
        private const val serialVersionUID: Long = 0L
        @JvmField
        val ADAPTER = object : ProtoAdapter<OnTamperDataSent>(
          FieldEncoding.LENGTH_DELIMITED,
          OnTamperDataSent::class,
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.OnTamperDataSent",
          PROTO_2, null
        ) {
          override fun encodedSize(value: OnTamperDataSent): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(
            writer: ProtoWriter,
            value: OnTamperDataSent
          ) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): OnTamperDataSent {
            val token = reader.beginMessage()
            while (true) {
              val tag = reader.nextTag()
              if (tag == -1) break
              reader.readUnknownField(tag)
            }
            return OnTamperDataSent(
              unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
          }

          override fun redact(value: OnTamperDataSent): OnTamperDataSent {
            return value.copy(
              unknownFields = ByteString.EMPTY
            )
          }
        }
      }
    }

    class OnCoreDumpDataSent(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<OnCoreDumpDataSent, OnCoreDumpDataSent.Builder>(ADAPTER, unknownFields) {
      class Builder : Message.Builder<OnCoreDumpDataSent, Builder>() {
        override fun build(): OnCoreDumpDataSent {
          return OnCoreDumpDataSent(
            unknownFields = buildUnknownFields()
          )
        }
      }

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) {
          return true
        }
        if (other !is OnCoreDumpDataSent) {
          return false
        }
        if (unknownFields != other.unknownFields) {
          return false
        }
        return true
      }

      override fun hashCode(): Int {
        return unknownFields.hashCode()
      }

      fun copy(unknownFields: ByteString = this.unknownFields): OnCoreDumpDataSent =
        OnCoreDumpDataSent(unknownFields)

      override fun toString(): String {
        return "OnCoreDumpDataSent{}"
      }

      companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER = object : ProtoAdapter<OnCoreDumpDataSent>(
          FieldEncoding.LENGTH_DELIMITED,
          OnCoreDumpDataSent::class,
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.OnCoreDumpDataSent",
          PROTO_2, null
        ) {
          override fun encodedSize(value: OnCoreDumpDataSent): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, value: OnCoreDumpDataSent) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): OnCoreDumpDataSent {
            val token = reader.beginMessage()
            while (true) {
              val tag = reader.nextTag()
              if (tag == -1) break
              reader.readUnknownField(tag)
            }
            return OnCoreDumpDataSent(
              unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
          }

          override fun redact(value: OnCoreDumpDataSent): OnCoreDumpDataSent {
            return value.copy(
              unknownFields = ByteString.EMPTY
            )
          }
        }
      }
    }

    // The update_response field is optional and null when absent. Tag 1 must stay in step with the
    // WireField annotation, encode(), decode() and encodedSize().
    class ProcessFirmwareUpdateResponse(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}AssetUpdateResponse#ADAPTER"
      )
      @JvmField
      val update_response: AssetUpdateResponse? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ProcessFirmwareUpdateResponse, ProcessFirmwareUpdateResponse.Builder>(ADAPTER, unknownFields) {
      class Builder : Message.Builder<ProcessFirmwareUpdateResponse, Builder>() {
        @JvmField
        var update_response: AssetUpdateResponse? = null

        fun update_response(update_response: AssetUpdateResponse?): Builder {
          this.update_response = update_response
          return this
        }

        override fun build(): ProcessFirmwareUpdateResponse {
          return ProcessFirmwareUpdateResponse(
            update_response = update_response,
            unknownFields = buildUnknownFields()
          )
        }
      }

      /**
       * Both the field and the unknown bytes are copied, so a builder round trip keeps every byte
       * the message held.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.update_response = update_response
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) {
          return true
        }
        if (other !is ProcessFirmwareUpdateResponse) {
          return false
        }
        if (unknownFields != other.unknownFields) {
          return false
        }
        // Unknown fields are compared before the known field, so two messages with equal
        // update_response but different leftover bytes are not equal. hashCode mixes in the same
        // two parts to stay consistent with this.
        return if (update_response != other.update_response) {
          false
        } else true
      }

      /**
       * The cached value lives in the base class field, where 0 means "not yet computed". A
       * message whose hash really works out to 0 is therefore recomputed on every call, which
       * costs time but never gives a wrong result.
       */
      override fun hashCode(): Int {
        // Computed once and cached in the base class's hashCode field.
        var result = super.hashCode
        if (result == 0) {
          // Multiplying by 37 keeps the two parts from cancelling each other. For example, an
          // unknown-fields hash of 2 and a field hash of 5 give 37 * 2 + 5 = 79, while swapping
          // them gives 37 * 5 + 2 = 187.
          result = 37 * unknownFields.hashCode()
          result += if (update_response != null) update_response.hashCode() else 0
          super.hashCode = result
        }
        return result
      }

      /**
       * Fields that are null are left out, and unknown fields are never printed. With no field
       * set, the result is "ProcessFirmwareUpdateResponse{}".
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (null != update_response) result.add("update_response=${update_response}")
        return result.joinToString(prefix = "ProcessFirmwareUpdateResponse{", separator = ", ", postfix = "}")
      }

      fun copy(
        update_response: AssetUpdateResponse? = this.update_response,
        unknownFields: ByteString = this.unknownFields
      ): ProcessFirmwareUpdateResponse = ProcessFirmwareUpdateResponse(update_response, unknownFields)

      companion object {
        private const val serialVersionUID: Long = 0L
        @JvmField
        val ADAPTER = object : ProtoAdapter<ProcessFirmwareUpdateResponse>(
          FieldEncoding.LENGTH_DELIMITED,
          ProcessFirmwareUpdateResponse::class,
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.ProcessFirmwareUpdateResponse",
          PROTO_2, null
        ) {
          override fun encodedSize(value: ProcessFirmwareUpdateResponse): Int {
            var size = value.unknownFields.size
            // This total must match the bytes encode() writes, because an enclosing message writes
            // the length prefix from it. A null update_response adds no bytes here and writes none
            // in encode().
            size += AssetUpdateResponse.ADAPTER.encodedSizeWithTag(1, value.update_response)
            return size
          }

          override fun encode(
            writer: ProtoWriter,
            value: ProcessFirmwareUpdateResponse
          ) {
            // The known field goes out before the preserved unknown bytes. A decoder still reads
            // both, since fields are matched by tag rather than position.
            AssetUpdateResponse.ADAPTER.encodeWithTag(writer, 1, value.update_response)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): ProcessFirmwareUpdateResponse {
            var update_response: AssetUpdateResponse? = null
            // The token from beginMessage must be handed back to endMessageAndGetUnknownFields so
            // the reader can close this nesting level and return the bytes it skipped.
            val token = reader.beginMessage()
            while (true) {
              // A tag of -1 marks the end of this message's bytes. Any tag other than 1 is kept as
              // an unknown field instead of being dropped.
              when (val tag = reader.nextTag()) {
                -1 -> break
                // A repeated tag 1 replaces any earlier value rather than merging with it, so only
                // the last occurrence survives decoding.
                1 -> update_response = AssetUpdateResponse.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ProcessFirmwareUpdateResponse(
              update_response = update_response,
              unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
          }

          // Redaction recurses into the nested message and always drops unknown fields, whose
          // contents cannot be checked for sensitive data.
          override fun redact(value: ProcessFirmwareUpdateResponse): ProcessFirmwareUpdateResponse = value.copy(
            update_response = value.update_response?.let { AssetUpdateResponse.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

    companion object {
      @JvmField
      val ADAPTER = object : ProtoAdapter<CardReader>(
        FieldEncoding.LENGTH_DELIMITED,
        CardReader::class,
        "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader",
        PROTO_2, null
      ) {
        override fun encodedSize(value: CardReader): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: CardReader) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): CardReader {
          val token = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            reader.readUnknownField(tag)
          }
          return CardReader(
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Any content beyond unknown bytes would need its own redaction here. Today the result is
        // always empty.
        override fun redact(value: CardReader): CardReader = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER = object : ProtoAdapter<ReaderProtos>(
      FieldEncoding.LENGTH_DELIMITED,
      ReaderProtos::class,
      "type.googleapis.com/squareup.cardreader.ReaderProtos",
      PROTO_2, null
    ) {
      override fun encodedSize(value: ReaderProtos): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReaderProtos) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ReaderProtos {
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          reader.readUnknownField(tag)
        }
        return ReaderProtos(
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      override fun redact(value: ReaderProtos): ReaderProtos {
        return value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }
}
