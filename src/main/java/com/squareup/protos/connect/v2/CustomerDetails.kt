/*
 * Represents a protobuf message with two optional fields: whether the customer initiated the
 * request, and the customer's IP address. Tags it does not know are kept as raw bytes. ADAPTER
 * turns wire bytes into immutable instances and back. Builder, newBuilder and copy each produce
 * new instances rather than changing one in place. toString masks the IP, redact removes it, and
 * CREATOR parcels instances through the same ADAPTER encoding.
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
import okio.ByteString

/**
 * Details related to a customer.
 *
 * @param customer_initiated Whether the customer initiated the request.
 * @param customer_ip The customer's IP address; redacted in [toString] and by [ADAPTER].
 */
class CustomerDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  val customer_initiated: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true,
  )
  val customer_ip: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CustomerDetails, CustomerDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries the unknown fields into the builder so that a later build() keeps them instead of
   * dropping them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.customer_initiated = customer_initiated
    builder.customer_ip = customer_ip
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so two messages with the same known fields but different
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CustomerDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (customer_initiated != other.customer_initiated) return false
    if (customer_ip != other.customer_ip) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a true
   * hash of 0 is recomputed on every call. With both fields null the result is
   * unknownFields.hashCode() times 1369, that is 37 times 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (customer_initiated?.hashCode() ?: 0)
      result = result * 37 + (customer_ip?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields; a present IP prints as a mask, so its value never reaches logs
   * through this method.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (customer_initiated != null) result += """customer_initiated=$customer_initiated"""
    if (customer_ip != null) result += """customer_ip=██"""
    return result.joinToString(prefix = "CustomerDetails{", separator = ", ", postfix = "}")
  }

  fun copy(
    customer_initiated: Boolean? = this.customer_initiated,
    customer_ip: String? = this.customer_ip,
    unknownFields: ByteString = this.unknownFields,
  ): CustomerDetails = CustomerDetails(customer_initiated, customer_ip, unknownFields)

  class Builder : Message.Builder<CustomerDetails, Builder>() {
    @JvmField
    var customer_initiated: Boolean? = null

    @JvmField
    var customer_ip: String? = null

    /**
     * Whether the customer initiated the request.
     */
    fun customer_initiated(customer_initiated: Boolean?): Builder = apply {
      this.customer_initiated = customer_initiated
    }

    /**
     * The customer's IP address.
     */
    fun customer_ip(customer_ip: String?): Builder = apply {
      this.customer_ip = customer_ip
    }

    // Attaches whatever unknown fields the builder has gathered, for example from newBuilder.
    override fun build(): CustomerDetails = CustomerDetails(
        customer_initiated,
        customer_ip,
        buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CustomerDetails> = object :
        ProtoAdapter<CustomerDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      CustomerDetails::class, 
      "type.googleapis.com/squareup.connect.v2.CustomerDetails", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match the bytes encode writes, since the writer depends on this size for
      // length-delimited output; null fields are not written.
      override fun encodedSize(value: CustomerDetails): Int {
        var size = value.unknownFields.size
        size += BOOL.encodedSizeWithTag(1, value.customer_initiated)
        size += STRING.encodedSizeWithTag(2, value.customer_ip)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CustomerDetails) {
        BOOL.encodeWithTag(writer, 1, value.customer_initiated)
        STRING.encodeWithTag(writer, 2, value.customer_ip)
        // Unknown fields are written after the known tags, so bytes from tags this schema lacks
        // survive a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CustomerDetails {
        var customer_initiated: Boolean? = null
        var customer_ip: String? = null
        // Tags other than 1 and 2 are read as unknown and collected into the ByteString that
        // forEachTag returns. If a tag repeats, its last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> customer_initiated = BOOL.decode(reader)
            2 -> customer_ip = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CustomerDetails(
          customer_initiated = customer_initiated,
          customer_ip = customer_ip,
          unknownFields = unknownFields
        )
      }

      // Clears the IP and the unknown fields, which could hide sensitive data, and keeps
      // customer_initiated.
      override fun redact(value: CustomerDetails): CustomerDetails = value.copy(
        customer_ip = null,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets Android pass instances between components by encoding them with ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CustomerDetails> =
        AndroidMessage.newCreator(ADAPTER)
  }
}
