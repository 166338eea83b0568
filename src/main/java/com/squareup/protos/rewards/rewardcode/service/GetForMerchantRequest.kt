/*
 * Holds a protobuf request that carries an optional reward name, a maximum use count, a reward
 * program and at most one of two sender tokens, and converts it to and from the wire format and
 * Android parcels. Instances are immutable; changes go through newBuilder() or copy(), and both
 * end in the constructor, where the one-sender-token rule is checked. The ADAPTER in the companion
 * object sizes, writes and reads fields by tag number and carries unrecognized bytes along in
 * unknownFields. CREATOR reuses that ADAPTER, so the parcel form and the wire form share the same
 * encoding.
 */
package com.squareup.protos.rewards.rewardcode.service

import android.os.Parcelable
import com.squareup.protos.rewards.RewardName
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Constructor parameters run in the order tags 3, 4, 5, 1, 2, so positional calls must follow this
 * order rather than the tag numbers.
 */
class GetForMerchantRequest(
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.rewards.RewardName#ADAPTER",
  )
  @JvmField
  val reward_name: RewardName? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  val max_uses: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val reward_program: String? = null,
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val sender_unit_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val sender_merchant_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GetForMerchantRequest, GetForMerchantRequest.Builder>(ADAPTER, unknownFields) {
  init {
    // Both tokens may be null, but setting both throws IllegalArgumentException; for example, unit
    // "u" with merchant "m" fails here. This applies to every path that builds an instance.
    require(countNonNull(sender_unit_token, sender_merchant_token) <= 1) {
      "At most one of sender_unit_token, sender_merchant_token may be non-null"
    }
  }

  /**
   * Copies every field, unknown bytes included, so build() on an untouched builder gives a message
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.reward_name = reward_name
    builder.max_uses = max_uses
    builder.reward_program = reward_program
    builder.sender_unit_token = sender_unit_token
    builder.sender_merchant_token = sender_merchant_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetForMerchantRequest) return false
    // Unknown bytes take part in equality, so two messages with the same known fields but
    // different unrecognized input are not equal.
    if (unknownFields != other.unknownFields) return false
    if (reward_name != other.reward_name) return false
    if (max_uses != other.max_uses) return false
    if (reward_program != other.reward_program) return false
    if (sender_unit_token != other.sender_unit_token) return false
    if (sender_merchant_token != other.sender_merchant_token) return false
    return true
  }

  override fun hashCode(): Int {
    // The value is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (reward_name?.hashCode() ?: 0)
      result = result * 37 + (max_uses?.hashCode() ?: 0)
      result = result * 37 + (reward_program?.hashCode() ?: 0)
      result = result * 37 + (sender_unit_token?.hashCode() ?: 0)
      result = result * 37 + (sender_merchant_token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (reward_name != null) result += """reward_name=$reward_name"""
    if (max_uses != null) result += """max_uses=$max_uses"""
    // String fields go through sanitize before being joined, and null fields are left out
    // entirely, so an empty message prints as GetForMerchantRequest{}.
    if (reward_program != null) result += """reward_program=${sanitize(reward_program)}"""
    if (sender_unit_token != null) result += """sender_unit_token=${sanitize(sender_unit_token)}"""
    if (sender_merchant_token != null) result += """sender_merchant_token=${sanitize(sender_merchant_token)}"""
    return result.joinToString(prefix = "GetForMerchantRequest{", separator = ", ", postfix = "}")
  }

  /**
   * The result is built by the constructor, so passing both sender tokens here throws just as it
   * does elsewhere.
   */
  fun copy(
    reward_name: RewardName? = this.reward_name,
    max_uses: Long? = this.max_uses,
    reward_program: String? = this.reward_program,
    sender_unit_token: String? = this.sender_unit_token,
    sender_merchant_token: String? = this.sender_merchant_token,
    unknownFields: ByteString = this.unknownFields,
  ): GetForMerchantRequest = GetForMerchantRequest(reward_name, max_uses, reward_program, sender_unit_token,
      sender_merchant_token, unknownFields)

  class Builder : Message.Builder<GetForMerchantRequest, Builder>() {
    @JvmField
    var reward_name: RewardName? = null

    @JvmField
    var max_uses: Long? = null

    @JvmField
    var reward_program: String? = null

    @JvmField
    var sender_unit_token: String? = null

    @JvmField
    var sender_merchant_token: String? = null

    fun reward_name(reward_name: RewardName?): Builder {
      this.reward_name = reward_name
      return this
    }

    fun max_uses(max_uses: Long?): Builder {
      this.max_uses = max_uses
      return this
    }

    fun reward_program(reward_program: String?): Builder {
      this.reward_program = reward_program
      return this
    }

    // Setting one token clears the other, so the last call wins:
    // sender_merchant_token("m").sender_unit_token("u") leaves unit "u" and merchant null.
    // Assigning the public fields directly skips this clearing.
    fun sender_unit_token(sender_unit_token: String?): Builder {
      this.sender_unit_token = sender_unit_token
      this.sender_merchant_token = null
      return this
    }

    fun sender_merchant_token(sender_merchant_token: String?): Builder {
      this.sender_merchant_token = sender_merchant_token
      this.sender_unit_token = null
      return this
    }

    // Unknown fields gathered by the builder are attached here, and the constructor check runs on
    // the result.
    override fun build(): GetForMerchantRequest = GetForMerchantRequest(reward_name, max_uses,
        reward_program, sender_unit_token, sender_merchant_token, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetForMerchantRequest> = object :
        ProtoAdapter<GetForMerchantRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetForMerchantRequest::class, 
      "type.googleapis.com/squareup.rewards.rewardCode.service.GetForMerchantRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // The size must match exactly what encode writes; a null field adds nothing, and unknown
      // bytes add their raw length.
      override fun encodedSize(value: GetForMerchantRequest): Int = 
        RewardName.ADAPTER.encodedSizeWithTag(3, value.reward_name) +
        ProtoAdapter.INT64.encodedSizeWithTag(4, value.max_uses) +
        ProtoAdapter.STRING.encodedSizeWithTag(5, value.reward_program) +
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.sender_unit_token) +
        ProtoAdapter.STRING.encodedSizeWithTag(2, value.sender_merchant_token) +
        value.unknownFields.size

      // Fields are written in declaration order, not tag order, and the unknown bytes are appended
      // unchanged after them.
      override fun encode(writer: ProtoWriter, value: GetForMerchantRequest) {
        RewardName.ADAPTER.encodeWithTag(writer, 3, value.reward_name)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.max_uses)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.reward_program)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sender_unit_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sender_merchant_token)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetForMerchantRequest {
        var reward_name: RewardName? = null
        var max_uses: Long? = null
        var reward_program: String? = null
        var sender_unit_token: String? = null
        var sender_merchant_token: String? = null
        // forEachTag runs the block once for each tag it reads and returns the unknown fields
        // collected through addUnknownField and readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognized numeric value for tag 3 leaves reward_name null and is kept as an
            // unknown varint under tag 3, so re-encoding preserves it.
            3 -> try {
                reward_name = RewardName.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            4 -> max_uses = ProtoAdapter.INT64.decode(reader)
            5 -> reward_program = ProtoAdapter.STRING.decode(reader)
            // If the input holds both tag 1 and tag 2, both values reach the constructor and
            // decoding throws there.
            1 -> sender_unit_token = ProtoAdapter.STRING.decode(reader)
            2 -> sender_merchant_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetForMerchantRequest(
          reward_name = reward_name,
          max_uses = max_uses,
          reward_program = reward_program,
          sender_unit_token = sender_unit_token,
          sender_merchant_token = sender_merchant_token,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown bytes; every known field, the tokens included, is kept as it
      // is.
      override fun redact(value: GetForMerchantRequest): GetForMerchantRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels are written and read through ADAPTER, so they carry the same bytes as the wire
     * encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetForMerchantRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
