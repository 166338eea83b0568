/*
 * Holds a proto2 request message with two optional strings, and the Wire adapter that turns it
 * into wire bytes and back. Instances are immutable. The Builder collects values and build freezes
 * them, while newBuilder copies an instance back into a Builder so a changed copy can be made.
 * Decoding fills a Builder tag by tag and keeps any unrecognized tags as unknown fields, and
 * encoding writes those after the known fields. Equality, hashing and redaction all treat the
 * unknown fields as part of the value.
 */
package com.squareup.protos.ledger.service;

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

public final class VerifyCardChangeRequest extends Message<VerifyCardChangeRequest, VerifyCardChangeRequest.Builder> {
  public static final ProtoAdapter<VerifyCardChangeRequest> ADAPTER = new ProtoAdapter_VerifyCardChangeRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Absent fields decode to null rather than to this value, because neither the constructor nor
   * the Builder applies it.
   */
  public static final String DEFAULT_CONFIRMATION_TOKEN = "";

  public static final String DEFAULT_UNIT_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String confirmation_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  /**
   * Convenience constructor for values made in code, starting with no unknown fields.
   */
  public VerifyCardChangeRequest(String confirmation_token, String unit_token) {
    this(confirmation_token, unit_token, ByteString.EMPTY);
  }

  public VerifyCardChangeRequest(String confirmation_token, String unit_token, ByteString unknownFields) {
    // Registers ADAPTER with the base class and keeps the unknown-field bytes exactly as given.
    super(ADAPTER, unknownFields);
    this.confirmation_token = confirmation_token;
    this.unit_token = unit_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.confirmation_token = confirmation_token;
    builder.unit_token = unit_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VerifyCardChangeRequest)) return false;
    VerifyCardChangeRequest o = (VerifyCardChangeRequest) other;
    // Two messages whose strings match but whose retained unknown bytes differ are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(confirmation_token, o.confirmation_token)
        && Internal.equals(unit_token, o.unit_token);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed. A hash that
    // really is 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (confirmation_token != null ? confirmation_token.hashCode() : 0);
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (confirmation_token != null) builder.append(", confirmation_token=").append(Internal.sanitize(confirmation_token));
    if (unit_token != null) builder.append(", unit_token=").append(Internal.sanitize(unit_token));
    // Each present field appends a leading ", ", and replacing the first two characters turns that
    // into the opening. So unit_token "u" alone gives VerifyCardChangeRequest{unit_token=u}, after
    // sanitizing, and with no fields set the empty buffer gives VerifyCardChangeRequest{}.
    return builder.replace(0, 2, "VerifyCardChangeRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VerifyCardChangeRequest, Builder> {
    public String confirmation_token;

    public String unit_token;

    public Builder() {
    }

    public Builder confirmation_token(String confirmation_token) {
      this.confirmation_token = confirmation_token;
      return this;
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    @Override
    public VerifyCardChangeRequest build() {
      // Passes along unknown fields added through the base Builder, such as those from decode or
      // newBuilder.
      return new VerifyCardChangeRequest(confirmation_token, unit_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VerifyCardChangeRequest extends ProtoAdapter<VerifyCardChangeRequest> {
    public ProtoAdapter_VerifyCardChangeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, VerifyCardChangeRequest.class, "type.googleapis.com/squareup.ledger.service.VerifyCardChangeRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(VerifyCardChangeRequest value) {
      // A null field adds nothing. A set string costs one key byte, a length varint and its UTF-8
      // bytes, so unit_token "abc" adds 1 + 1 + 3 = 5 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.confirmation_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.unit_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VerifyCardChangeRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.confirmation_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_token);
      // Unknown fields are written after the known ones. A decode-then-encode round trip keeps
      // them but may change their position relative to the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VerifyCardChangeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag overwrites the earlier value
      // through the setter, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.confirmation_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The skipped field is buffered by the reader and handed back by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public VerifyCardChangeRequest redact(VerifyCardChangeRequest value) {
      Builder builder = value.newBuilder();
      // Neither string carries a redaction marker, so only the unknown fields are dropped and both
      // strings survive.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
