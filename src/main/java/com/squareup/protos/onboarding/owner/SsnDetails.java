/*
 * Holds a proto2 message with a token string and at most one of two redacted SSN strings, partial
 * or full, plus any unknown fields read off the wire. The nested adapter decodes each tag through
 * the Builder setters and then calls build(), which runs the public constructor and its one-of-two
 * check. encode writes tags 1 to 3 in order and then the unknown bytes, and encodedSize must add
 * up the same parts. redact returns a copy that keeps only the token, which is the form that is
 * safe to log.
 */
package com.squareup.protos.onboarding.owner;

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

public final class SsnDetails extends Message<SsnDetails, SsnDetails.Builder> {
  public static final ProtoAdapter<SsnDetails> ADAPTER = new ProtoAdapter_SsnDetails();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_FIDELIUS_TOKEN = "";

  public static final String DEFAULT_PARTIAL_SSN = "";

  public static final String DEFAULT_FULL_SSN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String fidelius_token;

  /**
   * partial_ssn and full_ssn form a oneof: at most one of them may be set.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String partial_ssn;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String full_ssn;

  public SsnDetails(String fidelius_token, String partial_ssn, String full_ssn) {
    this(fidelius_token, partial_ssn, full_ssn, ByteString.EMPTY);
  }

  /**
   * Rejects a message where both SSN strings are non-null. Because this check runs in the
   * constructor, it also covers Builder.build() when a caller has assigned the public Builder
   * fields directly and skipped the setters that clear each other.
   */
  public SsnDetails(String fidelius_token, String partial_ssn, String full_ssn, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    if (Internal.countNonNull(partial_ssn, full_ssn) > 1) {
      throw new IllegalArgumentException("at most one of partial_ssn, full_ssn may be non-null");
    }
    this.fidelius_token = fidelius_token;
    this.partial_ssn = partial_ssn;
    this.full_ssn = full_ssn;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.fidelius_token = fidelius_token;
    builder.partial_ssn = partial_ssn;
    builder.full_ssn = full_ssn;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SsnDetails)) return false;
    SsnDetails o = (SsnDetails) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(fidelius_token, o.fidelius_token)
        && Internal.equals(partial_ssn, o.partial_ssn)
        && Internal.equals(full_ssn, o.full_ssn);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and zero means not yet computed. If the
    // computed value happens to be 0, it is recomputed on every call, which gives the same answer
    // because every field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (fidelius_token != null ? fidelius_token.hashCode() : 0);
      result = result * 37 + (partial_ssn != null ? partial_ssn.hashCode() : 0);
      result = result * 37 + (full_ssn != null ? full_ssn.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (fidelius_token != null) builder.append(", fidelius_token=").append(Internal.sanitize(fidelius_token));
    if (partial_ssn != null) builder.append(", partial_ssn=██");
    if (full_ssn != null) builder.append(", full_ssn=██");
    // Each part starts with ", ", so replacing the first two characters turns the leading
    // separator into the class prefix. For example, a message with only the token set becomes
    // "SsnDetails{fidelius_token=…}", and one with no fields set becomes "SsnDetails{}". SSN
    // values never appear in the output, only a placeholder.
    return builder.replace(0, 2, "SsnDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SsnDetails, Builder> {
    public String fidelius_token;

    public String partial_ssn;

    public String full_ssn;

    public Builder() {
    }

    public Builder fidelius_token(String fidelius_token) {
      this.fidelius_token = fidelius_token;
      return this;
    }

    /**
     * Setting one SSN field nulls the other, so the last setter called wins and build() cannot
     * fail on the one-of-two rule.
     */
    public Builder partial_ssn(String partial_ssn) {
      this.partial_ssn = partial_ssn;
      this.full_ssn = null;
      return this;
    }

    public Builder full_ssn(String full_ssn) {
      this.full_ssn = full_ssn;
      this.partial_ssn = null;
      return this;
    }

    @Override
    public SsnDetails build() {
      return new SsnDetails(fidelius_token, partial_ssn, full_ssn, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SsnDetails extends ProtoAdapter<SsnDetails> {
    public ProtoAdapter_SsnDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, SsnDetails.class, "type.googleapis.com/squareup.onboarding.owner.SsnDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SsnDetails value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.fidelius_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.partial_ssn)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.full_ssn)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SsnDetails value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fidelius_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.partial_ssn);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.full_ssn);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SsnDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Because decoding goes through the setters, a stream that carries both tag 2 and tag 3
      // keeps only the one that comes later. Any other tag is read and kept as an unknown field,
      // so encode can write it back out.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.fidelius_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.partial_ssn(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.full_ssn(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SsnDetails redact(SsnDetails value) {
      // Both SSN fields and all unknown fields are dropped, and fidelius_token is kept unchanged.
      // The result is built through the normal constructor, so it is still a valid message.
      Builder builder = value.newBuilder();
      builder.partial_ssn = null;
      builder.full_ssn = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
