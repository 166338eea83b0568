/*
 * Models a request that carries an idempotency key, a device id and an acknowledgement reason as
 * an immutable proto2 message that can be encoded, decoded, redacted and sent through Android
 * parcels. The constructor holds the values. Builder collects them mutably, and build() returns a
 * new instance. newBuilder() and copy() go the other way, so one field can change without touching
 * the rest. All wire traffic goes through the companion ADAPTER, whose encodedSize, encode and
 * decode must agree field by field on tags 1 to 3. The device id is marked redacted, so toString
 * hides it and redact() clears it.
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
 * Every field is optional and is null when absent. unknownFields keeps the bytes of tags this
 * class does not know, so encoding the message again does not lose them.
 */
class AckNextTerminalCheckoutRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val idempotency_key: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  val device_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.connect.v2.AckReasons${'$'}AckReason#ADAPTER"
  )
  @JvmField
  val ack_reason: AckReasons.AckReason? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AckNextTerminalCheckoutRequest, AckNextTerminalCheckoutRequest.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder. Because all fields here are
   * vals, later changes to the builder never affect this instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.idempotency_key = idempotency_key
    builder.device_id = device_id
    builder.ack_reason = ack_reason
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared too, so two requests with equal known fields but different unknown
   * tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AckNextTerminalCheckoutRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (idempotency_key != other.idempotency_key) return false
    if (device_id != other.device_id) return false
    if (ack_reason != other.ack_reason) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed. A message whose real
   * hash is 0 recomputes it on every call and gets the same answer. A null field adds 0 before the
   * next multiply by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (idempotency_key?.hashCode() ?: 0)
      result = result * 37 + (device_id?.hashCode() ?: 0)
      result = result * 37 + (ack_reason?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed. The device id appears as a placeholder, not its value,
   * because the field is redacted, and the key passes through sanitize. With all fields null the
   * result is AckNextTerminalCheckoutRequest{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    idempotency_key?.let { result += """idempotency_key=${sanitize(it)}""" }
    device_id?.let { result += """device_id=██""" }
    ack_reason?.let { result += """ack_reason=$it""" }
    return result.joinToString(prefix = "AckNextTerminalCheckoutRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    idempotency_key: String? = this.idempotency_key,
    device_id: String? = this.device_id,
    ack_reason: AckReasons.AckReason? = this.ack_reason,
    unknownFields: ByteString = this.unknownFields
  ): AckNextTerminalCheckoutRequest = AckNextTerminalCheckoutRequest(idempotency_key, device_id,
      ack_reason, unknownFields)

  /**
   * Setters return this for chaining. build() attaches any bytes gathered through
   * addUnknownFields, for example those copied in by newBuilder().
   */
  class Builder : Message.Builder<AckNextTerminalCheckoutRequest,
      Builder>() {
    @JvmField
    var idempotency_key: String? = null

    @JvmField
    var device_id: String? = null

    @JvmField
    var ack_reason: AckReasons.AckReason? = null

    fun idempotency_key(idempotency_key: String?): Builder {
      this.idempotency_key = idempotency_key
      return this
    }

    fun device_id(device_id: String?): Builder {
      this.device_id = device_id
      return this
    }

    fun ack_reason(ack_reason: AckReasons.AckReason?): Builder {
      this.ack_reason = ack_reason
      return this
    }

    override fun build(): AckNextTerminalCheckoutRequest = AckNextTerminalCheckoutRequest(idempotency_key,
        device_id, ack_reason, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AckNextTerminalCheckoutRequest> = object : ProtoAdapter<AckNextTerminalCheckoutRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AckNextTerminalCheckoutRequest::class, 
      "type.googleapis.com/squareup.connect.v2.AckNextTerminalCheckoutRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must total exactly what encode writes. A null field adds nothing, and the kept
      // unknown bytes add their raw size.
      override fun encodedSize(value: AckNextTerminalCheckoutRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotency_key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_id)
        size += AckReasons.AckReason.ADAPTER.encodedSizeWithTag(3, value.ack_reason)
        return size
      }

      // Known fields go out in tag order, and then the unknown bytes are appended unchanged.
      override fun encode(writer: ProtoWriter, value: AckNextTerminalCheckoutRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotency_key)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_id)
        AckReasons.AckReason.ADAPTER.encodeWithTag(writer, 3, value.ack_reason)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AckNextTerminalCheckoutRequest {
        var idempotency_key: String? = null
        var device_id: String? = null
        var ack_reason: AckReasons.AckReason? = null
        // forEachTag reads every field of the input and returns the bytes routed to
        // readUnknownField or addUnknownField. If a tag repeats, the later value overwrites the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            2 -> device_id = ProtoAdapter.STRING.decode(reader)
            // If the reason number is one the enum adapter does not recognise, it is kept as an
            // unknown varint under tag 3 rather than dropped, so encoding again writes it back.
            3 -> try {
              ack_reason = AckReasons.AckReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return AckNextTerminalCheckoutRequest(
          idempotency_key = idempotency_key,
          device_id = device_id,
          ack_reason = ack_reason,
          unknownFields = unknownFields
        )
      }

      // Clears the redacted device id and drops the unknown bytes, which the adapter cannot
      // inspect. The key and the reason are kept.
      override fun redact(value: AckNextTerminalCheckoutRequest): AckNextTerminalCheckoutRequest = value.copy(
        device_id = null,
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcel support reuses ADAPTER, so a parcel carries the same proto encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<AckNextTerminalCheckoutRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
