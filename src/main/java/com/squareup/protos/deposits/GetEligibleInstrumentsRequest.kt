/*
 * A request message with no declared fields. Whatever tags arrive on the wire are kept as unknown
 * bytes, and those bytes are the only thing it writes, compares, hashes and parcels. The companion
 * ADAPTER sizes, writes, reads and redacts it, the Builder wraps gathered unknown bytes into a new
 * request, and CREATOR parcels it through ADAPTER.
 */
package com.squareup.protos.deposits

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class GetEligibleInstrumentsRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetEligibleInstrumentsRequest, GetEligibleInstrumentsRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the unknown bytes into the Builder, since the request has no other state to copy.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetEligibleInstrumentsRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Caches the unknown bytes' hash in the inherited field. The value 0 stands for not computed
   * yet, so a real hash of 0 is recomputed each time.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Always prints GetEligibleInstrumentsRequest{}, because there are no declared fields to list
   * and unknown bytes are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "GetEligibleInstrumentsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): GetEligibleInstrumentsRequest = GetEligibleInstrumentsRequest(unknownFields)

  class Builder : Message.Builder<GetEligibleInstrumentsRequest, Builder>() {
    override fun build(): GetEligibleInstrumentsRequest = GetEligibleInstrumentsRequest(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetEligibleInstrumentsRequest> = object : ProtoAdapter<GetEligibleInstrumentsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetEligibleInstrumentsRequest::class,
      "type.googleapis.com/squareup.deposits.service.GetEligibleInstrumentsRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Returns just the unknown byte count, which is exactly what encode writes.
      override fun encodedSize(value: GetEligibleInstrumentsRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetEligibleInstrumentsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // Each tag goes through readUnknownField, so every field on the wire is kept for
      // re-encoding.
      override fun decode(reader: ProtoReader): GetEligibleInstrumentsRequest {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetEligibleInstrumentsRequest(
          unknownFields = unknownFields
        )
      }

      // Redacting drops the unknown bytes and leaves an empty request.
      override fun redact(value: GetEligibleInstrumentsRequest): GetEligibleInstrumentsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetEligibleInstrumentsRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
