/*
 * An immutable protobuf message that names a customer by an email token or a phone token, with at
 * most one of the two set. The Builder's two setters each clear the other token, and build() hands
 * both fields plus unknown fields to the constructor, which rejects a pair where both are
 * non-null. The adapter writes tags 1 and 2 followed by the retained unknown fields. It decodes by
 * feeding each tag back through the Builder. newBuilder() copies an instance back into a Builder
 * so it can be edited and rebuilt.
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

/**
 * Identifies a loyalty customer by exactly one of an email token or a phone token.
 */
public final class LoyaltyCustomerIdentifier extends Message<LoyaltyCustomerIdentifier, LoyaltyCustomerIdentifier.Builder> {
  public static final ProtoAdapter<LoyaltyCustomerIdentifier> ADAPTER = new ProtoAdapter_LoyaltyCustomerIdentifier();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_EMAIL_TOKEN = "";

  public static final String DEFAULT_PHONE_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_token;

  public LoyaltyCustomerIdentifier(String email_token, String phone_token) {
    this(email_token, phone_token, ByteString.EMPTY);
  }

  public LoyaltyCustomerIdentifier(String email_token, String phone_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Both tokens null is accepted; only two non-null tokens fail, so ("e", null) passes and ("e",
    // "p") throws.
    if (Internal.countNonNull(email_token, phone_token) > 1) {
      throw new IllegalArgumentException("at most one of email_token, phone_token may be non-null");
    }
    this.email_token = email_token;
    this.phone_token = phone_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.email_token = email_token;
    builder.phone_token = phone_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoyaltyCustomerIdentifier)) return false;
    LoyaltyCustomerIdentifier o = (LoyaltyCustomerIdentifier) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(email_token, o.email_token)
        && Internal.equals(phone_token, o.phone_token);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed. A hash that
    // really is 0 is therefore recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (email_token != null ? email_token.hashCode() : 0);
      result = result * 37 + (phone_token != null ? phone_token.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (email_token != null) builder.append(", email_token=").append(Internal.sanitize(email_token));
    if (phone_token != null) builder.append(", phone_token=").append(Internal.sanitize(phone_token));
    // Each appended field starts with ", ", and the replace turns those first two characters into
    // the class-name prefix. With both tokens null the builder is empty and the result is
    // "LoyaltyCustomerIdentifier{}".
    return builder.replace(0, 2, "LoyaltyCustomerIdentifier{").append('}').toString();
  }

  private static final class ProtoAdapter_LoyaltyCustomerIdentifier extends ProtoAdapter<LoyaltyCustomerIdentifier> {
    public ProtoAdapter_LoyaltyCustomerIdentifier() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyCustomerIdentifier.class, "type.googleapis.com/squareup.client.loyalty.LoyaltyCustomerIdentifier", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LoyaltyCustomerIdentifier value) {
      // This must count the same bytes that encode() writes, including the raw unknown fields
      // appended at the end.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.email_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyCustomerIdentifier value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoyaltyCustomerIdentifier decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 once the message bounds set by beginMessage() are reached.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Decoding goes through the clearing setters, so input holding tag 1 and then tag 2
          // keeps only the phone token. The last token read wins, which keeps build() from
          // throwing.
          case 1: builder.email_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.phone_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are buffered by the reader and attached at the end, so re-encoding
            // preserves them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LoyaltyCustomerIdentifier redact(LoyaltyCustomerIdentifier value) {
      // Both tokens survive redaction; only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<LoyaltyCustomerIdentifier, Builder> {
    /**
     * These public fields can be assigned directly, which skips the mutual clearing done by the
     * setters.
     */
    public String email_token;

    public String phone_token;

    public Builder() {
    }

    /**
     * Sets the email token and clears the phone token.
     */
    public Builder email_token(String email_token) {
      this.email_token = email_token;
      this.phone_token = null;
      return this;
    }

    /**
     * Sets the phone token and clears the email token.
     */
    public Builder phone_token(String phone_token) {
      this.phone_token = phone_token;
      this.email_token = null;
      return this;
    }

    @Override
    public LoyaltyCustomerIdentifier build() {
      // This throws IllegalArgumentException if both fields were assigned directly and are
      // non-null.
      return new LoyaltyCustomerIdentifier(email_token, phone_token, super.buildUnknownFields());
    }
  }
}
