/*
 * Holds a request that names a loyalty account by a string token, as an immutable protobuf message
 * with one optional field. The nested adapter writes that token under tag 1, followed by any
 * unknown bytes kept from an earlier decode, and reads it back the same way. The Builder and
 * newBuilder let callers create a copy that differs only in the token. Equality, hashing and the
 * printed form all take both the token and the unknown bytes into account.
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

public final class GetExpiringPointsStatusRequest extends Message<GetExpiringPointsStatusRequest, GetExpiringPointsStatusRequest.Builder> {
  public static final ProtoAdapter<GetExpiringPointsStatusRequest> ADAPTER = new ProtoAdapter_GetExpiringPointsStatusRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_LOYALTY_ACCOUNT_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String loyalty_account_token;

  /**
   * Convenience form that starts with no unknown fields; a null token means the field is absent
   * and is left out of the encoding.
   */
  public GetExpiringPointsStatusRequest(String loyalty_account_token) {
    this(loyalty_account_token, ByteString.EMPTY);
  }

  public GetExpiringPointsStatusRequest(String loyalty_account_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loyalty_account_token = loyalty_account_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loyalty_account_token = loyalty_account_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetExpiringPointsStatusRequest)) return false;
    GetExpiringPointsStatusRequest o = (GetExpiringPointsStatusRequest) other;
    // Unknown bytes take part in equality, so two requests with the same token but different
    // unknown fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(loyalty_account_token, o.loyalty_account_token);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // For unknown-field hash u and token hash t the cached value becomes u * 37 + t; a null
      // token contributes 0.
      result = result * 37 + (loyalty_account_token != null ? loyalty_account_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The token goes through sanitize so that separator characters inside it do not blur the field
    // boundaries of the printed form.
    if (loyalty_account_token != null) builder.append(", loyalty_account_token=").append(Internal.sanitize(loyalty_account_token));
    return builder.replace(0, 2, "GetExpiringPointsStatusRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetExpiringPointsStatusRequest, Builder> {
    public String loyalty_account_token;

    public Builder() {
    }

    /**
     * No validation happens here; a null resets the field to absent.
     */
    public Builder loyalty_account_token(String loyalty_account_token) {
      this.loyalty_account_token = loyalty_account_token;
      return this;
    }

    @Override
    public GetExpiringPointsStatusRequest build() {
      return new GetExpiringPointsStatusRequest(loyalty_account_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetExpiringPointsStatusRequest extends ProtoAdapter<GetExpiringPointsStatusRequest> {
    public ProtoAdapter_GetExpiringPointsStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetExpiringPointsStatusRequest.class, "type.googleapis.com/squareup.client.loyalty.GetExpiringPointsStatusRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetExpiringPointsStatusRequest value) {
      // A null token contributes zero bytes; otherwise the size covers the tag, the length prefix
      // and the UTF-8 bytes, and it must match what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.loyalty_account_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetExpiringPointsStatusRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.loyalty_account_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetExpiringPointsStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last value read is kept.
          case 1: builder.loyalty_account_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetExpiringPointsStatusRequest redact(GetExpiringPointsStatusRequest value) {
      // Unlike the response types, this leaves the token untouched and only drops unknown fields,
      // because a plain string has no adapter to redact through.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
