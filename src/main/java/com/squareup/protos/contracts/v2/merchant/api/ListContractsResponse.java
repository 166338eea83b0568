/*
 * Holds an immutable response to a contract listing, made of a repeated list of contract metadata,
 * a cursor string and a status, and converts it to and from protobuf bytes. Builder gathers
 * values, and build() hands them to the full constructor, which freezes the metadata list;
 * newBuilder() reverses this. The nested adapter writes tags 1 to 3 followed by the unknown fields
 * and decodes through a Builder. It also makes redacted copies in which the nested messages are
 * redacted and the unknown fields removed.
 */
package com.squareup.protos.contracts.v2.merchant.api;

import com.squareup.protos.contracts.v2.common.model.ContractMetadata;
import com.squareup.protos.contracts.v2.common.model.Status;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class ListContractsResponse extends Message<ListContractsResponse, ListContractsResponse.Builder> {
    public static final ProtoAdapter<ListContractsResponse> ADAPTER = new ProtoAdapter_ListContractsResponse();
    /**
     * Default for cursor; the constructors never substitute it, so an unset cursor stays null.
     */
    public static final String DEFAULT_CURSOR = "";
    private static final long serialVersionUID = 0;
    /**
     * Repeated and not packed: asRepeated() in encode writes each metadata element as its own tag
     * 1 record.
     */
    @WireField(adapter = "com.squareup.protos.contracts.v2.common.model.ContractMetadata#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<ContractMetadata> contract_metadatas;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String cursor;
    @WireField(adapter = "com.squareup.protos.contracts.v2.common.model.Status#ADAPTER", tag = 3)
    public final Status status;

    public ListContractsResponse(List<ContractMetadata> contract_metadatas2, String cursor2, Status status2) {
        this(contract_metadatas2, cursor2, status2, ByteString.EMPTY);
    }

    /**
     * All construction paths end here; the metadata list is made immutable through
     * Internal.immutableCopyOf, while cursor and status are stored as given.
     */
    public ListContractsResponse(List<ContractMetadata> contract_metadatas2, String cursor2, Status status2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.contract_metadatas = Internal.immutableCopyOf("contract_metadatas", contract_metadatas2);
        this.cursor = cursor2;
        this.status = status2;
    }

    /**
     * The metadata list is given to the builder through Internal.copyOf, so decode-style appends
     * or redaction on the builder leave this message's list as it was.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.contract_metadatas = Internal.copyOf(this.contract_metadatas);
        builder.cursor = this.cursor;
        builder.status = this.status;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ListContractsResponse)) {
            return false;
        }
        ListContractsResponse o = (ListContractsResponse) other;
        // Equal only when the unknown fields, the metadata list (same elements, same order), the
        // cursor and the status all match, with null matching null for the last two.
        if (!unknownFields().equals(o.unknownFields()) || !this.contract_metadatas.equals(o.contract_metadatas) || !Internal.equals(this.cursor, o.cursor) || !Internal.equals(this.status, o.status)) {
            return false;
        }
        return true;
    }

    /**
     * Cached like the request's hash, with 0 meaning not yet computed. With unknown-field hash u,
     * an empty list (whose List hash is 1) and cursor and status both null, the result is ((u * 37
     * + 1) * 37 + 0) * 37 + 0.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2 = (((unknownFields().hashCode() * 37) + this.contract_metadatas.hashCode()) * 37) + (this.cursor != null ? this.cursor.hashCode() : 0);
        int hashCode = (result2 * 37) + (this.status != null ? this.status.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Present parts are appended with a leading ", " that the class name later replaces, so cursor
     * "c" alone gives "ListContractsResponse{cursor=c}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!this.contract_metadatas.isEmpty()) {
            builder.append(", contract_metadatas=");
            builder.append(this.contract_metadatas);
        }
        String str = this.cursor;
        if (str != null) {
            builder.append(", cursor=");
            builder.append(Internal.sanitize(str));
        }
        Status status2 = this.status;
        if (status2 != null) {
            builder.append(", status=");
            builder.append(status2);
        }
        StringBuilder replace = builder.replace(0, 2, "ListContractsResponse{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_ListContractsResponse extends ProtoAdapter<ListContractsResponse> {
        public ProtoAdapter_ListContractsResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, ListContractsResponse.class, "type.googleapis.com/squareup.contracts.v2.merchant.api.ListContractsResponse", Syntax.PROTO_2, null);
        }

        /**
         * Sizes every metadata element as a separate tag 1 record, plus cursor, status and the
         * unknown-field bytes, matching what encode writes.
         */
        public int encodedSize(ListContractsResponse value) {
            return ContractMetadata.ADAPTER.asRepeated().encodedSizeWithTag(1, value.contract_metadatas) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.cursor) + Status.ADAPTER.encodedSizeWithTag(3, value.status) + value.unknownFields().size();
        }

        /**
         * Writes tags in order 1, 2, 3, then the preserved unknown bytes, so unrecognised fields
         * survive a decode and re-encode.
         */
        public void encode(ProtoWriter writer, ListContractsResponse value) throws IOException {
            ContractMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contract_metadatas);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cursor);
            Status.ADAPTER.encodeWithTag(writer, 3, value.status);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads until nextTag returns -1. Each tag 1 appends one ContractMetadata, so list order
         * follows wire order, while tags 2 and 3 overwrite any earlier value and other tags are
         * kept as unknown fields.
         */
        public ListContractsResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                } else if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            reader.readUnknownField(nextTag);
                        } else {
                            builder.status(Status.ADAPTER.decode(reader));
                        }
                    } else {
                        builder.cursor(ProtoAdapter.STRING.decode(reader));
                    }
                } else {
                    builder.contract_metadatas.add(ContractMetadata.ADAPTER.decode(reader));
                }
            }
        }

        /**
         * Redacts every metadata element in the builder's own list and the status if present;
         * cursor is kept and unknown fields are cleared.
         */
        public ListContractsResponse redact(ListContractsResponse value) {
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.contract_metadatas, ContractMetadata.ADAPTER);
            if (builder.status != null) {
                builder.status = Status.ADAPTER.redact(builder.status);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable builder in which contract_metadatas starts as an empty mutable list, so decode can
     * append without a setter call.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<ListContractsResponse, Builder> {
        public String cursor;
        public Status status;
        public List<ContractMetadata> contract_metadatas = Internal.newMutableList();

        /**
         * Rejects a list holding null elements, then keeps the given list itself; it is frozen
         * only when build runs the constructor.
         */
        public Builder contract_metadatas(List<ContractMetadata> contract_metadatas2) {
            Internal.checkElementsNotNull(contract_metadatas2);
            this.contract_metadatas = contract_metadatas2;
            return this;
        }

        public Builder cursor(String cursor2) {
            this.cursor = cursor2;
            return this;
        }

        public Builder status(Status status2) {
            this.status = status2;
            return this;
        }

        /**
         * Hands the current values and gathered unknown fields to the full constructor; the
         * builder keeps its state, so later build calls see the same values.
         */
        public ListContractsResponse build() {
            return new ListContractsResponse(this.contract_metadatas, this.cursor, this.status, super.buildUnknownFields());
        }
    }
}
