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
 * Declares no fields; anything received lives only in its unknown-field bytes.
 */
class ReaderProtos(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  /**
   * Carrying the unknown fields into the builder lets build() return a message equal to this one.
   */
  override fun newBuilder() = Builder().apply {
    addUnknownFields(unknownFields())
  }

  class Builder : Message.Builder<ReaderProtos, Builder>() {
    override fun build() = ReaderProtos(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReaderProtos> = object : ProtoAdapter<ReaderProtos>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReaderProtos::class, 
      "type.googleapis.com/squareup.cardreader.ReaderProtos", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: ReaderProtos): Int {
        var size = value.unknownFields().size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReaderProtos) {
        writer.writeBytes(value.unknownFields())
      }

      // No tag is recognised here, so every field read is kept as an unknown field and survives
      // re-encoding.
      override fun decode(reader: ProtoReader): ReaderProtos {
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return ReaderProtos(
          unknownFields = unknownFields
        )
      }

      // The result carries no data at all, since unknown fields are the only content.
      override fun redact(value: ReaderProtos): ReaderProtos = ReaderProtos(
        unknownFields = ByteString.EMPTY
      )
    }
  }

  /**
   * Declares no fields of its own; the nested classes are the messages it groups.
   */
  class PresenterListener(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PresenterListener, PresenterListener.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder() = Builder().apply {
      addUnknownFields(unknownFields())
    }

    class Builder : Message.Builder<PresenterListener, Builder>() {
      override fun build() = PresenterListener(buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PresenterListener> = object : ProtoAdapter<PresenterListener>(
        FieldEncoding.LENGTH_DELIMITED, 
        PresenterListener::class, 
        "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener", 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(value: PresenterListener): Int {
          var size = value.unknownFields().size
          return size
        }

        override fun encode(writer: ProtoWriter, value: PresenterListener) {
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): PresenterListener {
          val unknownFields = reader.forEachTag { tag ->
            reader.readUnknownField(tag)
          }
          return PresenterListener(
            unknownFields = unknownFields
          )
        }

        override fun redact(value: PresenterListener): PresenterListener = PresenterListener(
          unknownFields = ByteString.EMPTY
        )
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
  }
}
