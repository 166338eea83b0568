/*
 * Holds the filters of a request that lists transaction disputes: a unit token, a begin and end
 * time, the statuses to include, in-progress and resolved flags, and paging data. Every field is
 * optional and the message is immutable. Changes go through newBuilder() or copy(), and both
 * produce a new instance. ADAPTER turns the message into protobuf bytes and back, using tags 1 to
 * 7, and it keeps any unrecognised fields in unknownFields so they are written out again on
 * encode. CREATOR parcels the message through those same ADAPTER bytes.
 */
package com.squareup.protos.bizbank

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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import shadow.com.squareup.protos.common.time.DateTime

/**
 * Every parameter has a default, so ListTransactionDisputesRequest() is a valid empty request.
 * unknownFields holds the raw bytes of tags this class does not model, so that they survive a
 * decode and encode round trip.
 */
class ListTransactionDisputesRequest constructor(
    unit_token: String? = null,
    begin_time: DateTime? = null,
    end_time: DateTime? = null,
    include_statuses: List<DisputeStatus> = listOf(),
    in_progress_only: Boolean? = null,
    batch_request: BatchRequest? = null,
    resolved_only: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListTransactionDisputesRequest, ListTransactionDisputesRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * The unit token to list disputes for.
     */
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val unit_token: String? = unit_token
    /**
     * Start of the time range to list disputes for.
     */
    @JvmField
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
    )
    val begin_time: DateTime? = begin_time
    /**
     * End of the time range to list disputes for.
     */
    @JvmField
    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
    )
    val end_time: DateTime? = end_time
    /**
     * List of statuses an api caller is interested in.
     */
    @JvmField
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.protos.bizbank.DisputeStatus#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * Built through immutableCopyOf, so the message does not hold the caller's list directly. This
     * matters because decode passes in a mutable list it has been filling.
     */
    val include_statuses: List<DisputeStatus> = immutableCopyOf("include_statuses", include_statuses)
    /**
     * List disputes that are in progress but not resolved.
     */
    @JvmField
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val in_progress_only: Boolean? = in_progress_only
    /**
     * The page information of the transaction list request.
     */
    @JvmField
    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.bizbank.BatchRequest#ADAPTER"
    )
    val batch_request: BatchRequest? = batch_request
    /**
     * List only the resolved disputes.
     */
    @JvmField
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val resolved_only: Boolean? = resolved_only

    /**
     * Moves every field, including unknownFields, into a fresh Builder, so calling build() with no
     * changes gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.unit_token = unit_token
        builder.begin_time = begin_time
        builder.end_time = end_time
        builder.include_statuses = include_statuses
        builder.in_progress_only = in_progress_only
        builder.batch_request = batch_request
        builder.resolved_only = resolved_only
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields takes part in the comparison. Two requests with the same known fields but
     * different unrecognised bytes are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListTransactionDisputesRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (unit_token != other.unit_token) return false
        if (begin_time != other.begin_time) return false
        if (end_time != other.end_time) return false
        if (include_statuses != other.include_statuses) return false
        if (in_progress_only != other.in_progress_only) return false
        if (batch_request != other.batch_request) return false
        if (resolved_only != other.resolved_only) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
        // yet. A message whose real hash is 0 is recomputed on every call. Null fields add 0
        // through Kotlin's nullable hashCode(), and each step is result * 37 + the next field's
        // hash.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + unit_token.hashCode()
            result = result * 37 + begin_time.hashCode()
            result = result * 37 + end_time.hashCode()
            result = result * 37 + include_statuses.hashCode()
            result = result * 37 + in_progress_only.hashCode()
            result = result * 37 + batch_request.hashCode()
            result = result * 37 + resolved_only.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields and an empty status list are left out. A request with only resolved_only =
        // true prints as ListTransactionDisputesRequest{resolved_only=true}, and an empty one
        // prints as ListTransactionDisputesRequest{}. Only the string goes through sanitize.
        unit_token?.let { result += """unit_token=${sanitize(it)}""" }
        begin_time?.let { result += """begin_time=$it""" }
        end_time?.let { result += """end_time=$it""" }
        if (include_statuses.isNotEmpty()) result += """include_statuses=$include_statuses"""
        in_progress_only?.let { result += """in_progress_only=$it""" }
        batch_request?.let { result += """batch_request=$it""" }
        resolved_only?.let { result += """resolved_only=$it""" }
        return result.joinToString(prefix = "ListTransactionDisputesRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument that is left out keeps this instance's value. The new instance goes through the
     * constructor again, so the status list is copied once more.
     */
    fun copy(
        unit_token: String? = this.unit_token,
        begin_time: DateTime? = this.begin_time,
        end_time: DateTime? = this.end_time,
        include_statuses: List<DisputeStatus> = this.include_statuses,
        in_progress_only: Boolean? = this.in_progress_only,
        batch_request: BatchRequest? = this.batch_request,
        resolved_only: Boolean? = this.resolved_only,
        unknownFields: ByteString = this.unknownFields
    ): ListTransactionDisputesRequest = ListTransactionDisputesRequest(unit_token, begin_time, end_time,
            include_statuses, in_progress_only, batch_request, resolved_only, unknownFields)

    /**
     * A mutable collector for the fields, turned into a message by build(). The fields are public,
     * so they can be assigned directly, which skips the null-element check in include_statuses().
     */
    class Builder : Message.Builder<ListTransactionDisputesRequest, Builder>() {
        @JvmField
        var unit_token: String? = null

        @JvmField
        var begin_time: DateTime? = null

        @JvmField
        var end_time: DateTime? = null

        @JvmField
        var include_statuses: List<DisputeStatus> = listOf()

        @JvmField
        var in_progress_only: Boolean? = null

        @JvmField
        var batch_request: BatchRequest? = null

        @JvmField
        var resolved_only: Boolean? = null

        /**
         * The unit token to list disputes for.
         */
        fun unit_token(unit_token: String?): Builder = apply {
            this.unit_token = unit_token
        }

        /**
         * Start of the time range to list disputes for.
         */
        fun begin_time(begin_time: DateTime?): Builder = apply {
            this.begin_time = begin_time
        }

        /**
         * End of the time range to list disputes for.
         */
        fun end_time(end_time: DateTime?): Builder = apply {
            this.end_time = end_time
        }

        /**
         * List of statuses an api caller is interested in.
         */
        fun include_statuses(include_statuses: List<DisputeStatus>): Builder = apply {
            // Rejects a list that contains null elements, which Java callers could pass in despite
            // the Kotlin type.
            checkElementsNotNull(include_statuses)
            this.include_statuses = include_statuses
        }

        /**
         * List disputes that are in progress but not resolved.
         */
        fun in_progress_only(in_progress_only: Boolean?): Builder = apply {
            this.in_progress_only = in_progress_only
        }

        /**
         * The page information of the transaction list request.
         */
        fun batch_request(batch_request: BatchRequest?): Builder = apply {
            this.batch_request = batch_request
        }

        /**
         * List only the resolved disputes.
         */
        fun resolved_only(resolved_only: Boolean?): Builder = apply {
            this.resolved_only = resolved_only
        }

        // buildUnknownFields() supplies any unknown fields added through addUnknownFields, such as
        // those copied in by newBuilder().
        override fun build(): ListTransactionDisputesRequest = ListTransactionDisputesRequest(unit_token,
                begin_time, end_time, include_statuses, in_progress_only, batch_request, resolved_only,
                buildUnknownFields())
    }

    companion object {
        /**
         * A proto2, length-delimited adapter identified by its type URL. encode, decode,
         * encodedSize and redact all use the same tag numbers, so a change to one field must be
         * made in all four.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ListTransactionDisputesRequest> = object :
                ProtoAdapter<ListTransactionDisputesRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListTransactionDisputesRequest::class, 
            "type.googleapis.com/squareup.bizbank.transaction_dispute.ListTransactionDisputesRequest", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must give exactly the number of bytes that encode writes. A null field adds nothing,
            // and the unknown bytes count at their raw size.
            override fun encodedSize(value: ListTransactionDisputesRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token)
                size += DateTime.ADAPTER.encodedSizeWithTag(2, value.begin_time)
                size += DateTime.ADAPTER.encodedSizeWithTag(3, value.end_time)
                // asRepeated writes each status under its own tag 4 key instead of packing them,
                // so the size grows by one key plus one value per element.
                size += DisputeStatus.ADAPTER.asRepeated().encodedSizeWithTag(4, value.include_statuses)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.in_progress_only)
                size += BatchRequest.ADAPTER.encodedSizeWithTag(6, value.batch_request)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.resolved_only)
                return size
            }

            // Writes the known fields in tag order, skipping nulls, and then appends the preserved
            // unknown bytes unchanged.
            override fun encode(writer: ProtoWriter, value: ListTransactionDisputesRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token)
                DateTime.ADAPTER.encodeWithTag(writer, 2, value.begin_time)
                DateTime.ADAPTER.encodeWithTag(writer, 3, value.end_time)
                DisputeStatus.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.include_statuses)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.in_progress_only)
                BatchRequest.ADAPTER.encodeWithTag(writer, 6, value.batch_request)
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.resolved_only)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ListTransactionDisputesRequest {
                var unit_token: String? = null
                var begin_time: DateTime? = null
                var end_time: DateTime? = null
                // Every occurrence of tag 4 appends one element, so statuses spread across the
                // input all end up in this list in the order they were read.
                val include_statuses = mutableListOf<DisputeStatus>()
                var in_progress_only: Boolean? = null
                var batch_request: BatchRequest? = null
                var resolved_only: Boolean? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // For singular fields, a tag that appears more than once keeps the last
                        // value read.
                        1 -> unit_token = ProtoAdapter.STRING.decode(reader)
                        2 -> begin_time = DateTime.ADAPTER.decode(reader)
                        3 -> end_time = DateTime.ADAPTER.decode(reader)
                        // A status number with no DisputeStatus constant does not fail the decode.
                        // For example, a value of 99 on tag 4 is kept as an unknown varint field,
                        // left out of include_statuses, and written back out by encode.
                        4 -> try {
                            include_statuses.add(DisputeStatus.ADAPTER.decode(reader))
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> in_progress_only = ProtoAdapter.BOOL.decode(reader)
                        6 -> batch_request = BatchRequest.ADAPTER.decode(reader)
                        7 -> resolved_only = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The local mutable list goes through the constructor, which stores it through
                // immutableCopyOf.
                return ListTransactionDisputesRequest(
                    unit_token = unit_token,
                    begin_time = begin_time,
                    end_time = end_time,
                    include_statuses = include_statuses,
                    in_progress_only = in_progress_only,
                    batch_request = batch_request,
                    resolved_only = resolved_only,
                    unknownFields = unknownFields
                )
            }

            // The nested time and paging messages go through their own adapters' redact, and
            // unknownFields is cleared. unit_token, the statuses and both flags are copied through
            // unchanged.
            override fun redact(value: ListTransactionDisputesRequest): ListTransactionDisputesRequest = value.copy(
                begin_time = value.begin_time?.let(DateTime.ADAPTER::redact),
                end_time = value.end_time?.let(DateTime.ADAPTER::redact),
                batch_request = value.batch_request?.let(BatchRequest.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcels by writing the ADAPTER encoding and rebuilds the message by decoding it, so
         * parcel contents follow the protobuf format.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ListTransactionDisputesRequest> = AndroidMessage.newCreator(ADAPTER)

        /**
         * A fixed value for Java serialization, so the serialized form does not depend on a
         * computed class hash.
         */
        private const val serialVersionUID: Long = 0L
    }
}
