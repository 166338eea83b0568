/*
 * Defines an immutable proto2 message that carries one required bytes field, message, at tag 1,
 * with a Builder, a ProtoAdapter and an Android Parcelable creator. Builder.build and
 * ADAPTER.decode are the two ways to create it from partial data, and each throws from
 * missingRequiredFields when message is absent. Fields with other tags survive decoding as
 * unknownFields and are appended after message when the value is encoded again.
 */
package com.squareup.comms.protos.buyer

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

public class SendSecureSessionMessageToServer(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.REQUIRED,
  )
  public val message: ByteString,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SendSecureSessionMessageToServer, SendSecureSessionMessageToServer.Builder>(ADAPTER,
    unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.message = message
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendSecureSessionMessageToServer) return false
    if (unknownFields != other.unknownFields) return false
    if (message != other.message) return false
    return true
  }

  /**
   * Uses the inherited cache field, where zero means not yet computed. The result is the
   * unknown-fields hash times 37 plus the message hash.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + message.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """message=$message"""
    return result.joinToString(prefix = "SendSecureSessionMessageToServer{", separator = ", ",
        postfix = "}")
  }

  /**
   * The defaults keep the current values, so copy(unknownFields = ByteString.EMPTY) replaces only
   * the unknown fields, as redact does.
   */
  public fun copy(message: ByteString = this.message, unknownFields: ByteString =
      this.unknownFields): SendSecureSessionMessageToServer = SendSecureSessionMessageToServer(message, unknownFields)

  public class Builder : Message.Builder<SendSecureSessionMessageToServer, Builder>() {
    @JvmField
    public var message: ByteString? = null

    public fun message(message: ByteString): Builder {
      this.message = message
      return this
    }

    public override fun build(): SendSecureSessionMessageToServer {
      // Throws when message was never set, so every built instance holds a non-null payload.
      val message = this.message ?: throw missingRequiredFields(this.message, "message")
      return SendSecureSessionMessageToServer(message = message, unknownFields = buildUnknownFields())
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SendSecureSessionMessageToServer> = object :
        ProtoAdapter<SendSecureSessionMessageToServer>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendSecureSessionMessageToServer::class, 
      "type.googleapis.com/squareup.comms.SendSecureSessionMessageToServer", 
      Syntax.PROTO_2, 
      null
    ) {
      // A 10-byte message encodes as one key byte, one length byte and the 10 bytes, 12 in all,
      // plus the raw size of the unknown fields.
      public override fun encodedSize(value: SendSecureSessionMessageToServer): Int = 
          ProtoAdapter.BYTES.encodedSizeWithTag(1, value.message) + value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: SendSecureSessionMessageToServer): Unit
          {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.message)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SendSecureSessionMessageToServer {
        var message: ByteString? = null
        // Each tag other than 1 is skipped into the unknown-field buffer that forEachTag returns.
        // A repeated tag 1 keeps the last value read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> message = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SendSecureSessionMessageToServer(message = message
            ?: throw missingRequiredFields(message, "message"), unknownFields = unknownFields)
      }

      // Only unknown fields are cleared, and message itself is returned unredacted.
      public override fun redact(`value`: SendSecureSessionMessageToServer):
          SendSecureSessionMessageToServer = value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Fixed version number used when the message goes through Java serialization.
     */
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<SendSecureSessionMessageToServer> =
        AndroidMessage.newCreator(ADAPTER)
  }
}
