/*
 * Pairs an optional string at tag 1 with an optional nested LoyaltyAccountMapping at tag 2 in an
 * immutable protobuf message, with a Builder and a Wire adapter. The adapter delegates the nested
 * field to LoyaltyAccountMapping.ADAPTER for sizing, writing, reading and redaction, and handles
 * the string itself. Unknown tags met while decoding are buffered and attached by build. They are
 * written back on encode and included in equals and hashCode. redact redacts the nested mapping,
 * keeps the token and drops the unknown fields.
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

public final class UpdateLoyaltyAccountMappingRequest extends Message<UpdateLoyaltyAccountMappingRequest, UpdateLoyaltyAccountMappingRequest.Builder> {
  public static final ProtoAdapter<UpdateLoyaltyAccountMappingRequest> ADAPTER = new ProtoAdapter_UpdateLoyaltyAccountMappingRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Declared default for the token. An unset token stays null, because neither build nor decode
   * substitutes this value. No default is declared for data.
   */
  public static final String DEFAULT_LOYALTY_ACCOUNT_MAPPING_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String loyalty_account_mapping_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyAccountMapping#ADAPTER"
  )
  public final LoyaltyAccountMapping data;

  public UpdateLoyaltyAccountMappingRequest(String loyalty_account_mapping_token,
      LoyaltyAccountMapping data) {
    // The two-argument form attaches no unknown fields.
    this(loyalty_account_mapping_token, data, ByteString.EMPTY);
  }

  public UpdateLoyaltyAccountMappingRequest(String loyalty_account_mapping_token,
      LoyaltyAccountMapping data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loyalty_account_mapping_token = loyalty_account_mapping_token;
    // The mapping reference is stored as given, with no copy made.
    this.data = data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loyalty_account_mapping_token = loyalty_account_mapping_token;
    // The builder receives the same LoyaltyAccountMapping reference, not a copy.
    builder.data = data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateLoyaltyAccountMappingRequest)) return false;
    UpdateLoyaltyAccountMappingRequest o = (UpdateLoyaltyAccountMappingRequest) other;
    // Both fields and the unknown bytes must match, and the mapping is compared through its own
    // equals. Nulls on both sides count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(loyalty_account_mapping_token, o.loyalty_account_mapping_token)
        && Internal.equals(data, o.data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (loyalty_account_mapping_token != null ? loyalty_account_mapping_token.hashCode() : 0);
      // The token's hash is mixed in first and then the mapping's, each after multiplying the
      // running value by 37. A null field adds 0.
      result = result * 37 + (data != null ? data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (loyalty_account_mapping_token != null) builder.append(", loyalty_account_mapping_token=").append(Internal.sanitize(loyalty_account_mapping_token));
    // The token is escaped with Internal.sanitize, while data is appended through its own
    // toString.
    if (data != null) builder.append(", data=").append(data);
    return builder.replace(0, 2, "UpdateLoyaltyAccountMappingRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateLoyaltyAccountMappingRequest, Builder> {
    public String loyalty_account_mapping_token;

    public LoyaltyAccountMapping data;

    public Builder() {
    }

    public Builder loyalty_account_mapping_token(String loyalty_account_mapping_token) {
      this.loyalty_account_mapping_token = loyalty_account_mapping_token;
      return this;
    }

    public Builder data(LoyaltyAccountMapping data) {
      this.data = data;
      return this;
    }

    @Override
    public UpdateLoyaltyAccountMappingRequest build() {
      // The unknown fields collected in the builder become part of the built request.
      return new UpdateLoyaltyAccountMappingRequest(loyalty_account_mapping_token, data,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateLoyaltyAccountMappingRequest extends ProtoAdapter<UpdateLoyaltyAccountMappingRequest> {
    public ProtoAdapter_UpdateLoyaltyAccountMappingRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateLoyaltyAccountMappingRequest.class, "type.googleapis.com/squareup.client.loyalty.UpdateLoyaltyAccountMappingRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UpdateLoyaltyAccountMappingRequest value) {
      // A worked example is token "t1" with a present mapping. Tag 1 costs 4 bytes: a key byte, a
      // length byte and two characters. Tag 2 costs a key byte, a length varint and the mapping's
      // own encoded size. A null field of either kind adds 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.loyalty_account_mapping_token)
          + LoyaltyAccountMapping.ADAPTER.encodedSizeWithTag(2, value.data)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateLoyaltyAccountMappingRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.loyalty_account_mapping_token);
      // The token is written first and then the nested mapping as a length-delimited field, with
      // unknown bytes last.
      LoyaltyAccountMapping.ADAPTER.encodeWithTag(writer, 2, value.data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateLoyaltyAccountMappingRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.loyalty_account_mapping_token(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag 2 replaces the earlier mapping through the setter instead of merging
          // with it.
          case 2: builder.data(LoyaltyAccountMapping.ADAPTER.decode(reader)); break;
          default: {
            // Other tags are kept by the reader and attached as unknown fields after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      // Closing with the token from beginMessage returns the unknown fields buffered inside this
      // message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateLoyaltyAccountMappingRequest redact(UpdateLoyaltyAccountMappingRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested mapping goes through redaction, via its own adapter, and only when it is
      // present. The token is kept as is.
      if (builder.data != null) builder.data = LoyaltyAccountMapping.ADAPTER.redact(builder.data);
      // The redacted copy carries no unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
