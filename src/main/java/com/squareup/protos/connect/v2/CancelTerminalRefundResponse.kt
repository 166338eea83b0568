/*
 * Defines a protobuf message with a repeated Error list at tag 1, an optional TerminalRefund at
 * tag 2 and unknown-field bytes. Decoding collects errors in arrival order, keeps the last refund
 * seen, then calls the constructor. Encoding writes the errors, then the refund, then the unknown
 * bytes, and encodedSize must add up the same three parts. Builder, newBuilder and copy shuttle
 * both fields, redact asks the nested adapters to redact their parts, and CREATOR parcels through
 * ADAPTER.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class CancelTerminalRefundResponse(
  errors: List<com.squareup.protos.connect.v2.resources.Error> = emptyList(),
  refund: TerminalRefund? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CancelTerminalRefundResponse, CancelTerminalRefundResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * The default is an empty list, which encodes to nothing and is left out of toString.
   */
  @JvmField
  public val errors: List<com.squareup.protos.connect.v2.resources.Error> = immutableCopyOf("errors", errors)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.connect.v2.TerminalRefund#ADAPTER",
  )
  /**
   * Null means no refund: encodedSize counts 0 bytes for it and encode writes nothing.
   */
  @JvmField
  public val refund: TerminalRefund? = refund

  /**
   * The builder receives the current errors list and refund reference plus the unknown bytes, so
   * build() without changes gives an equal instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.errors = errors
    builder.refund = refund
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares the unknown bytes first, then the errors by list equality, then the refund. Order
   * within the list matters, so the same errors in another order are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancelTerminalRefundResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (errors != other.errors) return false
    if (refund != other.refund) return false
    return true
  }

  /**
   * The unknown-field hash, list hash and refund hash are folded with multiplier 37, with a null
   * refund counted as 0. For hashes u, e and r, the result is (u * 37 + e) * 37 + r.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + errors.hashCode()
      result = result * 37 + (refund?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (errors.isNotEmpty()) result += """errors=$errors"""
    if (refund != null) result += """refund=$refund"""
    return result.joinToString(prefix = "CancelTerminalRefundResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    errors: List<com.squareup.protos.connect.v2.resources.Error> = this.errors,
    refund: TerminalRefund? = this.refund,
    unknownFields: ByteString = this.unknownFields,
  ): CancelTerminalRefundResponse = CancelTerminalRefundResponse(errors, refund, unknownFields)

  public class Builder : Message.Builder<CancelTerminalRefundResponse, Builder>() {
    @JvmField
    public var errors: List<com.squareup.protos.connect.v2.resources.Error> = emptyList()

    @JvmField
    public var refund: TerminalRefund? = null

    // Throws if any element is null; assigning the public errors field directly does not run this
    // check.
    public fun errors(errors: List<com.squareup.protos.connect.v2.resources.Error>): Builder = apply {
      checkElementsNotNull(errors)
      this.errors = errors
    }

    public fun refund(refund: TerminalRefund?): Builder = apply {
      this.refund = refund
    }

    override fun build(): CancelTerminalRefundResponse = CancelTerminalRefundResponse(
      errors = errors,
      refund = refund,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CancelTerminalRefundResponse> = object : ProtoAdapter<CancelTerminalRefundResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CancelTerminalRefundResponse::class,
      "type.googleapis.com/squareup.connect.v2.CancelTerminalRefundResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Must agree with encode byte for byte. Each Error contributes its own tag and length
      // prefix, and a null refund contributes 0.
      override fun encodedSize(`value`: CancelTerminalRefundResponse): Int {
        var size = value.unknownFields.size
        size += com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodedSizeWithTag(1, value.errors)
        size += TerminalRefund.ADAPTER.encodedSizeWithTag(2, value.refund)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CancelTerminalRefundResponse) {
        com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.errors)
        TerminalRefund.ADAPTER.encodeWithTag(writer, 2, value.refund)
        writer.writeBytes(value.unknownFields)
      }

      // Tag 1 may appear many times, each adding one Error. A second tag 2 overwrites the first
      // refund rather than merging with it.
      override fun decode(reader: ProtoReader): CancelTerminalRefundResponse {
        val errors = mutableListOf<com.squareup.protos.connect.v2.resources.Error>()
        var refund: TerminalRefund? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> errors.add(com.squareup.protos.connect.v2.resources.Error.ADAPTER.decode(reader))
            2 -> refund = TerminalRefund.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CancelTerminalRefundResponse(
          errors = errors,
          refund = refund,
          unknownFields = unknownFields
        )
      }

      // The errors and the refund are redacted through their own adapters, the unknown bytes are
      // dropped, and a null refund stays null.
      override fun redact(`value`: CancelTerminalRefundResponse): CancelTerminalRefundResponse = value.copy(
        errors = value.errors.redactElements(com.squareup.protos.connect.v2.resources.Error.ADAPTER),
        refund = value.refund?.let(TerminalRefund.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<CancelTerminalRefundResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
