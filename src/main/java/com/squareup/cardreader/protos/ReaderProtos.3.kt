package com.squareup.cardreader.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import okio.ByteString

public class ReaderProtos(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the unknown fields into the builder so that a rebuilt message re-encodes everything the
   * original carried.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): ReaderProtos =
      ReaderProtos(unknownFields)

  public class Builder : Message.Builder<ReaderProtos, Builder>() {
    override fun build(): ReaderProtos = ReaderProtos(
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReaderProtos> = object : ProtoAdapter<ReaderProtos>(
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
        // Reads to the end of this message. Every tag is unknown here, so all content is kept as
        // raw bytes and re-emitted on encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ReaderProtos(
          unknownFields = unknownFields
        )
      }

      // Redaction keeps no content at all, because this message defines no fields of its own.
      override fun redact(value: ReaderProtos): ReaderProtos = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0 so that serialized forms stay compatible while the declared fields do not change.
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

    public fun copy(unknownFields: ByteString = this.unknownFields): CardReader =
        CardReader(unknownFields)

    override fun toString(): String = "CardReader{}"

    public class Builder : Message.Builder<CardReader, Builder>() {
      override fun build(): CardReader = CardReader(
        buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<CardReader> = object : ProtoAdapter<CardReader>(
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
  }
}
