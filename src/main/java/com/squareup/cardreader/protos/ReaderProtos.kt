package com.squareup.cardreader.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.Internal
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.io.IOException
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString
import okio.ByteString.Companion.EMPTY

/**
 * This message has no declared fields, so its whole content lives in unknownFields. decode keeps
 * every tag and encode writes them back verbatim.
 */
public class ReaderProtos public constructor(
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

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReaderProtos) return false
    // Unknown fields take part in equality. Two messages that differ only in bytes this build
    // cannot read are not equal.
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
     * This always prints "ReaderProtos{}", even when unknownFields holds data.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "ReaderProtos{", separator = ", ", postfix = "}")
    }

  /**
   * Only unknown fields can be replaced, since this message has no other fields.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): ReaderProtos =
      ReaderProtos(unknownFields)

  /**
   * Holds only unknown fields. build() wraps whatever was added through addUnknownFields.
   */
  public class Builder : Message.Builder<ReaderProtos, Builder>() {
    override fun build(): ReaderProtos {
      return ReaderProtos(
        unknownFields = buildUnknownFields()
      )
    }
  }

  public companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReaderProtos> = object : ProtoAdapter<ReaderProtos>(
        FieldEncoding.LENGTH_DELIMITED,
        ReaderProtos::class,
        "type.googleapis.com/squareup.cardreader.ReaderProtos",
        Syntax.PROTO_2,
        null
    ) {
      // With no declared fields, the size is just the byte count of the carried unknown fields,
      // which encode writes out unchanged.
      override fun encodedSize(value: ReaderProtos): Int = value.unknownFields.size

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: ReaderProtos) {
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ReaderProtos {
        val unknownFieldsBytes = reader.beginMessage()
        // The message declares no fields, so every tag is kept as unknown.
        while (true) {
          val tag = reader.nextTag()
          // -1 means the reader has reached the end of this message.
          if (tag == -1) break
          reader.readUnknownField(tag)
        }
        return ReaderProtos(
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFieldsBytes)
        )
      }

      // With no declared fields, redacting leaves an empty message; any carried unknown bytes are
      // discarded.
      override fun redact(value: ReaderProtos): ReaderProtos = ReaderProtos(
          unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The serialization id is pinned so that Java serialization keeps one id when members of this
     * class change.
     */
    private const val serialVersionUID: Long = 0L
  }

  public class CardReader(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CardReader, CardReader.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardReader) return false
      // Compares the raw unknown-field bytes. Two messages carrying the same fields in a different
      // order are therefore unequal.
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      // Same caching rule as the other messages: 0 marks an empty cache, so a computed 0 is not
      // remembered.
      if (result == 0) {
        result = unknownFields.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "CardReader{", separator = ", ", postfix = "}")
    }

    public fun copy(unknownFields: ByteString = this.unknownFields): CardReader =
        CardReader(unknownFields)

    public class Builder : Message.Builder<CardReader, Builder>() {
      override fun build(): CardReader {
        return CardReader(
          unknownFields = buildUnknownFields()
        )
      }
    }

    public companion object {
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

    /**
     * Wraps one optional opaque byte payload under tag 1. Anything else received survives as
     * unknown fields.
     */
    public class ProcessSecureSessionMessageFromServer(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      @JvmField
      public val payload: ByteString? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ProcessSecureSessionMessageFromServer,
        ProcessSecureSessionMessageFromServer.Builder>(ADAPTER, unknownFields) {
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.payload = payload
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProcessSecureSessionMessageFromServer) return false
        if (unknownFields != other.unknownFields) return false
        // A null payload equals only another null payload. Non-null payloads compare by their byte
        // content.
        if (payload != other.payload) return false
        return true
      }

      /**
       * Caches the hash in the base message's hashCode field and treats 0 as "not yet computed",
       * so a hash that really is 0 is recomputed on every call. Example: an unknown-field hash of
       * 2 and a payload hash of 5 give 2 * 37 + 5 = 79.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // A null payload adds 0, so a null payload and an empty-hash payload only differ through
          // equals.
          result = result * 37 + (payload?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // A null payload is left out entirely, so an empty message prints as the bare braces.
        if (payload != null) result += """payload=$payload"""
        return result.joinToString(prefix = "ProcessSecureSessionMessageFromServer{", separator =
            ", ", postfix = "}")
      }

      /**
       * Either argument can be replaced independently. Omitted arguments keep this message's
       * values.
       */
      public fun copy(payload: ByteString? = this.payload, unknownFields: ByteString =
          this.unknownFields): ProcessSecureSessionMessageFromServer =
          ProcessSecureSessionMessageFromServer(payload, unknownFields)

      public class Builder : Message.Builder<ProcessSecureSessionMessageFromServer, Builder>() {
        @JvmField
        public var payload: ByteString? = null

        // Returns the builder for chaining. Passing null clears the field, so it is then not
        // encoded.
        public fun payload(payload: ByteString?): Builder {
          this.payload = payload
          return this
        }

        override fun build(): ProcessSecureSessionMessageFromServer =
            ProcessSecureSessionMessageFromServer(
          payload,
          buildUnknownFields()
        )
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ProcessSecureSessionMessageFromServer> = object :
            ProtoAdapter<ProcessSecureSessionMessageFromServer>(
          FieldEncoding.LENGTH_DELIMITED, 
          ProcessSecureSessionMessageFromServer::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.ProcessSecureSessionMessageFromServer", 
          PROTO_2, 
          null
        ) {
          override fun encodedSize(value: ProcessSecureSessionMessageFromServer): Int {
            var size = value.unknownFields.size
            // Adds nothing when payload is null. Otherwise it adds a 1-byte key for tag 1, the
            // length varint and the bytes: a 3-byte payload adds 1 + 1 + 3 = 5.
            size += BYTES.encodedSizeWithTag(1, value.payload)
            return size
          }

          override fun encode(writer: ProtoWriter,
              value: ProcessSecureSessionMessageFromServer) {
            // Writes the known field before the retained unknown bytes. encodedSize sums the same
            // two parts, and both must stay in step or the length prefix written by an enclosing
            // message will be wrong.
            BYTES.encodeWithTag(writer, 1, value.payload)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): ProcessSecureSessionMessageFromServer {
            var payload: ByteString? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // If tag 1 appears more than once, the last value read wins.
                1 -> payload = BYTES.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ProcessSecureSessionMessageFromServer(
              payload = payload,
              unknownFields = unknownFields
            )
          }

          // Only the unknown fields are dropped. The payload is carried over unchanged into the
          // redacted copy.
          override fun redact(value: ProcessSecureSessionMessageFromServer):
              ProcessSecureSessionMessageFromServer = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Carries no fields. The message type alone is the signal, and any extra content is kept as
     * unknown fields.
     */
    public class ReinitializeSecureSession(
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ReinitializeSecureSession, ReinitializeSecureSession.Builder>(ADAPTER,
        unknownFields) {
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReinitializeSecureSession) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      /**
       * Recomputed on every call rather than cached, since the only input is the unknown-field
       * bytes.
       */
      override fun hashCode(): Int = unknownFields.hashCode()

      public fun copy(unknownFields: ByteString = this.unknownFields): ReinitializeSecureSession =
          ReinitializeSecureSession(unknownFields)

      override fun toString(): String = "ReinitializeSecureSession{}"

      public class Builder : Message.Builder<ReinitializeSecureSession, Builder>() {
        override fun build(): ReinitializeSecureSession = ReinitializeSecureSession(
          buildUnknownFields()
        )
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ReinitializeSecureSession> = object :
            ProtoAdapter<ReinitializeSecureSession>(
          FieldEncoding.LENGTH_DELIMITED, 
          ReinitializeSecureSession::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.ReinitializeSecureSession", 
          PROTO_2, 
          null
        ) {
          override fun encodedSize(value: ReinitializeSecureSession): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, value: ReinitializeSecureSession) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): ReinitializeSecureSession {
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return ReinitializeSecureSession(
              unknownFields = unknownFields
            )
          }

          override fun redact(value: ReinitializeSecureSession): ReinitializeSecureSession =
              value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Like ReinitializeSecureSession, this is defined only by its type and holds no fields of its
     * own.
     */
    public class AbortSecureSession(
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<AbortSecureSession, AbortSecureSession.Builder>(ADAPTER, unknownFields) {
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AbortSecureSession) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int = unknownFields.hashCode()

      public fun copy(unknownFields: ByteString = this.unknownFields): AbortSecureSession =
          AbortSecureSession(unknownFields)

      override fun toString(): String = "AbortSecureSession{}"

      public class Builder : Message.Builder<AbortSecureSession, Builder>() {
        override fun build(): AbortSecureSession = AbortSecureSession(
          buildUnknownFields()
        )
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AbortSecureSession> = object : ProtoAdapter<AbortSecureSession>(
          FieldEncoding.LENGTH_DELIMITED, 
          AbortSecureSession::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.AbortSecureSession", 
          PROTO_2, 
          null
        ) {
          override fun encodedSize(value: AbortSecureSession): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, value: AbortSecureSession) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): AbortSecureSession {
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return AbortSecureSession(
              unknownFields = unknownFields
            )
          }

          override fun redact(value: AbortSecureSession): AbortSecureSession = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Holds enable as a nullable Boolean so that "not sent" stays distinct from an explicit false.
     */
    public class EnableSwipePassthrough(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      @JvmField
      public val enable: Boolean? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<EnableSwipePassthrough, EnableSwipePassthrough.Builder>(ADAPTER, unknownFields) {
      public override fun newBuilder(): Builder {
        val builder = Builder()
        // The flag must be copied along with the unknown fields, or a rebuilt message would lose
        // it.
        builder.enable = enable
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EnableSwipePassthrough) return false
        if (unknownFields != other.unknownFields) return false
        if (enable != other.enable) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // Mixes the flag into the unknown-field hash as result * 37 plus the flag's hash, with
          // null counting as 0.
          result = result * 37 + (enable?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (enable != null) result += """enable=$enable"""
        return result.joinToString(prefix = "EnableSwipePassthrough{", separator = ", ", postfix =
            "}")
      }

      public fun copy(enable: Boolean? = this.enable, unknownFields: ByteString =
          this.unknownFields): EnableSwipePassthrough = EnableSwipePassthrough(enable,
          unknownFields)

      public class Builder : Message.Builder<EnableSwipePassthrough, Builder>() {
        @JvmField
        public var enable: Boolean? = null

        public fun enable(enable: Boolean?): Builder {
          this.enable = enable
          return this
        }

        override fun build(): EnableSwipePassthrough = EnableSwipePassthrough(
          enable,
          buildUnknownFields()
        )
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<EnableSwipePassthrough> = object :
            ProtoAdapter<EnableSwipePassthrough>(
          FieldEncoding.LENGTH_DELIMITED, 
          EnableSwipePassthrough::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.EnableSwipePassthrough", 
          PROTO_2, 
          null
        ) {
          override fun encodedSize(value: EnableSwipePassthrough): Int {
            var size = value.unknownFields.size
            // A set flag, true or false, costs 2 bytes (key plus one varint byte). A null flag
            // costs 0, so absent and false stay distinct on the wire.
            size += BOOL.encodedSizeWithTag(1, value.enable)
            return size
          }

          override fun encode(writer: ProtoWriter, value: EnableSwipePassthrough) {
            // A non-null false is still written, because the field is nullable proto2 rather than
            // defaulted.
            BOOL.encodeWithTag(writer, 1, value.enable)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): EnableSwipePassthrough {
            var enable: Boolean? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // As with payload, a repeated tag 1 leaves the last decoded value.
                1 -> enable = BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return EnableSwipePassthrough(
              enable = enable,
              unknownFields = unknownFields
            )
          }

          // The flag is kept and only unknown fields are removed.
          override fun redact(value: EnableSwipePassthrough): EnableSwipePassthrough = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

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

    public class StartVasOnly(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      @JvmField
      public val merchant_loyalty_id: ByteString? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<StartVasOnly, StartVasOnly.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.merchant_loyalty_id = merchant_loyalty_id
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StartVasOnly) return false
        if (unknownFields != other.unknownFields) return false
        if (merchant_loyalty_id != other.merchant_loyalty_id) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // Each field folds in as result * 37 plus its hash, and a null field adds 0. A message
          // with no unknown fields and a null id therefore hashes to 0, so it is never cached.
          result = result * 37 + (merchant_loyalty_id?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, so an empty message prints as "StartVasOnly{}".
        if (merchant_loyalty_id != null) result += """merchant_loyalty_id=$merchant_loyalty_id"""
        return result.joinToString(prefix = "StartVasOnly{", separator = ", ", postfix = "}")
      }

      public fun copy(merchant_loyalty_id: ByteString? = this.merchant_loyalty_id,
          unknownFields: ByteString = this.unknownFields): StartVasOnly =
          StartVasOnly(merchant_loyalty_id, unknownFields)

      public class Builder : Message.Builder<StartVasOnly, Builder>() {
        @JvmField
        public var merchant_loyalty_id: ByteString? = null

        public fun merchant_loyalty_id(merchant_loyalty_id: ByteString?): Builder {
          this.merchant_loyalty_id = merchant_loyalty_id
          return this
        }

        // Every field is optional in proto2 here, so build() never rejects a builder with unset
        // fields.
        override fun build(): StartVasOnly = StartVasOnly(merchant_loyalty_id, buildUnknownFields())
      }

      public companion object {
        /**
         * The type URL passed below identifies this message when it is packed into an Any.
         * Changing it breaks lookups by peers that use the same URL.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<StartVasOnly> = object : ProtoAdapter<StartVasOnly>(
          FieldEncoding.LENGTH_DELIMITED, 
          StartVasOnly::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.StartVasOnly", 
          Syntax.PROTO_2, 
          null
        ) {
          override fun encodedSize(value: StartVasOnly): Int {
            // encodedSizeWithTag returns 0 for a null value, so an absent field adds nothing. This
            // must stay in step with encode, which writes nothing for the same null.
            var size = value.unknownFields.size
            size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.merchant_loyalty_id)
            return size
          }

          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, value: StartVasOnly) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.merchant_loyalty_id)
            // Unknown fields are written after the known ones. Bytes read from a newer peer go
            // back out unchanged, though their original position is not kept.
            writer.writeBytes(value.unknownFields)
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): StartVasOnly {
            var merchant_loyalty_id: ByteString? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // If tag 1 appears more than once, each read overwrites the last, so the final
                // occurrence wins.
                1 -> merchant_loyalty_id = ProtoAdapter.BYTES.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return StartVasOnly(
              merchant_loyalty_id = merchant_loyalty_id,
              unknownFields = unknownFields
            )
          }

          // Only the unknown fields are dropped. merchant_loyalty_id passes through redaction as
          // it is.
          override fun redact(value: StartVasOnly): StartVasOnly = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    public class StartReadNdef(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}NdefApplicationType#ADAPTER"
      )
      @JvmField
      public val ndef_application_type: ReaderProtos.NdefApplicationType? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      @JvmField
      public val merchant_id: ByteString? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<StartReadNdef, StartReadNdef.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.ndef_application_type = ndef_application_type
        builder.merchant_id = merchant_id
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StartReadNdef) return false
        if (unknownFields != other.unknownFields) return false
        if (ndef_application_type != other.ndef_application_type) return false
        if (merchant_id != other.merchant_id) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (ndef_application_type?.hashCode() ?: 0)
          result = result * 37 + (merchant_id?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (ndef_application_type != null) result += """ndef_application_type=$ndef_application_type"""
        if (merchant_id != null) result += """merchant_id=$merchant_id"""
        return result.joinToString(prefix = "StartReadNdef{", separator = ", ", postfix = "}")
      }

      public fun copy(ndef_application_type: ReaderProtos.NdefApplicationType? =
          this.ndef_application_type, merchant_id: ByteString? = this.merchant_id,
          unknownFields: ByteString = this.unknownFields): StartReadNdef =
          StartReadNdef(ndef_application_type, merchant_id, unknownFields)

      public class Builder : Message.Builder<StartReadNdef, Builder>() {
        @JvmField
        public var ndef_application_type: ReaderProtos.NdefApplicationType? = null

        @JvmField
        public var merchant_id: ByteString? = null

        public fun ndef_application_type(ndef_application_type: ReaderProtos.NdefApplicationType?):
            Builder {
          this.ndef_application_type = ndef_application_type
          return this
        }

        public fun merchant_id(merchant_id: ByteString?): Builder {
          this.merchant_id = merchant_id
          return this
        }

        override fun build(): StartReadNdef = StartReadNdef(ndef_application_type, merchant_id,
            buildUnknownFields())
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<StartReadNdef> = object : ProtoAdapter<StartReadNdef>(
          FieldEncoding.LENGTH_DELIMITED, 
          StartReadNdef::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.StartReadNdef", 
          Syntax.PROTO_2, 
          null
        ) {
          override fun encodedSize(value: StartReadNdef): Int {
            var size = value.unknownFields.size
            size += NdefApplicationType.ADAPTER.encodedSizeWithTag(1,
                value.ndef_application_type)
            size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.merchant_id)
            return size
          }

          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, value: StartReadNdef) {
            // Fields are written in tag order: 1, then 2, then unknown bytes. encodedSize adds up
            // the same three parts.
            NdefApplicationType.ADAPTER.encodeWithTag(writer, 1, value.ndef_application_type)
            ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.merchant_id)
            writer.writeBytes(value.unknownFields)
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): StartReadNdef {
            var ndef_application_type: ReaderProtos.NdefApplicationType? = null
            var merchant_id: ByteString? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // An enum number this build does not know is kept as an unknown varint field
                // instead of failing the decode. ndef_application_type then stays null, and
                // re-encoding still writes the original number.
                1 -> try {
                  ndef_application_type = NdefApplicationType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  // Enums travel as varints, so the rejected number is stored back under the same
                  // tag with VARINT encoding.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // As with tag 1, a repeated tag 2 overwrites, so the last merchant_id read is
                // kept.
                2 -> merchant_id = ProtoAdapter.BYTES.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return StartReadNdef(
              ndef_application_type = ndef_application_type,
              merchant_id = merchant_id,
              unknownFields = unknownFields
            )
          }

          override fun redact(value: StartReadNdef): StartReadNdef = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * The schema field is named "override", as declaredName records, while the Kotlin property
     * carries a trailing underscore. Wire and JSON names follow declaredName, not the property
     * name.
     */
    public class StartWriteNdef(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}NdefCard#ADAPTER"
      )
      @JvmField
      public val ndef_card: ReaderProtos.NdefCard? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        declaredName = "override"
      )
      @JvmField
      public val override_: Boolean? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<StartWriteNdef, StartWriteNdef.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.ndef_card = ndef_card
        builder.override_ = override_
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StartWriteNdef) return false
        if (unknownFields != other.unknownFields) return false
        if (ndef_card != other.ndef_card) return false
        if (override_ != other.override_) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (ndef_card?.hashCode() ?: 0)
          result = result * 37 + (override_?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (ndef_card != null) result += """ndef_card=$ndef_card"""
        if (override_ != null) result += """override_=$override_"""
        return result.joinToString(prefix = "StartWriteNdef{", separator = ", ", postfix = "}")
      }

      public fun copy(ndef_card: ReaderProtos.NdefCard? = this.ndef_card, override_: Boolean? =
          this.override_, unknownFields: ByteString = this.unknownFields): StartWriteNdef =
          StartWriteNdef(ndef_card, override_, unknownFields)

      public class Builder : Message.Builder<StartWriteNdef, Builder>() {
        @JvmField
        public var ndef_card: ReaderProtos.NdefCard? = null

        @JvmField
        public var override_: Boolean? = null

        public fun ndef_card(ndef_card: ReaderProtos.NdefCard?): Builder {
          this.ndef_card = ndef_card
          return this
        }

        public fun override_(override_: Boolean?): Builder {
          this.override_ = override_
          return this
        }

        override fun build(): StartWriteNdef = StartWriteNdef(ndef_card, override_,
            buildUnknownFields())
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<StartWriteNdef> = object : ProtoAdapter<StartWriteNdef>(
          FieldEncoding.LENGTH_DELIMITED, 
          StartWriteNdef::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.StartWriteNdef", 
          Syntax.PROTO_2, 
          null
        ) {
          override fun encodedSize(value: StartWriteNdef): Int {
            var size = value.unknownFields.size
            // A null card adds no bytes. A present card is sized with its tag and length prefix,
            // since NdefCard encodes as a nested message.
            size += NdefCard.ADAPTER.encodedSizeWithTag(1, value.ndef_card)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.override_)
            return size
          }

          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, value: StartWriteNdef) {
            NdefCard.ADAPTER.encodeWithTag(writer, 1, value.ndef_card)
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.override_)
            writer.writeBytes(value.unknownFields)
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): StartWriteNdef {
            var ndef_card: ReaderProtos.NdefCard? = null
            var override_: Boolean? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // A repeated tag 1 replaces the card read earlier rather than merging into it.
                1 -> ndef_card = NdefCard.ADAPTER.decode(reader)
                2 -> override_ = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return StartWriteNdef(
              ndef_card = ndef_card,
              override_ = override_,
              unknownFields = unknownFields
            )
          }

          // The nested card goes through its own redaction, and unknown fields are cleared.
          // override_ is kept.
          override fun redact(value: StartWriteNdef): StartWriteNdef = value.copy(
            ndef_card = value.ndef_card?.let(NdefCard.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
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

  public class Asset(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    )
    @JvmField
    public val encrypted_data: ByteString? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    public val is_blocking: Boolean? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    )
    @JvmField
    public val header: ByteString? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    )
    @JvmField
    public val block_index_table: ByteString? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}Reboot#ADAPTER",
    )
    @JvmField
    public val requires_reboot: Reboot? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Asset, Asset.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder = Builder().apply {
      encrypted_data = this@Asset.encrypted_data
      is_blocking = this@Asset.is_blocking
      header = this@Asset.header
      block_index_table = this@Asset.block_index_table
      requires_reboot = this@Asset.requires_reboot
      addUnknownFields(unknownFields)
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Asset) return false
      // Unknown fields take part in equality, so two messages that differ only in unrecognised
      // tags are not equal.
      if (unknownFields != other.unknownFields) return false
      if (encrypted_data != other.encrypted_data) return false
      if (is_blocking != other.is_blocking) return false
      if (header != other.header) return false
      if (block_index_table != other.block_index_table) return false
      if (requires_reboot != other.requires_reboot) return false
      return true
    }

    // The hash is cached in super.hashCode, and 0 means not yet computed. A hash that really is 0
    // is recomputed on each call but stays correct. Caching holds only because every field is
    // immutable. With all fields null and unknown-field hash h, the result is h·37⁵.
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (encrypted_data?.hashCode() ?: 0)
        result = result * 37 + (is_blocking?.hashCode() ?: 0)
        result = result * 37 + (header?.hashCode() ?: 0)
        result = result * 37 + (block_index_table?.hashCode() ?: 0)
        result = result * 37 + (requires_reboot?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // Null fields and an empty list are left out, so a message with nothing set prints as
      // "Asset{}".
      if (encrypted_data != null) result += """encrypted_data=$encrypted_data"""
      if (is_blocking != null) result += """is_blocking=$is_blocking"""
      if (header != null) result += """header=$header"""
      if (block_index_table != null) result += """block_index_table=$block_index_table"""
      if (requires_reboot != null) result += """requires_reboot=$requires_reboot"""
      return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
    }

    // Arguments left out keep this message's current values, unknown fields included.
    public fun copy(
      encrypted_data: ByteString? = this.encrypted_data,
      is_blocking: Boolean? = this.is_blocking,
      header: ByteString? = this.header,
      block_index_table: ByteString? = this.block_index_table,
      requires_reboot: Reboot? = this.requires_reboot,
      unknownFields: ByteString = this.unknownFields,
    ): Asset = Asset(encrypted_data, is_blocking, header, block_index_table, requires_reboot,
        unknownFields)

    public class Builder : Message.Builder<Asset, Builder>() {
      public var encrypted_data: ByteString? = null

      public var is_blocking: Boolean? = null

      public var header: ByteString? = null

      public var block_index_table: ByteString? = null

      public var requires_reboot: Reboot? = null

      public fun encrypted_data(encrypted_data: ByteString?): Builder = apply {
        this.encrypted_data = encrypted_data
      }

      public fun is_blocking(is_blocking: Boolean?): Builder = apply {
        this.is_blocking = is_blocking
      }

      public fun header(header: ByteString?): Builder = apply {
        this.header = header
      }

      public fun block_index_table(block_index_table: ByteString?): Builder = apply {
        this.block_index_table = block_index_table
      }

      public fun requires_reboot(requires_reboot: Reboot?): Builder = apply {
        this.requires_reboot = requires_reboot
      }

      // Builder fields left unset become null in the message. Unknown fields added to the builder
      // are attached here.
      public override fun build(): Asset = Asset(
        encrypted_data = encrypted_data,
        is_blocking = is_blocking,
        header = header,
        block_index_table = block_index_table,
        requires_reboot = requires_reboot,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Asset> = object : ProtoAdapter<Asset>(
        FieldEncoding.LENGTH_DELIMITED, 
        Asset::class, 
        "type.googleapis.com/squareup.cardreader.ReaderProtos.Asset", 
        Syntax.PROTO_2, 
        null
      ) {
        // This must count exactly what encode writes, field for field. A null field adds 0. For
        // example, is_blocking=true costs 2 bytes (1 key byte, 1 varint byte), and a 3-byte header
        // costs 5 (key, length, 3 data bytes).
        public override fun encodedSize(`value`: Asset): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encrypted_data)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_blocking)
          size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.header)
          size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.block_index_table)
          size += ReaderProtos.Reboot.ADAPTER.encodedSizeWithTag(6, value.requires_reboot)
          return size
        }

        // Absent fields write nothing. Unknown fields always go last, so a decoded message
        // re-encodes with known fields first, whatever order they arrived in.
        public override fun encode(writer: ProtoWriter, `value`: Asset) {
          ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encrypted_data)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_blocking)
          ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.header)
          ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.block_index_table)
          ReaderProtos.Reboot.ADAPTER.encodeWithTag(writer, 6, value.requires_reboot)
          writer.writeBytes(value.unknownFields)
        }

        public override fun decode(reader: ProtoReader): Asset {
          var encrypted_data: ByteString? = null
          var is_blocking: Boolean? = null
          var header: ByteString? = null
          var block_index_table: ByteString? = null
          var requires_reboot: ReaderProtos.Reboot? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // For single fields a later occurrence of the same tag overwrites an earlier one, so
              // the last value on the wire wins. Tag 5 and any other unlisted tag fall through to
              // the unknown fields.
              1 -> encrypted_data = ProtoAdapter.BYTES.decode(reader)
              2 -> is_blocking = ProtoAdapter.BOOL.decode(reader)
              3 -> header = ProtoAdapter.BYTES.decode(reader)
              4 -> block_index_table = ProtoAdapter.BYTES.decode(reader)
              // A Reboot number with no matching constant is kept as an unknown varint under tag 6
              // instead of failing the decode. requires_reboot then keeps whatever an earlier tag
              // 6 set, or null, and re-encoding still writes the number back out.
              6 -> try {
                requires_reboot = ReaderProtos.Reboot.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return Asset(
            encrypted_data = encrypted_data,
            is_blocking = is_blocking,
            header = header,
            block_index_table = block_index_table,
            requires_reboot = requires_reboot,
            unknownFields = unknownFields
          )
        }

        // Only unknown fields are dropped. encrypted_data, header and the other known fields are
        // carried over unchanged.
        public override fun redact(`value`: Asset): Asset = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public class AssetUpdateResponse(
    assets: List<Asset> = emptyList(),
    @field:WireField(
      tag = 2,
      adapter =
          "com.squareup.cardreader.protos.ReaderProtos${'$'}AssetUpdateResponse${'$'}AppUpdate#ADAPTER",
    )
    @JvmField
    public val app_update: AppUpdate? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AssetUpdateResponse, AssetUpdateResponse.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}Asset#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    public val assets: List<Asset> = immutableCopyOf("assets", assets)

    public override fun newBuilder(): Builder = Builder().apply {
      // Sharing the list is fine because it is immutable. A builder that later replaces assets
      // does not touch this message.
      assets = this@AssetUpdateResponse.assets
      app_update = this@AssetUpdateResponse.app_update
      addUnknownFields(unknownFields)
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AssetUpdateResponse) return false
      if (unknownFields != other.unknownFields) return false
      if (assets != other.assets) return false
      if (app_update != other.app_update) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + assets.hashCode()
        result = result * 37 + (app_update?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (assets.isNotEmpty()) result += """assets=$assets"""
      if (app_update != null) result += """app_update=$app_update"""
      return result.joinToString(prefix = "AssetUpdateResponse{", separator = ", ", postfix = "}")
    }

    public fun copy(
      assets: List<Asset> = this.assets,
      app_update: AppUpdate? = this.app_update,
      unknownFields: ByteString = this.unknownFields,
    ): AssetUpdateResponse = AssetUpdateResponse(assets, app_update, unknownFields)

    public class Builder : Message.Builder<AssetUpdateResponse, Builder>() {
      public var assets: List<Asset> = emptyList()

      public var app_update: AppUpdate? = null

      public fun assets(assets: List<Asset>): Builder = apply {
        // Rejects a list holding null elements at set time rather than at build.
        checkElementsNotNull(assets)
        this.assets = assets
      }

      public fun app_update(app_update: AppUpdate?): Builder = apply {
        this.app_update = app_update
      }

      public override fun build(): AssetUpdateResponse = AssetUpdateResponse(
        assets = assets,
        app_update = app_update,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Each constant's value is its wire number. Renumbering changes the meaning of already-encoded
     * data.
     */
    public enum class AppUpdate(
      override val `value`: Int,
    ) : WireEnum {
      SUGGEST(1),
      REQUIRE(2),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AppUpdate> = object : EnumAdapter<AppUpdate>(
          AppUpdate::class,
          Syntax.PROTO_2,
          null
        ) {
          // Returning null for an unmatched number makes decode throw
          // EnumConstantNotFoundException, which the message adapter catches.
          public override fun fromValue(`value`: Int): AppUpdate? =
              AppUpdate.Companion.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): AppUpdate? = when (value) {
          1 -> AppUpdate.SUGGEST
          2 -> AppUpdate.REQUIRE
          else -> null
        }
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<AssetUpdateResponse> = object : ProtoAdapter<AssetUpdateResponse>(
        FieldEncoding.LENGTH_DELIMITED, 
        AssetUpdateResponse::class, 
        "type.googleapis.com/squareup.cardreader.ReaderProtos.AssetUpdateResponse", 
        Syntax.PROTO_2, 
        null
      ) {
        public override fun encodedSize(`value`: AssetUpdateResponse): Int {
          var size = value.unknownFields.size
          size += ReaderProtos.Asset.ADAPTER.asRepeated().encodedSizeWithTag(1, value.assets)
          size += ReaderProtos.AssetUpdateResponse.AppUpdate.ADAPTER.encodedSizeWithTag(2,
              value.app_update)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: AssetUpdateResponse) {
          ReaderProtos.Asset.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.assets)
          ReaderProtos.AssetUpdateResponse.AppUpdate.ADAPTER.encodeWithTag(writer, 2,
              value.app_update)
          writer.writeBytes(value.unknownFields)
        }

        public override fun decode(reader: ProtoReader): AssetUpdateResponse {
          val assets = mutableListOf<Asset>()
          var app_update: ReaderProtos.AssetUpdateResponse.AppUpdate? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each tag 1 occurrence appends one decoded Asset in wire order. An absent tag
              // leaves the list empty, never null.
              1 -> assets.add(ReaderProtos.Asset.ADAPTER.decode(reader))
              // A number other than 1 or 2 has no AppUpdate constant. It is kept as an unknown
              // varint under tag 2, so app_update stays null or keeps an earlier value, and the
              // number survives re-encoding.
              2 -> try {
                app_update = ReaderProtos.AssetUpdateResponse.AppUpdate.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return AssetUpdateResponse(
            assets = assets,
            app_update = app_update,
            unknownFields = unknownFields
          )
        }

        // Each Asset passes through Asset's own redact, and the unknown fields of this message are
        // cleared. app_update is kept as is.
        public override fun redact(`value`: AssetUpdateResponse): AssetUpdateResponse =
            value.copy(
          assets = value.assets.redactElements(ReaderProtos.Asset.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public class FirmwareUpdateListener(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FirmwareUpdateListener, FirmwareUpdateListener.Builder>(ADAPTER, unknownFields) {
        /**
         * Unknown fields are carried into the builder, so a rebuilt message encodes the same
         * bytes.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            return result.joinToString(prefix = "FirmwareUpdateListener{", separator = ", ", postfix = "}")
        }

    public fun copy(unknownFields: ByteString = this.unknownFields): FirmwareUpdateListener =
        FirmwareUpdateListener(unknownFields)

    public class Builder : Message.Builder<FirmwareUpdateListener, Builder>() {
            /**
             * The built message has no declared fields, only the unknown bytes added to this
             * builder.
             */
            public override fun build(): FirmwareUpdateListener = FirmwareUpdateListener(buildUnknownFields())
    }

    public companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FirmwareUpdateListener> = object : ProtoAdapter<FirmwareUpdateListener>(
        FieldEncoding.LENGTH_DELIMITED, 
        FirmwareUpdateListener::class, 
        "type.googleapis.com/squareup.cardreader.ReaderProtos.FirmwareUpdateListener", 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(value: FirmwareUpdateListener): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: FirmwareUpdateListener) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): FirmwareUpdateListener {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return FirmwareUpdateListener(
            unknownFields = unknownFields
          )
        }

        override fun redact(value: FirmwareUpdateListener): FirmwareUpdateListener = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FirmwareUpdateListener) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

        override fun hashCode(): Int {
            var hashCode = this.hashCode
            if (hashCode == 0) {
                hashCode = unknownFields.hashCode()
                this.hashCode = hashCode
            }
            return hashCode
        }

    /**
     * Three optional uint32 fields under proto2 rules: null means absent, and an absent field is
     * neither encoded nor printed.
     */
    class CommsProtocolVersion(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
      )
      val transport: Int? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
      )
      val app: Int? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
      )
      val ep: Int? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<CommsProtocolVersion, CommsProtocolVersion.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        // Only non-null fields are copied, since the builder's fields already default to null.
        // Unknown fields are carried over so that a rebuilt message keeps them.
        if (transport != null) builder.transport = transport
        if (app != null) builder.app = app
        if (ep != null) builder.ep = ep
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CommsProtocolVersion) return false
        // Equality includes the unknown fields. Two messages with the same known fields but
        // different unrecognised data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (transport != other.transport) return false
        if (app != other.app) return false
        if (ep != other.ep) return false
        return true
      }

      override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning "not computed yet". A message whose
        // hash really comes out as 0 is simply recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // Each field folds in as result * 37 + fieldHash, with null counting as 0. For example,
          // with empty unknown fields (hash h) and only transport = 1, the result is ((h * 37 + 1)
          // * 37 + 0) * 37 + 0.
          result = result * 37 + (transport?.hashCode() ?: 0)
          result = result * 37 + (app?.hashCode() ?: 0)
          result = result * 37 + (ep?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with nothing set prints as
        // "CommsProtocolVersion{}".
        if (transport != null) result += """transport=$transport"""
        if (app != null) result += """app=$app"""
        if (ep != null) result += """ep=$ep"""
        return result.joinToString(prefix = "CommsProtocolVersion{", separator = ", ", postfix = "}")
      }

      fun copy(
        transport: Int? = this.transport,
        app: Int? = this.app,
        ep: Int? = this.ep,
        unknownFields: ByteString = this.unknownFields
      ): CommsProtocolVersion = CommsProtocolVersion(transport, app, ep, unknownFields)

      class Builder : Message.Builder<CommsProtocolVersion, Builder>() {
        @JvmField
        var transport: Int? = null

        @JvmField
        var app: Int? = null

        @JvmField
        var ep: Int? = null

        // Passing null clears the field, so it is omitted from the built message.
        fun transport(transport: Int?): Builder {
          this.transport = transport
          return this
        }

        fun app(app: Int?): Builder {
          this.app = app
          return this
        }

        fun ep(ep: Int?): Builder {
          this.ep = ep
          return this
        }

        // buildUnknownFields collects whatever was added through addUnknownFields, including what
        // newBuilder copied over.
        override fun build(): CommsProtocolVersion = CommsProtocolVersion(
          transport,
          app,
          ep,
          buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CommsProtocolVersion> = object : ProtoAdapter<CommsProtocolVersion>(
          FieldEncoding.LENGTH_DELIMITED,
          CommsProtocolVersion::class,
          "type.googleapis.com/squareup.cardreader.ReaderProtos.FirmwareUpdateListener.CommsProtocolVersion",
          Syntax.PROTO_2
        ) {
          // This must equal the exact byte count that encode writes. It is used as the length
          // prefix when this message is embedded in another one.
          override fun encodedSize(value: CommsProtocolVersion): Int {
            var size = value.unknownFields.size
            // A null field adds 0 bytes, matching encode, which writes nothing for null.
            size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.transport)
            size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.app)
            size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.ep)
            return size
          }

          override fun encode(writer: ProtoWriter, value: CommsProtocolVersion) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.transport)
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.app)
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.ep)
            // Unknown fields are written after the known ones. Re-encoding a decoded message can
            // therefore order tags differently from the input while keeping the same data.
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): CommsProtocolVersion {
            var transport: Int? = null
            var app: Int? = null
            var ep: Int? = null
            // If a tag appears more than once, the last occurrence wins, because each match
            // overwrites the local variable.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // UINT32 is carried in a signed Int, so wire values of 2^31 and above come back
                // negative. For example, 4294967295 reads as -1 and encodes back to the same
                // bytes.
                1 -> transport = ProtoAdapter.UINT32.decode(reader)
                2 -> app = ProtoAdapter.UINT32.decode(reader)
                3 -> ep = ProtoAdapter.UINT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return CommsProtocolVersion(
              transport = transport,
              app = app,
              ep = ep,
              unknownFields = unknownFields
            )
          }

          // Only unknown fields are cleared; transport, app and ep are kept as they are.
          override fun redact(value: CommsProtocolVersion): CommsProtocolVersion = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Message is Java-serializable. Changing this value breaks reading instances that were
         * serialized earlier.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * manifest is carried as opaque bytes, and libcardreader_comms_version is embedded as a
     * CommsProtocolVersion under tag 2.
     */
    class SendFirmwareManifestToServer(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      val manifest: ByteString? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}CommsProtocolVersion#ADAPTER"
      )
      val libcardreader_comms_version: CommsProtocolVersion? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<SendFirmwareManifestToServer, SendFirmwareManifestToServer.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        if (manifest != null) builder.manifest = manifest
        if (libcardreader_comms_version != null) builder.libcardreader_comms_version = libcardreader_comms_version
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SendFirmwareManifestToServer) return false
        if (unknownFields != other.unknownFields) return false
        if (manifest != other.manifest) return false
        if (libcardreader_comms_version != other.libcardreader_comms_version) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (manifest?.hashCode() ?: 0)
          result = result * 37 + (libcardreader_comms_version?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (manifest != null) result += """manifest=$manifest"""
        if (libcardreader_comms_version != null) result += """libcardreader_comms_version=$libcardreader_comms_version"""
        return result.joinToString(prefix = "SendFirmwareManifestToServer{", separator = ", ", postfix = "}")
      }

      fun copy(
        manifest: ByteString? = this.manifest,
        libcardreader_comms_version: CommsProtocolVersion? = this.libcardreader_comms_version,
        unknownFields: ByteString = this.unknownFields
      ): SendFirmwareManifestToServer = SendFirmwareManifestToServer(manifest, libcardreader_comms_version, unknownFields)

      class Builder : Message.Builder<SendFirmwareManifestToServer, Builder>() {
        @JvmField
        var manifest: ByteString? = null

        @JvmField
        var libcardreader_comms_version: CommsProtocolVersion? = null

        fun manifest(manifest: ByteString?): Builder {
          this.manifest = manifest
          return this
        }

        fun libcardreader_comms_version(libcardreader_comms_version: CommsProtocolVersion?): Builder {
          this.libcardreader_comms_version = libcardreader_comms_version
          return this
        }

        override fun build(): SendFirmwareManifestToServer = SendFirmwareManifestToServer(
          manifest,
          libcardreader_comms_version,
          buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SendFirmwareManifestToServer> = object : ProtoAdapter<SendFirmwareManifestToServer>(
          FieldEncoding.LENGTH_DELIMITED,
          SendFirmwareManifestToServer::class,
          "type.googleapis.com/squareup.cardreader.ReaderProtos.FirmwareUpdateListener.SendFirmwareManifestToServer",
          Syntax.PROTO_2
        ) {
          override fun encodedSize(value: SendFirmwareManifestToServer): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.manifest)
            size += CommsProtocolVersion.ADAPTER.encodedSizeWithTag(2, value.libcardreader_comms_version)
            return size
          }

          override fun encode(writer: ProtoWriter, value: SendFirmwareManifestToServer) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.manifest)
            CommsProtocolVersion.ADAPTER.encodeWithTag(writer, 2, value.libcardreader_comms_version)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): SendFirmwareManifestToServer {
            var manifest: ByteString? = null
            var libcardreader_comms_version: CommsProtocolVersion? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> manifest = ProtoAdapter.BYTES.decode(reader)
                // Decodes the nested message from the length-delimited bytes of tag 2.
                2 -> libcardreader_comms_version = CommsProtocolVersion.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return SendFirmwareManifestToServer(
              manifest = manifest,
              libcardreader_comms_version = libcardreader_comms_version,
              unknownFields = unknownFields
            )
          }

          // The nested version message is redacted through its own adapter, and manifest is kept
          // unchanged. Only unknown data is dropped at this level.
          override fun redact(value: SendFirmwareManifestToServer): SendFirmwareManifestToServer = value.copy(
            libcardreader_comms_version = value.libcardreader_comms_version?.let(CommsProtocolVersion.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

        /**
         * Sent when a firmware update starts, listing the assets that will be updated.
         */
        public class OnFirmwareUpdateStarted(
            asset: List<AssetDescriptor> = emptyList(),
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<OnFirmwareUpdateStarted, OnFirmwareUpdateStarted.Builder>(ADAPTER, unknownFields) {
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}AssetDescriptor#ADAPTER",
                label = WireField.Label.REPEATED
            )
            /**
             * This stores a read-only copy, so later changes to the caller's list or the decoder's
             * mutable list do not show through.
             */
            public val asset: List<AssetDescriptor> = immutableCopyOf("asset", asset)

            override fun newBuilder(): Builder {
                val builder = Builder()
                // The builder receives the same read-only list, so later calls to asset() replace
                // it instead of changing it.
                builder.asset = asset
                builder.addUnknownFields(unknownFields)
                return builder
            }

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is OnFirmwareUpdateStarted) return false
                if (unknownFields != other.unknownFields) return false
                if (asset != other.asset) return false
                return true
            }

            override fun hashCode(): Int {
                var hashCode = this.hashCode
                if (hashCode == 0) {
                    hashCode = unknownFields.hashCode()
                    // Each field folds into the running hash as hash * 37 + fieldHash. With an
                    // unknownFields hash of 1 and an asset hash of 5, the result is 42.
                    hashCode = hashCode * 37 + asset.hashCode()
                    this.hashCode = hashCode
                }
                return hashCode
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                // An empty list is left out of the output, so an empty message prints as
                // "OnFirmwareUpdateStarted{}".
                if (asset.isNotEmpty()) result += """asset=$asset"""
                return result.joinToString(prefix = "OnFirmwareUpdateStarted{", separator = ", ", postfix = "}")
            }

            /**
             * copy keeps the current unknown fields unless new ones are passed in, so re-encoding
             * a copy preserves fields this code does not know.
             */
            public fun copy(
                asset: List<AssetDescriptor> = this.asset,
                unknownFields: ByteString = this.unknownFields
            ): OnFirmwareUpdateStarted = OnFirmwareUpdateStarted(asset, unknownFields)

            public class Builder : Message.Builder<OnFirmwareUpdateStarted,
                Builder>() {
                @JvmField
                public var asset: List<AssetDescriptor>
                    = emptyList()

                public fun asset(asset: List<AssetDescriptor>): Builder {
                    // Null elements are rejected here. Assigning the public asset field directly
                    // skips this check until build copies the list.
                    checkElementsNotNull(asset)
                    this.asset = asset
                    return this
                }

                // buildUnknownFields includes whatever was added through addUnknownFields,
                // including fields copied over by newBuilder.
                public override fun build(): OnFirmwareUpdateStarted =
                    OnFirmwareUpdateStarted(asset,
                    buildUnknownFields())
            }

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<OnFirmwareUpdateStarted> =
                    object : ProtoAdapter<OnFirmwareUpdateStarted>(FieldEncoding.LENGTH_DELIMITED,
                        OnFirmwareUpdateStarted::class,
                        "type.googleapis.com/squareup.cardreader.ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateStarted",
                        Syntax.PROTO_2,
                        null) {
                        public override fun encodedSize(value: OnFirmwareUpdateStarted): Int {
                            var size = value.unknownFields.size
                            // Asset messages cannot be packed, so every element is written with
                            // its own tag and length prefix, and an empty list adds nothing.
                            size += 
                                AssetDescriptor.ADAPTER.asRepeated().encodedSizeWithTag(1,
                                value.asset)
                            return size
                        }

                        public override fun encode(writer: ProtoWriter,
                                value: OnFirmwareUpdateStarted) {
                            // Known fields are written first and unknown bytes last. Any new field
                            // must be added here and in encodedSize in the same way.
                            AssetDescriptor.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                                value.asset)
                            writer.writeBytes(value.unknownFields)
                        }

                        public override fun decode(reader: ProtoReader): OnFirmwareUpdateStarted {
                            val asset = mutableListOf<AssetDescriptor>()
                            val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                            
                            // Each tag 1 occurrence appends one element, so the list keeps the
                            // order the assets had on the wire and may contain the same asset
                            // twice.
                            1 -> asset += AssetDescriptor.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag) }
                            }
                            return OnFirmwareUpdateStarted(
                                    asset = asset,
                                    unknownFields = unknownFields
                            )
                        }

                        // Each asset is redacted with its own adapter. Unknown fields are dropped
                        // because their contents cannot be checked for sensitive data.
                        public override fun redact(value: OnFirmwareUpdateStarted):
                                OnFirmwareUpdateStarted = value.copy(
                            asset = value.asset.redactElements(AssetDescriptor.ADAPTER),
                            unknownFields = ByteString.EMPTY
                        ) }

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Reports the progress of a firmware update.
         */
        public class OnFirmwareUpdateProgress(
            /**
             * Percentage complete of the update in progress.
             */
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
            )
            public val percent_complete: Int? = null,
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}AssetDescriptor#ADAPTER"
            )
            public val asset: AssetDescriptor? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<OnFirmwareUpdateProgress, OnFirmwareUpdateProgress.Builder>(ADAPTER, unknownFields) {
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.percent_complete = percent_complete
                builder.asset = asset
                builder.addUnknownFields(unknownFields)
                return builder
            }

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is OnFirmwareUpdateProgress) return false
                if (unknownFields != other.unknownFields) return false
                // percent_complete is nullable because this is proto2. Null means the field was
                // absent, which is different from a sent value of 0.
                if (percent_complete != other.percent_complete) return false
                if (asset != other.asset) return false
                return true
            }

            override fun hashCode(): Int {
                var hashCode = this.hashCode
                if (hashCode == 0) {
                    hashCode = unknownFields.hashCode()
                    // A null percent_complete hashes as 0, the same as a field whose hash is 0.
                    // equals still keeps those two cases apart.
                    hashCode = hashCode * 37 + (percent_complete?.hashCode() ?: 0)
                    hashCode = hashCode * 37 + (asset?.hashCode() ?: 0)
                    this.hashCode = hashCode
                }
                return hashCode
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                // Absent fields are left out of the output instead of being printed as null.
                if (percent_complete != null) result += """percent_complete=$percent_complete"""
                if (asset != null) result += """asset=$asset"""
                return result.joinToString(prefix = "OnFirmwareUpdateProgress{", separator = ", ", postfix = "}")
            }

            public fun copy(
                percent_complete: Int? = this.percent_complete,
                asset: AssetDescriptor? = this.asset,
                unknownFields: ByteString = this.unknownFields
            ): OnFirmwareUpdateProgress = OnFirmwareUpdateProgress(percent_complete, asset, unknownFields)

            public class Builder : Message.Builder<OnFirmwareUpdateProgress,
                Builder>() {
                @JvmField
                public var percent_complete: Int? = null

                @JvmField
                public var asset: AssetDescriptor? = null

                /**
                 * Percentage complete of the update in progress.
                 */
                public fun percent_complete(percent_complete: Int?): Builder {
                    this.percent_complete = percent_complete
                    return this
                }

                public fun asset(asset: AssetDescriptor?): Builder {
                    this.asset = asset
                    return this
                }

                // Fields left unset stay null in the built message and are not encoded.
                public override fun build(): OnFirmwareUpdateProgress =
                    OnFirmwareUpdateProgress(percent_complete, asset, buildUnknownFields())
            }

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<OnFirmwareUpdateProgress> =
                    object : ProtoAdapter<OnFirmwareUpdateProgress>(FieldEncoding.LENGTH_DELIMITED,
                        OnFirmwareUpdateProgress::class,
                        "type.googleapis.com/squareup.cardreader.ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateProgress",
                        Syntax.PROTO_2,
                        null) {
                        public override fun encodedSize(value: OnFirmwareUpdateProgress): Int {
                            var size = value.unknownFields.size
                            // encodedSize must add up to exactly what encode writes, since callers
                            // size buffers and length prefixes from it. A null field adds 0 bytes.
                            // A value of 50 costs 2 bytes (one key byte plus a one-byte varint),
                            // while a negative value is sign-extended to a 10-byte varint, so -1
                            // costs 11.
                            size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.percent_complete)
                                    
                            size += AssetDescriptor.ADAPTER.encodedSizeWithTag(3, value.asset)
                                    
                            return size
                        }

                        public override fun encode(writer: ProtoWriter,
                                value: OnFirmwareUpdateProgress) {
                            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.percent_complete)
                                    
                            AssetDescriptor.ADAPTER.encodeWithTag(writer, 3, value.asset)
                            writer.writeBytes(value.unknownFields)
                        }

                        public override fun decode(reader: ProtoReader): OnFirmwareUpdateProgress {
                            var percent_complete: Int? = null
                            var asset: AssetDescriptor? = null
                            // Only tags 1 and 3 are read here, so a tag 2 or any other field is
                            // kept as raw bytes in unknownFields and written back out by encode.
                            val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                            
                            1 -> percent_complete = ProtoAdapter.INT32.decode(reader)
                            // A later tag 3 replaces an earlier one rather than merging into it,
                            // so only the last asset on the wire survives decoding.
                            3 -> asset = AssetDescriptor.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag) }
                            }
                            return OnFirmwareUpdateProgress(
                                    percent_complete = percent_complete,
                                    asset = asset,
                                    unknownFields = unknownFields
                            )
                        }

                        // percent_complete is kept as is. Only the nested asset is redacted, and
                        // unknown bytes are always cleared.
                        public override fun redact(value: OnFirmwareUpdateProgress):
                                OnFirmwareUpdateProgress = value.copy(
                            asset = value.asset?.let(AssetDescriptor.ADAPTER::redact),
                            unknownFields = ByteString.EMPTY
                        ) }

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Sent when a single firmware update asset is complete.
         */
        public class OnFirmwareUpdateAssetSuccess(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}AssetDescriptor#ADAPTER"
            )
            public val asset: AssetDescriptor? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<OnFirmwareUpdateAssetSuccess, OnFirmwareUpdateAssetSuccess.Builder>(ADAPTER, unknownFields) {
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.asset = asset
                builder.addUnknownFields(unknownFields)
                return builder
            }

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is OnFirmwareUpdateAssetSuccess) return false
                if (unknownFields != other.unknownFields) return false
                if (asset != other.asset) return false
                return true
            }

            override fun hashCode(): Int {
                var hashCode = this.hashCode
                if (hashCode == 0) {
                    hashCode = unknownFields.hashCode()
                    hashCode = hashCode * 37 + (asset?.hashCode() ?: 0)
                    this.hashCode = hashCode
                }
                return hashCode
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                if (asset != null) result += """asset=$asset"""
                return result.joinToString(prefix = "OnFirmwareUpdateAssetSuccess{", separator = ", ", postfix = "}")
            }

            public fun copy(
                asset: AssetDescriptor? = this.asset,
                unknownFields: ByteString = this.unknownFields
            ): OnFirmwareUpdateAssetSuccess = OnFirmwareUpdateAssetSuccess(asset, unknownFields)

            public class Builder : Message.Builder<OnFirmwareUpdateAssetSuccess,
                Builder>() {
                @JvmField
                public var asset: AssetDescriptor? = null

                public fun asset(asset: AssetDescriptor?): Builder {
                    this.asset = asset
                    return this
                }

                public override fun build(): OnFirmwareUpdateAssetSuccess =
                    OnFirmwareUpdateAssetSuccess(asset, buildUnknownFields())
            }

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<OnFirmwareUpdateAssetSuccess> =
                    object : ProtoAdapter<OnFirmwareUpdateAssetSuccess>(FieldEncoding.LENGTH_DELIMITED,
                        OnFirmwareUpdateAssetSuccess::class,
                        "type.googleapis.com/squareup.cardreader.ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess",
                        Syntax.PROTO_2,
                        null) {
                        public override fun encodedSize(value: OnFirmwareUpdateAssetSuccess): Int {
                            var size = value.unknownFields.size
                            size += AssetDescriptor.ADAPTER.encodedSizeWithTag(1, value.asset)
                                    
                            return size
                        }

                        public override fun encode(writer: ProtoWriter,
                                value: OnFirmwareUpdateAssetSuccess) {
                            AssetDescriptor.ADAPTER.encodeWithTag(writer, 1, value.asset)
                            writer.writeBytes(value.unknownFields)
                        }

                        public override fun decode(reader: ProtoReader): OnFirmwareUpdateAssetSuccess {
                            var asset: AssetDescriptor? = null
                            val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                            
                            1 -> asset = AssetDescriptor.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag) }
                            }
                            return OnFirmwareUpdateAssetSuccess(
                                    asset = asset,
                                    unknownFields = unknownFields
                            )
                        }

                        public override fun redact(value: OnFirmwareUpdateAssetSuccess):
                                OnFirmwareUpdateAssetSuccess = value.copy(
                            asset = value.asset?.let(AssetDescriptor.ADAPTER::redact),
                            unknownFields = ByteString.EMPTY
                        ) }

                private const val serialVersionUID: Long = 0L
            }
        }

    class OnFirmwareUpdateComplete(
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<OnFirmwareUpdateComplete, OnFirmwareUpdateComplete.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder = Builder().apply {
        addUnknownFields(this@OnFirmwareUpdateComplete.unknownFields)
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnFirmwareUpdateComplete) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int {
        return unknownFields.hashCode()
      }

      fun copy(unknownFields: ByteString = this.unknownFields) =
          OnFirmwareUpdateComplete(unknownFields)

      override fun toString(): String = "OnFirmwareUpdateComplete{}"

      class Builder : Message.Builder<OnFirmwareUpdateComplete, Builder>() {
        override fun build(): OnFirmwareUpdateComplete = OnFirmwareUpdateComplete(
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<OnFirmwareUpdateComplete> = object : ProtoAdapter<OnFirmwareUpdateComplete>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnFirmwareUpdateComplete::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateComplete", 
          Syntax.PROTO_2, 
          null
        ) {
          // The size is only the retained unknown bytes, mirroring encode.
          override fun encodedSize(value: OnFirmwareUpdateComplete): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, value: OnFirmwareUpdateComplete) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): OnFirmwareUpdateComplete {
            // No tag is known here, so every field is read as unknown and kept verbatim for
            // re-encoding.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return OnFirmwareUpdateComplete(
              unknownFields = unknownFields
            )
          }

          // With no known fields, redaction leaves an empty message that encodes to zero bytes.
          override fun redact(value: OnFirmwareUpdateComplete): OnFirmwareUpdateComplete = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

    class OnFirmwareUpdateError(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateError${'$'}FirmwareUpdateResult#ADAPTER"
      )
      @JvmField
      val result: FirmwareUpdateResult? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<OnFirmwareUpdateError, OnFirmwareUpdateError.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder = Builder().apply {
        // Both result and the unknown fields are carried over, so building without changes gives
        // an equal message.
        result = this@OnFirmwareUpdateError.result
        addUnknownFields(this@OnFirmwareUpdateError.unknownFields)
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnFirmwareUpdateError) return false
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        return true
      }

      override fun hashCode(): Int {
        // The hash is cached in super.hashCode, with 0 meaning "not computed yet". A message whose
        // hash really is 0 is recomputed on every call, which is correct but uncached.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // The 37 multiplier folds result in after the unknown fields, so equal messages hash
          // equally, matching equals.
          result = result * 37 + (this.result?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // A null result is left out entirely, giving "OnFirmwareUpdateError{}". Unknown fields are
        // never shown.
        if (this.result != null) result += """result=${this.result}"""
        return result.joinToString(prefix = "OnFirmwareUpdateError{", separator = ", ", postfix = "}")
      }

      fun copy(result: FirmwareUpdateResult? = this.result, unknownFields: ByteString =
          this.unknownFields) = OnFirmwareUpdateError(result, unknownFields)

      class Builder : Message.Builder<OnFirmwareUpdateError, Builder>() {
        @JvmField
        var result: FirmwareUpdateResult? = null

        // Passing null clears the field, and it is then omitted from the encoding.
        fun result(result: FirmwareUpdateResult?): Builder = apply {
          this.result = result
        }

        override fun build(): OnFirmwareUpdateError = OnFirmwareUpdateError(
          result = result,
          unknownFields = buildUnknownFields()
        )
      }

      /**
       * Each constant's value is its wire number. Renumbering one changes how already-encoded
       * bytes decode, so new constants need unused numbers.
       */
      enum class FirmwareUpdateResult(
        override val value: Int
      ) : WireEnum {
        SUCCESS(0),

        SEND_DATA(1),

        SEND_DATA_INVALID_IMAGE_HEADER(2),

        SEND_DATA_INVALID_IMAGE(3),

        SEND_DATA_INVALID_IMAGE_WILL_RETRY(4),

        NOT_INITIALIZED(5),

        INVALID_IMAGE_HEADER(6),

        INVALID_IMAGE(7),

        DECRYPTION_FAILURE(8),

        FLASH_FAILURE(9),

        BAD_ARGUMENT(10),

        BAD_HEADER(11),

        BAD_WRITE_ALIGNMENT(12),

        BAD_ENCRYPTION_KEY(13),

        DUPLICATE_UPDATE_TO_SLOT(14),

        ENCRYPTED_UPDATE_REQUIRED(15),

        ERROR_UNKNOWN(16),

        INVALID_IMAGE_VERSION(17),

        CRQ_UNRESPONSIVE(18),

        /**
         * NONE sits at 255, well apart from the contiguous 0 to 18 range.
         */
        NONE(255);

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<FirmwareUpdateResult> = object : EnumAdapter<FirmwareUpdateResult>(
            FirmwareUpdateResult::class,
            Syntax.PROTO_2,
            FirmwareUpdateResult.SUCCESS
          ) {
              // Returning null here makes the adapter throw EnumConstantNotFoundException, which
              // decode catches.
              override fun fromValue(value: Int): FirmwareUpdateResult? = FirmwareUpdateResult.fromValue(value)
          }
          @JvmStatic
          fun fromValue(value: Int): FirmwareUpdateResult? = when (value) {
            0 -> SUCCESS
            1 -> SEND_DATA
            2 -> SEND_DATA_INVALID_IMAGE_HEADER
            3 -> SEND_DATA_INVALID_IMAGE
            4 -> SEND_DATA_INVALID_IMAGE_WILL_RETRY
            5 -> NOT_INITIALIZED
            6 -> INVALID_IMAGE_HEADER
            7 -> INVALID_IMAGE
            8 -> DECRYPTION_FAILURE
            9 -> FLASH_FAILURE
            10 -> BAD_ARGUMENT
            11 -> BAD_HEADER
            12 -> BAD_WRITE_ALIGNMENT
            13 -> BAD_ENCRYPTION_KEY
            14 -> DUPLICATE_UPDATE_TO_SLOT
            15 -> ENCRYPTED_UPDATE_REQUIRED
            16 -> ERROR_UNKNOWN
            17 -> INVALID_IMAGE_VERSION
            18 -> CRQ_UNRESPONSIVE
            255 -> NONE
            else -> null
          }
        }
      }

      companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<OnFirmwareUpdateError> = object : ProtoAdapter<OnFirmwareUpdateError>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnFirmwareUpdateError::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateError", 
          Syntax.PROTO_2, 
          null
        ) {
          // This must stay in step with encode. The declared length of an enclosing message
          // depends on this size.
          override fun encodedSize(value: OnFirmwareUpdateError): Int {
            var size = value.unknownFields.size
            size += FirmwareUpdateResult.ADAPTER.encodedSizeWithTag(1, value.result)
            return size
          }

          override fun encode(writer: ProtoWriter, value: OnFirmwareUpdateError) {
            // Known fields go before unknown fields, and encodedSize must add up exactly what this
            // writes. A null result writes nothing for tag 1.
            FirmwareUpdateResult.ADAPTER.encodeWithTag(writer, 1, value.result)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): OnFirmwareUpdateError {
            // If tag 1 is absent, result stays null, not SUCCESS. If tag 1 appears more than once,
            // the last readable value wins.
            var result: FirmwareUpdateResult? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // An unrecognised enum number is kept as a varint unknown field under tag 1
                // instead of failing the decode, so re-encoding writes it back out. In that case
                // result stays null, or keeps an earlier decoded value.
                1 -> try {
                    result = FirmwareUpdateResult.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            return OnFirmwareUpdateError(
              result = result,
              unknownFields = unknownFields
            )
          }

          // Redaction keeps result but drops unknown fields, so an unrecognised enum number parked
          // there by decode is lost.
          override fun redact(value: OnFirmwareUpdateError): OnFirmwareUpdateError = value.copy(
            result = value.result,
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }
  }

  /**
   * Declares no fields; the nested On* messages are separate types, not fields of this message, so
   * a PresenterListener never contains one of them when encoded.
   */
  public class PresenterListener(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PresenterListener, PresenterListener.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PresenterListener) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                hashCode = result
            }
            return result
        }

    fun copy(unknownFields: ByteString = this.unknownFields) =
        PresenterListener(unknownFields)

    override fun toString(): String = "PresenterListener{}"

    public class Builder : Message.Builder<PresenterListener, Builder>() {
      override fun build(): PresenterListener = PresenterListener(
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<PresenterListener> = object : ProtoAdapter<PresenterListener>(
                FieldEncoding.LENGTH_DELIMITED,
                PresenterListener::class,
                "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener",
                PROTO_2,
                null
            ) {
                // Equal to the raw unknown byte count because nothing else is ever written.
                override fun encodedSize(value: PresenterListener): Int = value.unknownFields.size

                override fun encode(writer: ProtoWriter, value: PresenterListener) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): PresenterListener {
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return PresenterListener(
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Builds a fresh instance instead of copying, which gives the same result because
                // unknown fields are the only content.
                override fun redact(value: PresenterListener): PresenterListener = PresenterListener(
                    unknownFields = ByteString.EMPTY
                )
            }
    }

    /**
     * Declares no fields; equality, size and encoding depend only on unknownFields.
     */
    public class OnDeviceUnsupported(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<OnDeviceUnsupported, OnDeviceUnsupported.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnDeviceUnsupported) return false
        // Equality and hashCode depend only on the retained unknown bytes. Two instances decoded
        // from different payloads are unequal even though neither has declared fields.
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int = unknownFields.hashCode()

      /**
       * The unknown bytes are kept out of the string form, so logging an instance never prints the
       * payload it was decoded from.
       */
      override fun toString(): String = "OnDeviceUnsupported{}"

      public fun copy(unknownFields: ByteString = this.unknownFields): OnDeviceUnsupported =
          OnDeviceUnsupported(unknownFields)

      public class Builder : Message.Builder<OnDeviceUnsupported, Builder>() {
        // buildUnknownFields() returns whatever was added through the builder, or an empty
        // ByteString if nothing was.
        override fun build(): OnDeviceUnsupported = OnDeviceUnsupported(
          unknownFields = buildUnknownFields()
        )
      }

      public companion object {
        /**
         * The type URL passed here identifies this message when it is packed in a protobuf Any.
         * Changing it stops previously packed values from matching this adapter.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<OnDeviceUnsupported> =
            object : ProtoAdapter<OnDeviceUnsupported>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnDeviceUnsupported::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnDeviceUnsupported", 
          Syntax.PROTO_2, 
          null
        ) {
          override fun encodedSize(`value`: OnDeviceUnsupported): Int {
            // This must equal the byte count that encode writes, because an enclosing message uses
            // it as the length prefix. Since encode writes only unknownFields, its size is the
            // whole answer.
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: OnDeviceUnsupported) {
            // The retained unknown bytes are written back unchanged, already tagged, so they are
            // not re-encoded field by field.
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): OnDeviceUnsupported {
            // No field tags are declared, so every tag goes to readUnknownField and ends up in
            // unknownFields. Any bytes a newer schema adds survive a decode and encode round trip.
            // An empty input has no tags, so it yields an instance with empty unknownFields.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return OnDeviceUnsupported(
              unknownFields = unknownFields
            )
          }

          // Unknown bytes cannot be inspected for sensitive content, so redaction drops all of
          // them. The result always equals a fresh OnDeviceUnsupported().
          override fun redact(`value`: OnDeviceUnsupported): OnDeviceUnsupported = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Message instances are Serializable. Changing this value makes previously serialized
         * instances fail to deserialize.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Declares no fields; encoding, decoding and redaction follow the same unknown-bytes-only
     * rules as OnDeviceUnsupported.
     */
    public class OnCardReaderBackendInitialized(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<OnCardReaderBackendInitialized,
        OnCardReaderBackendInitialized.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnCardReaderBackendInitialized) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int = unknownFields.hashCode()

      override fun toString(): String = "OnCardReaderBackendInitialized{}"

      public fun copy(unknownFields: ByteString = this.unknownFields):
          OnCardReaderBackendInitialized = OnCardReaderBackendInitialized(unknownFields)

      public class Builder : Message.Builder<OnCardReaderBackendInitialized, Builder>() {
        override fun build(): OnCardReaderBackendInitialized =
            OnCardReaderBackendInitialized(
              unknownFields = buildUnknownFields()
            )
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OnCardReaderBackendInitialized> =
            object : ProtoAdapter<OnCardReaderBackendInitialized>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnCardReaderBackendInitialized::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnCardReaderBackendInitialized", 
          Syntax.PROTO_2, 
          null
        ) {
          override fun encodedSize(`value`: OnCardReaderBackendInitialized): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: OnCardReaderBackendInitialized) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): OnCardReaderBackendInitialized {
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return OnCardReaderBackendInitialized(
              unknownFields = unknownFields
            )
          }

          // Redaction drops every unknown byte, so the result always equals a fresh
          // OnCardReaderBackendInitialized().
          override fun redact(`value`: OnCardReaderBackendInitialized):
              OnCardReaderBackendInitialized = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Declares no fields; encoding, decoding and redaction follow the same unknown-bytes-only
     * rules as OnDeviceUnsupported.
     */
    public class OnReaderFailedToConnect(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<OnReaderFailedToConnect, OnReaderFailedToConnect.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnReaderFailedToConnect) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int = unknownFields.hashCode()

      override fun toString(): String = "OnReaderFailedToConnect{}"

      public fun copy(unknownFields: ByteString = this.unknownFields): OnReaderFailedToConnect =
          OnReaderFailedToConnect(unknownFields)

      public class Builder : Message.Builder<OnReaderFailedToConnect, Builder>() {
        override fun build(): OnReaderFailedToConnect = OnReaderFailedToConnect(
          unknownFields = buildUnknownFields()
        )
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OnReaderFailedToConnect> =
            object : ProtoAdapter<OnReaderFailedToConnect>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnReaderFailedToConnect::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnReaderFailedToConnect", 
          Syntax.PROTO_2, 
          null
        ) {
          override fun encodedSize(`value`: OnReaderFailedToConnect): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: OnReaderFailedToConnect) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): OnReaderFailedToConnect {
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return OnReaderFailedToConnect(
              unknownFields = unknownFields
            )
          }

          // Redaction drops every unknown byte, so the result always equals a fresh
          // OnReaderFailedToConnect().
          override fun redact(`value`: OnReaderFailedToConnect): OnReaderFailedToConnect =
              value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Declares no fields; encoding, decoding and redaction follow the same unknown-bytes-only
     * rules as OnDeviceUnsupported.
     */
    public class OnInitFirmwareUpdateRequired(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<OnInitFirmwareUpdateRequired,
        OnInitFirmwareUpdateRequired.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnInitFirmwareUpdateRequired) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int = unknownFields.hashCode()

      override fun toString(): String = "OnInitFirmwareUpdateRequired{}"

      public fun copy(unknownFields: ByteString = this.unknownFields):
          OnInitFirmwareUpdateRequired = OnInitFirmwareUpdateRequired(unknownFields)

      public class Builder : Message.Builder<OnInitFirmwareUpdateRequired, Builder>() {
        override fun build(): OnInitFirmwareUpdateRequired =
            OnInitFirmwareUpdateRequired(
              unknownFields = buildUnknownFields()
            )
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OnInitFirmwareUpdateRequired> =
            object : ProtoAdapter<OnInitFirmwareUpdateRequired>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnInitFirmwareUpdateRequired::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnInitFirmwareUpdateRequired", 
          Syntax.PROTO_2, 
          null
        ) {
          override fun encodedSize(`value`: OnInitFirmwareUpdateRequired): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: OnInitFirmwareUpdateRequired) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): OnInitFirmwareUpdateRequired {
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return OnInitFirmwareUpdateRequired(
              unknownFields = unknownFields
            )
          }

          // Redaction drops every unknown byte, so the result always equals a fresh
          // OnInitFirmwareUpdateRequired().
          override fun redact(`value`: OnInitFirmwareUpdateRequired): OnInitFirmwareUpdateRequired =
              value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Declares no fields; encoding, decoding and redaction follow the same unknown-bytes-only
     * rules as OnDeviceUnsupported.
     */
    public class OnInitRegisterUpdateRequired(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<OnInitRegisterUpdateRequired,
        OnInitRegisterUpdateRequired.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnInitRegisterUpdateRequired) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int = unknownFields.hashCode()

      override fun toString(): String = "OnInitRegisterUpdateRequired{}"

      public fun copy(unknownFields: ByteString = this.unknownFields):
          OnInitRegisterUpdateRequired = OnInitRegisterUpdateRequired(unknownFields)

      public class Builder : Message.Builder<OnInitRegisterUpdateRequired, Builder>() {
        override fun build(): OnInitRegisterUpdateRequired = OnInitRegisterUpdateRequired(
          unknownFields = buildUnknownFields()
        )
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OnInitRegisterUpdateRequired> =
            object : ProtoAdapter<OnInitRegisterUpdateRequired>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnInitRegisterUpdateRequired::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnInitRegisterUpdateRequired", 
          Syntax.PROTO_2, 
          null
        ) {
          override fun encodedSize(`value`: OnInitRegisterUpdateRequired): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: OnInitRegisterUpdateRequired) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): OnInitRegisterUpdateRequired {
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return OnInitRegisterUpdateRequired(
              unknownFields = unknownFields
            )
          }

          // Redaction drops every unknown byte, so the result always equals a fresh
          // OnInitRegisterUpdateRequired().
          override fun redact(`value`: OnInitRegisterUpdateRequired): OnInitRegisterUpdateRequired =
              value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    public class OnFullCommsEstablished(
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<OnFullCommsEstablished,
        OnFullCommsEstablished.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnFullCommsEstablished) return false
        if (unknownFields() != other.unknownFields()) return false
        return true
      }

      override fun hashCode(): Int = unknownFields().hashCode()

      override fun toString(): String = "OnFullCommsEstablished{}"

      fun copy(unknownFields: ByteString = this.unknownFields()): OnFullCommsEstablished =
          OnFullCommsEstablished(unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OnFullCommsEstablished> = object :
            ProtoAdapter<OnFullCommsEstablished>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnFullCommsEstablished::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnFullCommsEstablished", 
          Syntax.PROTO_2
        ) {
          override fun encodedSize(`value`: OnFullCommsEstablished): Int = value.unknownFields().size

          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, `value`: OnFullCommsEstablished) {
            writer.writeBytes(value.unknownFields())
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): OnFullCommsEstablished {
            // Every tag is unknown here, so the body is kept as raw bytes and re-emitted by
            // encode.
            val unknownFields = reader.forEachTag { tag ->
              reader.readUnknownField(tag)
            }
            return OnFullCommsEstablished(unknownFields)
          }

          override fun redact(`value`: OnFullCommsEstablished): OnFullCommsEstablished =
              value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
      }

      public class Builder : Message.Builder<OnFullCommsEstablished, Builder>() {
        override fun build(): OnFullCommsEstablished = OnFullCommsEstablished(buildUnknownFields())
      }
    }

    public class OnBatteryDead(
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<OnBatteryDead, OnBatteryDead.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnBatteryDead) return false
        if (unknownFields() != other.unknownFields()) return false
        return true
      }

      override fun hashCode(): Int = unknownFields().hashCode()

      override fun toString(): String = "OnBatteryDead{}"

      fun copy(unknownFields: ByteString = this.unknownFields()): OnBatteryDead =
          OnBatteryDead(unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OnBatteryDead> = object : ProtoAdapter<OnBatteryDead>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnBatteryDead::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnBatteryDead", 
          Syntax.PROTO_2
        ) {
          override fun encodedSize(`value`: OnBatteryDead): Int = value.unknownFields().size

          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, `value`: OnBatteryDead) {
            writer.writeBytes(value.unknownFields())
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): OnBatteryDead {
            // Every tag is unknown here, so the body is kept as raw bytes and re-emitted by
            // encode.
            val unknownFields = reader.forEachTag { tag ->
              reader.readUnknownField(tag)
            }
            return OnBatteryDead(unknownFields)
          }

          override fun redact(`value`: OnBatteryDead): OnBatteryDead = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }

      public class Builder : Message.Builder<OnBatteryDead, Builder>() {
        override fun build(): OnBatteryDead = OnBatteryDead(buildUnknownFields())
      }
    }

    public class OnTamperData(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      @JvmField
      val tamper_data: ByteString? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<OnTamperData, OnTamperData.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.tamper_data = tamper_data
        // Unknown fields are copied so that a builder round trip keeps bytes this version does not
        // understand.
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnTamperData) return false
        if (unknownFields() != other.unknownFields()) return false
        // Null and an empty ByteString are different here, matching the wire, where only the empty
        // one is written.
        if (tamper_data != other.tamper_data) return false
        return true
      }

      override fun hashCode(): Int {
        // The hash is cached in Message.hashCode; 0 means not computed yet.
        var result = super.hashCode
        // A message whose real hash is 0 is recomputed on every call. The result is still correct.
        if (result == 0) {
          result = unknownFields().hashCode()
          // Each field folds in as result * 37 + hash, with null counting as 0. Reordering these
          // lines changes the hash value.
          result = result * 37 + (tamper_data?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so an instance with no data prints as "OnTamperData{}".
        if (tamper_data != null) result += """tamper_data=$tamper_data"""
        return result.joinToString(prefix = "OnTamperData{", separator = ", ", postfix = "}")
      }

      fun copy(tamper_data: ByteString? = this.tamper_data, unknownFields: ByteString =
          this.unknownFields()): OnTamperData = OnTamperData(tamper_data, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OnTamperData> = object : ProtoAdapter<OnTamperData>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnTamperData::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnTamperData", 
          Syntax.PROTO_2
        ) {
          override fun encodedSize(`value`: OnTamperData): Int {
            var size = value.unknownFields().size
            // encodedSize must match the bytes encode writes, because an enclosing writer uses it
            // as the length prefix. A null field adds 0. A 3-byte tamper_data adds 1 tag byte + 1
            // length byte + 3 = 5.
            size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.tamper_data)
            return size
          }

          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, `value`: OnTamperData) {
            // Declared fields go out first in tag order, then unknown fields are appended as raw
            // bytes. Null writes nothing, but an empty ByteString still writes a tag and a zero
            // length.
            ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.tamper_data)
            writer.writeBytes(value.unknownFields())
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): OnTamperData {
            var tamper_data: ByteString? = null
            // Any tag other than 1 is kept as raw bytes and returned by forEachTag as
            // unknownFields. This lets newer senders' fields survive a decode/encode round trip.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
                1 -> tamper_data = ProtoAdapter.BYTES.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return OnTamperData(
              tamper_data = tamper_data,
              unknownFields = unknownFields
            )
          }

          // Only unknown fields are cleared. tamper_data is passed through from value unchanged.
          override fun redact(`value`: OnTamperData): OnTamperData = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }

      public class Builder : Message.Builder<OnTamperData, Builder>() {
        @JvmField
        var tamper_data: ByteString? = null

        fun tamper_data(tamper_data: ByteString?): Builder {
          this.tamper_data = tamper_data
          return this
        }

        /**
         * Unset fields stay null and are not written on encode.
         */
        override fun build(): OnTamperData {
          return OnTamperData(
            tamper_data = tamper_data,
            unknownFields = buildUnknownFields()
          )
        }
      }
    }

    public class OnCoreDump(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      @JvmField
      val key_data: ByteString? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      @JvmField
      val data_data: ByteString? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<OnCoreDump, OnCoreDump.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.key_data = key_data
        builder.data_data = data_data
        // Unknown fields are copied so that a builder round trip keeps bytes this version does not
        // understand.
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnCoreDump) return false
        if (unknownFields() != other.unknownFields()) return false
        if (key_data != other.key_data) return false
        if (data_data != other.data_data) return false
        return true
      }

      override fun hashCode(): Int {
        // The hash is cached in Message.hashCode; 0 means not computed yet.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          // Each field folds in as result * 37 + hash, with null as 0, so the value depends on
          // this field order.
          result = result * 37 + (key_data?.hashCode() ?: 0)
          result = result * 37 + (data_data?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        // Null fields are left out. With both null this prints "OnCoreDump{}".
        val result = mutableListOf<String>()
        if (key_data != null) result += """key_data=$key_data"""
        if (data_data != null) result += """data_data=$data_data"""
        return result.joinToString(prefix = "OnCoreDump{", separator = ", ", postfix = "}")
      }

      fun copy(
        key_data: ByteString? = this.key_data,
        data_data: ByteString? = this.data_data,
        unknownFields: ByteString = this.unknownFields()
      ): OnCoreDump = OnCoreDump(key_data, data_data, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OnCoreDump> = object : ProtoAdapter<OnCoreDump>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnCoreDump::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnCoreDump", 
          Syntax.PROTO_2
        ) {
          override fun encodedSize(`value`: OnCoreDump): Int {
            var size = value.unknownFields().size
            // Null fields contribute 0. Each present field adds 1 tag byte, a varint length and
            // its bytes. Example: key_data of 200 bytes adds 1 + 2 + 200 = 203.
            size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.key_data)
            size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data_data)
            return size
          }

          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, `value`: OnCoreDump) {
            // Fields are written in tag order, 1 then 2, with unknown fields last. This has to
            // stay in step with encodedSize.
            ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.key_data)
            ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data_data)
            writer.writeBytes(value.unknownFields())
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): OnCoreDump {
            var key_data: ByteString? = null
            var data_data: ByteString? = null
            // Tags 1 and 2 may arrive in any order or repeat, and the last value of each wins.
            // Other tags are kept in unknownFields.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> key_data = ProtoAdapter.BYTES.decode(reader)
                2 -> data_data = ProtoAdapter.BYTES.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return OnCoreDump(
              key_data = key_data,
              data_data = data_data,
              unknownFields = unknownFields
            )
          }

          // Only unknown fields are cleared. key_data and data_data are passed through from value
          // unchanged.
          override fun redact(`value`: OnCoreDump): OnCoreDump = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }

      public class Builder : Message.Builder<OnCoreDump, Builder>() {
        @JvmField
        var key_data: ByteString? = null

        @JvmField
        var data_data: ByteString? = null

        fun key_data(key_data: ByteString?): Builder {
          this.key_data = key_data
          return this
        }

        fun data_data(data_data: ByteString?): Builder {
          this.data_data = data_data
          return this
        }

        /**
         * Either field may be left null. No field is required for build to succeed.
         */
        override fun build(): OnCoreDump {
          return OnCoreDump(
            key_data = key_data,
            data_data = data_data,
            unknownFields = buildUnknownFields()
          )
        }
      }
    }

    class InitializingSecureSession(unknownFields: ByteString = ByteString.EMPTY)
          : Message<InitializingSecureSession, InitializingSecureSession.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder() = Builder().apply {
          addUnknownFields(unknownFields())
      }

      /**
       * With no declared fields, equality rests on the unknown-field bytes alone.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InitializingSecureSession) return false
        if (unknownFields() != other.unknownFields()) return false
        return true
      }

      override fun hashCode(): Int {
        // Not cached, unlike the hash of the sibling messages.
        return unknownFields().hashCode()
      }

      /**
       * Omitted arguments keep the current values, including unknown fields.
       */
      fun copy(
        unknownFields: ByteString = this.unknownFields()
      ): InitializingSecureSession = InitializingSecureSession(
        unknownFields
      )

      /**
       * Unknown fields are never printed, so two unequal instances can print the same text.
       */
      override fun toString() = "InitializingSecureSession{}"

      class Builder : Message.Builder<InitializingSecureSession, Builder>() {
        override fun build() = InitializingSecureSession(buildUnknownFields())
      }

      companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<InitializingSecureSession> = object : ProtoAdapter<InitializingSecureSession>(
          FieldEncoding.LENGTH_DELIMITED, 
          InitializingSecureSession::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.InitializingSecureSession", 
          Syntax.PROTO_2, 
          null
        ) {
          override fun encodedSize(value: InitializingSecureSession): Int {
            var size = value.unknownFields().size
            return size
          }

          override fun encode(writer: ProtoWriter, value: InitializingSecureSession) {
            writer.writeBytes(value.unknownFields())
          }

          override fun decode(reader: ProtoReader): InitializingSecureSession {
            val unknownFields = reader.forEachTag { tag ->
              reader.readUnknownField(tag)
            }
            return InitializingSecureSession(
              unknownFields = unknownFields
            )
          }

          // With no declared fields, every redacted instance is empty and equal to every other.
          override fun redact(value: InitializingSecureSession): InitializingSecureSession = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

    class SendSecureSessionMessageToServer(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      @JvmField
      val message: ByteString? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<SendSecureSessionMessageToServer, SendSecureSessionMessageToServer.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder() = Builder().apply {
          // Shares the same ByteString; it is immutable, so builder and message cannot affect each
          // other.
          message = this@SendSecureSessionMessageToServer.message
          addUnknownFields(unknownFields())
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SendSecureSessionMessageToServer) return false
        if (unknownFields() != other.unknownFields()) return false
        if (message != other.message) return false
        return true
      }

      override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed; a message whose hash
        // works out to 0 is recomputed on every call. The fields are vals, so the cached value
        // cannot go stale.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          // A null message adds 0, because hashCode on a null reference is 0 in Kotlin.
          result = result * 37 + message.hashCode()
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // A null message is left out, giving "SendSecureSessionMessageToServer{}".
        if (message != null) result += """message=$message"""
        return result.joinToString(prefix = "SendSecureSessionMessageToServer{", separator = ", ", postfix = "}")
      }

      fun copy(
        message: ByteString? = this.message,
        unknownFields: ByteString = this.unknownFields()
      ): SendSecureSessionMessageToServer = SendSecureSessionMessageToServer(
        message = message,
        unknownFields = unknownFields
      )

      class Builder : Message.Builder<SendSecureSessionMessageToServer, Builder>() {
        @JvmField
        var message: ByteString? = null

        // Returns the builder so setters can be chained; passing null clears the field.
        fun message(message: ByteString?): Builder {
          this.message = message
          return this
        }

        override fun build() = SendSecureSessionMessageToServer(
          message = message,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SendSecureSessionMessageToServer> = object : ProtoAdapter<SendSecureSessionMessageToServer>(
          FieldEncoding.LENGTH_DELIMITED, 
          SendSecureSessionMessageToServer::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.SendSecureSessionMessageToServer", 
          Syntax.PROTO_2, 
          null
        ) {
          // Must count exactly the bytes encode writes, since this size is used for the length
          // prefix when the message is nested.
          override fun encodedSize(value: SendSecureSessionMessageToServer): Int {
            var size = value.unknownFields().size
            size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.message)
            return size
          }

          override fun encode(writer: ProtoWriter, value: SendSecureSessionMessageToServer) {
            // Field 1 is written first and the kept unknown bytes are appended unchanged, so a
            // decode and re-encode does not lose fields this class does not model.
            ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.message)
            writer.writeBytes(value.unknownFields())
          }

          override fun decode(reader: ProtoReader): SendSecureSessionMessageToServer {
            var message: ByteString? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
                1 -> message = ProtoAdapter.BYTES.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return SendSecureSessionMessageToServer(
              message = message,
              unknownFields = unknownFields
            )
          }

          // Only unknown fields are cleared; the message bytes are kept in the redacted copy.
          override fun redact(value: SendSecureSessionMessageToServer): SendSecureSessionMessageToServer = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

    class OnSecureSessionAborted(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${"$"}PresenterListener${"$"}OnSecureSessionAborted${"$"}AbortSecureSessionReason#ADAPTER"
      )
      @JvmField
      val reason: AbortSecureSessionReason? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<OnSecureSessionAborted, OnSecureSessionAborted.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder() = Builder().apply {
          reason = this@OnSecureSessionAborted.reason
          addUnknownFields(unknownFields())
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnSecureSessionAborted) return false
        if (unknownFields() != other.unknownFields()) return false
        if (reason != other.reason) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          // As with message above, a null reason adds 0 to the combined hash.
          result = result * 37 + reason.hashCode()
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (reason != null) result += """reason=$reason"""
        return result.joinToString(prefix = "OnSecureSessionAborted{", separator = ", ", postfix = "}")
      }

      fun copy(
        reason: AbortSecureSessionReason? = this.reason,
        unknownFields: ByteString = this.unknownFields()
      ): OnSecureSessionAborted = OnSecureSessionAborted(
        reason = reason,
        unknownFields = unknownFields
      )

      class Builder : Message.Builder<OnSecureSessionAborted, Builder>() {
        @JvmField
        var reason: AbortSecureSessionReason? = null

        fun reason(reason: AbortSecureSessionReason?): Builder {
          this.reason = reason
          return this
        }

        override fun build() = OnSecureSessionAborted(
          reason = reason,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<OnSecureSessionAborted> = object : ProtoAdapter<OnSecureSessionAborted>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnSecureSessionAborted::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnSecureSessionAborted", 
          Syntax.PROTO_2, 
          null
        ) {
          override fun encodedSize(value: OnSecureSessionAborted): Int {
            var size = value.unknownFields().size
            size += AbortSecureSessionReason.ADAPTER.encodedSizeWithTag(1, value.reason)
            return size
          }

          override fun encode(writer: ProtoWriter, value: OnSecureSessionAborted) {
            AbortSecureSessionReason.ADAPTER.encodeWithTag(writer, 1, value.reason)
            writer.writeBytes(value.unknownFields())
          }

          override fun decode(reader: ProtoReader): OnSecureSessionAborted {
            var reason: AbortSecureSessionReason? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // On an unrecognised number, reason keeps its earlier value (null unless an
                // earlier field 1 set it), so callers must treat null as possibly meaning a reason
                // this enum lacks.
                1 -> try {
                  reason = AbortSecureSessionReason.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  // Keep values this build does not know as unknown varint fields.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            return OnSecureSessionAborted(
              reason = reason,
              unknownFields = unknownFields
            )
          }

          // Only unknown fields are cleared; reason is kept.
          override fun redact(value: OnSecureSessionAborted): OnSecureSessionAborted = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
      }

      enum class AbortSecureSessionReason(override val `value`: Int) : WireEnum {
        CLIENT_ERROR(0),

        NETWORK_ERROR(1),

        SERVER_ERROR(2);

        companion object {
          /**
           * CLIENT_ERROR, wire value 0, is passed to the adapter as its identity value.
           */
          @JvmField
          val ADAPTER: ProtoAdapter<AbortSecureSessionReason> = object : EnumAdapter<AbortSecureSessionReason>(
            AbortSecureSessionReason::class, 
            Syntax.PROTO_2, 
            AbortSecureSessionReason.CLIENT_ERROR
          ) {
            override fun fromValue(`value`: Int): AbortSecureSessionReason? =
                AbortSecureSessionReason.fromValue(value)
          }

          /**
           * Any other number maps to null; the enum adapter then reports it as an unknown
           * constant, which decode in OnSecureSessionAborted catches.
           */
          @JvmStatic
          fun fromValue(`value`: Int): AbortSecureSessionReason? = when (value) {
            0 -> CLIENT_ERROR
            1 -> NETWORK_ERROR
            2 -> SERVER_ERROR
            else -> null
          }
        }
      }
    }

        class OnSecureSessionInvalid(
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<OnSecureSessionInvalid, OnSecureSessionInvalid.Builder>(ADAPTER, unknownFields) {
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.addUnknownFields(unknownFields)
                return builder
            }

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is OnSecureSessionInvalid) return false
                if (unknownFields != other.unknownFields) return false
                return true
            }

            /**
             * Computed fresh on every call rather than cached like the other messages' hashes.
             */
            override fun hashCode(): Int = unknownFields.hashCode()

            fun copy(
                unknownFields: ByteString = this.unknownFields
            ): OnSecureSessionInvalid = OnSecureSessionInvalid(unknownFields)

            override fun toString(): String = "OnSecureSessionInvalid{}"

            class Builder : Message.Builder<OnSecureSessionInvalid, Builder>() {
                override fun build(): OnSecureSessionInvalid = OnSecureSessionInvalid(
                  unknownFields = buildUnknownFields()
                )
            }

            companion object {
                /**
                 * Fixed at 0 so the Java serialized form does not depend on a computed class hash.
                 */
                private const val serialVersionUID: Long = 0L

                /**
                 * The type URL names the message's full proto path, and it must stay in step with
                 * the package and nesting of the .proto definition.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<OnSecureSessionInvalid> = object : ProtoAdapter<OnSecureSessionInvalid>(
                    FieldEncoding.LENGTH_DELIMITED,
                    OnSecureSessionInvalid::class,
                    "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnSecureSessionInvalid",
                    PROTO_2,
                    null
                ) {
                    override fun encodedSize(value: OnSecureSessionInvalid): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: OnSecureSessionInvalid) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): OnSecureSessionInvalid {
                        // The token from beginMessage must be handed back to
                        // endMessageAndGetUnknownFields; a tag of -1 marks the end of this
                        // message's bytes.
                        val unknownFields = reader.beginMessage()
                        while (true) {
                            when (val tag = reader.nextTag()) {
                                -1 -> break
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return OnSecureSessionInvalid(
                            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                        )
                    }

                    // With no declared fields, redaction leaves only an empty message.
                    override fun redact(value: OnSecureSessionInvalid): OnSecureSessionInvalid = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }
        }

        /**
         * Carries one optional field, the deny reason under tag 1; every other tag read is kept as
         * unknown bytes.
         */
        class OnSecureSessionDenied(
            @field:WireField(
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnSecureSessionDenied${'$'}ServerDenyType#ADAPTER",
                tag = 1
            )
            @JvmField
            val server_deny_type: ServerDenyType? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<OnSecureSessionDenied, OnSecureSessionDenied.Builder>(ADAPTER, unknownFields) {

            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.server_deny_type = server_deny_type
                builder.addUnknownFields(unknownFields)
                return builder
            }

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is OnSecureSessionDenied) return false
                if (unknownFields != other.unknownFields) return false
                // Unknown fields count toward equality, so two messages with the same deny type
                // but different unrecognized bytes are not equal.
                return server_deny_type == other.server_deny_type
            }

            override fun hashCode(): Int {
                // A stored 0 means "not yet computed"; if the real hash is 0 it is simply
                // recomputed on each call.
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    // For example, with server_deny_type null the result is
                    // unknownFields.hashCode() * 37 + 0. Enum hash codes come from object
                    // identity, so this value is not stable across processes.
                    result = result * 37 + (server_deny_type?.hashCode() ?: 0)
                    hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                // A null field is left out, so an empty message prints as
                // "OnSecureSessionDenied{}".
                if (server_deny_type != null) result += """server_deny_type=$server_deny_type"""
                return result.joinToString(
                    prefix = "OnSecureSessionDenied{",
                    separator = ", ",
                    postfix = "}"
                )
            }

            fun copy(
                server_deny_type: ServerDenyType? = this.server_deny_type,
                unknownFields: ByteString = this.unknownFields
            ): OnSecureSessionDenied = OnSecureSessionDenied(server_deny_type, unknownFields)

            class Builder : Message.Builder<OnSecureSessionDenied, Builder>() {
                @JvmField
                var server_deny_type: ServerDenyType? = null

                fun server_deny_type(server_deny_type: ServerDenyType?): Builder {
                    this.server_deny_type = server_deny_type
                    return this
                }

                override fun build(): OnSecureSessionDenied = OnSecureSessionDenied(
                  server_deny_type = server_deny_type,
                  unknownFields = buildUnknownFields()
                )
            }

            @Suppress("DEPRECATION")
            enum class ServerDenyType(
                override val value: Int
            ) : WireEnum {
                /**
                 * Each constant's number is its wire value, so renumbering or reusing one changes
                 * how already-encoded messages decode.
                 */
                GENERIC_ERROR(0),
                PARSE_ERROR(1),
                UNKNOWN_DENY_REASON(2),
                NOT_DENIED(3),
                SELLER_SUSPENDED(4),
                SELLER_NOT_ELIGIBLE(5),
                DEVICE_HARDWARE_NOT_SUPPORTED(6),
                DEVICE_FIRMWARE_TOO_OLD(7),
                DEVICE_FIRMWARE_NOT_SUPPORTED(8),
                DEVICE_FIRMWARE_MODIFIED(9),
                DEVICE_FIRMWARE_DAMAGED(10),
                DEVICE_IN_DEVELOPER_MODE(11),
                APP_TOO_OLD(12),
                APP_DAMAGED(13),
                INVALID_REQUEST(14),
                DEVICE_IN_ACCESSIBILITY_MODE(15),
                SELLER_NOT_ACTIVATED(16),
                NONE(17);

                companion object {
                    @JvmField
                    val ADAPTER: ProtoAdapter<ServerDenyType> = object
                        : EnumAdapter<ServerDenyType>(ServerDenyType::class, PROTO_2, GENERIC_ERROR) {
                        override fun fromValue(value: Int): ServerDenyType? = ServerDenyType.fromValue(value)
                    }

                    @JvmStatic
                    fun fromValue(value: Int): ServerDenyType? = when (value) {
                        0 -> GENERIC_ERROR
                        1 -> PARSE_ERROR
                        2 -> UNKNOWN_DENY_REASON
                        3 -> NOT_DENIED
                        4 -> SELLER_SUSPENDED
                        5 -> SELLER_NOT_ELIGIBLE
                        6 -> DEVICE_HARDWARE_NOT_SUPPORTED
                        7 -> DEVICE_FIRMWARE_TOO_OLD
                        8 -> DEVICE_FIRMWARE_NOT_SUPPORTED
                        9 -> DEVICE_FIRMWARE_MODIFIED
                        10 -> DEVICE_FIRMWARE_DAMAGED
                        11 -> DEVICE_IN_DEVELOPER_MODE
                        12 -> APP_TOO_OLD
                        13 -> APP_DAMAGED
                        14 -> INVALID_REQUEST
                        15 -> DEVICE_IN_ACCESSIBILITY_MODE
                        16 -> SELLER_NOT_ACTIVATED
                        17 -> NONE
                        else -> null
                    }
                }
            }

            companion object {
                private const val serialVersionUID: Long = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<OnSecureSessionDenied> = object : ProtoAdapter<OnSecureSessionDenied>(
                    FieldEncoding.LENGTH_DELIMITED,
                    OnSecureSessionDenied::class,
                    "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnSecureSessionDenied",
                    PROTO_2,
                    null
                ) {
                    override fun encodedSize(value: OnSecureSessionDenied): Int {
                        var size = value.unknownFields.size
                        // A null server_deny_type adds nothing here, matching encode, which writes
                        // nothing for null; the two methods must agree or the enclosing length
                        // prefix is wrong.
                        size += ServerDenyType.ADAPTER.encodedSizeWithTag(1, value.server_deny_type)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: OnSecureSessionDenied) {
                        // The known field is written first and the preserved unknown bytes after
                        // it; encodedSize counts exactly these two parts.
                        ServerDenyType.ADAPTER.encodeWithTag(writer, 1, value.server_deny_type)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): OnSecureSessionDenied {
                        val unknownFields = reader.beginMessage()
                        var server_deny_type: ServerDenyType? = null
                        while (true) {
                            when (val tag = reader.nextTag()) {
                                -1 -> break
                                // If tag 1 appears more than once, each decode overwrites the
                                // last, so the final occurrence wins.
                                1 -> try {
                                    server_deny_type = ServerDenyType.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    // An enum number this build does not know is kept as an
                                    // unknown varint under tag 1 rather than dropped, so
                                    // re-encoding the message still carries it; server_deny_type
                                    // stays at whatever it held before, null if tag 1 had not
                                    // appeared yet.
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return OnSecureSessionDenied(
                            server_deny_type = server_deny_type,
                            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                        )
                    }

                    // Only the unknown fields are dropped; server_deny_type is kept.
                    override fun redact(value: OnSecureSessionDenied): OnSecureSessionDenied = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }
        }

    /**
     * Carries one optional result code from a secure-session call. A missing result is null, not
     * SUCCESS.
     */
    class OnSecureSessionError(
      @field:WireField(
        adapter = "com.squareup.cardreader.protos.ReaderProtos\$PresenterListener\$OnSecureSessionError\$SecureSessionResult#ADAPTER",
        tag = 1
      )
      @JvmField
      val result: OnSecureSessionError.SecureSessionResult? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<OnSecureSessionError, OnSecureSessionError.Builder>(ADAPTER, unknownFields) {
      /**
       * Unknown fields are copied into the builder, so newBuilder().build() keeps data this class
       * does not recognize.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.result = result
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnSecureSessionError) return false
        // Unknown fields take part in equality. Two messages with the same result but different
        // unrecognized data, including an unknown enum number kept by decode, are not equal.
        if (unknownFields != other.unknownFields) return false
        return result == other.result
      }

      override fun hashCode(): Int {
        // The hash is cached in super.hashCode, and 0 means "not yet computed". A message whose
        // hash really is 0 is rehashed on every call. With an unknownFields hash h and a result
        // hash r, the value is h * 37 + r.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (this.result?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val list = mutableListOf<String>()
        // A null result is left out, so an empty message prints as "OnSecureSessionError{}".
        // Unknown fields are never printed.
        if (result != null) list += "result=$result"
        return list.joinToString(prefix = "OnSecureSessionError{", separator = ", ", postfix = "}")
      }

      fun copy(
        result: SecureSessionResult? = this.result,
        unknownFields: ByteString = this.unknownFields
      ): OnSecureSessionError = OnSecureSessionError(result, unknownFields)

      enum class SecureSessionResult private constructor(
        override val value: Int
      ) : WireEnum {
        // The numbers are the wire values and must match the fromValue table one for one.
        // Renumbering a constant changes how already-encoded messages decode.
        SUCCESS(0),

        INVALID_PARAMETER(1),

        NOT_INITIALIZED(2),

        ALREADY_INITIALIZED(3),

        NOT_TERMINATED(4),

        ALREADY_TERMINATED(5),

        SESSION_ERROR(6),

        CALL_UNEXPECTED(7),

        GENERIC_ERROR(8),

        NO_READER(9),

        SERVER_DENY_ERROR(10),

        MODULE_GENERIC_ERROR(11),

        MAX_READERS_CONNECTED(12),

        ARG(13),

        SESSION_STATE(14),

        INPUT_SIZE(15),

        OUTPUT_SIZE(16),

        MSG_TYPE(17),

        SESSION_ID(18),

        CURVE(19),

        HKDF(20),

        DENIED(21),

        BAD_DIGIT(22),

        PIN_FULL(23),

        PIN_TOO_SHORT(24),

        INVALID_PIN_REQUEST(25),

        INVALID_KEY_UPDATE_MSG(26),

        AES(27),

        PROTOCOL_VERSION(28),

        APPROVAL_MISMATCH(29),

        APPROVAL_EXPIRED(30),

        NO_TXN_LEFT(31),

        API_CALL(32),

        MINESWEEPER_CALL(33),

        SHA256(34),

        BAD_HMAC(35),

        TDES(36),

        ENCODE_FAILURE(37),

        CONTEXT(38),

        OUT_OF_CONTEXTS(39),

        BAD_FIELD(40),

        WHITEBOX_KEY_DESERIALIZE(41),

        UNKNOWN(42);

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<SecureSessionResult> = object : EnumAdapter<SecureSessionResult>(
            SecureSessionResult::class,
            Syntax.PROTO_2,
            SUCCESS
          ) {
            override fun fromValue(value: Int): SecureSessionResult? = SecureSessionResult.fromValue(value)
          }

          @JvmStatic
          fun fromValue(`value`: Int): SecureSessionResult? = when (value) {
            0 -> SUCCESS
            1 -> INVALID_PARAMETER
            2 -> NOT_INITIALIZED
            3 -> ALREADY_INITIALIZED
            4 -> NOT_TERMINATED
            5 -> ALREADY_TERMINATED
            6 -> SESSION_ERROR
            7 -> CALL_UNEXPECTED
            8 -> GENERIC_ERROR
            9 -> NO_READER
            10 -> SERVER_DENY_ERROR
            11 -> MODULE_GENERIC_ERROR
            12 -> MAX_READERS_CONNECTED
            13 -> ARG
            14 -> SESSION_STATE
            15 -> INPUT_SIZE
            16 -> OUTPUT_SIZE
            17 -> MSG_TYPE
            18 -> SESSION_ID
            19 -> CURVE
            20 -> HKDF
            21 -> DENIED
            22 -> BAD_DIGIT
            23 -> PIN_FULL
            24 -> PIN_TOO_SHORT
            25 -> INVALID_PIN_REQUEST
            26 -> INVALID_KEY_UPDATE_MSG
            27 -> AES
            28 -> PROTOCOL_VERSION
            29 -> APPROVAL_MISMATCH
            30 -> APPROVAL_EXPIRED
            31 -> NO_TXN_LEFT
            32 -> API_CALL
            33 -> MINESWEEPER_CALL
            34 -> SHA256
            35 -> BAD_HMAC
            36 -> TDES
            37 -> ENCODE_FAILURE
            38 -> CONTEXT
            39 -> OUT_OF_CONTEXTS
            40 -> BAD_FIELD
            41 -> WHITEBOX_KEY_DESERIALIZE
            42 -> UNKNOWN
            else -> null
          }
        }
      }

      class Builder : Message.Builder<OnSecureSessionError, Builder>() {
        @JvmField
        var result: SecureSessionResult? = null

        fun result(result: SecureSessionResult?): Builder {
          this.result = result
          return this
        }

        override fun build(): OnSecureSessionError = OnSecureSessionError(
          result = result,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Encoded length-delimited as a nested message. The type URL is the name used when the
         * message is packed by type.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<OnSecureSessionError> = object : ProtoAdapter<OnSecureSessionError>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnSecureSessionError::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnSecureSessionError", 
          Syntax.PROTO_2, 
          null, 
          
        ) {
          override fun encodedSize(value: OnSecureSessionError): Int {
            var size = value.unknownFields.size
            // A null result adds 0 bytes, so a message with no result encodes as just its unknown
            // fields.
            size += SecureSessionResult.ADAPTER.encodedSizeWithTag(1, value.result)
            return size
          }

          override fun encode(writer: ProtoWriter, value: OnSecureSessionError) {
            // Known fields are written first, then the unknown bytes verbatim. encodedSize must
            // add up the same parts, or the length prefix written by an enclosing message will be
            // wrong.
            SecureSessionResult.ADAPTER.encodeWithTag(writer, 1, value.result)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): OnSecureSessionError {
            var result: OnSecureSessionError.SecureSessionResult? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // An unrecognized enum number is kept as a raw varint unknown field instead of
                // failing the decode. Result stays null, and re-encoding writes the number back
                // out, so newer reader codes survive a round trip.
                1 -> try {
                  result = OnSecureSessionError.SecureSessionResult.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            return OnSecureSessionError(
              result = result,
              unknownFields = unknownFields
            )
          }

          // Redaction keeps the result code and drops only the unknown fields.
          override fun redact(value: OnSecureSessionError): OnSecureSessionError = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

    /**
     * Has no declared fields. Every tag on the wire is kept as an unknown field, so equality,
     * hashing and size depend only on those bytes.
     */
    class OnInitializationComplete : Message<OnInitializationComplete, OnInitializationComplete.Builder> {
      constructor() : this(ByteString.EMPTY)

      constructor(unknownFields: ByteString) : super(ADAPTER, unknownFields) {
      }

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnInitializationComplete) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      /**
       * Not cached, unlike OnSecureSessionError. It hashes only unknownFields, which matches what
       * equals compares.
       */
      override fun hashCode(): Int = unknownFields.hashCode()

      fun copy(unknownFields: ByteString = this.unknownFields): OnInitializationComplete = OnInitializationComplete(unknownFields)

      /**
       * Always the same text, whatever unknown fields are present.
       */
      override fun toString(): String = "OnInitializationComplete{}"

      class Builder : Message.Builder<OnInitializationComplete, Builder>() {
        override fun build(): OnInitializationComplete = OnInitializationComplete(
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<OnInitializationComplete> = object : ProtoAdapter<OnInitializationComplete>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnInitializationComplete::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnInitializationComplete", 
          Syntax.PROTO_2, 
          null, 
          
        ) {
          override fun encodedSize(value: OnInitializationComplete): Int = value.unknownFields.size

          override fun encode(writer: ProtoWriter, value: OnInitializationComplete) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): OnInitializationComplete {
            // Every tag is read as unknown because this message declares no fields. Nothing on the
            // wire is dropped.
            val unknownFields = reader.forEachTag(reader::readUnknownField)
            return OnInitializationComplete(
              unknownFields = unknownFields
            )
          }

          override fun redact(value: OnInitializationComplete): OnInitializationComplete = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

    /**
     * Has no declared fields, like OnInitializationComplete. Its content is only the unknown
     * fields it was decoded with.
     */
    class OnSecureSessionValid : Message<OnSecureSessionValid, OnSecureSessionValid.Builder> {
      constructor() : this(ByteString.EMPTY)

      constructor(unknownFields: ByteString) : super(ADAPTER, unknownFields) {
      }

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnSecureSessionValid) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int = unknownFields.hashCode()

      fun copy(unknownFields: ByteString = this.unknownFields): OnSecureSessionValid = OnSecureSessionValid(unknownFields)

      override fun toString(): String = "OnSecureSessionValid{}"

      class Builder : Message.Builder<OnSecureSessionValid, Builder>() {
        override fun build(): OnSecureSessionValid = OnSecureSessionValid(
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<OnSecureSessionValid> = object : ProtoAdapter<OnSecureSessionValid>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnSecureSessionValid::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnSecureSessionValid", 
          Syntax.PROTO_2, 
          null, 
          
        ) {
          override fun encodedSize(value: OnSecureSessionValid): Int = value.unknownFields.size

          override fun encode(writer: ProtoWriter, value: OnSecureSessionValid) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): OnSecureSessionValid {
            // Any tag present is kept as unknown data, so re-encoding reproduces the input.
            val unknownFields = reader.forEachTag(reader::readUnknownField)
            return OnSecureSessionValid(
              unknownFields = unknownFields
            )
          }

          override fun redact(value: OnSecureSessionValid): OnSecureSessionValid = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
      }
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

    public companion object {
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

    enum class LcrReaderType(
      override val value: Int
    ) : WireEnum {
      /**
       * The integer is what goes on the wire, so renumbering a constant changes the meaning of
       * readers already sending it. 0 is the UNKNOWN entry.
       */
      CR_CARDREADER_READER_TYPE_UNKNOWN(0),
      CR_CARDREADER_READER_TYPE_GEN2(1),
      CR_CARDREADER_READER_TYPE_O1(2),
      CR_CARDREADER_READER_TYPE_R4(3),
      CR_CARDREADER_READER_TYPE_R6(4),
      CR_CARDREADER_READER_TYPE_R12(5),
      CR_CARDREADER_READER_TYPE_A10(6),
      CR_CARDREADER_READER_TYPE_X2(7),
      CR_CARDREADER_READER_TYPE_R12C(8),
      CR_CARDREADER_READER_TYPE_T2(9),
      CR_CARDREADER_READER_TYPE_X2B(10),
      CR_CARDREADER_READER_TYPE_T2B(11),
      CR_CARDREADER_READER_TYPE_S3(12);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LcrReaderType> = object : EnumAdapter<LcrReaderType>(
            LcrReaderType::class, Syntax.PROTO_2, LcrReaderType.CR_CARDREADER_READER_TYPE_UNKNOWN) {
          override fun fromValue(value: Int): LcrReaderType? = LcrReaderType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): LcrReaderType? {
          // These numbers are the wire values and must match the constructor arguments above. A
          // new constant needs a branch here too, or it decodes as unrecognized.
          return when (value) {
            0 -> LcrReaderType.CR_CARDREADER_READER_TYPE_UNKNOWN
            1 -> LcrReaderType.CR_CARDREADER_READER_TYPE_GEN2
            2 -> LcrReaderType.CR_CARDREADER_READER_TYPE_O1
            3 -> LcrReaderType.CR_CARDREADER_READER_TYPE_R4
            4 -> LcrReaderType.CR_CARDREADER_READER_TYPE_R6
            5 -> LcrReaderType.CR_CARDREADER_READER_TYPE_R12
            6 -> LcrReaderType.CR_CARDREADER_READER_TYPE_A10
            7 -> LcrReaderType.CR_CARDREADER_READER_TYPE_X2
            8 -> LcrReaderType.CR_CARDREADER_READER_TYPE_R12C
            9 -> LcrReaderType.CR_CARDREADER_READER_TYPE_T2
            10 -> LcrReaderType.CR_CARDREADER_READER_TYPE_X2B
            11 -> LcrReaderType.CR_CARDREADER_READER_TYPE_T2B
            12 -> LcrReaderType.CR_CARDREADER_READER_TYPE_S3
            else -> null
          }
        }
      }
    }
  }

  class OnCardReaderInfoChanged : Message<OnCardReaderInfoChanged, OnCardReaderInfoChanged.Builder> {
    /**
     * Wire resolves this adapter string by name, so renaming or moving the referenced class breaks
     * it.
     */
    @field:WireField(tag = 1, adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReaderInfo#ADAPTER")
    @JvmField
    val card_reader_info: ReaderProtos.CardReaderInfo?

    constructor(
      card_reader_info: ReaderProtos.CardReaderInfo? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : super(ADAPTER, unknownFields) {
      this.card_reader_info = card_reader_info
    }

    /**
     * By default the copy keeps the unknown fields, so they still serialize.
     */
    fun copy(card_reader_info: ReaderProtos.CardReaderInfo? = this.card_reader_info, unknownFields: ByteString = this.unknownFields):
        OnCardReaderInfoChanged = OnCardReaderInfoChanged(card_reader_info, unknownFields)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.card_reader_info = card_reader_info
      // Carrying the unknown fields into the builder lets build() reproduce them.
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OnCardReaderInfoChanged) return false
      // The unknown bytes count too: two messages with equal known fields but different unknown
      // bytes are not equal.
      return unknownFields == other.unknownFields
          && card_reader_info == other.card_reader_info
    }

    override fun hashCode(): Int {
      // The hash is cached in the inherited field, with 0 meaning "not yet computed". A message
      // whose real hash is 0 is recomputed on every call, which is still correct because the
      // fields never change.
      var result = hashCode
      if (result == 0) {
        // Combines with factor 37. With card_reader_info null this is just
        // unknownFields.hashCode() * 37.
        result = unknownFields.hashCode() * 37 + (card_reader_info?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val arrayList = ArrayList<String>()
      // A null field is left out, so an empty message prints as "OnCardReaderInfoChanged{}".
      if (card_reader_info != null) arrayList += "card_reader_info=" + card_reader_info
      return arrayList.joinToString(
          prefix = "OnCardReaderInfoChanged{",
          separator = ", ",
          postfix = "}"
      )
    }

    class Builder : Message.Builder<OnCardReaderInfoChanged, Builder>() {
      @JvmField
      var card_reader_info: ReaderProtos.CardReaderInfo? = null

      /**
       * Sets the value of field card_reader_info.
       * @return this
       */
      fun card_reader_info(card_reader_info: ReaderProtos.CardReaderInfo?): Builder {
        this.card_reader_info = card_reader_info
        return this
      }

      override fun build(): OnCardReaderInfoChanged = OnCardReaderInfoChanged(card_reader_info,
          buildUnknownFields())
    }

    companion object {
      /**
       * Message is Serializable; this pins the serialized form's version.
       */
      private val serialVersionUID: Long = 0L

      @JvmField
      val ADAPTER: ProtoAdapter<OnCardReaderInfoChanged> = object :
          ProtoAdapter<OnCardReaderInfoChanged>(FieldEncoding.LENGTH_DELIMITED,
          OnCardReaderInfoChanged::class, "type.googleapis.com/squareup.cardreader.ReaderProtos.OnCardReaderInfoChanged", Syntax.PROTO_2, null) {
        override fun encodedSize(value: OnCardReaderInfoChanged): Int {
          // Starts from the raw unknown bytes because encode appends them unchanged after the
          // known fields. This sum must stay in step with encode, or length prefixes written by
          // enclosing messages will be wrong.
          var size = value.unknownFields.size
          // A null field adds 0 bytes here and writes nothing in encode, so an absent field leaves
          // no trace on the wire.
          size += ReaderProtos.CardReaderInfo.ADAPTER.encodedSizeWithTag(1,
              value.card_reader_info)
          return size
        }

        override fun encode(writer: ProtoWriter, value: OnCardReaderInfoChanged):
            Unit {
          // Known fields go first, then the preserved unknown bytes, so fields this class does not
          // know survive a decode and re-encode.
          ReaderProtos.CardReaderInfo.ADAPTER.encodeWithTag(writer, 1, value.card_reader_info)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): OnCardReaderInfoChanged {
          var card_reader_info: ReaderProtos.CardReaderInfo? = null
          // The token marks where this message's bytes begin. endMessageAndGetUnknownFields must
          // receive the same token to close it and return the skipped fields.
          val token = reader.beginMessage()
          while (true) {
            // nextTag returns -1 once the message's bytes are used up.
            when (val nextTag = reader.nextTag()) {
              -1, -> break
              // If tag 1 appears more than once, the later value replaces the earlier one.
              1 -> card_reader_info = ReaderProtos.CardReaderInfo.ADAPTER.decode(reader)
              else -> reader.readUnknownField(nextTag)
            }
          }
          // Anything read through readUnknownField above is returned here and kept in the message.
          return OnCardReaderInfoChanged(card_reader_info, reader.endMessageAndGetUnknownFields(token))
        }

        // Nested data is redacted by its own adapter, and unknown fields are dropped because their
        // content cannot be inspected.
        override fun redact(value: OnCardReaderInfoChanged): OnCardReaderInfoChanged = value.copy(
            card_reader_info = value.card_reader_info?.let(ReaderProtos.CardReaderInfo.ADAPTER::redact),
            unknownFields = okio.ByteString.EMPTY
        )
      }
    }
  }

  /**
   * This type has no declared fields, so every field read from the wire is kept as unknown bytes
   * and written back verbatim.
   */
  class LibraryLoadErrorListener : Message<LibraryLoadErrorListener, LibraryLoadErrorListener.Builder> {
    constructor(unknownFields: ByteString = ByteString.EMPTY) : super(ADAPTER, unknownFields)

    fun copy(unknownFields: ByteString = this.unknownFields): LibraryLoadErrorListener = LibraryLoadErrorListener(unknownFields)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is LibraryLoadErrorListener) return false
      return unknownFields == other.unknownFields
    }

    /**
     * Not cached, since the only state is unknownFields.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "LibraryLoadErrorListener{}"

    class Builder : Message.Builder<LibraryLoadErrorListener, Builder>() {
      override fun build(): LibraryLoadErrorListener = LibraryLoadErrorListener(buildUnknownFields())
    }

    companion object {
      private val serialVersionUID: Long = 0L

      @JvmField
      val ADAPTER: ProtoAdapter<LibraryLoadErrorListener> = object :
          ProtoAdapter<LibraryLoadErrorListener>(FieldEncoding.LENGTH_DELIMITED, LibraryLoadErrorListener::class,
          "type.googleapis.com/squareup.cardreader.ReaderProtos.LibraryLoadErrorListener", Syntax.PROTO_2, null) {
        // Matches encode, which writes nothing but the unknown bytes.
        override fun encodedSize(value: LibraryLoadErrorListener): Int = value.unknownFields.size

        override fun encode(writer: ProtoWriter, value: LibraryLoadErrorListener):
            Unit = writer.writeBytes(value.unknownFields)

        override fun decode(reader: ProtoReader): LibraryLoadErrorListener {
          val token = reader.beginMessage()
          while (true) {
            when (val nextTag = reader.nextTag()) {
              -1, -> break
              else -> reader.readUnknownField(nextTag)
            }
          }
          return LibraryLoadErrorListener(unknownFields = reader.endMessageAndGetUnknownFields(token))
        }

        override fun redact(value: LibraryLoadErrorListener): LibraryLoadErrorListener = value.copy(
            unknownFields = okio.ByteString.EMPTY
        )
      }
    }

    /**
     * This is nested inside LibraryLoadErrorListener, and its type URL includes both names.
     */
    class OnLibrariesFailedToLoad : Message<OnLibrariesFailedToLoad, OnLibrariesFailedToLoad.Builder> {
      constructor(unknownFields: ByteString = ByteString.EMPTY) : super(ADAPTER, unknownFields)

      fun copy(unknownFields: ByteString = this.unknownFields): OnLibrariesFailedToLoad =
          OnLibrariesFailedToLoad(unknownFields)

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnLibrariesFailedToLoad) return false
        return unknownFields == other.unknownFields
      }

      override fun hashCode(): Int = unknownFields.hashCode()

      override fun toString(): String = "OnLibrariesFailedToLoad{}"

      class Builder : Message.Builder<OnLibrariesFailedToLoad, Builder>() {
        override fun build(): OnLibrariesFailedToLoad = OnLibrariesFailedToLoad(buildUnknownFields())
      }

      companion object {
        private val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<OnLibrariesFailedToLoad> = object :
            ProtoAdapter<OnLibrariesFailedToLoad>(FieldEncoding.LENGTH_DELIMITED,
            OnLibrariesFailedToLoad::class, "type.googleapis.com/squareup.cardreader.ReaderProtos.LibraryLoadErrorListener.OnLibrariesFailedToLoad", Syntax.PROTO_2, null) {
          override fun encodedSize(value: OnLibrariesFailedToLoad): Int =
              value.unknownFields.size

          override fun encode(writer: ProtoWriter, value: OnLibrariesFailedToLoad):
              Unit = writer.writeBytes(value.unknownFields)

          override fun decode(reader: ProtoReader): OnLibrariesFailedToLoad {
            val token = reader.beginMessage()
            while (true) {
              when (val nextTag = reader.nextTag()) {
                -1, -> break
                else -> reader.readUnknownField(nextTag)
              }
            }
            return OnLibrariesFailedToLoad(unknownFields = reader.endMessageAndGetUnknownFields(token))
          }

          override fun redact(value: OnLibrariesFailedToLoad):
              OnLibrariesFailedToLoad = value.copy(
              unknownFields = okio.ByteString.EMPTY
          )
        }
      }
    }
  }

  /**
   * Every field is optional and nullable. They are not grouped as a oneof: encode, decode, equals
   * and hashCode treat each one on its own, so any combination can be set, including none. The tag
   * numbers are the wire identity and do not follow declaration order; for example,
   * on_firmware_update_progress is tag 1. Changing a tag stops bytes encoded with the old tag from
   * decoding into this field.
   */
  class ProcessMessageFromReader(
    @field:WireField(
      tag = 44,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}SendFirmwareManifestToServer#ADAPTER"
    )
    val send_firmware_manifest_to_server: FirmwareUpdateListener.SendFirmwareManifestToServer? = null,
    @field:WireField(
      tag = 90,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateStarted#ADAPTER"
    )
    val on_firmware_update_started: FirmwareUpdateListener.OnFirmwareUpdateStarted? = null,
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateProgress#ADAPTER"
    )
    val on_firmware_update_progress: FirmwareUpdateListener.OnFirmwareUpdateProgress? = null,
    @field:WireField(
      tag = 88,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateAssetSuccess#ADAPTER"
    )
    val on_firmware_update_asset_success: FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess? =
        null,
    @field:WireField(
      tag = 89,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateComplete#ADAPTER"
    )
    val on_firmware_update_complete: FirmwareUpdateListener.OnFirmwareUpdateComplete? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateError#ADAPTER"
    )
    val on_firmware_update_error: FirmwareUpdateListener.OnFirmwareUpdateError? = null,
    @field:WireField(
      tag = 56,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnCardReaderBackendInitialized#ADAPTER"
    )
    val on_cardreader_backend_initialized: PresenterListener.OnCardReaderBackendInitialized? = null,
    @field:WireField(
      tag = 50,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnDeviceUnsupported#ADAPTER"
    )
    val on_device_unsupported: PresenterListener.OnDeviceUnsupported? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnReaderFailedToConnect#ADAPTER"
    )
    val on_reader_failed_to_connect: PresenterListener.OnReaderFailedToConnect? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnInitFirmwareUpdateRequired#ADAPTER"
    )
    val on_init_firmware_update_required: PresenterListener.OnInitFirmwareUpdateRequired? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnInitRegisterUpdateRequired#ADAPTER"
    )
    val on_init_register_update_required: PresenterListener.OnInitRegisterUpdateRequired? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnFullCommsEstablished#ADAPTER"
    )
    val on_full_comms_established: PresenterListener.OnFullCommsEstablished? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnBatteryDead#ADAPTER"
    )
    val on_battery_dead: PresenterListener.OnBatteryDead? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnTamperData#ADAPTER"
    )
    val on_tamper_data: PresenterListener.OnTamperData? = null,
    @field:WireField(
      tag = 76,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnCoreDump#ADAPTER"
    )
    val on_core_dump: PresenterListener.OnCoreDump? = null,
    @field:WireField(
      tag = 45,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}InitializingSecureSession#ADAPTER"
    )
    val initializing_secure_session: PresenterListener.InitializingSecureSession? = null,
    @field:WireField(
      tag = 13,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}SendSecureSessionMessageToServer#ADAPTER"
    )
    val send_secure_session_message_to_server: PresenterListener.SendSecureSessionMessageToServer? =
        null,
    @field:WireField(
      tag = 93,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnSecureSessionAborted#ADAPTER"
    )
    val on_secure_session_aborted: PresenterListener.OnSecureSessionAborted? = null,
    @field:WireField(
      tag = 15,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnSecureSessionInvalid#ADAPTER"
    )
    val on_secure_session_invalid: PresenterListener.OnSecureSessionInvalid? = null,
    @field:WireField(
      tag = 16,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnSecureSessionDenied#ADAPTER"
    )
    val on_secure_session_denied: PresenterListener.OnSecureSessionDenied? = null,
    @field:WireField(
      tag = 54,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnSecureSessionError#ADAPTER"
    )
    val on_secure_session_error: PresenterListener.OnSecureSessionError? = null,
    @field:WireField(
      tag = 87,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnSecureSessionValid#ADAPTER"
    )
    val on_secure_session_valid: PresenterListener.OnSecureSessionValid? = null,
    @field:WireField(
      tag = 86,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnInitializationComplete#ADAPTER"
    )
    val on_initialization_complete: PresenterListener.OnInitializationComplete? = null,
    @field:WireField(
      tag = 22,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnCardInserted#ADAPTER"
    )
    val on_card_inserted: PresenterListener.OnCardInserted? = null,
    @field:WireField(
      tag = 23,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnCardRemoved#ADAPTER"
    )
    val on_card_removed: PresenterListener.OnCardRemoved? = null,
    @field:WireField(
      tag = 37,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}OnCardReaderInfoChanged#ADAPTER"
    )
    val on_card_reader_info_changed: OnCardReaderInfoChanged? = null,
    @field:WireField(
      tag = 65,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}LibraryLoadErrorListener${'$'}OnLibrariesFailedToLoad#ADAPTER"
    )
    val on_libraries_failed_to_load: LibraryLoadErrorListener.OnLibrariesFailedToLoad? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ProcessMessageFromReader, ProcessMessageFromReader.Builder>(ADAPTER, unknownFields) {
    // Each parameter defaults to the current value, so naming a single argument changes only that
    // field. Passing null explicitly clears it. The constructor call below is positional. Because
    // every nested type is distinct, a misordered argument fails to compile rather than silently
    // swapping two fields.
    fun copy(
      send_firmware_manifest_to_server: FirmwareUpdateListener.SendFirmwareManifestToServer? =
          this.send_firmware_manifest_to_server,
      on_firmware_update_started: FirmwareUpdateListener.OnFirmwareUpdateStarted? =
          this.on_firmware_update_started,
      on_firmware_update_progress: FirmwareUpdateListener.OnFirmwareUpdateProgress? =
          this.on_firmware_update_progress,
      on_firmware_update_asset_success: FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess? =
          this.on_firmware_update_asset_success,
      on_firmware_update_complete: FirmwareUpdateListener.OnFirmwareUpdateComplete? =
          this.on_firmware_update_complete,
      on_firmware_update_error: FirmwareUpdateListener.OnFirmwareUpdateError? =
          this.on_firmware_update_error,
      on_cardreader_backend_initialized: PresenterListener.OnCardReaderBackendInitialized? =
          this.on_cardreader_backend_initialized,
      on_device_unsupported: PresenterListener.OnDeviceUnsupported? = this.on_device_unsupported,
      on_reader_failed_to_connect: PresenterListener.OnReaderFailedToConnect? =
          this.on_reader_failed_to_connect,
      on_init_firmware_update_required: PresenterListener.OnInitFirmwareUpdateRequired? =
          this.on_init_firmware_update_required,
      on_init_register_update_required: PresenterListener.OnInitRegisterUpdateRequired? =
          this.on_init_register_update_required,
      on_full_comms_established: PresenterListener.OnFullCommsEstablished? =
          this.on_full_comms_established,
      on_battery_dead: PresenterListener.OnBatteryDead? = this.on_battery_dead,
      on_tamper_data: PresenterListener.OnTamperData? = this.on_tamper_data,
      on_core_dump: PresenterListener.OnCoreDump? = this.on_core_dump,
      initializing_secure_session: PresenterListener.InitializingSecureSession? =
          this.initializing_secure_session,
      send_secure_session_message_to_server:
          PresenterListener.SendSecureSessionMessageToServer? =
          this.send_secure_session_message_to_server,
      on_secure_session_aborted: PresenterListener.OnSecureSessionAborted? =
          this.on_secure_session_aborted,
      on_secure_session_invalid: PresenterListener.OnSecureSessionInvalid? =
          this.on_secure_session_invalid,
      on_secure_session_denied: PresenterListener.OnSecureSessionDenied? =
          this.on_secure_session_denied,
      on_secure_session_error: PresenterListener.OnSecureSessionError? = this.on_secure_session_error,
      on_secure_session_valid: PresenterListener.OnSecureSessionValid? = this.on_secure_session_valid,
      on_initialization_complete: PresenterListener.OnInitializationComplete? =
          this.on_initialization_complete,
      on_card_inserted: PresenterListener.OnCardInserted? = this.on_card_inserted,
      on_card_removed: PresenterListener.OnCardRemoved? = this.on_card_removed,
      on_card_reader_info_changed: OnCardReaderInfoChanged? = this.on_card_reader_info_changed,
      on_libraries_failed_to_load: LibraryLoadErrorListener.OnLibrariesFailedToLoad? =
          this.on_libraries_failed_to_load,
      unknownFields: ByteString = this.unknownFields
    ): ProcessMessageFromReader = ProcessMessageFromReader(send_firmware_manifest_to_server,
        on_firmware_update_started, on_firmware_update_progress, on_firmware_update_asset_success,
        on_firmware_update_complete, on_firmware_update_error, on_cardreader_backend_initialized,
        on_device_unsupported, on_reader_failed_to_connect, on_init_firmware_update_required,
        on_init_register_update_required, on_full_comms_established, on_battery_dead,
        on_tamper_data, on_core_dump, initializing_secure_session,
        send_secure_session_message_to_server, on_secure_session_aborted, on_secure_session_invalid,
        on_secure_session_denied, on_secure_session_error, on_secure_session_valid,
        on_initialization_complete, on_card_inserted, on_card_removed, on_card_reader_info_changed,
        on_libraries_failed_to_load, unknownFields)

    companion object {
      private val serialVersionUID: Long = 0L

      // @JvmField exposes ADAPTER as a plain static field. This is how the "#ADAPTER" references
      // in the WireField annotations and in Java callers reach it.
      @JvmField
      val ADAPTER: ProtoAdapter<ProcessMessageFromReader> = object :
          ProtoAdapter<ProcessMessageFromReader>(
        FieldEncoding.LENGTH_DELIMITED, 
        ProcessMessageFromReader::class, 
        "type.googleapis.com/squareup.cardreader.ReaderProtos.ProcessMessageFromReader", 
        Syntax.PROTO_2, 
        null
      ) {
        // This must add up to exactly the bytes encode writes. When this message is nested inside
        // another, its length prefix is taken from this value, so a mismatch corrupts the
        // surrounding output. encodedSizeWithTag yields 0 for a null value, so absent fields cost
        // nothing.
        override fun encodedSize(value: ProcessMessageFromReader): Int {
          // Counting starts from the raw unknown bytes, because encode writes them back verbatim.
          var size = value.unknownFields.size
          size += FirmwareUpdateListener.SendFirmwareManifestToServer.ADAPTER.encodedSizeWithTag(44,
              value.send_firmware_manifest_to_server)
          size += FirmwareUpdateListener.OnFirmwareUpdateStarted.ADAPTER.encodedSizeWithTag(90,
              value.on_firmware_update_started)
          size += FirmwareUpdateListener.OnFirmwareUpdateProgress.ADAPTER.encodedSizeWithTag(1,
              value.on_firmware_update_progress)
          size += FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess.ADAPTER.encodedSizeWithTag(88,
              value.on_firmware_update_asset_success)
          size += FirmwareUpdateListener.OnFirmwareUpdateComplete.ADAPTER.encodedSizeWithTag(89,
              value.on_firmware_update_complete)
          size += FirmwareUpdateListener.OnFirmwareUpdateError.ADAPTER.encodedSizeWithTag(3,
              value.on_firmware_update_error)
          size += PresenterListener.OnCardReaderBackendInitialized.ADAPTER.encodedSizeWithTag(56,
              value.on_cardreader_backend_initialized)
          size += PresenterListener.OnDeviceUnsupported.ADAPTER.encodedSizeWithTag(50,
              value.on_device_unsupported)
          size += PresenterListener.OnReaderFailedToConnect.ADAPTER.encodedSizeWithTag(6,
              value.on_reader_failed_to_connect)
          size += PresenterListener.OnInitFirmwareUpdateRequired.ADAPTER.encodedSizeWithTag(7,
              value.on_init_firmware_update_required)
          size += PresenterListener.OnInitRegisterUpdateRequired.ADAPTER.encodedSizeWithTag(8,
              value.on_init_register_update_required)
          size += PresenterListener.OnFullCommsEstablished.ADAPTER.encodedSizeWithTag(9,
              value.on_full_comms_established)
          size += PresenterListener.OnBatteryDead.ADAPTER.encodedSizeWithTag(10,
              value.on_battery_dead)
          size += PresenterListener.OnTamperData.ADAPTER.encodedSizeWithTag(11,
              value.on_tamper_data)
          size += PresenterListener.OnCoreDump.ADAPTER.encodedSizeWithTag(76, value.on_core_dump)
          size +=
              PresenterListener.InitializingSecureSession.ADAPTER.encodedSizeWithTag(45,
              value.initializing_secure_session)
          size +=
              PresenterListener.SendSecureSessionMessageToServer.ADAPTER.encodedSizeWithTag(13,
              value.send_secure_session_message_to_server)
          size +=
              PresenterListener.OnSecureSessionAborted.ADAPTER.encodedSizeWithTag(93,
              value.on_secure_session_aborted)
          size += PresenterListener.OnSecureSessionInvalid.ADAPTER.encodedSizeWithTag(15,
              value.on_secure_session_invalid)
          size += PresenterListener.OnSecureSessionDenied.ADAPTER.encodedSizeWithTag(16,
              value.on_secure_session_denied)
          size += PresenterListener.OnSecureSessionError.ADAPTER.encodedSizeWithTag(54,
              value.on_secure_session_error)
          size += PresenterListener.OnSecureSessionValid.ADAPTER.encodedSizeWithTag(87,
              value.on_secure_session_valid)
          size +=
              PresenterListener.OnInitializationComplete.ADAPTER.encodedSizeWithTag(86,
              value.on_initialization_complete)
          size += PresenterListener.OnCardInserted.ADAPTER.encodedSizeWithTag(22,
              value.on_card_inserted)
          size += PresenterListener.OnCardRemoved.ADAPTER.encodedSizeWithTag(23,
              value.on_card_removed)
          size += OnCardReaderInfoChanged.ADAPTER.encodedSizeWithTag(37,
              value.on_card_reader_info_changed)
          size +=
              LibraryLoadErrorListener.OnLibrariesFailedToLoad.ADAPTER.encodedSizeWithTag(65,
              value.on_libraries_failed_to_load)
          return size
        }

        // An IOException from the writer is not caught here and reaches the caller. Output already
        // written before the failure is not rolled back.
        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, value: ProcessMessageFromReader) {
          // Fields are written in declaration order, not tag order. A decoder accepts them in any
          // order. encodeWithTag writes nothing at all for a null value.
          FirmwareUpdateListener.SendFirmwareManifestToServer.ADAPTER.encodeWithTag(writer, 44,
              value.send_firmware_manifest_to_server)
          FirmwareUpdateListener.OnFirmwareUpdateStarted.ADAPTER.encodeWithTag(writer, 90,
              value.on_firmware_update_started)
          FirmwareUpdateListener.OnFirmwareUpdateProgress.ADAPTER.encodeWithTag(writer, 1,
              value.on_firmware_update_progress)
          FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess.ADAPTER.encodeWithTag(writer, 88,
              value.on_firmware_update_asset_success)
          FirmwareUpdateListener.OnFirmwareUpdateComplete.ADAPTER.encodeWithTag(writer, 89,
              value.on_firmware_update_complete)
          FirmwareUpdateListener.OnFirmwareUpdateError.ADAPTER.encodeWithTag(writer, 3,
              value.on_firmware_update_error)
          PresenterListener.OnCardReaderBackendInitialized.ADAPTER.encodeWithTag(writer, 56,
              value.on_cardreader_backend_initialized)
          PresenterListener.OnDeviceUnsupported.ADAPTER.encodeWithTag(writer, 50,
              value.on_device_unsupported)
          PresenterListener.OnReaderFailedToConnect.ADAPTER.encodeWithTag(writer, 6,
              value.on_reader_failed_to_connect)
          PresenterListener.OnInitFirmwareUpdateRequired.ADAPTER.encodeWithTag(writer, 7,
              value.on_init_firmware_update_required)
          PresenterListener.OnInitRegisterUpdateRequired.ADAPTER.encodeWithTag(writer, 8,
              value.on_init_register_update_required)
          PresenterListener.OnFullCommsEstablished.ADAPTER.encodeWithTag(writer, 9,
              value.on_full_comms_established)
          PresenterListener.OnBatteryDead.ADAPTER.encodeWithTag(writer, 10, value.on_battery_dead)
          PresenterListener.OnTamperData.ADAPTER.encodeWithTag(writer, 11, value.on_tamper_data)
          PresenterListener.OnCoreDump.ADAPTER.encodeWithTag(writer, 76, value.on_core_dump)
          PresenterListener.InitializingSecureSession.ADAPTER.encodeWithTag(writer, 45,
              value.initializing_secure_session)
          PresenterListener.SendSecureSessionMessageToServer.ADAPTER.encodeWithTag(writer, 13,
              value.send_secure_session_message_to_server)
          PresenterListener.OnSecureSessionAborted.ADAPTER.encodeWithTag(writer, 93,
              value.on_secure_session_aborted)
          PresenterListener.OnSecureSessionInvalid.ADAPTER.encodeWithTag(writer, 15,
              value.on_secure_session_invalid)
          PresenterListener.OnSecureSessionDenied.ADAPTER.encodeWithTag(writer, 16,
              value.on_secure_session_denied)
          PresenterListener.OnSecureSessionError.ADAPTER.encodeWithTag(writer, 54,
              value.on_secure_session_error)
          PresenterListener.OnSecureSessionValid.ADAPTER.encodeWithTag(writer, 87,
              value.on_secure_session_valid)
          PresenterListener.OnInitializationComplete.ADAPTER.encodeWithTag(writer, 86,
              value.on_initialization_complete)
          PresenterListener.OnCardInserted.ADAPTER.encodeWithTag(writer, 22, value.on_card_inserted)
          PresenterListener.OnCardRemoved.ADAPTER.encodeWithTag(writer, 23, value.on_card_removed)
          OnCardReaderInfoChanged.ADAPTER.encodeWithTag(writer, 37,
              value.on_card_reader_info_changed)
          LibraryLoadErrorListener.OnLibrariesFailedToLoad.ADAPTER.encodeWithTag(writer, 65,
              value.on_libraries_failed_to_load)
          // Unknown fields are written after all known ones. Tags this class does not recognise
          // therefore survive a decode and re-encode, though not at their original position in the
          // byte stream.
          writer.writeBytes(value.unknownFields)
        }

        // A field absent from the input stays null. An empty input therefore decodes to a message
        // with every field null and no unknown bytes.
        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): ProcessMessageFromReader {
          var send_firmware_manifest_to_server: FirmwareUpdateListener.SendFirmwareManifestToServer? = null
          var on_firmware_update_started: FirmwareUpdateListener.OnFirmwareUpdateStarted? = null
          var on_firmware_update_progress: FirmwareUpdateListener.OnFirmwareUpdateProgress? = null
          var on_firmware_update_asset_success: FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess? = null
          var on_firmware_update_complete: FirmwareUpdateListener.OnFirmwareUpdateComplete? = null
          var on_firmware_update_error: FirmwareUpdateListener.OnFirmwareUpdateError? = null
          var on_cardreader_backend_initialized: PresenterListener.OnCardReaderBackendInitialized? = null
          var on_device_unsupported: PresenterListener.OnDeviceUnsupported? = null
          var on_reader_failed_to_connect: PresenterListener.OnReaderFailedToConnect? = null
          var on_init_firmware_update_required: PresenterListener.OnInitFirmwareUpdateRequired? = null
          var on_init_register_update_required: PresenterListener.OnInitRegisterUpdateRequired? = null
          var on_full_comms_established: PresenterListener.OnFullCommsEstablished? = null
          var on_battery_dead: PresenterListener.OnBatteryDead? = null
          var on_tamper_data: PresenterListener.OnTamperData? = null
          var on_core_dump: PresenterListener.OnCoreDump? = null
          var initializing_secure_session: PresenterListener.InitializingSecureSession? = null
          var send_secure_session_message_to_server: PresenterListener.SendSecureSessionMessageToServer? = null
          var on_secure_session_aborted: PresenterListener.OnSecureSessionAborted? = null
          var on_secure_session_invalid: PresenterListener.OnSecureSessionInvalid? = null
          var on_secure_session_denied: PresenterListener.OnSecureSessionDenied? = null
          var on_secure_session_error: PresenterListener.OnSecureSessionError? = null
          var on_secure_session_valid: PresenterListener.OnSecureSessionValid? = null
          var on_initialization_complete: PresenterListener.OnInitializationComplete? = null
          var on_card_inserted: PresenterListener.OnCardInserted? = null
          var on_card_removed: PresenterListener.OnCardRemoved? = null
          var on_card_reader_info_changed: OnCardReaderInfoChanged? = null
          var on_libraries_failed_to_load: LibraryLoadErrorListener.OnLibrariesFailedToLoad? = null
          // forEachTag reads tags until the end of this message. It returns the bytes of every tag
          // that was handed to readUnknownField. If a known tag appears more than once, the later
          // value replaces the earlier one, because each branch assigns rather than merges.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // These tag numbers must match the WireField annotations, encodedSize and encode. A
              // mismatch makes a field decode into the wrong property or end up in unknownFields.
              44 -> send_firmware_manifest_to_server =
                  FirmwareUpdateListener.SendFirmwareManifestToServer.ADAPTER.decode(reader)
              90 -> on_firmware_update_started = 
                  FirmwareUpdateListener.OnFirmwareUpdateStarted.ADAPTER.decode(reader)
              1 -> on_firmware_update_progress = 
                  FirmwareUpdateListener.OnFirmwareUpdateProgress.ADAPTER.decode(reader)
              88 -> on_firmware_update_asset_success = 
                  FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess.ADAPTER.decode(reader)
              89 -> on_firmware_update_complete = 
                  FirmwareUpdateListener.OnFirmwareUpdateComplete.ADAPTER.decode(reader)
              3 -> on_firmware_update_error =
                  FirmwareUpdateListener.OnFirmwareUpdateError.ADAPTER.decode(reader)
              56 -> on_cardreader_backend_initialized = 
                  PresenterListener.OnCardReaderBackendInitialized.ADAPTER.decode(reader)
              50 -> on_device_unsupported =
                  PresenterListener.OnDeviceUnsupported.ADAPTER.decode(reader)
              6 -> on_reader_failed_to_connect =
                  PresenterListener.OnReaderFailedToConnect.ADAPTER.decode(reader)
              7 -> on_init_firmware_update_required = 
                  PresenterListener.OnInitFirmwareUpdateRequired.ADAPTER.decode(reader)
              8 -> on_init_register_update_required = 
                  PresenterListener.OnInitRegisterUpdateRequired.ADAPTER.decode(reader)
              9 -> on_full_comms_established = 
                  PresenterListener.OnFullCommsEstablished.ADAPTER.decode(reader)
              10 -> on_battery_dead = PresenterListener.OnBatteryDead.ADAPTER.decode(reader)
              11 -> on_tamper_data = PresenterListener.OnTamperData.ADAPTER.decode(reader)
              76 -> on_core_dump = PresenterListener.OnCoreDump.ADAPTER.decode(reader)
              45 -> initializing_secure_session =
                  PresenterListener.InitializingSecureSession.ADAPTER.decode(reader)
              13 -> send_secure_session_message_to_server = 
                  PresenterListener.SendSecureSessionMessageToServer.ADAPTER.decode(reader)
              93 -> on_secure_session_aborted = 
                  PresenterListener.OnSecureSessionAborted.ADAPTER.decode(reader)
              15 -> on_secure_session_invalid = 
                  PresenterListener.OnSecureSessionInvalid.ADAPTER.decode(reader)
              16 -> on_secure_session_denied = 
                  PresenterListener.OnSecureSessionDenied.ADAPTER.decode(reader)
              54 -> on_secure_session_error = 
                  PresenterListener.OnSecureSessionError.ADAPTER.decode(reader)
              87 -> on_secure_session_valid = 
                  PresenterListener.OnSecureSessionValid.ADAPTER.decode(reader)
              86 -> on_initialization_complete = 
                  PresenterListener.OnInitializationComplete.ADAPTER.decode(reader)
              22 -> on_card_inserted = PresenterListener.OnCardInserted.ADAPTER.decode(reader)
              23 -> on_card_removed = PresenterListener.OnCardRemoved.ADAPTER.decode(reader)
              37 -> on_card_reader_info_changed = OnCardReaderInfoChanged.ADAPTER.decode(reader)
              65 -> on_libraries_failed_to_load = 
                  LibraryLoadErrorListener.OnLibrariesFailedToLoad.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Named arguments keep each decoded value bound to its own property, whatever the
          // constructor's parameter order.
          return ProcessMessageFromReader(
            send_firmware_manifest_to_server = send_firmware_manifest_to_server,
            on_firmware_update_started = on_firmware_update_started,
            on_firmware_update_progress = on_firmware_update_progress,
            on_firmware_update_asset_success = on_firmware_update_asset_success,
            on_firmware_update_complete = on_firmware_update_complete,
            on_firmware_update_error = on_firmware_update_error,
            on_cardreader_backend_initialized = on_cardreader_backend_initialized,
            on_device_unsupported = on_device_unsupported,
            on_reader_failed_to_connect = on_reader_failed_to_connect,
            on_init_firmware_update_required = on_init_firmware_update_required,
            on_init_register_update_required = on_init_register_update_required,
            on_full_comms_established = on_full_comms_established,
            on_battery_dead = on_battery_dead,
            on_tamper_data = on_tamper_data,
            on_core_dump = on_core_dump,
            initializing_secure_session = initializing_secure_session,
            send_secure_session_message_to_server = send_secure_session_message_to_server,
            on_secure_session_aborted = on_secure_session_aborted,
            on_secure_session_invalid = on_secure_session_invalid,
            on_secure_session_denied = on_secure_session_denied,
            on_secure_session_error = on_secure_session_error,
            on_secure_session_valid = on_secure_session_valid,
            on_initialization_complete = on_initialization_complete,
            on_card_inserted = on_card_inserted,
            on_card_removed = on_card_removed,
            on_card_reader_info_changed = on_card_reader_info_changed,
            on_libraries_failed_to_load = on_libraries_failed_to_load,
            unknownFields = unknownFields
          )
        }

        // Each field that is set is replaced by its own adapter's redacted form, and null fields
        // stay null. Unknown fields are dropped outright, since nothing here knows what their
        // bytes contain. A redacted copy therefore never equals the original when the original
        // carried unknown bytes.
        override fun redact(value: ProcessMessageFromReader): ProcessMessageFromReader =
            value.copy(
          send_firmware_manifest_to_server = 
              value.send_firmware_manifest_to_server?.let(FirmwareUpdateListener.SendFirmwareManifestToServer.ADAPTER::redact),
          on_firmware_update_started =
              value.on_firmware_update_started?.let(FirmwareUpdateListener.OnFirmwareUpdateStarted.ADAPTER::redact),
          on_firmware_update_progress = 
              value.on_firmware_update_progress?.let(FirmwareUpdateListener.OnFirmwareUpdateProgress.ADAPTER::redact),
          on_firmware_update_asset_success = 
              value.on_firmware_update_asset_success?.let(FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess.ADAPTER::redact),
          on_firmware_update_complete =
              value.on_firmware_update_complete?.let(FirmwareUpdateListener.OnFirmwareUpdateComplete.ADAPTER::redact),
          on_firmware_update_error =
              value.on_firmware_update_error?.let(FirmwareUpdateListener.OnFirmwareUpdateError.ADAPTER::redact),
          on_cardreader_backend_initialized =
              value.on_cardreader_backend_initialized?.let(PresenterListener.OnCardReaderBackendInitialized.ADAPTER::redact),
          on_device_unsupported = 
              value.on_device_unsupported?.let(PresenterListener.OnDeviceUnsupported.ADAPTER::redact),
          on_reader_failed_to_connect = 
              value.on_reader_failed_to_connect?.let(PresenterListener.OnReaderFailedToConnect.ADAPTER::redact),
          on_init_firmware_update_required = 
              value.on_init_firmware_update_required?.let(PresenterListener.OnInitFirmwareUpdateRequired.ADAPTER::redact),
          on_init_register_update_required = 
              value.on_init_register_update_required?.let(PresenterListener.OnInitRegisterUpdateRequired.ADAPTER::redact),
          on_full_comms_established = 
              value.on_full_comms_established?.let(PresenterListener.OnFullCommsEstablished.ADAPTER::redact),
          on_battery_dead = 
              value.on_battery_dead?.let(PresenterListener.OnBatteryDead.ADAPTER::redact),
          on_tamper_data = value.on_tamper_data?.let(PresenterListener.OnTamperData.ADAPTER::redact),
          on_core_dump = value.on_core_dump?.let(PresenterListener.OnCoreDump.ADAPTER::redact),
          initializing_secure_session = value.initializing_secure_session?.let(PresenterListener.InitializingSecureSession.ADAPTER::redact),
          send_secure_session_message_to_server = value.send_secure_session_message_to_server?.let(PresenterListener.SendSecureSessionMessageToServer.ADAPTER::redact),
          on_secure_session_aborted = 
              value.on_secure_session_aborted?.let(PresenterListener.OnSecureSessionAborted.ADAPTER::redact),
          on_secure_session_invalid = 
              value.on_secure_session_invalid?.let(PresenterListener.OnSecureSessionInvalid.ADAPTER::redact),
          on_secure_session_denied = 
              value.on_secure_session_denied?.let(PresenterListener.OnSecureSessionDenied.ADAPTER::redact),
          on_secure_session_error =
              value.on_secure_session_error?.let(PresenterListener.OnSecureSessionError.ADAPTER::redact),
          on_secure_session_valid =
              value.on_secure_session_valid?.let(PresenterListener.OnSecureSessionValid.ADAPTER::redact),
          on_initialization_complete = 
              value.on_initialization_complete?.let(PresenterListener.OnInitializationComplete.ADAPTER::redact),
          on_card_inserted =
              value.on_card_inserted?.let(PresenterListener.OnCardInserted.ADAPTER::redact),
          on_card_removed =
              value.on_card_removed?.let(PresenterListener.OnCardRemoved.ADAPTER::redact),
          on_card_reader_info_changed =
              value.on_card_reader_info_changed?.let(OnCardReaderInfoChanged.ADAPTER::redact),
          on_libraries_failed_to_load =
              value.on_libraries_failed_to_load?.let(LibraryLoadErrorListener.OnLibrariesFailedToLoad.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }

    // Copies every field and the unknown-field bytes, so newBuilder().build() yields an equal
    // message. Any field assigned here has to be carried the same way in copy and build, or it is
    // lost on a round trip.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.send_firmware_manifest_to_server = send_firmware_manifest_to_server
      builder.on_firmware_update_started = on_firmware_update_started
      builder.on_firmware_update_progress = on_firmware_update_progress
      builder.on_firmware_update_asset_success = on_firmware_update_asset_success
      builder.on_firmware_update_complete = on_firmware_update_complete
      builder.on_firmware_update_error = on_firmware_update_error
      builder.on_cardreader_backend_initialized = on_cardreader_backend_initialized
      builder.on_device_unsupported = on_device_unsupported
      builder.on_reader_failed_to_connect = on_reader_failed_to_connect
      builder.on_init_firmware_update_required = on_init_firmware_update_required
      builder.on_init_register_update_required = on_init_register_update_required
      builder.on_full_comms_established = on_full_comms_established
      builder.on_battery_dead = on_battery_dead
      builder.on_tamper_data = on_tamper_data
      builder.on_core_dump = on_core_dump
      builder.initializing_secure_session = initializing_secure_session
      builder.send_secure_session_message_to_server = send_secure_session_message_to_server
      builder.on_secure_session_aborted = on_secure_session_aborted
      builder.on_secure_session_invalid = on_secure_session_invalid
      builder.on_secure_session_denied = on_secure_session_denied
      builder.on_secure_session_error = on_secure_session_error
      builder.on_secure_session_valid = on_secure_session_valid
      builder.on_initialization_complete = on_initialization_complete
      builder.on_card_inserted = on_card_inserted
      builder.on_card_removed = on_card_removed
      builder.on_card_reader_info_changed = on_card_reader_info_changed
      builder.on_libraries_failed_to_load = on_libraries_failed_to_load
      // Without this step, tags this class does not know would be lost whenever a message is
      // rebuilt from its builder.
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // This compares every property declared in the constructor. A property added to the class must
    // also be added here, in hashCode, toString, copy and the adapter.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      // The class is final, so this check admits only ProcessMessageFromReader instances, and
      // equality stays symmetric.
      if (other !is ProcessMessageFromReader) return false
      // Unknown fields take part in equality. Two messages with identical known fields but
      // different unrecognised bytes are not equal.
      if (unknownFields != other.unknownFields) return false
      if (send_firmware_manifest_to_server != other.send_firmware_manifest_to_server) return false
      if (on_firmware_update_started != other.on_firmware_update_started) return false
      if (on_firmware_update_progress != other.on_firmware_update_progress) return false
      if (on_firmware_update_asset_success != other.on_firmware_update_asset_success) return false
      if (on_firmware_update_complete != other.on_firmware_update_complete) return false
      if (on_firmware_update_error != other.on_firmware_update_error) return false
      if (on_cardreader_backend_initialized != other.on_cardreader_backend_initialized) return false
      if (on_device_unsupported != other.on_device_unsupported) return false
      if (on_reader_failed_to_connect != other.on_reader_failed_to_connect) return false
      if (on_init_firmware_update_required != other.on_init_firmware_update_required) return false
      if (on_init_register_update_required != other.on_init_register_update_required) return false
      if (on_full_comms_established != other.on_full_comms_established) return false
      if (on_battery_dead != other.on_battery_dead) return false
      if (on_tamper_data != other.on_tamper_data) return false
      if (on_core_dump != other.on_core_dump) return false
      if (initializing_secure_session != other.initializing_secure_session) return false
      if (send_secure_session_message_to_server != other.send_secure_session_message_to_server) return false
      if (on_secure_session_aborted != other.on_secure_session_aborted) return false
      if (on_secure_session_invalid != other.on_secure_session_invalid) return false
      if (on_secure_session_denied != other.on_secure_session_denied) return false
      if (on_secure_session_error != other.on_secure_session_error) return false
      if (on_secure_session_valid != other.on_secure_session_valid) return false
      if (on_initialization_complete != other.on_initialization_complete) return false
      if (on_card_inserted != other.on_card_inserted) return false
      if (on_card_removed != other.on_card_removed) return false
      if (on_card_reader_info_changed != other.on_card_reader_info_changed) return false
      if (on_libraries_failed_to_load != other.on_libraries_failed_to_load) return false
      return true
    }

    override fun hashCode(): Int {
      // Cached in super.hashCode; 0 means not computed yet.
      var result = super.hashCode
      // The cache uses 0 to mean "not computed yet". A message whose fields really do combine to 0
      // is therefore recomputed on every call. The result is still correct, only not cached.
      // Caching is sound because every field is a val and cannot change after construction.
      if (result == 0) {
        // Seeding with the unknown fields' hash mirrors equals, which also compares them.
        result = unknownFields.hashCode()
        // Each step multiplies the running value by 37 and adds the field's hash, with a null
        // field counting as 0. Int arithmetic wraps silently on overflow. For example, starting
        // from a value u with only this field set and hashing to 5, the value after this line is u
        // * 37 + 5. Each later null field then multiplies it by 37 again. A field added here must
        // also be compared in equals, or messages that are equal could hash differently.
        result = result * 37 + (send_firmware_manifest_to_server?.hashCode() ?: 0)
        result = result * 37 + (on_firmware_update_started?.hashCode() ?: 0)
        result = result * 37 + (on_firmware_update_progress?.hashCode() ?: 0)
        result = result * 37 + (on_firmware_update_asset_success?.hashCode() ?: 0)
        result = result * 37 + (on_firmware_update_complete?.hashCode() ?: 0)
        result = result * 37 + (on_firmware_update_error?.hashCode() ?: 0)
        result = result * 37 + (on_cardreader_backend_initialized?.hashCode() ?: 0)
        result = result * 37 + (on_device_unsupported?.hashCode() ?: 0)
        result = result * 37 + (on_reader_failed_to_connect?.hashCode() ?: 0)
        result = result * 37 + (on_init_firmware_update_required?.hashCode() ?: 0)
        result = result * 37 + (on_init_register_update_required?.hashCode() ?: 0)
        result = result * 37 + (on_full_comms_established?.hashCode() ?: 0)
        result = result * 37 + (on_battery_dead?.hashCode() ?: 0)
        result = result * 37 + (on_tamper_data?.hashCode() ?: 0)
        result = result * 37 + (on_core_dump?.hashCode() ?: 0)
        result = result * 37 + (initializing_secure_session?.hashCode() ?: 0)
        result = result * 37 + (send_secure_session_message_to_server?.hashCode() ?: 0)
        result = result * 37 + (on_secure_session_aborted?.hashCode() ?: 0)
        result = result * 37 + (on_secure_session_invalid?.hashCode() ?: 0)
        result = result * 37 + (on_secure_session_denied?.hashCode() ?: 0)
        result = result * 37 + (on_secure_session_error?.hashCode() ?: 0)
        result = result * 37 + (on_secure_session_valid?.hashCode() ?: 0)
        result = result * 37 + (on_initialization_complete?.hashCode() ?: 0)
        result = result * 37 + (on_card_inserted?.hashCode() ?: 0)
        result = result * 37 + (on_card_removed?.hashCode() ?: 0)
        result = result * 37 + (on_card_reader_info_changed?.hashCode() ?: 0)
        result = result * 37 + (on_libraries_failed_to_load?.hashCode() ?: 0)
        // The computed value is stored so later calls on this immutable instance skip the work.
        // This holds unless the value is 0.
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      // Only non-null fields are listed, in declaration order. Unknown fields are never printed.
      val result = mutableListOf<String>()
      // Each entry is "name=value", using the field name as declared rather than its tag number.
      if (send_firmware_manifest_to_server != null) result +=
          """send_firmware_manifest_to_server=$send_firmware_manifest_to_server"""
      if (on_firmware_update_started != null) result +=
          """on_firmware_update_started=$on_firmware_update_started"""
      if (on_firmware_update_progress != null) result +=
          """on_firmware_update_progress=$on_firmware_update_progress"""
      if (on_firmware_update_asset_success != null) result +=
          """on_firmware_update_asset_success=$on_firmware_update_asset_success"""
      if (on_firmware_update_complete != null) result +=
          """on_firmware_update_complete=$on_firmware_update_complete"""
      if (on_firmware_update_error != null) result +=
          """on_firmware_update_error=$on_firmware_update_error"""
      if (on_cardreader_backend_initialized != null) result +=
          """on_cardreader_backend_initialized=$on_cardreader_backend_initialized"""
      if (on_device_unsupported != null) result +=
          """on_device_unsupported=$on_device_unsupported"""
      if (on_reader_failed_to_connect != null) result +=
          """on_reader_failed_to_connect=$on_reader_failed_to_connect"""
      if (on_init_firmware_update_required != null) result +=
          """on_init_firmware_update_required=$on_init_firmware_update_required"""
      if (on_init_register_update_required != null) result +=
          """on_init_register_update_required=$on_init_register_update_required"""
      if (on_full_comms_established != null) result +=
          """on_full_comms_established=$on_full_comms_established"""
      if (on_battery_dead != null) result += """on_battery_dead=$on_battery_dead"""
      if (on_tamper_data != null) result += """on_tamper_data=$on_tamper_data"""
      if (on_core_dump != null) result += """on_core_dump=$on_core_dump"""
      if (initializing_secure_session != null) result +=
          """initializing_secure_session=$initializing_secure_session"""
      if (send_secure_session_message_to_server != null) result +=
          """send_secure_session_message_to_server=$send_secure_session_message_to_server"""
      if (on_secure_session_aborted != null) result +=
          """on_secure_session_aborted=$on_secure_session_aborted"""
      if (on_secure_session_invalid != null) result +=
          """on_secure_session_invalid=$on_secure_session_invalid"""
      if (on_secure_session_denied != null) result +=
          """on_secure_session_denied=$on_secure_session_denied"""
      if (on_secure_session_error != null) result +=
          """on_secure_session_error=$on_secure_session_error"""
      if (on_secure_session_valid != null) result +=
          """on_secure_session_valid=$on_secure_session_valid"""
      if (on_initialization_complete != null) result +=
          """on_initialization_complete=$on_initialization_complete"""
      if (on_card_inserted != null) result += """on_card_inserted=$on_card_inserted"""
      if (on_card_removed != null) result += """on_card_removed=$on_card_removed"""
      if (on_card_reader_info_changed != null) result +=
          """on_card_reader_info_changed=$on_card_reader_info_changed"""
      if (on_libraries_failed_to_load != null) result +=
          """on_libraries_failed_to_load=$on_libraries_failed_to_load"""
      // With every field null this yields "ProcessMessageFromReader{}". One set field gives, for
      // example, "ProcessMessageFromReader{on_battery_dead=...}", where the value is printed by
      // the nested message's own toString.
      return result.joinToString(prefix = "ProcessMessageFromReader{", separator = ", ", postfix =
          "}")
    }

    // This is a mutable counterpart of the message in which every field starts null. build()
    // snapshots the current values, so later setter calls do not change a message that was already
    // built.
    class Builder : Message.Builder<ProcessMessageFromReader, Builder>() {
      @JvmField
      var send_firmware_manifest_to_server: FirmwareUpdateListener.SendFirmwareManifestToServer? = null

      @JvmField
      var on_firmware_update_started: FirmwareUpdateListener.OnFirmwareUpdateStarted? = null

      @JvmField
      var on_firmware_update_progress: FirmwareUpdateListener.OnFirmwareUpdateProgress? = null

      @JvmField
      var on_firmware_update_asset_success: FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess? = null

      @JvmField
      var on_firmware_update_complete: FirmwareUpdateListener.OnFirmwareUpdateComplete? = null

      @JvmField
      var on_firmware_update_error: FirmwareUpdateListener.OnFirmwareUpdateError? = null

      @JvmField
      var on_cardreader_backend_initialized: PresenterListener.OnCardReaderBackendInitialized? = null

      @JvmField
      var on_device_unsupported: PresenterListener.OnDeviceUnsupported? = null

      @JvmField
      var on_reader_failed_to_connect: PresenterListener.OnReaderFailedToConnect? = null

      @JvmField
      var on_init_firmware_update_required: PresenterListener.OnInitFirmwareUpdateRequired? = null

      @JvmField
      var on_init_register_update_required: PresenterListener.OnInitRegisterUpdateRequired? = null

      @JvmField
      var on_full_comms_established: PresenterListener.OnFullCommsEstablished? = null

      @JvmField
      var on_battery_dead: PresenterListener.OnBatteryDead? = null

      @JvmField
      var on_tamper_data: PresenterListener.OnTamperData? = null

      @JvmField
      var on_core_dump: PresenterListener.OnCoreDump? = null

      @JvmField
      var initializing_secure_session: PresenterListener.InitializingSecureSession? = null

      @JvmField
      var send_secure_session_message_to_server: PresenterListener.SendSecureSessionMessageToServer? = null

      @JvmField
      var on_secure_session_aborted: PresenterListener.OnSecureSessionAborted? = null

      @JvmField
      var on_secure_session_invalid: PresenterListener.OnSecureSessionInvalid? = null

      @JvmField
      var on_secure_session_denied: PresenterListener.OnSecureSessionDenied? = null

      @JvmField
      var on_secure_session_error: PresenterListener.OnSecureSessionError? = null

      @JvmField
      var on_secure_session_valid: PresenterListener.OnSecureSessionValid? = null

      @JvmField
      var on_initialization_complete: PresenterListener.OnInitializationComplete? = null

      @JvmField
      var on_card_inserted: PresenterListener.OnCardInserted? = null

      @JvmField
      var on_card_removed: PresenterListener.OnCardRemoved? = null

      @JvmField
      var on_card_reader_info_changed: OnCardReaderInfoChanged? = null

      @JvmField
      var on_libraries_failed_to_load: LibraryLoadErrorListener.OnLibrariesFailedToLoad? = null

      // Each setter returns the same builder for chaining. Passing null clears the field, so it is
      // left out when encoded.
      fun send_firmware_manifest_to_server(send_firmware_manifest_to_server: FirmwareUpdateListener.SendFirmwareManifestToServer?):
          Builder = apply {
        this.send_firmware_manifest_to_server = send_firmware_manifest_to_server
      }

      fun on_firmware_update_started(on_firmware_update_started: FirmwareUpdateListener.OnFirmwareUpdateStarted?):
          Builder = apply {
        this.on_firmware_update_started = on_firmware_update_started
      }

      fun on_firmware_update_progress(on_firmware_update_progress: FirmwareUpdateListener.OnFirmwareUpdateProgress?):
          Builder = apply {
        this.on_firmware_update_progress = on_firmware_update_progress
      }

      fun on_firmware_update_asset_success(on_firmware_update_asset_success: FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess?):
          Builder = apply {
        this.on_firmware_update_asset_success = on_firmware_update_asset_success
      }

      fun on_firmware_update_complete(on_firmware_update_complete: FirmwareUpdateListener.OnFirmwareUpdateComplete?):
          Builder = apply {
        this.on_firmware_update_complete = on_firmware_update_complete
      }

      fun on_firmware_update_error(on_firmware_update_error: FirmwareUpdateListener.OnFirmwareUpdateError?): Builder =
          apply {
        this.on_firmware_update_error = on_firmware_update_error
      }

      fun on_cardreader_backend_initialized(on_cardreader_backend_initialized: PresenterListener.OnCardReaderBackendInitialized?):
          Builder = apply {
        this.on_cardreader_backend_initialized = on_cardreader_backend_initialized
      }

      fun on_device_unsupported(on_device_unsupported: PresenterListener.OnDeviceUnsupported?): Builder = apply {
        this.on_device_unsupported = on_device_unsupported
      }

      fun on_reader_failed_to_connect(on_reader_failed_to_connect: PresenterListener.OnReaderFailedToConnect?):
          Builder = apply {
        this.on_reader_failed_to_connect = on_reader_failed_to_connect
      }

      fun on_init_firmware_update_required(on_init_firmware_update_required: PresenterListener.OnInitFirmwareUpdateRequired?):
          Builder = apply {
        this.on_init_firmware_update_required = on_init_firmware_update_required
      }

      fun on_init_register_update_required(on_init_register_update_required: PresenterListener.OnInitRegisterUpdateRequired?):
          Builder = apply {
        this.on_init_register_update_required = on_init_register_update_required
      }

      fun on_full_comms_established(on_full_comms_established: PresenterListener.OnFullCommsEstablished?):
          Builder = apply {
        this.on_full_comms_established = on_full_comms_established
      }

      fun on_battery_dead(on_battery_dead: PresenterListener.OnBatteryDead?): Builder = apply {
        this.on_battery_dead = on_battery_dead
      }

      fun on_tamper_data(on_tamper_data: PresenterListener.OnTamperData?): Builder = apply {
        this.on_tamper_data = on_tamper_data
      }

      fun on_core_dump(on_core_dump: PresenterListener.OnCoreDump?): Builder = apply {
        this.on_core_dump = on_core_dump
      }

      fun initializing_secure_session(initializing_secure_session: PresenterListener.InitializingSecureSession?):
          Builder = apply {
        this.initializing_secure_session = initializing_secure_session
      }

      fun send_secure_session_message_to_server(send_secure_session_message_to_server: PresenterListener.SendSecureSessionMessageToServer?):
          Builder = apply {
        this.send_secure_session_message_to_server = send_secure_session_message_to_server
      }

      fun on_secure_session_aborted(on_secure_session_aborted: PresenterListener.OnSecureSessionAborted?): Builder =
          apply {
        this.on_secure_session_aborted = on_secure_session_aborted
      }

      fun on_secure_session_invalid(on_secure_session_invalid: PresenterListener.OnSecureSessionInvalid?): Builder =
          apply {
        this.on_secure_session_invalid = on_secure_session_invalid
      }

      fun on_secure_session_denied(on_secure_session_denied: PresenterListener.OnSecureSessionDenied?): Builder =
          apply {
        this.on_secure_session_denied = on_secure_session_denied
      }

      fun on_secure_session_error(on_secure_session_error: PresenterListener.OnSecureSessionError?): Builder = apply {
        this.on_secure_session_error = on_secure_session_error
      }

      fun on_secure_session_valid(on_secure_session_valid: PresenterListener.OnSecureSessionValid?): Builder = apply {
        this.on_secure_session_valid = on_secure_session_valid
      }

      fun on_initialization_complete(on_initialization_complete: PresenterListener.OnInitializationComplete?):
          Builder = apply {
        this.on_initialization_complete = on_initialization_complete
      }

      fun on_card_inserted(on_card_inserted: PresenterListener.OnCardInserted?): Builder = apply {
        this.on_card_inserted = on_card_inserted
      }

      fun on_card_removed(on_card_removed: PresenterListener.OnCardRemoved?): Builder = apply {
        this.on_card_removed = on_card_removed
      }

      fun on_card_reader_info_changed(on_card_reader_info_changed: OnCardReaderInfoChanged?):
          Builder = apply {
        this.on_card_reader_info_changed = on_card_reader_info_changed
      }

      fun on_libraries_failed_to_load(on_libraries_failed_to_load: LibraryLoadErrorListener.OnLibrariesFailedToLoad?):
          Builder = apply {
        this.on_libraries_failed_to_load = on_libraries_failed_to_load
      }

      // Arguments are positional and must stay in constructor order. buildUnknownFields() carries
      // over any bytes added through addUnknownFields.
      override fun build(): ProcessMessageFromReader = ProcessMessageFromReader(
          send_firmware_manifest_to_server,
          on_firmware_update_started,
          on_firmware_update_progress,
          on_firmware_update_asset_success,
          on_firmware_update_complete,
          on_firmware_update_error,
          on_cardreader_backend_initialized,
          on_device_unsupported,
          on_reader_failed_to_connect,
          on_init_firmware_update_required,
          on_init_register_update_required,
          on_full_comms_established,
          on_battery_dead,
          on_tamper_data,
          on_core_dump,
          initializing_secure_session,
          send_secure_session_message_to_server,
          on_secure_session_aborted,
          on_secure_session_invalid,
          on_secure_session_denied,
          on_secure_session_error,
          on_secure_session_valid,
          on_initialization_complete,
          on_card_inserted,
          on_card_removed,
          on_card_reader_info_changed,
          on_libraries_failed_to_load,
          buildUnknownFields()
      )
    }
  }

  /**
   * Its two optional fields use tags 12 and 15. Both are at most 15, so each field key fits in a
   * single byte.
   */
  public class SendMessageToReader(
    @field:WireField(
      tag = 12,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$InitializeCardReaderFeatures#ADAPTER",
    )
    @JvmField
    public val initialize_card_reader_features: CardReader.InitializeCardReaderFeatures? = null,
    @field:WireField(
      tag = 15,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$Reset#ADAPTER",
    )
    @JvmField
    public val reset: CardReader.Reset? = null,
    @field:WireField(
      tag = 14,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$RequestPowerStatus#ADAPTER",
    )
    @JvmField
    public val request_power_status: CardReader.RequestPowerStatus? = null,
    @field:WireField(
      tag = 16,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$OnTamperDataSent#ADAPTER",
    )
    @JvmField
    public val on_tamper_data_sent: CardReader.OnTamperDataSent? = null,
    @field:WireField(
      tag = 17,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$OnCoreDumpDataSent#ADAPTER",
    )
    @JvmField
    public val on_core_dump_data_sent: CardReader.OnCoreDumpDataSent? = null,
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$ProcessFirmwareUpdateResponse#ADAPTER",
    )
    @JvmField
    public val process_firmware_update_response: CardReader.ProcessFirmwareUpdateResponse? = null,
    @field:WireField(
      tag = 13,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$ReinitializeSecureSession#ADAPTER",
    )
    @JvmField
    public val reinitialize_secure_session: CardReader.ReinitializeSecureSession? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$ProcessSecureSessionMessageFromServer#ADAPTER",
    )
    @JvmField
    public val process_secure_session_message_from_server:
        CardReader.ProcessSecureSessionMessageFromServer? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$AbortSecureSession#ADAPTER",
    )
    @JvmField
    public val abort_secure_session_client_error: CardReader.AbortSecureSession? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$AbortSecureSession#ADAPTER",
    )
    @JvmField
    public val abort_secure_session_network_error: CardReader.AbortSecureSession? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$AbortSecureSession#ADAPTER",
    )
    @JvmField
    public val abort_secure_session_server_error: CardReader.AbortSecureSession? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$AbortSecureSession#ADAPTER",
    )
    @JvmField
    public val abort_secure_session_timeout: CardReader.AbortSecureSession? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$EnableSwipePassthrough#ADAPTER",
    )
    @JvmField
    public val enable_swipe_passthrough: CardReader.EnableSwipePassthrough? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$StartPayment#ADAPTER",
    )
    @JvmField
    public val start_payment: CardReader.StartPayment? = null,
    @field:WireField(
      tag = 94,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$StartRefund#ADAPTER",
    )
    @JvmField
    public val start_refund: CardReader.StartRefund? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$CancelPayment#ADAPTER",
    )
    @JvmField
    public val cancel_payment: CardReader.CancelPayment? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$SelectApplication#ADAPTER",
    )
    @JvmField
    public val select_application: CardReader.SelectApplication? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$ProcessARPC#ADAPTER",
    )
    @JvmField
    public val process_arpc: CardReader.ProcessARPC? = null,
    @field:WireField(
      tag = 95,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$StartVasPayment#ADAPTER",
    )
    @JvmField
    public val start_vas_payment: CardReader.StartVasPayment? = null,
    @field:WireField(
      tag = 96,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$StartVasOnly#ADAPTER",
    )
    @JvmField
    public val start_vas_only: CardReader.StartVasOnly? = null,
    @field:WireField(
      tag = 97,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$StartReadNdef#ADAPTER",
    )
    @JvmField
    public val start_read_ndef: CardReader.StartReadNdef? = null,
    @field:WireField(
      tag = 98,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$StartWriteNdef#ADAPTER",
    )
    @JvmField
    public val start_write_ndef: CardReader.StartWriteNdef? = null,
    @field:WireField(
      tag = 18,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$SelectAccountType#ADAPTER",
    )
    @JvmField
    public val select_account_type: CardReader.SelectAccountType? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<SendMessageToReader, SendMessageToReader.Builder>(ADAPTER, unknownFields) {
    public companion object {
      /**
       * Message is Serializable. A fixed value keeps Java serialization from deriving an
       * identifier from the class shape.
       */
      private const val serialVersionUID: Long = 0L

      // The type URL names the schema type squareup.cardreader.ReaderProtos.SendMessageToReader.
      // It identifies the message when packed into an Any, so it must match the schema's package
      // and message names.
      @JvmField
      public val ADAPTER: ProtoAdapter<SendMessageToReader> = object :
          ProtoAdapter<SendMessageToReader>(
        FieldEncoding.LENGTH_DELIMITED, 
        SendMessageToReader::class, 
        "type.googleapis.com/squareup.cardreader.ReaderProtos.SendMessageToReader", 
        Syntax.PROTO_2, 
        null
      ) {
        // This must count exactly what encode writes, tag for tag and field for field. Otherwise
        // the length prefix written for this message will disagree with its body. A null field
        // adds nothing, so a message with nothing set and no unknown fields has size zero.
        override fun encodedSize(`value`: SendMessageToReader): Int {
          var size = value.unknownFields.size
          size += CardReader.InitializeCardReaderFeatures.ADAPTER.encodedSizeWithTag(12,
              value.initialize_card_reader_features)
          size += CardReader.Reset.ADAPTER.encodedSizeWithTag(15, value.reset)
          size += CardReader.RequestPowerStatus.ADAPTER.encodedSizeWithTag(14,
              value.request_power_status)
          size += CardReader.OnTamperDataSent.ADAPTER.encodedSizeWithTag(16,
              value.on_tamper_data_sent)
          size += CardReader.OnCoreDumpDataSent.ADAPTER.encodedSizeWithTag(17,
              value.on_core_dump_data_sent)
          size += CardReader.ProcessFirmwareUpdateResponse.ADAPTER.encodedSizeWithTag(1,
              value.process_firmware_update_response)
          size += CardReader.ReinitializeSecureSession.ADAPTER.encodedSizeWithTag(13,
              value.reinitialize_secure_session)
          size += CardReader.ProcessSecureSessionMessageFromServer.ADAPTER.encodedSizeWithTag(2,
              value.process_secure_session_message_from_server)
          size += CardReader.AbortSecureSession.ADAPTER.encodedSizeWithTag(7,
              value.abort_secure_session_client_error)
          size += CardReader.AbortSecureSession.ADAPTER.encodedSizeWithTag(8,
              value.abort_secure_session_network_error)
          size += CardReader.AbortSecureSession.ADAPTER.encodedSizeWithTag(9,
              value.abort_secure_session_server_error)
          size += CardReader.AbortSecureSession.ADAPTER.encodedSizeWithTag(10,
              value.abort_secure_session_timeout)
          size += CardReader.EnableSwipePassthrough.ADAPTER.encodedSizeWithTag(6,
              value.enable_swipe_passthrough)
          size += CardReader.StartPayment.ADAPTER.encodedSizeWithTag(3, value.start_payment)
          size += CardReader.StartRefund.ADAPTER.encodedSizeWithTag(94, value.start_refund)
          size += CardReader.CancelPayment.ADAPTER.encodedSizeWithTag(4, value.cancel_payment)
          size += CardReader.SelectApplication.ADAPTER.encodedSizeWithTag(11,
              value.select_application)
          size += CardReader.ProcessARPC.ADAPTER.encodedSizeWithTag(5, value.process_arpc)
          size += CardReader.StartVasPayment.ADAPTER.encodedSizeWithTag(95, value.start_vas_payment)
          size += CardReader.StartVasOnly.ADAPTER.encodedSizeWithTag(96, value.start_vas_only)
          size += CardReader.StartReadNdef.ADAPTER.encodedSizeWithTag(97, value.start_read_ndef)
          size += CardReader.StartWriteNdef.ADAPTER.encodedSizeWithTag(98, value.start_write_ndef)
          size += CardReader.SelectAccountType.ADAPTER.encodedSizeWithTag(99,
              value.select_account_type)
          return size
        }

        // Every non-null field is written. Nothing here limits a message to one command, so
        // setting two fields sends both. Fields go out in declaration order, not tag order: 12 and
        // 15 are written before 1. Decoders accept this because protobuf fields may appear in any
        // order.
        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, `value`: SendMessageToReader) {
          CardReader.InitializeCardReaderFeatures.ADAPTER.encodeWithTag(writer, 12,
              value.initialize_card_reader_features)
          CardReader.Reset.ADAPTER.encodeWithTag(writer, 15, value.reset)
          CardReader.RequestPowerStatus.ADAPTER.encodeWithTag(writer, 14,
              value.request_power_status)
          CardReader.OnTamperDataSent.ADAPTER.encodeWithTag(writer, 16, value.on_tamper_data_sent)
          CardReader.OnCoreDumpDataSent.ADAPTER.encodeWithTag(writer, 17,
              value.on_core_dump_data_sent)
          CardReader.ProcessFirmwareUpdateResponse.ADAPTER.encodeWithTag(writer, 1,
              value.process_firmware_update_response)
          CardReader.ReinitializeSecureSession.ADAPTER.encodeWithTag(writer, 13,
              value.reinitialize_secure_session)
          CardReader.ProcessSecureSessionMessageFromServer.ADAPTER.encodeWithTag(writer, 2,
              value.process_secure_session_message_from_server)
          CardReader.AbortSecureSession.ADAPTER.encodeWithTag(writer, 7,
              value.abort_secure_session_client_error)
          CardReader.AbortSecureSession.ADAPTER.encodeWithTag(writer, 8,
              value.abort_secure_session_network_error)
          CardReader.AbortSecureSession.ADAPTER.encodeWithTag(writer, 9,
              value.abort_secure_session_server_error)
          CardReader.AbortSecureSession.ADAPTER.encodeWithTag(writer, 10,
              value.abort_secure_session_timeout)
          CardReader.EnableSwipePassthrough.ADAPTER.encodeWithTag(writer, 6,
              value.enable_swipe_passthrough)
          CardReader.StartPayment.ADAPTER.encodeWithTag(writer, 3, value.start_payment)
          CardReader.StartRefund.ADAPTER.encodeWithTag(writer, 94, value.start_refund)
          CardReader.CancelPayment.ADAPTER.encodeWithTag(writer, 4, value.cancel_payment)
          CardReader.SelectApplication.ADAPTER.encodeWithTag(writer, 11, value.select_application)
          CardReader.ProcessARPC.ADAPTER.encodeWithTag(writer, 5, value.process_arpc)
          CardReader.StartVasPayment.ADAPTER.encodeWithTag(writer, 95, value.start_vas_payment)
          CardReader.StartVasOnly.ADAPTER.encodeWithTag(writer, 96, value.start_vas_only)
          CardReader.StartReadNdef.ADAPTER.encodeWithTag(writer, 97, value.start_read_ndef)
          CardReader.StartWriteNdef.ADAPTER.encodeWithTag(writer, 98, value.start_write_ndef)
          CardReader.SelectAccountType.ADAPTER.encodeWithTag(writer, 99, value.select_account_type)
          // Unknown fields are written last and unchanged, after every known field, so they are
          // counted once in encodedSize and emitted once here.
          writer.writeBytes(value.unknownFields)
        }

        // No field is required. An empty input decodes to a message with every field null and
        // empty unknown fields.
        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): SendMessageToReader {
          var initialize_card_reader_features: CardReader.InitializeCardReaderFeatures? = null
          var reset: CardReader.Reset? = null
          var request_power_status: CardReader.RequestPowerStatus? = null
          var on_tamper_data_sent: CardReader.OnTamperDataSent? = null
          var on_core_dump_data_sent: CardReader.OnCoreDumpDataSent? = null
          var process_firmware_update_response: CardReader.ProcessFirmwareUpdateResponse? = null
          var reinitialize_secure_session: CardReader.ReinitializeSecureSession? = null
          var process_secure_session_message_from_server:
              CardReader.ProcessSecureSessionMessageFromServer? = null
          var abort_secure_session_client_error: CardReader.AbortSecureSession? = null
          var abort_secure_session_network_error: CardReader.AbortSecureSession? = null
          var abort_secure_session_server_error: CardReader.AbortSecureSession? = null
          var abort_secure_session_timeout: CardReader.AbortSecureSession? = null
          var enable_swipe_passthrough: CardReader.EnableSwipePassthrough? = null
          var start_payment: CardReader.StartPayment? = null
          var start_refund: CardReader.StartRefund? = null
          var cancel_payment: CardReader.CancelPayment? = null
          var select_application: CardReader.SelectApplication? = null
          var process_arpc: CardReader.ProcessARPC? = null
          var start_vas_payment: CardReader.StartVasPayment? = null
          var start_vas_only: CardReader.StartVasOnly? = null
          var start_read_ndef: CardReader.StartReadNdef? = null
          var start_write_ndef: CardReader.StartWriteNdef? = null
          var select_account_type: CardReader.SelectAccountType? = null
          // Fields may arrive in any order. If a tag repeats, the later value replaces the earlier
          // one rather than being merged with it. Any tag not listed below is kept as raw bytes
          // and returned as the unknown fields, so fields this class does not know survive a
          // decode and re-encode.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> process_firmware_update_response =
                  CardReader.ProcessFirmwareUpdateResponse.ADAPTER.decode(reader)
              2 -> process_secure_session_message_from_server =
                  CardReader.ProcessSecureSessionMessageFromServer.ADAPTER.decode(reader)
              3 -> start_payment = CardReader.StartPayment.ADAPTER.decode(reader)
              4 -> cancel_payment = CardReader.CancelPayment.ADAPTER.decode(reader)
              5 -> process_arpc = CardReader.ProcessARPC.ADAPTER.decode(reader)
              6 -> enable_swipe_passthrough = CardReader.EnableSwipePassthrough.ADAPTER.decode(reader)
              // Tags 7 to 10 all carry the same AbortSecureSession type. Only the tag tells a
              // client, network, server or timeout abort apart, so these four must keep distinct
              // numbers in the annotations, encodedSize, encode and decode.
              7 -> abort_secure_session_client_error =
                  CardReader.AbortSecureSession.ADAPTER.decode(reader)
              8 -> abort_secure_session_network_error =
                  CardReader.AbortSecureSession.ADAPTER.decode(reader)
              9 -> abort_secure_session_server_error =
                  CardReader.AbortSecureSession.ADAPTER.decode(reader)
              10 -> abort_secure_session_timeout =
                  CardReader.AbortSecureSession.ADAPTER.decode(reader)
              11 -> select_application = CardReader.SelectApplication.ADAPTER.decode(reader)
              12 -> initialize_card_reader_features =
                  CardReader.InitializeCardReaderFeatures.ADAPTER.decode(reader)
              13 -> reinitialize_secure_session =
                  CardReader.ReinitializeSecureSession.ADAPTER.decode(reader)
              14 -> request_power_status = CardReader.RequestPowerStatus.ADAPTER.decode(reader)
              15 -> reset = CardReader.Reset.ADAPTER.decode(reader)
              16 -> on_tamper_data_sent = CardReader.OnTamperDataSent.ADAPTER.decode(reader)
              17 -> on_core_dump_data_sent = CardReader.OnCoreDumpDataSent.ADAPTER.decode(reader)
              94 -> start_refund = CardReader.StartRefund.ADAPTER.decode(reader)
              95 -> start_vas_payment = CardReader.StartVasPayment.ADAPTER.decode(reader)
              96 -> start_vas_only = CardReader.StartVasOnly.ADAPTER.decode(reader)
              97 -> start_read_ndef = CardReader.StartReadNdef.ADAPTER.decode(reader)
              98 -> start_write_ndef = CardReader.StartWriteNdef.ADAPTER.decode(reader)
              99 -> select_account_type = CardReader.SelectAccountType.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Named arguments keep each decoded value in its own slot even if the constructor's
          // parameter order changes.
          return SendMessageToReader(
            initialize_card_reader_features = initialize_card_reader_features,
            reset = reset,
            request_power_status = request_power_status,
            on_tamper_data_sent = on_tamper_data_sent,
            on_core_dump_data_sent = on_core_dump_data_sent,
            process_firmware_update_response = process_firmware_update_response,
            reinitialize_secure_session = reinitialize_secure_session,
            process_secure_session_message_from_server = process_secure_session_message_from_server,
            abort_secure_session_client_error = abort_secure_session_client_error,
            abort_secure_session_network_error = abort_secure_session_network_error,
            abort_secure_session_server_error = abort_secure_session_server_error,
            abort_secure_session_timeout = abort_secure_session_timeout,
            enable_swipe_passthrough = enable_swipe_passthrough,
            start_payment = start_payment,
            start_refund = start_refund,
            cancel_payment = cancel_payment,
            select_application = select_application,
            process_arpc = process_arpc,
            start_vas_payment = start_vas_payment,
            start_vas_only = start_vas_only,
            start_read_ndef = start_read_ndef,
            start_write_ndef = start_write_ndef,
            select_account_type = select_account_type,
            unknownFields = unknownFields
          )
        }

        // Each set field is passed to its own adapter's redact, so redaction reaches into nested
        // messages, and null fields stay null. Unknown fields are replaced with empty bytes
        // because nothing here knows what they hold. A redacted message therefore never re-emits
        // tags this class does not list.
        override fun redact(`value`: SendMessageToReader): SendMessageToReader = value.copy(
          initialize_card_reader_features = value.initialize_card_reader_features?.let(CardReader.InitializeCardReaderFeatures.ADAPTER::redact),
          reset = value.reset?.let(CardReader.Reset.ADAPTER::redact),
          request_power_status = value.request_power_status?.let(CardReader.RequestPowerStatus.ADAPTER::redact),
          on_tamper_data_sent = value.on_tamper_data_sent?.let(CardReader.OnTamperDataSent.ADAPTER::redact),
          on_core_dump_data_sent = value.on_core_dump_data_sent?.let(CardReader.OnCoreDumpDataSent.ADAPTER::redact),
          process_firmware_update_response =
              value.process_firmware_update_response?.let(CardReader.ProcessFirmwareUpdateResponse.ADAPTER::redact),
          reinitialize_secure_session = value.reinitialize_secure_session?.let(CardReader.ReinitializeSecureSession.ADAPTER::redact),
          process_secure_session_message_from_server =
              value.process_secure_session_message_from_server?.let(CardReader.ProcessSecureSessionMessageFromServer.ADAPTER::redact),
          abort_secure_session_client_error =
              value.abort_secure_session_client_error?.let(CardReader.AbortSecureSession.ADAPTER::redact),
          abort_secure_session_network_error =
              value.abort_secure_session_network_error?.let(CardReader.AbortSecureSession.ADAPTER::redact),
          abort_secure_session_server_error =
              value.abort_secure_session_server_error?.let(CardReader.AbortSecureSession.ADAPTER::redact),
          abort_secure_session_timeout =
              value.abort_secure_session_timeout?.let(CardReader.AbortSecureSession.ADAPTER::redact),
          enable_swipe_passthrough = value.enable_swipe_passthrough?.let(CardReader.EnableSwipePassthrough.ADAPTER::redact),
          start_payment = value.start_payment?.let(CardReader.StartPayment.ADAPTER::redact),
          start_refund = value.start_refund?.let(CardReader.StartRefund.ADAPTER::redact),
          cancel_payment = value.cancel_payment?.let(CardReader.CancelPayment.ADAPTER::redact),
          select_application = value.select_application?.let(CardReader.SelectApplication.ADAPTER::redact),
          process_arpc = value.process_arpc?.let(CardReader.ProcessARPC.ADAPTER::redact),
          start_vas_payment = value.start_vas_payment?.let(CardReader.StartVasPayment.ADAPTER::redact),
          start_vas_only = value.start_vas_only?.let(CardReader.StartVasOnly.ADAPTER::redact),
          start_read_ndef = value.start_read_ndef?.let(CardReader.StartReadNdef.ADAPTER::redact),
          start_write_ndef = value.start_write_ndef?.let(CardReader.StartWriteNdef.ADAPTER::redact),
          select_account_type = value.select_account_type?.let(CardReader.SelectAccountType.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }

    // newBuilder copies every field and the unknown bytes, so build() on an untouched builder
    // yields an equal message. A new field must be added here and also in the constructor, copy,
    // toString, the Builder, build, encodedSize, encode, decode and redact. Any path that skips it
    // drops the field.
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.initialize_card_reader_features = initialize_card_reader_features
      builder.reset = reset
      builder.request_power_status = request_power_status
      builder.on_tamper_data_sent = on_tamper_data_sent
      builder.on_core_dump_data_sent = on_core_dump_data_sent
      builder.process_firmware_update_response = process_firmware_update_response
      builder.reinitialize_secure_session = reinitialize_secure_session
      builder.process_secure_session_message_from_server =
          process_secure_session_message_from_server
      // These four fields are independent. Setting one does not clear the others, so more than one
      // abort field can be non-null at once, and each is encoded under its own tag.
      builder.abort_secure_session_client_error = abort_secure_session_client_error
      builder.abort_secure_session_network_error = abort_secure_session_network_error
      builder.abort_secure_session_server_error = abort_secure_session_server_error
      builder.abort_secure_session_timeout = abort_secure_session_timeout
      builder.enable_swipe_passthrough = enable_swipe_passthrough
      builder.start_payment = start_payment
      builder.start_refund = start_refund
      builder.cancel_payment = cancel_payment
      builder.select_application = select_application
      builder.process_arpc = process_arpc
      builder.start_vas_payment = start_vas_payment
      builder.start_vas_only = start_vas_only
      builder.start_read_ndef = start_read_ndef
      builder.start_write_ndef = start_write_ndef
      builder.select_account_type = select_account_type
      // Without this line, a message sent through newBuilder and build would lose every field that
      // decode kept as unknown.
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Two messages are equal only if every field and the retained unknown bytes match. A decoded
    // message that carries an unknown tag is therefore not equal to one built with the same known
    // fields alone.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SendMessageToReader) return false
      if (unknownFields != other.unknownFields) return false
      if (initialize_card_reader_features != other.initialize_card_reader_features) return false
      if (reset != other.reset) return false
      if (request_power_status != other.request_power_status) return false
      if (on_tamper_data_sent != other.on_tamper_data_sent) return false
      if (on_core_dump_data_sent != other.on_core_dump_data_sent) return false
      if (process_firmware_update_response != other.process_firmware_update_response) return false
      if (reinitialize_secure_session != other.reinitialize_secure_session) return false
      if (process_secure_session_message_from_server !=
          other.process_secure_session_message_from_server) return false
      if (abort_secure_session_client_error != other.abort_secure_session_client_error) return false
      if (abort_secure_session_network_error != other.abort_secure_session_network_error) return false
      if (abort_secure_session_server_error != other.abort_secure_session_server_error) return false
      if (abort_secure_session_timeout != other.abort_secure_session_timeout) return false
      if (enable_swipe_passthrough != other.enable_swipe_passthrough) return false
      if (start_payment != other.start_payment) return false
      if (start_refund != other.start_refund) return false
      if (cancel_payment != other.cancel_payment) return false
      if (select_application != other.select_application) return false
      if (process_arpc != other.process_arpc) return false
      if (start_vas_payment != other.start_vas_payment) return false
      if (start_vas_only != other.start_vas_only) return false
      if (start_read_ndef != other.start_read_ndef) return false
      if (start_write_ndef != other.start_write_ndef) return false
      if (select_account_type != other.select_account_type) return false
      return true
    }

    override fun hashCode(): Int {
      // The Message base class keeps this slot, so a repeat call skips rehashing every nested
      // message.
      var result = super.hashCode
      // Zero in the cached slot means "not yet computed", so the hash is built once and then
      // stored. A message whose hash really comes out as zero is rebuilt on every call; that costs
      // time but gives the same answer. The cache holds only because every field is a val and the
      // message never changes after construction.
      if (result == 0) {
        result = unknownFields.hashCode()
        // Each step multiplies the running total by 37 and adds the next field's hash (0 when
        // null), so field order matters and Int overflow simply wraps. If the unknown fields hash
        // to h and only reset is set, with hash r, the first two steps give h*37 + 0 and then
        // (h*37)*37 + r. Each later null field then multiplies by 37 and adds 0. The fields folded
        // in here must be exactly those compared in equals, or equal messages could hash
        // differently.
        result = result * 37 + (initialize_card_reader_features?.hashCode() ?: 0)
        result = result * 37 + (reset?.hashCode() ?: 0)
        result = result * 37 + (request_power_status?.hashCode() ?: 0)
        result = result * 37 + (on_tamper_data_sent?.hashCode() ?: 0)
        result = result * 37 + (on_core_dump_data_sent?.hashCode() ?: 0)
        result = result * 37 + (process_firmware_update_response?.hashCode() ?: 0)
        result = result * 37 + (reinitialize_secure_session?.hashCode() ?: 0)
        result = result * 37 + (process_secure_session_message_from_server?.hashCode() ?: 0)
        result = result * 37 + (abort_secure_session_client_error?.hashCode() ?: 0)
        result = result * 37 + (abort_secure_session_network_error?.hashCode() ?: 0)
        result = result * 37 + (abort_secure_session_server_error?.hashCode() ?: 0)
        result = result * 37 + (abort_secure_session_timeout?.hashCode() ?: 0)
        result = result * 37 + (enable_swipe_passthrough?.hashCode() ?: 0)
        result = result * 37 + (start_payment?.hashCode() ?: 0)
        result = result * 37 + (start_refund?.hashCode() ?: 0)
        result = result * 37 + (cancel_payment?.hashCode() ?: 0)
        result = result * 37 + (select_application?.hashCode() ?: 0)
        result = result * 37 + (process_arpc?.hashCode() ?: 0)
        result = result * 37 + (start_vas_payment?.hashCode() ?: 0)
        result = result * 37 + (start_vas_only?.hashCode() ?: 0)
        result = result * 37 + (start_read_ndef?.hashCode() ?: 0)
        result = result * 37 + (start_write_ndef?.hashCode() ?: 0)
        result = result * 37 + (select_account_type?.hashCode() ?: 0)
        // The hash is stored only after every field has been folded in, so a partial result is
        // never cached.
        super.hashCode = result
      }
      return result
    }

    // Null fields are left out, so a message with nothing set prints as SendMessageToReader{}.
    // Nested messages print through their own toString. Pass the message through ADAPTER.redact
    // first wherever the printed text must not show their values.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (initialize_card_reader_features != null)
        result += """initialize_card_reader_features=$initialize_card_reader_features"""
      if (reset != null) result += """reset=$reset"""
      if (request_power_status != null) result += """request_power_status=$request_power_status"""
      if (on_tamper_data_sent != null) result += """on_tamper_data_sent=$on_tamper_data_sent"""
      if (on_core_dump_data_sent != null)
        result += """on_core_dump_data_sent=$on_core_dump_data_sent"""
      if (process_firmware_update_response != null)
        result += """process_firmware_update_response=$process_firmware_update_response"""
      if (reinitialize_secure_session != null)
        result += """reinitialize_secure_session=$reinitialize_secure_session"""
      if (process_secure_session_message_from_server != null)
        result +=
            """process_secure_session_message_from_server=$process_secure_session_message_from_server"""
      if (abort_secure_session_client_error != null)
        result += """abort_secure_session_client_error=$abort_secure_session_client_error"""
      if (abort_secure_session_network_error != null)
        result += """abort_secure_session_network_error=$abort_secure_session_network_error"""
      if (abort_secure_session_server_error != null)
        result += """abort_secure_session_server_error=$abort_secure_session_server_error"""
      if (abort_secure_session_timeout != null)
        result += """abort_secure_session_timeout=$abort_secure_session_timeout"""
      if (enable_swipe_passthrough != null)
        result += """enable_swipe_passthrough=$enable_swipe_passthrough"""
      if (start_payment != null) result += """start_payment=$start_payment"""
      if (start_refund != null) result += """start_refund=$start_refund"""
      if (cancel_payment != null) result += """cancel_payment=$cancel_payment"""
      if (select_application != null) result += """select_application=$select_application"""
      if (process_arpc != null) result += """process_arpc=$process_arpc"""
      if (start_vas_payment != null) result += """start_vas_payment=$start_vas_payment"""
      if (start_vas_only != null) result += """start_vas_only=$start_vas_only"""
      if (start_read_ndef != null) result += """start_read_ndef=$start_read_ndef"""
      if (start_write_ndef != null) result += """start_write_ndef=$start_write_ndef"""
      if (select_account_type != null) result += """select_account_type=$select_account_type"""
      // Entries follow the order of the checks above, not tag order. With reset and start_payment
      // set, the output is SendMessageToReader{reset=..., start_payment=...}.
      return result.joinToString(prefix = "SendMessageToReader{", separator = ", ", postfix = "}")
    }

    // Every argument defaults to the current value, so naming one field changes only that field,
    // and unknown fields carry over unless replaced. The constructor call below passes arguments
    // by position, so it must be kept in step if constructor parameters are added, removed or
    // reordered.
    public fun copy(
      initialize_card_reader_features: CardReader.InitializeCardReaderFeatures? =
          this.initialize_card_reader_features,
      reset: CardReader.Reset? = this.reset,
      request_power_status: CardReader.RequestPowerStatus? = this.request_power_status,
      on_tamper_data_sent: CardReader.OnTamperDataSent? = this.on_tamper_data_sent,
      on_core_dump_data_sent: CardReader.OnCoreDumpDataSent? = this.on_core_dump_data_sent,
      process_firmware_update_response: CardReader.ProcessFirmwareUpdateResponse? =
          this.process_firmware_update_response,
      reinitialize_secure_session: CardReader.ReinitializeSecureSession? =
          this.reinitialize_secure_session,
      process_secure_session_message_from_server: CardReader.ProcessSecureSessionMessageFromServer?
          = this.process_secure_session_message_from_server,
      abort_secure_session_client_error: CardReader.AbortSecureSession? =
          this.abort_secure_session_client_error,
      abort_secure_session_network_error: CardReader.AbortSecureSession? =
          this.abort_secure_session_network_error,
      abort_secure_session_server_error: CardReader.AbortSecureSession? =
          this.abort_secure_session_server_error,
      abort_secure_session_timeout: CardReader.AbortSecureSession? =
          this.abort_secure_session_timeout,
      enable_swipe_passthrough: CardReader.EnableSwipePassthrough? = this.enable_swipe_passthrough,
      start_payment: CardReader.StartPayment? = this.start_payment,
      start_refund: CardReader.StartRefund? = this.start_refund,
      cancel_payment: CardReader.CancelPayment? = this.cancel_payment,
      select_application: CardReader.SelectApplication? = this.select_application,
      process_arpc: CardReader.ProcessARPC? = this.process_arpc,
      start_vas_payment: CardReader.StartVasPayment? = this.start_vas_payment,
      start_vas_only: CardReader.StartVasOnly? = this.start_vas_only,
      start_read_ndef: CardReader.StartReadNdef? = this.start_read_ndef,
      start_write_ndef: CardReader.StartWriteNdef? = this.start_write_ndef,
      select_account_type: CardReader.SelectAccountType? = this.select_account_type,
      unknownFields: ByteString = this.unknownFields,
    ): SendMessageToReader = SendMessageToReader(initialize_card_reader_features, reset,
        request_power_status, on_tamper_data_sent, on_core_dump_data_sent,
        process_firmware_update_response, reinitialize_secure_session,
        process_secure_session_message_from_server, abort_secure_session_client_error,
        abort_secure_session_network_error, abort_secure_session_server_error,
        abort_secure_session_timeout, enable_swipe_passthrough, start_payment, start_refund,
        cancel_payment, select_application, process_arpc, start_vas_payment, start_vas_only,
        start_read_ndef, start_write_ndef, select_account_type, unknownFields)

    // Builder fields are public and mutable, and setting one to null clears it. Nothing here
    // limits how many commands are set before build, so every non-null field is encoded.
    public class Builder :
        Message.Builder<SendMessageToReader, Builder>() {
      @JvmField
      public var initialize_card_reader_features: CardReader.InitializeCardReaderFeatures? = null

      @JvmField
      public var reset: CardReader.Reset? = null

      @JvmField
      public var request_power_status: CardReader.RequestPowerStatus? = null

      @JvmField
      public var on_tamper_data_sent: CardReader.OnTamperDataSent? = null

      @JvmField
      public var on_core_dump_data_sent: CardReader.OnCoreDumpDataSent? = null

      @JvmField
      public var process_firmware_update_response: CardReader.ProcessFirmwareUpdateResponse? =
          null

      @JvmField
      public var reinitialize_secure_session: CardReader.ReinitializeSecureSession? = null

      @JvmField
      public var process_secure_session_message_from_server:
          CardReader.ProcessSecureSessionMessageFromServer? = null

      @JvmField
      public var abort_secure_session_client_error: CardReader.AbortSecureSession? = null

      @JvmField
      public var abort_secure_session_network_error: CardReader.AbortSecureSession? = null

      @JvmField
      public var abort_secure_session_server_error: CardReader.AbortSecureSession? = null

      @JvmField
      public var abort_secure_session_timeout: CardReader.AbortSecureSession? = null

      @JvmField
      public var enable_swipe_passthrough: CardReader.EnableSwipePassthrough? = null

      @JvmField
      public var start_payment: CardReader.StartPayment? = null

      @JvmField
      public var start_refund: CardReader.StartRefund? = null

      @JvmField
      public var cancel_payment: CardReader.CancelPayment? = null

      @JvmField
      public var select_application: CardReader.SelectApplication? = null

      @JvmField
      public var process_arpc: CardReader.ProcessARPC? = null

      @JvmField
      public var start_vas_payment: CardReader.StartVasPayment? = null

      @JvmField
      public var start_vas_only: CardReader.StartVasOnly? = null

      @JvmField
      public var start_read_ndef: CardReader.StartReadNdef? = null

      @JvmField
      public var start_write_ndef: CardReader.StartWriteNdef? = null

      @JvmField
      public var select_account_type: CardReader.SelectAccountType? = null

      // Each setter stores the value as given, null included, and returns this same builder so
      // calls can be chained.
      public fun initialize_card_reader_features(initialize_card_reader_features: CardReader.InitializeCardReaderFeatures?):
          Builder = apply {
        this.initialize_card_reader_features = initialize_card_reader_features
      }

      public fun reset(reset: CardReader.Reset?): Builder = apply {
        this.reset = reset
      }

      public fun request_power_status(request_power_status: CardReader.RequestPowerStatus?):
          Builder = apply {
        this.request_power_status = request_power_status
      }

      public fun on_tamper_data_sent(on_tamper_data_sent: CardReader.OnTamperDataSent?): Builder =
          apply {
        this.on_tamper_data_sent = on_tamper_data_sent
      }

      public fun on_core_dump_data_sent(on_core_dump_data_sent: CardReader.OnCoreDumpDataSent?):
          Builder = apply {
        this.on_core_dump_data_sent = on_core_dump_data_sent
      }

      public fun process_firmware_update_response(process_firmware_update_response:
          CardReader.ProcessFirmwareUpdateResponse?): Builder = apply {
        this.process_firmware_update_response = process_firmware_update_response
      }

      public fun reinitialize_secure_session(reinitialize_secure_session:
          CardReader.ReinitializeSecureSession?): Builder = apply {
        this.reinitialize_secure_session = reinitialize_secure_session
      }

      public fun
          process_secure_session_message_from_server(process_secure_session_message_from_server:
          CardReader.ProcessSecureSessionMessageFromServer?): Builder = apply {
        this.process_secure_session_message_from_server = process_secure_session_message_from_server
      }

      public fun abort_secure_session_client_error(abort_secure_session_client_error:
          CardReader.AbortSecureSession?): Builder = apply {
        this.abort_secure_session_client_error = abort_secure_session_client_error
      }

      public fun abort_secure_session_network_error(abort_secure_session_network_error:
          CardReader.AbortSecureSession?): Builder = apply {
        this.abort_secure_session_network_error = abort_secure_session_network_error
      }

      public fun abort_secure_session_server_error(abort_secure_session_server_error:
          CardReader.AbortSecureSession?): Builder = apply {
        this.abort_secure_session_server_error = abort_secure_session_server_error
      }

      public fun abort_secure_session_timeout(abort_secure_session_timeout:
          CardReader.AbortSecureSession?): Builder = apply {
        this.abort_secure_session_timeout = abort_secure_session_timeout
      }

      public fun enable_swipe_passthrough(enable_swipe_passthrough: CardReader.EnableSwipePassthrough?):
          Builder = apply {
        this.enable_swipe_passthrough = enable_swipe_passthrough
      }

      public fun start_payment(start_payment: CardReader.StartPayment?): Builder = apply {
        this.start_payment = start_payment
      }

      public fun start_refund(start_refund: CardReader.StartRefund?): Builder = apply {
        this.start_refund = start_refund
      }

      public fun cancel_payment(cancel_payment: CardReader.CancelPayment?): Builder = apply {
        this.cancel_payment = cancel_payment
      }

      public fun select_application(select_application: CardReader.SelectApplication?): Builder =
          apply {
        this.select_application = select_application
      }

      public fun process_arpc(process_arpc: CardReader.ProcessARPC?): Builder = apply {
        this.process_arpc = process_arpc
      }

      public fun start_vas_payment(start_vas_payment: CardReader.StartVasPayment?): Builder =
          apply {
        this.start_vas_payment = start_vas_payment
      }

      public fun start_vas_only(start_vas_only: CardReader.StartVasOnly?): Builder = apply {
        this.start_vas_only = start_vas_only
      }

      public fun start_read_ndef(start_read_ndef: CardReader.StartReadNdef?): Builder = apply {
        this.start_read_ndef = start_read_ndef
      }

      public fun start_write_ndef(start_write_ndef: CardReader.StartWriteNdef?): Builder = apply {
        this.start_write_ndef = start_write_ndef
      }

      public fun select_account_type(select_account_type: CardReader.SelectAccountType?): Builder =
          apply {
        this.select_account_type = select_account_type
      }

      // build reads the fields at the moment of the call. Later changes to the builder do not
      // reach the returned message. buildUnknownFields supplies the bytes added through
      // addUnknownFields, including those copied in by newBuilder.
      public override fun build(): SendMessageToReader = SendMessageToReader(
        initialize_card_reader_features = initialize_card_reader_features,
        reset = reset,
        request_power_status = request_power_status,
        on_tamper_data_sent = on_tamper_data_sent,
        on_core_dump_data_sent = on_core_dump_data_sent,
        process_firmware_update_response = process_firmware_update_response,
        reinitialize_secure_session = reinitialize_secure_session,
        process_secure_session_message_from_server = process_secure_session_message_from_server,
        abort_secure_session_client_error = abort_secure_session_client_error,
        abort_secure_session_network_error = abort_secure_session_network_error,
        abort_secure_session_server_error = abort_secure_session_server_error,
        abort_secure_session_timeout = abort_secure_session_timeout,
        enable_swipe_passthrough = enable_swipe_passthrough,
        start_payment = start_payment,
        start_refund = start_refund,
        cancel_payment = cancel_payment,
        select_application = select_application,
        process_arpc = process_arpc,
        start_vas_payment = start_vas_payment,
        start_vas_only = start_vas_only,
        start_read_ndef = start_read_ndef,
        start_write_ndef = start_write_ndef,
        select_account_type = select_account_type,
        unknownFields = buildUnknownFields()
      )
      }
  }

  /**
   * Each flag is an optional proto bool. The tag numbers 1 to 21 fix the wire format, so a tag
   * must never be changed or reused. The Kotlin name can be renamed without affecting encoded
   * data. Null means the flag was not present, which is distinct from false.
   */
  class ReaderFeatureFlags(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val quickchip_fw209030: Boolean? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val pinblock_format_v2: Boolean? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val account_type_selection: Boolean? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val spoc_prng_seed: Boolean? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val common_debit_support: Boolean? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val sonic_branding: Boolean? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val felica_notification: Boolean? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val common_debit_visa: Boolean? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val common_debit_mastercard: Boolean? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val common_debit_discover: Boolean? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val shutdown_timer_add_2hr_fw313033: Boolean? = null,
    @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val shutdown_timer_add_4hr_fw313033: Boolean? = null,
    @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val shutdown_timer_extend_disconnect_fw313033: Boolean? = null,
    @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val least_cost_routing_binlist: Boolean? = null,
    @field:WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val enable_transaction_response_v2_fw316025: Boolean? = null,
    @field:WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val enable_early_reset: Boolean? = null,
    @field:WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val emv_rrr: Boolean? = null,
    @field:WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val disable_swipe_pan_masking: Boolean? = null,
    @field:WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val enable_early_reset_ble_fw322000: Boolean? = null,
    @field:WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val multiple_auth_requests: Boolean? = null,
    @field:WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val pair_from_connected: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ReaderFeatureFlags, ReaderFeatureFlags.Builder>(ADAPTER, unknownFields) {
    // Hidden from Kotlin so Kotlin callers use copy(); Java callers still see and call this
    // method.
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    // Copies every field into a fresh builder, including unknownFields. That way, a message
    // rebuilt from it re-encodes the tags this class does not recognise instead of dropping them.
    // A field added to the constructor must also be added here, or it is lost on the round trip.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.quickchip_fw209030 = quickchip_fw209030
      builder.pinblock_format_v2 = pinblock_format_v2
      builder.account_type_selection = account_type_selection
      builder.spoc_prng_seed = spoc_prng_seed
      builder.common_debit_support = common_debit_support
      builder.sonic_branding = sonic_branding
      builder.felica_notification = felica_notification
      builder.common_debit_visa = common_debit_visa
      builder.common_debit_mastercard = common_debit_mastercard
      builder.common_debit_discover = common_debit_discover
      builder.shutdown_timer_add_2hr_fw313033 = shutdown_timer_add_2hr_fw313033
      builder.shutdown_timer_add_4hr_fw313033 = shutdown_timer_add_4hr_fw313033
      builder.shutdown_timer_extend_disconnect_fw313033 = shutdown_timer_extend_disconnect_fw313033
      builder.least_cost_routing_binlist = least_cost_routing_binlist
      builder.enable_transaction_response_v2_fw316025 = enable_transaction_response_v2_fw316025
      builder.enable_early_reset = enable_early_reset
      builder.emv_rrr = emv_rrr
      builder.disable_swipe_pan_masking = disable_swipe_pan_masking
      builder.enable_early_reset_ble_fw322000 = enable_early_reset_ble_fw322000
      builder.multiple_auth_requests = multiple_auth_requests
      builder.pair_from_connected = pair_from_connected
      // Without this line, unrecognised tags from the wire would be silently dropped by
      // newBuilder().build().
      builder.addUnknownFields(unknownFields)
      return builder
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ReaderFeatureFlags> = object : ProtoAdapter<ReaderFeatureFlags>(
          FieldEncoding.LENGTH_DELIMITED,
          ReaderFeatureFlags::class,
          "type.googleapis.com/squareup.cardreader.ReaderProtos.ReaderFeatureFlags",
          Syntax.PROTO_2,
          null
      ) {
        // Must add up to exactly the bytes encode writes, or a length prefix written by an
        // enclosing message will be off. A null flag adds 0. A set flag costs its key plus one
        // value byte. Tags 1 to 15 fit the key in one byte (15 << 3 = 120) and tags 16 to 21 need
        // two (16 << 3 = 128). So all 21 flags set gives 15 * 2 + 6 * 3 = 48 bytes plus the
        // unknown fields.
        override fun encodedSize(value: ReaderFeatureFlags): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.quickchip_fw209030)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.pinblock_format_v2)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.account_type_selection)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.spoc_prng_seed)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.common_debit_support)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.sonic_branding)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.felica_notification)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.common_debit_visa)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.common_debit_mastercard)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.common_debit_discover)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.shutdown_timer_add_2hr_fw313033)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.shutdown_timer_add_4hr_fw313033)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.shutdown_timer_extend_disconnect_fw313033)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.least_cost_routing_binlist)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.enable_transaction_response_v2_fw316025)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(16, value.enable_early_reset)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(17, value.emv_rrr)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(18, value.disable_swipe_pan_masking)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(19, value.enable_early_reset_ble_fw322000)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.multiple_auth_requests)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(21, value.pair_from_connected)
          return size
        }

        // Known fields go out in ascending tag order and the kept unknown fields are appended
        // last, matching the byte count encodedSize sums. A null flag writes nothing, so absent
        // and false stay distinct after a round trip.
        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, value: ReaderFeatureFlags) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.quickchip_fw209030)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.pinblock_format_v2)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.account_type_selection)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.spoc_prng_seed)
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.common_debit_support)
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.sonic_branding)
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.felica_notification)
          ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.common_debit_visa)
          ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.common_debit_mastercard)
          ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.common_debit_discover)
          ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.shutdown_timer_add_2hr_fw313033)
          ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.shutdown_timer_add_4hr_fw313033)
          ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.shutdown_timer_extend_disconnect_fw313033)
          ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.least_cost_routing_binlist)
          ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.enable_transaction_response_v2_fw316025)
          ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.enable_early_reset)
          ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.emv_rrr)
          ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.disable_swipe_pan_masking)
          ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.enable_early_reset_ble_fw322000)
          ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.multiple_auth_requests)
          ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.pair_from_connected)
          writer.writeBytes(value.unknownFields)
        }

        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): ReaderFeatureFlags {
          // The token from beginMessage has to be handed back to endMessageAndGetUnknownFields
          // after the loop has consumed every tag; the two calls bracket this message's bytes.
          val unknownFieldsBytes = reader.beginMessage()
          var quickchip_fw209030: Boolean? = null
          var pinblock_format_v2: Boolean? = null
          var account_type_selection: Boolean? = null
          var spoc_prng_seed: Boolean? = null
          var common_debit_support: Boolean? = null
          var sonic_branding: Boolean? = null
          var felica_notification: Boolean? = null
          var common_debit_visa: Boolean? = null
          var common_debit_mastercard: Boolean? = null
          var common_debit_discover: Boolean? = null
          var shutdown_timer_add_2hr_fw313033: Boolean? = null
          var shutdown_timer_add_4hr_fw313033: Boolean? = null
          var shutdown_timer_extend_disconnect_fw313033: Boolean? = null
          var least_cost_routing_binlist: Boolean? = null
          var enable_transaction_response_v2_fw316025: Boolean? = null
          var enable_early_reset: Boolean? = null
          var emv_rrr: Boolean? = null
          var disable_swipe_pan_masking: Boolean? = null
          var enable_early_reset_ble_fw322000: Boolean? = null
          var multiple_auth_requests: Boolean? = null
          var pair_from_connected: Boolean? = null
          while (true) {
            val tag = reader.nextTag()
            // A tag seen twice simply overwrites, so the last value on the wire wins. Tags outside
            // 1 to 21 are buffered rather than dropped, so they survive re-encoding.
            when (tag) {
              -1 -> break
              1 -> quickchip_fw209030 = ProtoAdapter.BOOL.decode(reader)
              2 -> pinblock_format_v2 = ProtoAdapter.BOOL.decode(reader)
              3 -> account_type_selection = ProtoAdapter.BOOL.decode(reader)
              4 -> spoc_prng_seed = ProtoAdapter.BOOL.decode(reader)
              5 -> common_debit_support = ProtoAdapter.BOOL.decode(reader)
              6 -> sonic_branding = ProtoAdapter.BOOL.decode(reader)
              7 -> felica_notification = ProtoAdapter.BOOL.decode(reader)
              8 -> common_debit_visa = ProtoAdapter.BOOL.decode(reader)
              9 -> common_debit_mastercard = ProtoAdapter.BOOL.decode(reader)
              10 -> common_debit_discover = ProtoAdapter.BOOL.decode(reader)
              11 -> shutdown_timer_add_2hr_fw313033 = ProtoAdapter.BOOL.decode(reader)
              12 -> shutdown_timer_add_4hr_fw313033 = ProtoAdapter.BOOL.decode(reader)
              13 -> shutdown_timer_extend_disconnect_fw313033 = ProtoAdapter.BOOL.decode(reader)
              14 -> least_cost_routing_binlist = ProtoAdapter.BOOL.decode(reader)
              15 -> enable_transaction_response_v2_fw316025 = ProtoAdapter.BOOL.decode(reader)
              16 -> enable_early_reset = ProtoAdapter.BOOL.decode(reader)
              17 -> emv_rrr = ProtoAdapter.BOOL.decode(reader)
              18 -> disable_swipe_pan_masking = ProtoAdapter.BOOL.decode(reader)
              19 -> enable_early_reset_ble_fw322000 = ProtoAdapter.BOOL.decode(reader)
              20 -> multiple_auth_requests = ProtoAdapter.BOOL.decode(reader)
              21 -> pair_from_connected = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // A flag whose tag never appeared stays null here; no default is filled in.
          return ReaderFeatureFlags(
            quickchip_fw209030 = quickchip_fw209030,
            pinblock_format_v2 = pinblock_format_v2,
            account_type_selection = account_type_selection,
            spoc_prng_seed = spoc_prng_seed,
            common_debit_support = common_debit_support,
            sonic_branding = sonic_branding,
            felica_notification = felica_notification,
            common_debit_visa = common_debit_visa,
            common_debit_mastercard = common_debit_mastercard,
            common_debit_discover = common_debit_discover,
            shutdown_timer_add_2hr_fw313033 = shutdown_timer_add_2hr_fw313033,
            shutdown_timer_add_4hr_fw313033 = shutdown_timer_add_4hr_fw313033,
            shutdown_timer_extend_disconnect_fw313033 =
                shutdown_timer_extend_disconnect_fw313033,
            least_cost_routing_binlist = least_cost_routing_binlist,
            enable_transaction_response_v2_fw316025 =
                enable_transaction_response_v2_fw316025,
            enable_early_reset = enable_early_reset,
            emv_rrr = emv_rrr,
            disable_swipe_pan_masking = disable_swipe_pan_masking,
            enable_early_reset_ble_fw322000 = enable_early_reset_ble_fw322000,
            multiple_auth_requests = multiple_auth_requests,
            pair_from_connected = pair_from_connected,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFieldsBytes)
          )
        }

        // Only the unknown fields are cleared; every flag value is kept, since none is marked as
        // redacted.
        override fun redact(value: ReaderFeatureFlags): ReaderFeatureFlags = value.copy(
            unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed version number for Java serialization of the message.
       */
      private const val serialVersionUID: Long = 0L
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ReaderFeatureFlags) return false
      // Unknown fields take part in equality. Two flag sets with the same known values are unequal
      // if they carry different unrecognised tags.
      if (unknownFields != other.unknownFields) return false
      // The comparisons are on Boolean?, so null (flag not sent) is not equal to false (flag sent
      // as false).
      if (quickchip_fw209030 != other.quickchip_fw209030) return false
      if (pinblock_format_v2 != other.pinblock_format_v2) return false
      if (account_type_selection != other.account_type_selection) return false
      if (spoc_prng_seed != other.spoc_prng_seed) return false
      if (common_debit_support != other.common_debit_support) return false
      if (sonic_branding != other.sonic_branding) return false
      if (felica_notification != other.felica_notification) return false
      if (common_debit_visa != other.common_debit_visa) return false
      if (common_debit_mastercard != other.common_debit_mastercard) return false
      if (common_debit_discover != other.common_debit_discover) return false
      if (shutdown_timer_add_2hr_fw313033 != other.shutdown_timer_add_2hr_fw313033) return false
      if (shutdown_timer_add_4hr_fw313033 != other.shutdown_timer_add_4hr_fw313033) return false
      if (shutdown_timer_extend_disconnect_fw313033 != other.shutdown_timer_extend_disconnect_fw313033) return false
      if (least_cost_routing_binlist != other.least_cost_routing_binlist) return false
      if (enable_transaction_response_v2_fw316025 != other.enable_transaction_response_v2_fw316025) return false
      if (enable_early_reset != other.enable_early_reset) return false
      if (emv_rrr != other.emv_rrr) return false
      if (disable_swipe_pan_masking != other.disable_swipe_pan_masking) return false
      if (enable_early_reset_ble_fw322000 != other.enable_early_reset_ble_fw322000) return false
      if (multiple_auth_requests != other.multiple_auth_requests) return false
      if (pair_from_connected != other.pair_from_connected) return false
      return true
    }

    // Caches the hash in super.hashCode, where 0 means "not yet computed". This is valid because
    // every field is a val. A hash that really comes out as 0 is simply recomputed on each call.
    // Changing the order of the steps below changes the hash value but not its agreement with
    // equals.
    override fun hashCode(): Int {
      // super.hashCode is the cache slot provided by the Message base class; it is written back
      // below once the value is computed.
      var result = super.hashCode
      // A cached value of 0 is indistinguishable from "not computed", so this branch also runs
      // whenever the real hash is 0.
      if (result == 0) {
        result = unknownFields.hashCode()
        // Each step is result * 37 + field hash, and an absent field adds 0. For example, if
        // quickchip_fw209030 is true, this step adds 1231, because Boolean.hashCode() gives 1231
        // for true and 1237 for false. So null, false and true all hash differently.
        result = result * 37 + (quickchip_fw209030?.hashCode() ?: 0)
        result = result * 37 + (pinblock_format_v2?.hashCode() ?: 0)
        result = result * 37 + (account_type_selection?.hashCode() ?: 0)
        result = result * 37 + (spoc_prng_seed?.hashCode() ?: 0)
        result = result * 37 + (common_debit_support?.hashCode() ?: 0)
        result = result * 37 + (sonic_branding?.hashCode() ?: 0)
        result = result * 37 + (felica_notification?.hashCode() ?: 0)
        result = result * 37 + (common_debit_visa?.hashCode() ?: 0)
        result = result * 37 + (common_debit_mastercard?.hashCode() ?: 0)
        result = result * 37 + (common_debit_discover?.hashCode() ?: 0)
        result = result * 37 + (shutdown_timer_add_2hr_fw313033?.hashCode() ?: 0)
        result = result * 37 + (shutdown_timer_add_4hr_fw313033?.hashCode() ?: 0)
        result = result * 37 + (shutdown_timer_extend_disconnect_fw313033?.hashCode() ?: 0)
        result = result * 37 + (least_cost_routing_binlist?.hashCode() ?: 0)
        result = result * 37 + (enable_transaction_response_v2_fw316025?.hashCode() ?: 0)
        result = result * 37 + (enable_early_reset?.hashCode() ?: 0)
        result = result * 37 + (emv_rrr?.hashCode() ?: 0)
        result = result * 37 + (disable_swipe_pan_masking?.hashCode() ?: 0)
        result = result * 37 + (enable_early_reset_ble_fw322000?.hashCode() ?: 0)
        result = result * 37 + (multiple_auth_requests?.hashCode() ?: 0)
        result = result * 37 + (pair_from_connected?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // Only non-null flags are listed, in tag order. When every flag is null, the result is
    // "ReaderFeatureFlags{}".
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (quickchip_fw209030 != null) result += """quickchip_fw209030=$quickchip_fw209030"""
      if (pinblock_format_v2 != null) result += """pinblock_format_v2=$pinblock_format_v2"""
      if (account_type_selection != null) result +=
          """account_type_selection=$account_type_selection"""
      if (spoc_prng_seed != null) result += """spoc_prng_seed=$spoc_prng_seed"""
      if (common_debit_support != null) result +=
          """common_debit_support=$common_debit_support"""
      if (sonic_branding != null) result += """sonic_branding=$sonic_branding"""
      if (felica_notification != null) result += """felica_notification=$felica_notification"""
      if (common_debit_visa != null) result += """common_debit_visa=$common_debit_visa"""
      if (common_debit_mastercard != null) result +=
          """common_debit_mastercard=$common_debit_mastercard"""
      if (common_debit_discover != null) result +=
          """common_debit_discover=$common_debit_discover"""
      if (shutdown_timer_add_2hr_fw313033 != null) result +=
          """shutdown_timer_add_2hr_fw313033=$shutdown_timer_add_2hr_fw313033"""
      if (shutdown_timer_add_4hr_fw313033 != null) result +=
          """shutdown_timer_add_4hr_fw313033=$shutdown_timer_add_4hr_fw313033"""
      if (shutdown_timer_extend_disconnect_fw313033 != null) result +=
          """shutdown_timer_extend_disconnect_fw313033=$shutdown_timer_extend_disconnect_fw313033"""
      if (least_cost_routing_binlist != null) result +=
          """least_cost_routing_binlist=$least_cost_routing_binlist"""
      if (enable_transaction_response_v2_fw316025 != null) result +=
          """enable_transaction_response_v2_fw316025=$enable_transaction_response_v2_fw316025"""
      if (enable_early_reset != null) result += """enable_early_reset=$enable_early_reset"""
      if (emv_rrr != null) result += """emv_rrr=$emv_rrr"""
      if (disable_swipe_pan_masking != null) result +=
          """disable_swipe_pan_masking=$disable_swipe_pan_masking"""
      if (enable_early_reset_ble_fw322000 != null) result +=
          """enable_early_reset_ble_fw322000=$enable_early_reset_ble_fw322000"""
      if (multiple_auth_requests != null) result +=
          """multiple_auth_requests=$multiple_auth_requests"""
      if (pair_from_connected != null) result += """pair_from_connected=$pair_from_connected"""
      // Triple-quoted templates above only interpolate the values. The output format is fixed by
      // the prefix, separator and postfix given here.
      return result.joinToString(prefix = "ReaderFeatureFlags{", separator = ", ", postfix = "}")
    }

    // Each argument defaults to the current value, so copy(emv_rrr = true) changes one flag and
    // keeps the rest, including unknownFields. Passing null explicitly clears a flag back to "not
    // present".
    fun copy(
      quickchip_fw209030: Boolean? = this.quickchip_fw209030,
      pinblock_format_v2: Boolean? = this.pinblock_format_v2,
      account_type_selection: Boolean? = this.account_type_selection,
      spoc_prng_seed: Boolean? = this.spoc_prng_seed,
      common_debit_support: Boolean? = this.common_debit_support,
      sonic_branding: Boolean? = this.sonic_branding,
      felica_notification: Boolean? = this.felica_notification,
      common_debit_visa: Boolean? = this.common_debit_visa,
      common_debit_mastercard: Boolean? = this.common_debit_mastercard,
      common_debit_discover: Boolean? = this.common_debit_discover,
      shutdown_timer_add_2hr_fw313033: Boolean? = this.shutdown_timer_add_2hr_fw313033,
      shutdown_timer_add_4hr_fw313033: Boolean? = this.shutdown_timer_add_4hr_fw313033,
      shutdown_timer_extend_disconnect_fw313033: Boolean? =
          this.shutdown_timer_extend_disconnect_fw313033,
      least_cost_routing_binlist: Boolean? = this.least_cost_routing_binlist,
      enable_transaction_response_v2_fw316025: Boolean? =
          this.enable_transaction_response_v2_fw316025,
      enable_early_reset: Boolean? = this.enable_early_reset,
      emv_rrr: Boolean? = this.emv_rrr,
      disable_swipe_pan_masking: Boolean? = this.disable_swipe_pan_masking,
      enable_early_reset_ble_fw322000: Boolean? = this.enable_early_reset_ble_fw322000,
      multiple_auth_requests: Boolean? = this.multiple_auth_requests,
      pair_from_connected: Boolean? = this.pair_from_connected,
      unknownFields: ByteString = this.unknownFields
    ): ReaderFeatureFlags = ReaderFeatureFlags(quickchip_fw209030, pinblock_format_v2,
        account_type_selection, spoc_prng_seed, common_debit_support, sonic_branding,
        felica_notification, common_debit_visa, common_debit_mastercard, common_debit_discover,
        shutdown_timer_add_2hr_fw313033, shutdown_timer_add_4hr_fw313033,
        shutdown_timer_extend_disconnect_fw313033, least_cost_routing_binlist,
        enable_transaction_response_v2_fw316025, enable_early_reset, emv_rrr,
        disable_swipe_pan_masking, enable_early_reset_ble_fw322000, multiple_auth_requests,
        pair_from_connected, unknownFields)

    // The builder is mutable and reused across setter calls. Its fields are public through
    // @JvmField, so Java callers can assign them directly instead of using the chaining setters.
    class Builder : Message.Builder<ReaderFeatureFlags, Builder>() {
      @JvmField
      var quickchip_fw209030: Boolean? = null

      @JvmField
      var pinblock_format_v2: Boolean? = null

      @JvmField
      var account_type_selection: Boolean? = null

      @JvmField
      var spoc_prng_seed: Boolean? = null

      @JvmField
      var common_debit_support: Boolean? = null

      @JvmField
      var sonic_branding: Boolean? = null

      @JvmField
      var felica_notification: Boolean? = null

      @JvmField
      var common_debit_visa: Boolean? = null

      @JvmField
      var common_debit_mastercard: Boolean? = null

      @JvmField
      var common_debit_discover: Boolean? = null

      @JvmField
      var shutdown_timer_add_2hr_fw313033: Boolean? = null

      @JvmField
      var shutdown_timer_add_4hr_fw313033: Boolean? = null

      @JvmField
      var shutdown_timer_extend_disconnect_fw313033: Boolean? = null

      @JvmField
      var least_cost_routing_binlist: Boolean? = null

      @JvmField
      var enable_transaction_response_v2_fw316025: Boolean? = null

      @JvmField
      var enable_early_reset: Boolean? = null

      @JvmField
      var emv_rrr: Boolean? = null

      @JvmField
      var disable_swipe_pan_masking: Boolean? = null

      @JvmField
      var enable_early_reset_ble_fw322000: Boolean? = null

      @JvmField
      var multiple_auth_requests: Boolean? = null

      @JvmField
      var pair_from_connected: Boolean? = null

      /**
       * Each setter stores the value as given, including null, which puts the flag back to unset.
       * It returns the same builder so calls can be chained.
       */
      fun quickchip_fw209030(quickchip_fw209030: Boolean?): Builder {
        this.quickchip_fw209030 = quickchip_fw209030
        return this
      }

      fun pinblock_format_v2(pinblock_format_v2: Boolean?): Builder {
        this.pinblock_format_v2 = pinblock_format_v2
        return this
      }

      fun account_type_selection(account_type_selection: Boolean?): Builder {
        this.account_type_selection = account_type_selection
        return this
      }

      fun spoc_prng_seed(spoc_prng_seed: Boolean?): Builder {
        this.spoc_prng_seed = spoc_prng_seed
        return this
      }

      fun common_debit_support(common_debit_support: Boolean?): Builder {
        this.common_debit_support = common_debit_support
        return this
      }

      fun sonic_branding(sonic_branding: Boolean?): Builder {
        this.sonic_branding = sonic_branding
        return this
      }

      fun felica_notification(felica_notification: Boolean?): Builder {
        this.felica_notification = felica_notification
        return this
      }

      fun common_debit_visa(common_debit_visa: Boolean?): Builder {
        this.common_debit_visa = common_debit_visa
        return this
      }

      fun common_debit_mastercard(common_debit_mastercard: Boolean?): Builder {
        this.common_debit_mastercard = common_debit_mastercard
        return this
      }

      fun common_debit_discover(common_debit_discover: Boolean?): Builder {
        this.common_debit_discover = common_debit_discover
        return this
      }

      fun shutdown_timer_add_2hr_fw313033(shutdown_timer_add_2hr_fw313033: Boolean?): Builder {
        this.shutdown_timer_add_2hr_fw313033 = shutdown_timer_add_2hr_fw313033
        return this
      }

      fun shutdown_timer_add_4hr_fw313033(shutdown_timer_add_4hr_fw313033: Boolean?): Builder {
        this.shutdown_timer_add_4hr_fw313033 = shutdown_timer_add_4hr_fw313033
        return this
      }

      fun shutdown_timer_extend_disconnect_fw313033(
        shutdown_timer_extend_disconnect_fw313033: Boolean?
      ): Builder {
        this.shutdown_timer_extend_disconnect_fw313033 = shutdown_timer_extend_disconnect_fw313033
        return this
      }

      fun least_cost_routing_binlist(least_cost_routing_binlist: Boolean?): Builder {
        this.least_cost_routing_binlist = least_cost_routing_binlist
        return this
      }

      fun enable_transaction_response_v2_fw316025(
        enable_transaction_response_v2_fw316025: Boolean?
      ): Builder {
        this.enable_transaction_response_v2_fw316025 = enable_transaction_response_v2_fw316025
        return this
      }

      fun enable_early_reset(enable_early_reset: Boolean?): Builder {
        this.enable_early_reset = enable_early_reset
        return this
      }

      fun emv_rrr(emv_rrr: Boolean?): Builder {
        this.emv_rrr = emv_rrr
        return this
      }

      fun disable_swipe_pan_masking(disable_swipe_pan_masking: Boolean?): Builder {
        this.disable_swipe_pan_masking = disable_swipe_pan_masking
        return this
      }

      fun enable_early_reset_ble_fw322000(enable_early_reset_ble_fw322000: Boolean?): Builder {
        this.enable_early_reset_ble_fw322000 = enable_early_reset_ble_fw322000
        return this
      }

      fun multiple_auth_requests(multiple_auth_requests: Boolean?): Builder {
        this.multiple_auth_requests = multiple_auth_requests
        return this
      }

      fun pair_from_connected(pair_from_connected: Boolean?): Builder {
        this.pair_from_connected = pair_from_connected
        return this
      }

      /**
       * Every builder field starts as null, so building a fresh Builder gives a message with all
       * flags unset. The constructor has no default arguments, so a flag added to it must also get
       * a Builder field and an argument here, or this fails to compile. buildUnknownFields carries
       * over tags this class does not declare, so flags from a newer schema survive a decode and
       * re-encode.
       */
      override fun build(): ReaderFeatureFlags = ReaderFeatureFlags(
        quickchip_fw209030 = quickchip_fw209030,
        pinblock_format_v2 = pinblock_format_v2,
        account_type_selection = account_type_selection,
        spoc_prng_seed = spoc_prng_seed,
        common_debit_support = common_debit_support,
        sonic_branding = sonic_branding,
        felica_notification = felica_notification,
        common_debit_visa = common_debit_visa,
        common_debit_mastercard = common_debit_mastercard,
        common_debit_discover = common_debit_discover,
        shutdown_timer_add_2hr_fw313033 = shutdown_timer_add_2hr_fw313033,
        shutdown_timer_add_4hr_fw313033 = shutdown_timer_add_4hr_fw313033,
        shutdown_timer_extend_disconnect_fw313033 = shutdown_timer_extend_disconnect_fw313033,
        least_cost_routing_binlist = least_cost_routing_binlist,
        enable_transaction_response_v2_fw316025 = enable_transaction_response_v2_fw316025,
        enable_early_reset = enable_early_reset,
        emv_rrr = emv_rrr,
        disable_swipe_pan_masking = disable_swipe_pan_masking,
        enable_early_reset_ble_fw322000 = enable_early_reset_ble_fw322000,
        multiple_auth_requests = multiple_auth_requests,
        pair_from_connected = pair_from_connected,
        unknownFields = buildUnknownFields()
      )
    }
  }
}
