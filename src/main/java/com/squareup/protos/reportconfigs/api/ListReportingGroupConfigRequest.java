/*
 * Holds a request made of an optional merchant token string and an optional nested Filter carrying
 * a GroupByType, and converts it to and from protobuf bytes through the static ADAPTER objects.
 * Instances are immutable. Changes go through newBuilder, which copies the fields and unknown
 * bytes into a mutable Builder whose build creates a new message. The outer adapter hands tag 2 to
 * Filter.ADAPTER for sizing, writing, reading and redaction, so both levels share one wire format.
 * Tags that neither class knows are kept as unknown bytes and written back after the known fields,
 * so they survive a decode and encode round trip.
 */
package com.squareup.protos.reportconfigs.api;

import com.squareup.protos.beemo.api.v3.reporting.GroupByType;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ListReportingGroupConfigRequest extends Message<ListReportingGroupConfigRequest, ListReportingGroupConfigRequest.Builder> {
  /**
   * Single adapter instance passed to the superclass by every constructor. Its encodedSize and
   * encode must count and write the same fields in step.
   */
  public static final ProtoAdapter<ListReportingGroupConfigRequest> ADAPTER = new ProtoAdapter_ListReportingGroupConfigRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the builder or the decoder. A field that was never set stays null and is
   * skipped when encoding.
   */
  public static final String DEFAULT_MERCHANT_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.reportconfigs.api.ListReportingGroupConfigRequest$Filter#ADAPTER"
  )
  public final ListReportingGroupConfigRequest.Filter filter;

  /**
   * Form for building from code, with no unknown bytes attached.
   */
  public ListReportingGroupConfigRequest(String merchant_token, ListReportingGroupConfigRequest.Filter filter) {
    this(merchant_token, filter, ByteString.EMPTY);
  }

  public ListReportingGroupConfigRequest(String merchant_token, ListReportingGroupConfigRequest.Filter filter, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_token = merchant_token;
    this.filter = filter;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_token = merchant_token;
    builder.filter = filter;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListReportingGroupConfigRequest)) return false;
    ListReportingGroupConfigRequest o = (ListReportingGroupConfigRequest) other;
    // Unknown bytes take part in the comparison. Two requests with equal fields but different
    // unrecognized data read from the wire are therefore not equal. Internal.equals lets null
    // match null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(filter, o.filter);
  }

  @Override
  public int hashCode() {
    // The base class caches the hash in hashCode, where 0 means not yet computed. A hash that
    // happens to come out as 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      // With unknown-bytes hash u, token hash m and filter hash f, the result is (u*37 + m)*37 +
      // f. A null field adds 0.
      result = result * 37 + (filter != null ? filter.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (merchant_token != null) builder.append(", merchant_token=").append(Internal.sanitize(merchant_token));
    if (filter != null) builder.append(", filter=").append(filter);
    // Each set field was appended with a leading ", ", and replace swaps the first two characters
    // for the prefix. For example, with only merchant_token "m1" set the result is
    // ListReportingGroupConfigRequest{merchant_token=m1}. With nothing set the builder is empty,
    // replace clamps its end to length 0, and the result is ListReportingGroupConfigRequest{}.
    return builder.replace(0, 2, "ListReportingGroupConfigRequest{").append('}').toString();
  }

  /**
   * Nested message with a single optional enum. As its own Message it has its own builder, adapter
   * and store of unknown bytes.
   */
  public static final class Filter extends Message<Filter, Filter.Builder> {
    public static final ProtoAdapter<Filter> ADAPTER = new ProtoAdapter_Filter();

    private static final long serialVersionUID = 0L;

    /**
     * Not applied on build or decode. An unset group_by_type stays null.
     */
    public static final GroupByType DEFAULT_GROUP_BY_TYPE = GroupByType.NONE;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByType#ADAPTER"
    )
    public final GroupByType group_by_type;

    public Filter(GroupByType group_by_type) {
      this(group_by_type, ByteString.EMPTY);
    }

    public Filter(GroupByType group_by_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.group_by_type = group_by_type;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.group_by_type = group_by_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Filter)) return false;
      Filter o = (Filter) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(group_by_type, o.group_by_type);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (group_by_type != null ? group_by_type.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (group_by_type != null) builder.append(", group_by_type=").append(group_by_type);
      return builder.replace(0, 2, "Filter{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Filter, Builder> {
      public GroupByType group_by_type;

      public Builder() {
      }

      public Builder group_by_type(GroupByType group_by_type) {
        this.group_by_type = group_by_type;
        return this;
      }

      @Override
      public Filter build() {
        // buildUnknownFields hands over whatever unknown bytes were added to the builder, such as
        // those collected by decode or copied by newBuilder.
        return new Filter(group_by_type, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Filter extends ProtoAdapter<Filter> {
      public ProtoAdapter_Filter() {
        super(FieldEncoding.LENGTH_DELIMITED, Filter.class, "type.googleapis.com/squareup.reportconfigs.api.ListReportingGroupConfigRequest.Filter", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Filter value) {
        // A null group_by_type adds 0 bytes here and is not written by encode, which keeps the
        // size and the output in step.
        return GroupByType.ADAPTER.encodedSizeWithTag(1, value.group_by_type)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Filter value) throws IOException {
        GroupByType.ADAPTER.encodeWithTag(writer, 1, value.group_by_type);
        // Unknown bytes go last, after the known field, in the order they were collected.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Filter decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields after the
        // loop, pairing this message's start with its end.
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message, which ends the loop. A tag seen twice is
        // decoded twice, and the later value replaces the earlier one.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                builder.group_by_type(GroupByType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // A number with no GroupByType constant is not dropped. It is kept as an unknown
                // varint under tag 1, so encode writes it back unchanged while group_by_type stays
                // null.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            default: {
              // Records the field so that endMessageAndGetUnknownFields can return it as unknown
              // bytes.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Filter redact(Filter value) {
        // newBuilder keeps group_by_type, so only the unknown bytes are removed.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Mutable holder with no checks. Any field may be left null and build still succeeds.
   */
  public static final class Builder extends Message.Builder<ListReportingGroupConfigRequest, Builder> {
    public String merchant_token;

    public ListReportingGroupConfigRequest.Filter filter;

    public Builder() {
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder filter(ListReportingGroupConfigRequest.Filter filter) {
      this.filter = filter;
      return this;
    }

    @Override
    public ListReportingGroupConfigRequest build() {
      return new ListReportingGroupConfigRequest(merchant_token, filter, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListReportingGroupConfigRequest extends ProtoAdapter<ListReportingGroupConfigRequest> {
    public ProtoAdapter_ListReportingGroupConfigRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ListReportingGroupConfigRequest.class, "type.googleapis.com/squareup.reportconfigs.api.ListReportingGroupConfigRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListReportingGroupConfigRequest value) {
      // Adds up tag 1 with the token, tag 2 with the filter's key, length prefix and body as sized
      // by Filter.ADAPTER, and the raw unknown bytes. Null fields contribute 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_token)
          + ListReportingGroupConfigRequest.Filter.ADAPTER.encodedSizeWithTag(2, value.filter)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListReportingGroupConfigRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_token);
      // Filter.ADAPTER writes the nested message length-delimited, so the reader can hand exactly
      // its bytes to Filter.ADAPTER.decode.
      ListReportingGroupConfigRequest.Filter.ADAPTER.encodeWithTag(writer, 2, value.filter);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListReportingGroupConfigRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          // A second tag 2 replaces the earlier filter rather than merging into it.
          case 2: builder.filter(ListReportingGroupConfigRequest.Filter.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListReportingGroupConfigRequest redact(ListReportingGroupConfigRequest value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested filter so that its unknown bytes are cleared too. A
      // null filter is left null.
      if (builder.filter != null) builder.filter = ListReportingGroupConfigRequest.Filter.ADAPTER.redact(builder.filter);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
