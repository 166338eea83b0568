/*
 * Holds one optional include_latest_activity flag as a Parcelable protobuf message, with its
 * adapter in the companion object. The primary constructor is the single place instances are made:
 * Builder.build(), copy() and the adapter's decode all call it with the flag and the unknown-field
 * bytes. Parceling goes through CREATOR, which is built from the same ADAPTER, so the Parcel form
 * and the wire form share one encoding.
 */
package com.squareup.protos.client.deposits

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
 * A null flag means the field is absent; encode writes nothing for it and decode leaves it null
 * when tag 1 never appears.
 */
class GetBalanceSummaryRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val include_latest_activity: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetBalanceSummaryRequest, GetBalanceSummaryRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.include_latest_activity = include_latest_activity
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBalanceSummaryRequest) return false
    // Kotlin's != compares by content, so both the unknown bytes and the nullable flag are checked
    // structurally.
    if (unknownFields != other.unknownFields) return false
    if (include_latest_activity != other.include_latest_activity) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null flag adds 0; with the flag true the result is u * 37 + 1231, where u is the
      // unknown-fields hash and 1231 is Boolean true's hash.
      result = result * 37 + (include_latest_activity?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (include_latest_activity != null) result += """include_latest_activity=$include_latest_activity"""
    // An empty list joins to just the prefix and postfix, so a null flag prints as
    // "GetBalanceSummaryRequest{}".
    return result.joinToString(prefix = "GetBalanceSummaryRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Parameters default to the current values, so copy(unknownFields = ByteString.EMPTY) keeps the
   * flag and drops only the unknown bytes, which is how redact works.
   */
  fun copy(
    include_latest_activity: Boolean? = this.include_latest_activity,
    unknownFields: ByteString = this.unknownFields
  ): GetBalanceSummaryRequest = GetBalanceSummaryRequest(include_latest_activity, unknownFields)

  class Builder : Message.Builder<GetBalanceSummaryRequest, Builder>() {
    @JvmField
    var include_latest_activity: Boolean? = null

    fun include_latest_activity(include_latest_activity: Boolean?): Builder {
      this.include_latest_activity = include_latest_activity
      return this
    }

    override fun build(): GetBalanceSummaryRequest = GetBalanceSummaryRequest(
        include_latest_activity = include_latest_activity,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetBalanceSummaryRequest> = object : ProtoAdapter<GetBalanceSummaryRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetBalanceSummaryRequest::class,
      "type.googleapis.com/squareup.client.deposits.GetBalanceSummaryRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetBalanceSummaryRequest): Int {
        // Starts from the unknown-field bytes, which encode writes after the flag, so the two
        // totals match.
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.include_latest_activity)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBalanceSummaryRequest) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.include_latest_activity)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetBalanceSummaryRequest {
        var include_latest_activity: Boolean? = null
        // forEachTag runs the block for each field until the message ends and returns the bytes of
        // every field passed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last flag on the wire wins.
            1 -> include_latest_activity = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBalanceSummaryRequest(
          include_latest_activity = include_latest_activity,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: GetBalanceSummaryRequest): GetBalanceSummaryRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelable creator that rebuilds messages by decoding their bytes with ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetBalanceSummaryRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
