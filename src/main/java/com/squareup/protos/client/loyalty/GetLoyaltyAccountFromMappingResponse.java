/*
 * Carries the reply to a lookup of a loyalty account by mapping. It holds an optional status under
 * tag 1 and an optional account message under tag 2, with null marking an absent field. The nested
 * adapter writes the fields in tag order followed by any preserved unknown bytes, and decodes them
 * into a Builder. Redaction passes each present field through its own adapter and discards unknown
 * bytes.
 */
package com.squareup.protos.client.loyalty;

import com.squareup.protos.client.Status;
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

public final class GetLoyaltyAccountFromMappingResponse extends Message<GetLoyaltyAccountFromMappingResponse, GetLoyaltyAccountFromMappingResponse.Builder> {
  public static final ProtoAdapter<GetLoyaltyAccountFromMappingResponse> ADAPTER = new ProtoAdapter_GetLoyaltyAccountFromMappingResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyAccount#ADAPTER"
  )
  public final LoyaltyAccount loyalty_account;

  /**
   * Starts with no unknown fields; a response may carry a status with no account, or the reverse,
   * since neither is required.
   */
  public GetLoyaltyAccountFromMappingResponse(Status status, LoyaltyAccount loyalty_account) {
    this(status, loyalty_account, ByteString.EMPTY);
  }

  public GetLoyaltyAccountFromMappingResponse(Status status, LoyaltyAccount loyalty_account,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.loyalty_account = loyalty_account;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.loyalty_account = loyalty_account;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLoyaltyAccountFromMappingResponse)) return false;
    GetLoyaltyAccountFromMappingResponse o = (GetLoyaltyAccountFromMappingResponse) other;
    // Both fields are compared null-safely, and unknown bytes must match as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(loyalty_account, o.loyalty_account);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      // For unknown-field hash u, status hash s and account hash a the cached value is (u * 37 +
      // s) * 37 + a; since 0 marks the cache as empty, a true hash of 0 is recomputed on each
      // call.
      result = result * 37 + (loyalty_account != null ? loyalty_account.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (loyalty_account != null) builder.append(", loyalty_account=").append(loyalty_account);
    // Printing appends the nested messages' own printed forms; with neither set the result is the
    // class name followed by {}.
    return builder.replace(0, 2, "GetLoyaltyAccountFromMappingResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetLoyaltyAccountFromMappingResponse, Builder> {
    public Status status;

    public LoyaltyAccount loyalty_account;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    /**
     * No validation happens; a null here leaves the account absent in the built message.
     */
    public Builder loyalty_account(LoyaltyAccount loyalty_account) {
      this.loyalty_account = loyalty_account;
      return this;
    }

    @Override
    public GetLoyaltyAccountFromMappingResponse build() {
      return new GetLoyaltyAccountFromMappingResponse(status, loyalty_account,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetLoyaltyAccountFromMappingResponse extends ProtoAdapter<GetLoyaltyAccountFromMappingResponse> {
    public ProtoAdapter_GetLoyaltyAccountFromMappingResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLoyaltyAccountFromMappingResponse.class, "type.googleapis.com/squareup.client.loyalty.GetLoyaltyAccountFromMappingResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetLoyaltyAccountFromMappingResponse value) {
      // A null field adds zero bytes, so a response with neither field encodes to its unknown
      // bytes alone.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + LoyaltyAccount.ADAPTER.encodedSizeWithTag(2, value.loyalty_account)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLoyaltyAccountFromMappingResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      LoyaltyAccount.ADAPTER.encodeWithTag(writer, 2, value.loyalty_account);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLoyaltyAccountFromMappingResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          // A repeated tag 2 overwrites the earlier account rather than merging with it.
          case 2: builder.loyalty_account(LoyaltyAccount.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetLoyaltyAccountFromMappingResponse redact(GetLoyaltyAccountFromMappingResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      // Redaction delegates to the account's own adapter, so what gets hidden depends on that
      // type's field markings.
      if (builder.loyalty_account != null) builder.loyalty_account = LoyaltyAccount.ADAPTER.redact(builder.loyalty_account);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
