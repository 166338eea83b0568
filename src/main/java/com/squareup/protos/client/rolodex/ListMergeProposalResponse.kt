/*
 * Models a response holding an optional Status, an ordered list of MergeProposal messages and an
 * optional paging_key string, as an immutable proto2 message built on Wire. Instances come from
 * the constructor, from copy or from Builder.build. newBuilder goes the other way, so a caller can
 * change fields and build again. The companion ADAPTER does all wire-format work: encodedSize and
 * encode write fields 1 to 3 in tag order and then any unknown bytes, decode reverses this, and
 * redact strips unknown bytes and redacts the nested messages. CREATOR parcels the message through
 * that same ADAPTER.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.protos.client.Status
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field defaults to absent. merge_proposals is a bare constructor parameter rather than a
 * property, so the class body can store it through immutableCopyOf.
 */
class ListMergeProposalResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = null,
  merge_proposals: List<MergeProposal> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val paging_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListMergeProposalResponse, ListMergeProposalResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 2 is REPEATED, so each list element becomes its own tag-2 record on the wire, in list
   * order. The stored list is the result of immutableCopyOf, which is also given the field name.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.MergeProposal#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val merge_proposals: List<MergeProposal> = immutableCopyOf("merge_proposals", merge_proposals)

  /**
   * The builder receives the same list reference and the same Status instance. Building again
   * sends the list back through immutableCopyOf in the constructor.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.merge_proposals = merge_proposals
    builder.paging_key = paging_key
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes must match as well as the fields, so a decoded message that carried an extra tag
   * is not equal to one built with the same known values.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListMergeProposalResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (merge_proposals != other.merge_proposals) return false
    if (paging_key != other.paging_key) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that comes out as 0 is recomputed on every call. With unknown-byte hash u, no status, a list
   * hash e and no paging_key, the result is (u*1369 + e)*37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (status?.hashCode() ?: 0)
    result = result * 37 + merge_proposals.hashCode()
    result = result * 37 + (paging_key?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * Null fields and an empty list are left out, and paging_key goes through sanitize, so an
   * instance with nothing set prints as ListMergeProposalResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    if (merge_proposals.isNotEmpty()) result += """merge_proposals=$merge_proposals"""
    if (paging_key != null) result += """paging_key=${sanitize(paging_key)}"""
    return result.joinToString(prefix = "ListMergeProposalResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    merge_proposals: List<MergeProposal> = this.merge_proposals,
    paging_key: String? = this.paging_key,
    unknownFields: ByteString = this.unknownFields
  ): ListMergeProposalResponse = ListMergeProposalResponse(status, merge_proposals, paging_key,
      unknownFields)

  class Builder : Message.Builder<ListMergeProposalResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var merge_proposals: List<MergeProposal> = emptyList()

    @JvmField
    var paging_key: String? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun merge_proposals(merge_proposals: List<MergeProposal>): Builder {
      checkElementsNotNull(merge_proposals)
      this.merge_proposals = merge_proposals
      return this
    }

    fun paging_key(paging_key: String?): Builder {
      this.paging_key = paging_key
      return this
    }

    override fun build(): ListMergeProposalResponse = ListMergeProposalResponse(
      status = status,
      merge_proposals = merge_proposals,
      paging_key = paging_key,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListMergeProposalResponse> = object : ProtoAdapter<ListMergeProposalResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListMergeProposalResponse::class,
      "type.googleapis.com/squareup.client.rolodex.ListMergeProposalResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Must count exactly what encode writes. A null status or paging_key adds nothing, and each
      // proposal adds a tag, a length prefix and its body. For example, paging_key "abc" adds 1 +
      // 1 + 3 = 5 bytes.
      override fun encodedSize(value: ListMergeProposalResponse): Int {
        var size = value.unknownFields.size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += MergeProposal.ADAPTER.asRepeated().encodedSizeWithTag(2, value.merge_proposals)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.paging_key)
        return size
      }

      // Known fields go out in tag order and the kept unknown bytes are appended last, so a
      // decoded message re-encodes with its unknown fields intact.
      override fun encode(writer: ProtoWriter, value: ListMergeProposalResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        MergeProposal.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.merge_proposals)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.paging_key)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ListMergeProposalResponse {
        var status: Status? = null
        val merge_proposals = mutableListOf<MergeProposal>()
        var paging_key: String? = null
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField for tags other than 1 to 3. If tag 1 or 3 appears twice, the later
        // value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            // Each tag-2 record appends one proposal, so two records give a list of two in arrival
            // order.
            2 -> merge_proposals.add(MergeProposal.ADAPTER.decode(reader))
            3 -> paging_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListMergeProposalResponse(
          status = status,
          merge_proposals = merge_proposals,
          paging_key = paging_key,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which status and each proposal go through their own adapters' redact and
      // the unknown bytes are dropped. paging_key is kept as it is.
      override fun redact(value: ListMergeProposalResponse): ListMergeProposalResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        merge_proposals = value.merge_proposals.redactElements(MergeProposal.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels carry the ADAPTER encoding, so any change to encode or decode also changes the
     * parcel format.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ListMergeProposalResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
