/*
 * Carries two optional strings, loyalty_account_token at tag 1 and to_contact_token at tag 2, as
 * an immutable protobuf message. A public Builder collects the values, and a private Wire adapter
 * encodes, decodes and redacts them. decode walks the incoming tags, sending known ones to the
 * Builder's setters and buffering the rest as unknown fields for build to attach. Encoding writes
 * tag 1, then tag 2, then those unknown bytes. Equality, hashing and toString all consider both
 * strings, and equality and hashing also cover the unknown bytes.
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

public final class TransferLoyaltyAccountRequest extends Message<TransferLoyaltyAccountRequest, TransferLoyaltyAccountRequest.Builder> {
  public static final ProtoAdapter<TransferLoyaltyAccountRequest> ADAPTER = new ProtoAdapter_TransferLoyaltyAccountRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Declared defaults for both strings. An unset field stays null rather than taking these values,
   * because neither build nor decode fills them in.
   */
  public static final String DEFAULT_LOYALTY_ACCOUNT_TOKEN = "";

  public static final String DEFAULT_TO_CONTACT_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String loyalty_account_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String to_contact_token;

  public TransferLoyaltyAccountRequest(String loyalty_account_token, String to_contact_token) {
    // Convenience form that attaches an empty set of unknown fields.
    this(loyalty_account_token, to_contact_token, ByteString.EMPTY);
  }

  public TransferLoyaltyAccountRequest(String loyalty_account_token, String to_contact_token,
      ByteString unknownFields) {
    // The superclass is given the adapter and the unknown bytes before the fields are assigned.
    super(ADAPTER, unknownFields);
    this.loyalty_account_token = loyalty_account_token;
    this.to_contact_token = to_contact_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loyalty_account_token = loyalty_account_token;
    builder.to_contact_token = to_contact_token;
    // Unknown fields move into the builder so a rebuilt message keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TransferLoyaltyAccountRequest)) return false;
    TransferLoyaltyAccountRequest o = (TransferLoyaltyAccountRequest) other;
    // Both tokens and the unknown bytes must match. Either token may be null on both sides and
    // still compare equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(loyalty_account_token, o.loyalty_account_token)
        && Internal.equals(to_contact_token, o.to_contact_token);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The account token is mixed in before the contact token, each after multiplying by 37. A
      // null token adds 0.
      result = result * 37 + (loyalty_account_token != null ? loyalty_account_token.hashCode() : 0);
      result = result * 37 + (to_contact_token != null ? to_contact_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present token is escaped with Internal.sanitize, and a null token is left out of the
    // printed form.
    if (loyalty_account_token != null) builder.append(", loyalty_account_token=").append(Internal.sanitize(loyalty_account_token));
    if (to_contact_token != null) builder.append(", to_contact_token=").append(Internal.sanitize(to_contact_token));
    return builder.replace(0, 2, "TransferLoyaltyAccountRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TransferLoyaltyAccountRequest, Builder> {
    public String loyalty_account_token;

    public String to_contact_token;

    public Builder() {
    }

    public Builder loyalty_account_token(String loyalty_account_token) {
      this.loyalty_account_token = loyalty_account_token;
      return this;
    }

    public Builder to_contact_token(String to_contact_token) {
      this.to_contact_token = to_contact_token;
      return this;
    }

    @Override
    public TransferLoyaltyAccountRequest build() {
      // build attaches the unknown fields that were collected.
      return new TransferLoyaltyAccountRequest(loyalty_account_token, to_contact_token,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TransferLoyaltyAccountRequest extends ProtoAdapter<TransferLoyaltyAccountRequest> {
    public ProtoAdapter_TransferLoyaltyAccountRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, TransferLoyaltyAccountRequest.class, "type.googleapis.com/squareup.client.loyalty.TransferLoyaltyAccountRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TransferLoyaltyAccountRequest value) {
      // For tokens "ab" and "xyz" the size is 2+2 for tag 1 and 2+3 for tag 2, which is 9 bytes
      // before any unknown fields. A null token adds 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.loyalty_account_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.to_contact_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TransferLoyaltyAccountRequest value) throws IOException {
      // Fields go out in tag order, each null field is skipped, and the unknown bytes follow.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.loyalty_account_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.to_contact_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TransferLoyaltyAccountRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag gives -1 at the end of this message, which stops the loop even when the message is
      // nested in a larger stream.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice keeps only its last value.
          case 1: builder.loyalty_account_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.to_contact_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags other than 1 and 2 are kept by the reader and returned by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TransferLoyaltyAccountRequest redact(TransferLoyaltyAccountRequest value) {
      Builder builder = value.newBuilder();
      // Neither token is altered. Redaction here only strips the unknown fields from the copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
