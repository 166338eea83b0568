/*
 * Carries a single optional email address as an immutable Wire protobuf message, with a Builder
 * and a nested adapter that sizes, writes, reads and redacts it. Decode fills a Builder and calls
 * build(), and newBuilder() copies the message back into a Builder. Encode writes field 1 followed
 * by any unknown bytes kept from an earlier decode, so those bytes survive a round trip.
 */
package com.squareup.team_members.endpoints;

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

public final class ValidateUniqueEmailRequest extends Message<ValidateUniqueEmailRequest, ValidateUniqueEmailRequest.Builder> {
  public static final ProtoAdapter<ValidateUniqueEmailRequest> ADAPTER = new ProtoAdapter_ValidateUniqueEmailRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Proto2 default, but nothing here applies it: a request built or decoded without field 1 keeps
   * email_address null.
   */
  public static final String DEFAULT_EMAIL_ADDRESS = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email_address;

  public ValidateUniqueEmailRequest(String email_address) {
    this(email_address, ByteString.EMPTY);
  }

  public ValidateUniqueEmailRequest(String email_address, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.email_address = email_address;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.email_address = email_address;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ValidateUniqueEmailRequest)) return false;
    ValidateUniqueEmailRequest o = (ValidateUniqueEmailRequest) other;
    // Unknown bytes take part, so equal addresses with different unknown fields compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(email_address, o.email_address);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited field, with 0 meaning not yet computed; for unknown-field
    // hash u and address hash h the cached value is u*37+h, or u*37 when the address is null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (email_address != null ? email_address.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (email_address != null) builder.append(", email_address=").append(Internal.sanitize(email_address));
    // The field text starts with ", " and replace(0, 2, ...) turns it into the prefix, so "x@y"
    // gives "ValidateUniqueEmailRequest{email_address=x@y}", and a null address gives
    // "ValidateUniqueEmailRequest{}".
    return builder.replace(0, 2, "ValidateUniqueEmailRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ValidateUniqueEmailRequest, Builder> {
    public String email_address;

    public Builder() {
    }

    public Builder email_address(String email_address) {
      this.email_address = email_address;
      return this;
    }

    @Override
    public ValidateUniqueEmailRequest build() {
      return new ValidateUniqueEmailRequest(email_address, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ValidateUniqueEmailRequest extends ProtoAdapter<ValidateUniqueEmailRequest> {
    public ProtoAdapter_ValidateUniqueEmailRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ValidateUniqueEmailRequest.class, "type.googleapis.com/squareup.team_members.ValidateUniqueEmailRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ValidateUniqueEmailRequest value) {
      // Must agree with encode: field 1 with its tag, then the unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.email_address)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ValidateUniqueEmailRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email_address);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ValidateUniqueEmailRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of the message; if tag 1 appears twice, the later address
      // replaces the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.email_address(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Keeps the bytes of any other tag so they come back as unknown fields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ValidateUniqueEmailRequest redact(ValidateUniqueEmailRequest value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped; the address stays in the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
