/*
 * Holds an immutable request for listing contracts and converts it to and from protobuf bytes. It
 * has seven optional fields: a unit token, a recipient, a query string, pagination, sort
 * parameters, a packed list of statuses and a creation-time range. Builder collects the values,
 * and build() passes them to the full constructor, which freezes the status list; newBuilder()
 * goes the other way. The nested adapter writes fields by tag and then the unknown fields, reads
 * them back through a Builder in any order, and makes redacted copies. encodedSize and encode must
 * name the same fields with the same tags, or the size reported for a message will not match the
 * bytes written.
 */
package com.squareup.protos.contracts.v2.merchant.api;

import com.squareup.protos.contracts.v2.common.model.ContractStatus;
import com.squareup.protos.contracts.v2.common.model.Pagination;
import com.squareup.protos.contracts.v2.common.model.Recipient;
import com.squareup.protos.contracts.v2.common.model.SortParams;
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

import shadow.com.squareup.protos.common.time.DateTimeInterval;

public final class ListContractsRequest extends Message<ListContractsRequest, ListContractsRequest.Builder> {
    /**
     * One shared adapter: the constructors hand it to Message, and all encoding, decoding and
     * redaction of this type go through it.
     */
    public static final ProtoAdapter<ListContractsRequest> ADAPTER = new ProtoAdapter_ListContractsRequest();
    /**
     * Defaults for the two string fields; the constructors never substitute them, so an unset
     * string field stays null.
     */
    public static final String DEFAULT_QUERY_STRING = "";
    public static final String DEFAULT_UNIT_TOKEN = "";
    private static final long serialVersionUID = 0;
    /**
     * Fields are declared out of tag order; the tag in each annotation, not the declaration order,
     * decides the position and number on the wire.
     */
    @WireField(adapter = "com.squareup.protos.contracts.v2.common.model.Pagination#ADAPTER", tag = 4)
    public final Pagination pagination;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String query_string;
    @WireField(adapter = "com.squareup.protos.contracts.v2.common.model.Recipient#ADAPTER", tag = 2)
    public final Recipient recipient;
    @WireField(adapter = "shadow.com.squareup.protos.common.time.DateTimeInterval#ADAPTER", tag = 7)
    public final DateTimeInterval created_at_range;
    @WireField(adapter = "com.squareup.protos.contracts.v2.common.model.SortParams#ADAPTER", tag = 5)
    public final SortParams sort_params;
    /**
     * The packed label means the tag 6 enum values are written together by asPacked() in encode
     * rather than as one record per value.
     */
    @WireField(adapter = "com.squareup.protos.contracts.v2.common.model.ContractStatus#ADAPTER", label = WireField.Label.PACKED, tag = 6)
    public final List<ContractStatus> statuses;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String unit_token;

    /**
     * Constructor for a message with no unknown fields; it delegates with ByteString.EMPTY.
     */
    public ListContractsRequest(String unit_token2, Recipient recipient2, String query_string2, Pagination pagination2, SortParams sort_params2, List<ContractStatus> statuses2, DateTimeInterval created_at_range2) {
        this(unit_token2, recipient2, query_string2, pagination2, sort_params2, statuses2, created_at_range2, ByteString.EMPTY);
    }

    /**
     * Every instance, including those from Builder.build and decode, passes through here; statuses
     * is turned into an immutable list through Internal.immutableCopyOf, so the message's list
     * cannot be changed afterwards.
     */
    public ListContractsRequest(String unit_token2, Recipient recipient2, String query_string2, Pagination pagination2, SortParams sort_params2, List<ContractStatus> statuses2, DateTimeInterval created_at_range2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.unit_token = unit_token2;
        this.recipient = recipient2;
        this.query_string = query_string2;
        this.pagination = pagination2;
        this.sort_params = sort_params2;
        this.statuses = Internal.immutableCopyOf("statuses", statuses2);
        this.created_at_range = created_at_range2;
    }

    /**
     * Returns a builder preloaded with all seven fields and the unknown fields; statuses gets a
     * mutable list from Internal.copyOf so the builder can add to it while this message keeps its
     * own list.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.unit_token = this.unit_token;
        builder.recipient = this.recipient;
        builder.query_string = this.query_string;
        builder.pagination = this.pagination;
        builder.sort_params = this.sort_params;
        builder.statuses = Internal.copyOf(this.statuses);
        builder.created_at_range = this.created_at_range;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Equal only when the unknown-field bytes and all seven fields match; Internal.equals lets
     * null match null, while statuses uses List.equals, which needs the same elements in the same
     * order.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ListContractsRequest)) {
            return false;
        }
        ListContractsRequest o = (ListContractsRequest) other;
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.unit_token, o.unit_token) || !Internal.equals(this.recipient, o.recipient) || !Internal.equals(this.query_string, o.query_string) || !Internal.equals(this.pagination, o.pagination) || !Internal.equals(this.sort_params, o.sort_params) || !this.statuses.equals(o.statuses) || !Internal.equals(this.created_at_range, o.created_at_range)) {
            return false;
        }
        return true;
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * hash that comes out as 0 is recomputed on every call.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds each part in as result * 37 + partHash, starting from the unknown fields and
        // ending with created_at_range, with a null field adding 0; reordering these steps changes
        // every hash.
        int result2 = unknownFields().hashCode() * 37;
        String str = this.unit_token;
        int result3 = (result2 + (str != null ? str.hashCode() : 0)) * 37;
        Recipient recipient2 = this.recipient;
        int result4 = (result3 + (recipient2 != null ? recipient2.hashCode() : 0)) * 37;
        String str2 = this.query_string;
        int result5 = (result4 + (str2 != null ? str2.hashCode() : 0)) * 37;
        Pagination pagination2 = this.pagination;
        int result6 = (result5 + (pagination2 != null ? pagination2.hashCode() : 0)) * 37;
        SortParams sortParams = this.sort_params;
        int hashCode = (((result6 + (sortParams != null ? sortParams.hashCode() : 0)) * 37) + this.statuses.hashCode()) * 37;
        DateTimeInterval interval = this.created_at_range;
        int result7 = hashCode + (interval != null ? interval.hashCode() : 0);
        this.hashCode = result7;
        return result7;
    }

    /**
     * Each non-null field, and statuses only when non-empty, is appended with a leading ", ". The
     * first two characters are then replaced by the class name and brace, so unit_token "u1" alone
     * gives "ListContractsRequest{unit_token=u1}". With nothing set, StringBuilder.replace on the
     * empty buffer still yields "ListContractsRequest{}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        String str = this.unit_token;
        if (str != null) {
            builder.append(", unit_token=");
            // String fields pass through Internal.sanitize before they are appended; nested
            // messages print through their own toString.
            builder.append(Internal.sanitize(str));
        }
        Recipient recipient2 = this.recipient;
        if (recipient2 != null) {
            builder.append(", recipient=");
            builder.append(recipient2);
        }
        String str2 = this.query_string;
        if (str2 != null) {
            builder.append(", query_string=");
            builder.append(Internal.sanitize(str2));
        }
        Pagination pagination2 = this.pagination;
        if (pagination2 != null) {
            builder.append(", pagination=");
            builder.append(pagination2);
        }
        SortParams sortParams = this.sort_params;
        if (sortParams != null) {
            builder.append(", sort_params=");
            builder.append(sortParams);
        }
        if (!this.statuses.isEmpty()) {
            builder.append(", statuses=");
            builder.append(this.statuses);
        }
        DateTimeInterval interval = this.created_at_range;
        if (interval != null) {
            builder.append(", created_at_range=");
            builder.append(interval);
        }
        StringBuilder replace = builder.replace(0, 2, "ListContractsRequest{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_ListContractsRequest extends ProtoAdapter<ListContractsRequest> {
        /**
         * Declares the message as length-delimited, names the Java class and type URL, and marks
         * the schema as proto2.
         */
        public ProtoAdapter_ListContractsRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, ListContractsRequest.class, "type.googleapis.com/squareup.contracts.v2.merchant.api.ListContractsRequest", Syntax.PROTO_2, null);
        }

        /**
         * Sums each field's tagged size plus the raw unknown-field bytes, covering the same seven
         * tags as encode.
         */
        public int encodedSize(ListContractsRequest value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token) + Recipient.ADAPTER.encodedSizeWithTag(2, value.recipient) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.query_string) + Pagination.ADAPTER.encodedSizeWithTag(4, value.pagination) + SortParams.ADAPTER.encodedSizeWithTag(5, value.sort_params) + ContractStatus.ADAPTER.asPacked().encodedSizeWithTag(6, value.statuses) + DateTimeInterval.ADAPTER.encodedSizeWithTag(7, value.created_at_range) + value.unknownFields().size();
        }

        /**
         * Writes tags 1 to 7 in order and then the preserved unknown-field bytes, so fields that
         * decode did not recognise are written back out.
         */
        public void encode(ProtoWriter writer, ListContractsRequest value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token);
            Recipient.ADAPTER.encodeWithTag(writer, 2, value.recipient);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.query_string);
            Pagination.ADAPTER.encodeWithTag(writer, 4, value.pagination);
            SortParams.ADAPTER.encodeWithTag(writer, 5, value.sort_params);
            ContractStatus.ADAPTER.asPacked().encodeWithTag(writer, 6, value.statuses);
            DateTimeInterval.ADAPTER.encodeWithTag(writer, 7, value.created_at_range);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1, filling a Builder; a repeated singular tag
         * overwrites the earlier value, while each tag 6 value is appended to statuses.
         */
        public ListContractsRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    if (nextTag != 6) {
                        switch (nextTag) {
                            case 1:
                                builder.unit_token(ProtoAdapter.STRING.decode(reader));
                                break;
                            case 2:
                                builder.recipient(Recipient.ADAPTER.decode(reader));
                                break;
                            case 3:
                                builder.query_string(ProtoAdapter.STRING.decode(reader));
                                break;
                            case 4:
                                builder.pagination(Pagination.ADAPTER.decode(reader));
                                break;
                            case 5:
                                builder.sort_params(SortParams.ADAPTER.decode(reader));
                                break;
                            case 7:
                                builder.created_at_range(DateTimeInterval.ADAPTER.decode(reader));
                                break;
                            default:
                                // Tags outside the known set are kept by the reader and become
                                // part of the unknown fields collected at the end.
                                reader.readUnknownField(nextTag);
                                break;
                        }
                    } else {
                        // A number with no ContractStatus constant is missing from the statuses
                        // list, yet it still reaches encode because it travels with the
                        // unknown-field bytes.
                        try {
                            builder.statuses.add(ContractStatus.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Unrecognized enum values are kept as unknown varint fields
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        }
                    }
                } else {
                    // endMessageAndGetUnknownFields needs the token from beginMessage; the unknown
                    // fields are added before build so the constructor receives them.
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
            }
        }

        /**
         * Redacts each non-null nested message with its own adapter on a builder copy; unit_token,
         * query_string and statuses are kept unchanged and unknown fields are cleared.
         */
        public ListContractsRequest redact(ListContractsRequest value) {
            Builder builder = value.newBuilder();
            if (builder.recipient != null) {
                builder.recipient = Recipient.ADAPTER.redact(builder.recipient);
            }
            if (builder.pagination != null) {
                builder.pagination = Pagination.ADAPTER.redact(builder.pagination);
            }
            if (builder.sort_params != null) {
                builder.sort_params = SortParams.ADAPTER.redact(builder.sort_params);
            }
            if (builder.created_at_range != null) {
                builder.created_at_range = DateTimeInterval.ADAPTER.redact(builder.created_at_range);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable builder whose fields all start null except statuses, which starts as an empty
     * mutable list so decode can append to it directly.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<ListContractsRequest, Builder> {
        public Pagination pagination;
        public String query_string;
        public Recipient recipient;
        public DateTimeInterval created_at_range;
        public SortParams sort_params;
        public List<ContractStatus> statuses = Internal.newMutableList();
        public String unit_token;

        public Builder unit_token(String unit_token2) {
            this.unit_token = unit_token2;
            return this;
        }

        public Builder recipient(Recipient recipient2) {
            this.recipient = recipient2;
            return this;
        }

        public Builder query_string(String query_string2) {
            this.query_string = query_string2;
            return this;
        }

        public Builder pagination(Pagination pagination2) {
            this.pagination = pagination2;
            return this;
        }

        public Builder sort_params(SortParams sort_params2) {
            this.sort_params = sort_params2;
            return this;
        }

        /**
         * Rejects a list that holds null elements, then keeps the given list itself; the
         * constructor freezes it only when build is called.
         */
        public Builder statuses(List<ContractStatus> statuses2) {
            Internal.checkElementsNotNull(statuses2);
            this.statuses = statuses2;
            return this;
        }

        public Builder created_at_range(DateTimeInterval created_at_range2) {
            this.created_at_range = created_at_range2;
            return this;
        }

        /**
         * Passes the gathered unknown fields to the full constructor; build leaves the builder's
         * state untouched, so each call yields a new message from the current values.
         */
        public ListContractsRequest build() {
            return new ListContractsRequest(this.unit_token, this.recipient, this.query_string, this.pagination, this.sort_params, this.statuses, this.created_at_range, super.buildUnknownFields());
        }
    }
}
