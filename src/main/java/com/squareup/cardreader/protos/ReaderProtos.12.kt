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
import okio.ByteString

/**
 * This message declares no fields of its own and serves as a namespace for the nested types.
 * Anything decoded into it survives only as unknown fields.
 */
class ReaderProtos(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown fields are copied into the builder so that build() after newBuilder() keeps bytes this
   * code does not understand.
   */
  override fun newBuilder(): Builder = Builder().apply {
    addUnknownFields(this@ReaderProtos.unknownFields)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReaderProtos) return false
    // Equality compares the raw unknown-field bytes, so the same fields written in a different
    // order make two messages unequal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    return unknownFields.hashCode()
  }

  fun copy(unknownFields: ByteString = this.unknownFields) =
      ReaderProtos(unknownFields)

  override fun toString(): String = "ReaderProtos{}"

  class FirmwareUpdateListener(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<FirmwareUpdateListener, FirmwareUpdateListener.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder = Builder().apply {
      addUnknownFields(this@FirmwareUpdateListener.unknownFields)
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FirmwareUpdateListener) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int {
      return unknownFields.hashCode()
    }

    fun copy(unknownFields: ByteString = this.unknownFields) =
        FirmwareUpdateListener(unknownFields)

    override fun toString(): String = "FirmwareUpdateListener{}"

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

    class Builder : Message.Builder<FirmwareUpdateListener, Builder>() {
      override fun build(): FirmwareUpdateListener = FirmwareUpdateListener(
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      private const val serialVersionUID: Long = 0L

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
    }
  }

  class PresenterListener(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PresenterListener, PresenterListener.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder = Builder().apply {
      addUnknownFields(this@PresenterListener.unknownFields)
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PresenterListener) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int {
      return unknownFields.hashCode()
    }

    fun copy(unknownFields: ByteString = this.unknownFields) =
        PresenterListener(unknownFields)

    override fun toString(): String = "PresenterListener{}"

    class Builder : Message.Builder<PresenterListener, Builder>() {
      override fun build(): PresenterListener = PresenterListener(
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      val ADAPTER: ProtoAdapter<PresenterListener> = object : ProtoAdapter<PresenterListener>(
        FieldEncoding.LENGTH_DELIMITED, 
        PresenterListener::class, 
        "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener", 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(value: PresenterListener): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: PresenterListener) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): PresenterListener {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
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

  class Builder : Message.Builder<ReaderProtos, Builder>() {
    override fun build(): ReaderProtos = ReaderProtos(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ReaderProtos> = object : ProtoAdapter<ReaderProtos>(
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
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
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
