package com.squareup.cardreader.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Declares no fields of its own; all state is the unknownFields byte string, and the nested
 * PresenterListener types are reached by class path, not by field.
 */
public class ReaderProtos(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // The unknown bytes are copied into the builder so that newBuilder().build() keeps them.
    // Dropping this step would silently lose them on every rebuild.
    builder.addUnknownFields(unknownFields)
    return builder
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

    public class Builder : Message.Builder<PresenterListener, Builder>() {
      override fun build(): PresenterListener = PresenterListener(
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<PresenterListener> = object :
          ProtoAdapter<PresenterListener>(
        FieldEncoding.LENGTH_DELIMITED, 
        PresenterListener::class, 
        "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener", 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(`value`: PresenterListener): Int {
          // The size must match what encode writes, which is exactly the unknown bytes.
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: PresenterListener) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): PresenterListener {
          // Every tag is kept as unknown, so an encoded nested On* message read here is stored as
          // raw bytes, not as a typed child.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return PresenterListener(
            unknownFields = unknownFields
          )
        }

        // A new instance is built directly rather than through copy; either way no unknown bytes
        // remain after redaction.
        override fun redact(`value`: PresenterListener): PresenterListener = PresenterListener(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public class Builder : Message.Builder<ReaderProtos, Builder>() {
    override fun build(): ReaderProtos = ReaderProtos(
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReaderProtos> = object : ProtoAdapter<ReaderProtos>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReaderProtos::class, 
      "type.googleapis.com/squareup.cardreader.ReaderProtos", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: ReaderProtos): Int {
        // The size must match what encode writes, which is exactly the unknown bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ReaderProtos) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ReaderProtos {
        // Every tag is kept as unknown; an empty input decodes to an instance equal to
        // ReaderProtos().
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ReaderProtos(
          unknownFields = unknownFields
        )
      }

      // A new instance is built directly rather than through copy; either way no unknown bytes
      // remain after redaction.
      override fun redact(`value`: ReaderProtos): ReaderProtos = ReaderProtos(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
