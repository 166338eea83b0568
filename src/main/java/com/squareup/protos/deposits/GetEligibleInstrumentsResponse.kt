/*
 * A response message with no declared fields. Any tags received are held as unknown bytes, and
 * those bytes make up everything it encodes, compares, hashes and parcels. The companion ADAPTER
 * handles sizing, writing, reading and redaction, the Builder wraps gathered unknown bytes into a
 * response, and CREATOR parcels it through ADAPTER.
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

class GetEligibleInstrumentsResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetEligibleInstrumentsResponse, GetEligibleInstrumentsResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Only the unknown bytes are copied, since they are the response's sole state.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetEligibleInstrumentsResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The unknown bytes' hash is cached in the inherited field, with 0 meaning not computed yet. A
   * genuine hash of 0 is worked out again on each call.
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
   * Always prints GetEligibleInstrumentsResponse{}, since there are no declared fields and unknown
   * bytes are never listed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "GetEligibleInstrumentsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): GetEligibleInstrumentsResponse = GetEligibleInstrumentsResponse(unknownFields)

  class Builder : Message.Builder<GetEligibleInstrumentsResponse, Builder>() {
    override fun build(): GetEligibleInstrumentsResponse = GetEligibleInstrumentsResponse(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetEligibleInstrumentsResponse> = object : ProtoAdapter<GetEligibleInstrumentsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetEligibleInstrumentsResponse::class,
      "type.googleapis.com/squareup.deposits.service.GetEligibleInstrumentsResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Equal to the number of unknown bytes, because encode writes those bytes and nothing more.
      override fun encodedSize(value: GetEligibleInstrumentsResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetEligibleInstrumentsResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // readUnknownField receives every tag, so the response keeps all received fields for a later
      // re-encode.
      override fun decode(reader: ProtoReader): GetEligibleInstrumentsResponse {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetEligibleInstrumentsResponse(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves the response empty after redaction.
      override fun redact(value: GetEligibleInstrumentsResponse): GetEligibleInstrumentsResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetEligibleInstrumentsResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
