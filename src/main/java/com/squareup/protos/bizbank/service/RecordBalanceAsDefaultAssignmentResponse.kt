/*
 * Represents a protobuf message with one optional boolean, `success` (tag 1), and keeps any
 * unrecognized tags as raw bytes in `unknownFields`. Instances are immutable: `Builder` or `copy`
 * produce changed values, and `newBuilder` goes the other way. The companion `ADAPTER` sizes,
 * encodes, decodes and redacts the message. `CREATOR` parcels it through that same adapter.
 */
package com.squareup.protos.bizbank.service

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
import java.io.IOException
import kotlin.collections.joinToString

public class RecordBalanceAsDefaultAssignmentResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public val success: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<RecordBalanceAsDefaultAssignmentResponse, RecordBalanceAsDefaultAssignmentResponse.Builder>(
    ADAPTER,
    unknownFields
  ) {
  /**
   * Carries the unknown fields across too, so `build()` on an untouched builder yields a message
   * equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.success = success
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RecordBalanceAsDefaultAssignmentResponse) return false
    // Unknown fields count toward equality, so two messages with the same `success` but different
    // unrecognized tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (success != other.success) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 means not yet computed; a message whose real hash is 0 recomputes it on
    // every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // If u is the unknown-fields hash, `success` = true gives u*37+1231 and null gives u*37.
      result = result * 37 + (success?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null field is left out, so an empty message prints as
    // "RecordBalanceAsDefaultAssignmentResponse{}".
    if (success != null) result += """success=$success"""
    return result.joinToString(prefix =
        "RecordBalanceAsDefaultAssignmentResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(success: Boolean? = this.success, unknownFields: ByteString = this.unknownFields):
      RecordBalanceAsDefaultAssignmentResponse = RecordBalanceAsDefaultAssignmentResponse(success,
      unknownFields)

  public class Builder :
      Message.Builder<RecordBalanceAsDefaultAssignmentResponse, Builder>() {
    @JvmField
    public var success: Boolean? = null

    public fun success(success: Boolean?): Builder {
      this.success = success
      return this
    }

    // Attaches the unknown fields gathered through `addUnknownFields`.
    public override fun build(): RecordBalanceAsDefaultAssignmentResponse =
        RecordBalanceAsDefaultAssignmentResponse(
      success = success,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RecordBalanceAsDefaultAssignmentResponse> =
        object : ProtoAdapter<RecordBalanceAsDefaultAssignmentResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RecordBalanceAsDefaultAssignmentResponse::class, 
      "type.googleapis.com/squareup.bizbank.service.RecordBalanceAsDefaultAssignmentResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: RecordBalanceAsDefaultAssignmentResponse): Int {
        var size = value.unknownFields.size
        // A null `success` adds 0 bytes; true adds 2 bytes, one for the tag and one for the value.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
        return size
      }

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter,
          value: RecordBalanceAsDefaultAssignmentResponse) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
        // Unknown bytes come after the known field, and `encodedSize` counts both.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader):
          RecordBalanceAsDefaultAssignmentResponse {
        var success: Boolean? = null
        // Returns the bytes kept by `readUnknownField`; if tag 1 repeats, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> success = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RecordBalanceAsDefaultAssignmentResponse(
          success = success,
          unknownFields = unknownFields
        )
      }

      public override fun redact(value: RecordBalanceAsDefaultAssignmentResponse):
          RecordBalanceAsDefaultAssignmentResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<RecordBalanceAsDefaultAssignmentResponse> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
