/*
 * A protobuf request with no declared fields. Its adapter reads every tag into unknown fields and
 * writes them back as raw bytes, so a default instance encodes to nothing. Builder and
 * newBuilder() carry only those unknown bytes between the immutable instance and its mutable form.
 * Equality, hashing and toString look only at the unknown fields, and redact returns an instance
 * with them cleared.
 */
package com.squareup.protos.client.rewards;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

/**
 * Asks for the merchant's balance of rewards (such as a free card reader).
 */
public final class GetMerchantBalanceRequest extends Message<GetMerchantBalanceRequest, GetMerchantBalanceRequest.Builder> {
  public static final ProtoAdapter<GetMerchantBalanceRequest> ADAPTER = new ProtoAdapter_GetMerchantBalanceRequest();

  private static final long serialVersionUID = 0L;

  public GetMerchantBalanceRequest() {
    this(ByteString.EMPTY);
  }

  public GetMerchantBalanceRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMerchantBalanceRequest)) return false;
    // Two instances are equal exactly when their unknown-field bytes match, so any two instances
    // built without unknown fields are equal.
    return unknownFields().equals(((GetMerchantBalanceRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited field, where 0 means not yet computed. A computed hash of 0
    // is therefore recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended before replace, so the output is always GetMerchantBalanceRequest{}.
    return builder.replace(0, 2, "GetMerchantBalanceRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMerchantBalanceRequest, Builder> {
    public Builder() {
    }

    @Override
    public GetMerchantBalanceRequest build() {
      return new GetMerchantBalanceRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMerchantBalanceRequest extends ProtoAdapter<GetMerchantBalanceRequest> {
    public ProtoAdapter_GetMerchantBalanceRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMerchantBalanceRequest.class, "type.googleapis.com/squareup.client.rewards.GetMerchantBalanceRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetMerchantBalanceRequest value) {
      // The size is just the unknown-field byte count, which is 0 for an instance built with
      // ByteString.EMPTY.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMerchantBalanceRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMerchantBalanceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. With no known tags, every field is routed to
      // readUnknownField and preserved for re-encoding.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetMerchantBalanceRequest redact(GetMerchantBalanceRequest value) {
      // newBuilder copies the unknown fields in and clearUnknownFields removes them again, so the
      // result equals a default instance.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
