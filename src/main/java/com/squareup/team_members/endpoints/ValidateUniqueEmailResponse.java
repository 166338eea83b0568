/*
 * Carries one optional Boolean flag as an immutable Wire protobuf message, with a Builder and a
 * nested adapter that sizes, writes, reads and redacts it. Decode fills a Builder tag by tag and
 * calls build(), and newBuilder() copies the message back into a Builder for edits. Unknown tags
 * are kept as raw bytes, written back after field 1 on encode, and counted in equals and hashCode.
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

public final class ValidateUniqueEmailResponse extends Message<ValidateUniqueEmailResponse, ValidateUniqueEmailResponse.Builder> {
  public static final ProtoAdapter<ValidateUniqueEmailResponse> ADAPTER = new ProtoAdapter_ValidateUniqueEmailResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Proto2 default, but nothing here applies it, so a reply without field 1 decodes with is_unique
   * null rather than false.
   */
  public static final Boolean DEFAULT_IS_UNIQUE = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_unique;

  public ValidateUniqueEmailResponse(Boolean is_unique) {
    this(is_unique, ByteString.EMPTY);
  }

  public ValidateUniqueEmailResponse(Boolean is_unique, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.is_unique = is_unique;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.is_unique = is_unique;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ValidateUniqueEmailResponse)) return false;
    ValidateUniqueEmailResponse o = (ValidateUniqueEmailResponse) other;
    // Unknown bytes take part, so equal flags with different unknown fields compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(is_unique, o.is_unique);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited field, with 0 meaning not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Boolean.hashCode is 1231 for true and 1237 for false, so with unknown-field hash u a true
      // flag gives u*37+1231; a null flag adds 0.
      result = result * 37 + (is_unique != null ? is_unique.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (is_unique != null) builder.append(", is_unique=").append(is_unique);
    // Strips the leading ", " into the prefix: true gives
    // "ValidateUniqueEmailResponse{is_unique=true}", and null gives
    // "ValidateUniqueEmailResponse{}".
    return builder.replace(0, 2, "ValidateUniqueEmailResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ValidateUniqueEmailResponse, Builder> {
    public Boolean is_unique;

    public Builder() {
    }

    public Builder is_unique(Boolean is_unique) {
      this.is_unique = is_unique;
      return this;
    }

    @Override
    public ValidateUniqueEmailResponse build() {
      return new ValidateUniqueEmailResponse(is_unique, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ValidateUniqueEmailResponse extends ProtoAdapter<ValidateUniqueEmailResponse> {
    public ProtoAdapter_ValidateUniqueEmailResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ValidateUniqueEmailResponse.class, "type.googleapis.com/squareup.team_members.ValidateUniqueEmailResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ValidateUniqueEmailResponse value) {
      // Must agree with encode: the flag with tag 1, then the unknown bytes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_unique)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ValidateUniqueEmailResponse value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_unique);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ValidateUniqueEmailResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of the message; a repeated tag 1 leaves the last value
      // read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.is_unique(ProtoAdapter.BOOL.decode(reader)); break;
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
    public ValidateUniqueEmailResponse redact(ValidateUniqueEmailResponse value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped; the flag stays in the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
