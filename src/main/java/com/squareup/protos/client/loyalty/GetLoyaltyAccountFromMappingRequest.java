/*
 * Asks for the loyalty account identified by a mapping. It also carries an options message that
 * shapes the request. Both fields are optional nested messages, under tags 1 and 2, each written
 * and read through its own adapter. Encoding always emits the mapping, then the options, then any
 * unknown bytes kept from decoding; encodedSize adds up the same three parts. Redaction recurses
 * into both nested messages and drops unknown bytes.
 */
package com.squareup.protos.client.loyalty;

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

public final class GetLoyaltyAccountFromMappingRequest extends Message<GetLoyaltyAccountFromMappingRequest, GetLoyaltyAccountFromMappingRequest.Builder> {
  public static final ProtoAdapter<GetLoyaltyAccountFromMappingRequest> ADAPTER = new ProtoAdapter_GetLoyaltyAccountFromMappingRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyAccountMapping#ADAPTER"
  )
  public final LoyaltyAccountMapping loyalty_account_mapping;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyOptions#ADAPTER"
  )
  public final LoyaltyOptions options;

  /**
   * Starts with no unknown fields; either argument may be null, which marks that field as absent.
   */
  public GetLoyaltyAccountFromMappingRequest(LoyaltyAccountMapping loyalty_account_mapping,
      LoyaltyOptions options) {
    this(loyalty_account_mapping, options, ByteString.EMPTY);
  }

  public GetLoyaltyAccountFromMappingRequest(LoyaltyAccountMapping loyalty_account_mapping,
      LoyaltyOptions options, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loyalty_account_mapping = loyalty_account_mapping;
    this.options = options;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loyalty_account_mapping = loyalty_account_mapping;
    builder.options = options;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLoyaltyAccountFromMappingRequest)) return false;
    GetLoyaltyAccountFromMappingRequest o = (GetLoyaltyAccountFromMappingRequest) other;
    // Unknown bytes take part in equality, so messages that differ only in fields this class does
    // not model still compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(loyalty_account_mapping, o.loyalty_account_mapping)
        && Internal.equals(options, o.options);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // For unknown-field hash u, mapping hash m and options hash p, the cached value is (u * 37 +
      // m) * 37 + p; each null field contributes 0.
      result = result * 37 + (loyalty_account_mapping != null ? loyalty_account_mapping.hashCode() : 0);
      result = result * 37 + (options != null ? options.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (loyalty_account_mapping != null) builder.append(", loyalty_account_mapping=").append(loyalty_account_mapping);
    if (options != null) builder.append(", options=").append(options);
    // Only non-null fields are printed; with neither set the result is the class name followed by
    // {}.
    return builder.replace(0, 2, "GetLoyaltyAccountFromMappingRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetLoyaltyAccountFromMappingRequest, Builder> {
    public LoyaltyAccountMapping loyalty_account_mapping;

    public LoyaltyOptions options;

    public Builder() {
    }

    /**
     * Setters do no validation and return the same builder, so calls can be chained before build.
     */
    public Builder loyalty_account_mapping(LoyaltyAccountMapping loyalty_account_mapping) {
      this.loyalty_account_mapping = loyalty_account_mapping;
      return this;
    }

    public Builder options(LoyaltyOptions options) {
      this.options = options;
      return this;
    }

    @Override
    public GetLoyaltyAccountFromMappingRequest build() {
      // The result takes the builder's unknown bytes, which came from decode or from newBuilder.
      return new GetLoyaltyAccountFromMappingRequest(loyalty_account_mapping, options,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetLoyaltyAccountFromMappingRequest extends ProtoAdapter<GetLoyaltyAccountFromMappingRequest> {
    public ProtoAdapter_GetLoyaltyAccountFromMappingRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLoyaltyAccountFromMappingRequest.class, "type.googleapis.com/squareup.client.loyalty.GetLoyaltyAccountFromMappingRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetLoyaltyAccountFromMappingRequest value) {
      // Any change to the fields or tags here must be mirrored in encode, or the computed size
      // will not match the bytes written.
      return LoyaltyAccountMapping.ADAPTER.encodedSizeWithTag(1, value.loyalty_account_mapping)
          + LoyaltyOptions.ADAPTER.encodedSizeWithTag(2, value.options)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLoyaltyAccountFromMappingRequest value) throws IOException {
      LoyaltyAccountMapping.ADAPTER.encodeWithTag(writer, 1, value.loyalty_account_mapping);
      LoyaltyOptions.ADAPTER.encodeWithTag(writer, 2, value.options);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLoyaltyAccountFromMappingRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the last decoded value replaces the earlier one.
          case 1: builder.loyalty_account_mapping(LoyaltyAccountMapping.ADAPTER.decode(reader)); break;
          case 2: builder.options(LoyaltyOptions.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognized tags are buffered by the reader and returned by
            // endMessageAndGetUnknownFields after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetLoyaltyAccountFromMappingRequest redact(GetLoyaltyAccountFromMappingRequest value) {
      Builder builder = value.newBuilder();
      // The builder starts from a copy made by newBuilder, so replacing its fields never modifies
      // the value passed in.
      if (builder.loyalty_account_mapping != null) builder.loyalty_account_mapping = LoyaltyAccountMapping.ADAPTER.redact(builder.loyalty_account_mapping);
      if (builder.options != null) builder.options = LoyaltyOptions.ADAPTER.redact(builder.options);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
