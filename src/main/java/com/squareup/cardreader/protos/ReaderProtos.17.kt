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
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Declares no fields of its own and serves as the outer scope for the nested messages. An instance
 * carries only unknown fields.
 */
class ReaderProtos(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  class Builder : Message.Builder<ReaderProtos, Builder>() {
    override fun build(): ReaderProtos = ReaderProtos(buildUnknownFields())
  }

  /**
   * Declares no fields. Its nested classes are the actual payloads, and an instance carries only
   * unknown fields.
   */
  class PresenterListener(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PresenterListener, PresenterListener.Builder>(ADAPTER, unknownFields) {
    class Builder : Message.Builder<PresenterListener, Builder>() {
      override fun build(): PresenterListener = PresenterListener(buildUnknownFields())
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

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PresenterListener> = object : ProtoAdapter<PresenterListener>(
        FieldEncoding.LENGTH_DELIMITED,
        PresenterListener::class,
        "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener",
        Syntax.PROTO_2,
        null,
      ) {
        override fun encodedSize(value: PresenterListener): Int = value.unknownFields.size

        override fun encode(writer: ProtoWriter, value: PresenterListener) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): PresenterListener {
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return PresenterListener(
            unknownFields = unknownFields
          )
        }

        override fun redact(value: PresenterListener): PresenterListener = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReaderProtos> = object : ProtoAdapter<ReaderProtos>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReaderProtos::class, 
      "type.googleapis.com/squareup.cardreader.ReaderProtos", 
      Syntax.PROTO_2, 
      null, 
    ) {
      override fun encodedSize(value: ReaderProtos): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReaderProtos) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ReaderProtos {
        // All tags are kept as unknown fields, since this message declares none.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ReaderProtos(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: ReaderProtos): ReaderProtos = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
