/*
 * An immutable proto2 message with five optional fields, plus any unknown fields kept from
 * decoding. The Builder collects values and build() makes an instance. The companion ADAPTER
 * sizes, encodes, decodes and redacts messages, and CREATOR uses that same adapter for Android
 * Parcelable support. Unrecognized tags and unrecognized enum numbers are kept in unknownFields,
 * so a decode followed by an encode writes them back out. device_id is masked in toString() and
 * cleared by redact().
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field defaults to null and unknownFields defaults to empty, so AckNextRequest() is a valid
 * message with nothing set.
 */
class AckNextRequest(
  /**
   * Idempotency key for the message.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val idempotency_key: String? = null,
  /**
   * Redacted from toString() and redact().
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true,
  )
  @JvmField
  val device_id: String? = null,
  /**
   * The reason for the acknowledgement.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.connect.v2.AckReasons${'$'}AckReason#ADAPTER",
  )
  @JvmField
  val ack_reason: AckReasons.AckReason? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val session_id: String? = null,
  /**
   * Device metadata.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val device_metadata: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AckNextRequest, AckNextRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build() on an unchanged builder gives a
   * message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.idempotency_key = idempotency_key
    builder.device_id = device_id
    builder.ack_reason = ack_reason
    builder.session_id = session_id
    builder.device_metadata = device_metadata
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields is part of equality, so two messages with the same five fields but different
   * unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AckNextRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (idempotency_key != other.idempotency_key) return false
    if (device_id != other.device_id) return false
    if (ack_reason != other.ack_reason) return false
    if (session_id != other.session_id) return false
    if (device_metadata != other.device_metadata) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hashCode property caches the result, and 0 means it has not been computed yet. With
    // every field null the result is unknownFields.hashCode() multiplied by 37 five times. If the
    // real hash is 0, it is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (idempotency_key?.hashCode() ?: 0)
      result = result * 37 + (device_id?.hashCode() ?: 0)
      result = result * 37 + (ack_reason?.hashCode() ?: 0)
      result = result * 37 + (session_id?.hashCode() ?: 0)
      result = result * 37 + (device_metadata?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out. For example, a message with only idempotency_key "k" prints
   * AckNextRequest{idempotency_key=k}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (idempotency_key != null) result += """idempotency_key=${sanitize(idempotency_key)}"""
    // device_id is marked redacted, so its value is never printed and only a fixed mask appears.
    if (device_id != null) result += """device_id=██"""
    if (ack_reason != null) result += """ack_reason=$ack_reason"""
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    if (device_metadata != null) result += """device_metadata=${sanitize(device_metadata)}"""
    return result.joinToString(prefix = "AckNextRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(device_id = null) changes only that field
   * and keeps the unknown bytes.
   */
  public fun copy(
    idempotency_key: String? = this.idempotency_key,
    device_id: String? = this.device_id,
    ack_reason: AckReasons.AckReason? = this.ack_reason,
    session_id: String? = this.session_id,
    device_metadata: String? = this.device_metadata,
    unknownFields: ByteString = this.unknownFields,
  ): AckNextRequest =
      AckNextRequest(idempotency_key, device_id, ack_reason, session_id, device_metadata,
      unknownFields)

  /**
   * A mutable builder whose fields can be set directly or through the chaining setters. Since
   * every field is optional, build() does no checks.
   */
  public class Builder : Message.Builder<AckNextRequest, Builder>() {
    @JvmField
    public var idempotency_key: String? = null

    @JvmField
    public var device_id: String? = null

    @JvmField
    public var ack_reason: AckReasons.AckReason? = null

    @JvmField
    public var session_id: String? = null

    @JvmField
    public var device_metadata: String? = null

    public fun idempotency_key(idempotency_key: String?): Builder = apply {
      this.idempotency_key = idempotency_key
    }

    public fun device_id(device_id: String?): Builder = apply {
      this.device_id = device_id
    }

    public fun ack_reason(ack_reason: AckReasons.AckReason?): Builder = apply {
      this.ack_reason = ack_reason
    }

    public fun session_id(session_id: String?): Builder = apply {
      this.session_id = session_id
    }

    public fun device_metadata(device_metadata: String?): Builder = apply {
      this.device_metadata = device_metadata
    }

    // Passes along any unknown fields added to the builder, such as those copied in by
    // newBuilder().
    public override fun build(): AckNextRequest =
        AckNextRequest(idempotency_key, device_id, ack_reason, session_id, device_metadata,
      buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AckNextRequest> = object : ProtoAdapter<AckNextRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AckNextRequest::class, 
      "type.googleapis.com/squareup.connect.v2.AckNextRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must match the byte count written by encode(). A null field adds 0 because
      // encodedSizeWithTag writes nothing for null.
      public override fun encodedSize(value: AckNextRequest): Int = value.unknownFields.size +
            STRING.encodedSizeWithTag(1, value.idempotency_key) +
            STRING.encodedSizeWithTag(2, value.device_id) +
            AckReasons.AckReason.ADAPTER.encodedSizeWithTag(3, value.ack_reason) +
            STRING.encodedSizeWithTag(4, value.session_id) +
            STRING.encodedSizeWithTag(5, value.device_metadata)

      // Fields are written in tag order, and the retained unknown bytes are appended after them
      // unchanged.
      public override fun encode(writer: ProtoWriter, value: AckNextRequest): Unit {
        STRING.encodeWithTag(writer, 1, value.idempotency_key)
        STRING.encodeWithTag(writer, 2, value.device_id)
        AckReasons.AckReason.ADAPTER.encodeWithTag(writer, 3, value.ack_reason)
        STRING.encodeWithTag(writer, 4, value.session_id)
        STRING.encodeWithTag(writer, 5, value.device_metadata)
        writer.writeBytes(value.unknownFields)
      }

      // Each field starts as null and is filled as its tag appears. If a tag repeats, the last
      // value wins. forEachTag returns the bytes of the skipped tags.
      public override fun decode(reader: ProtoReader): AckNextRequest {
        var idempotency_key: String? = null
        var device_id: String? = null
        var ack_reason: AckReasons.AckReason? = null
        var session_id: String? = null
        var device_metadata: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> idempotency_key = STRING.decode(reader)
            2 -> device_id = STRING.decode(reader)
            // An enum number with no matching constant is stored as a varint unknown field, so it
            // is re-encoded rather than lost, while ack_reason stays null.
            3 -> try {
              ack_reason = AckReasons.AckReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> session_id = STRING.decode(reader)
            5 -> device_metadata = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AckNextRequest(
          idempotency_key = idempotency_key,
          device_id = device_id,
          ack_reason = ack_reason,
          session_id = session_id,
          device_metadata = device_metadata,
          unknownFields = unknownFields
        )
      }

      // Clears the redacted device_id and drops the unknown bytes, since their contents cannot be
      // inspected.
      public override fun redact(value: AckNextRequest): AckNextRequest = value.copy(
        device_id = null,
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Serialization version pinned at 0.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Parcels are written and read with ADAPTER, so the parcel format matches the protobuf
     * encoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<AckNextRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
