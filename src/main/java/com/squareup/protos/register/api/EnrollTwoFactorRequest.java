/*
 * Carries two nullable fields, nested two-factor details under tag 1 and an idempotence token
 * string under tag 2, plus any unknown fields. The Builder gathers values through fluent setters
 * and build() freezes them into this immutable message. The adapter's decode fills the Builder tag
 * by tag, while encode and encodedSize walk the same two tags in the same order. redact() keeps
 * both fields but passes the nested details through their own adapter and drops the unknown bytes.
 */
package com.squareup.protos.register.api;

import com.squareup.protos.multipass.common.TwoFactorDetails;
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

public final class EnrollTwoFactorRequest extends Message<EnrollTwoFactorRequest, EnrollTwoFactorRequest.Builder> {
  public static final ProtoAdapter<EnrollTwoFactorRequest> ADAPTER = new ProtoAdapter_EnrollTwoFactorRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Declared default for tag 2; neither build() nor decode applies it, so a token that is never
   * set stays null.
   */
  public static final String DEFAULT_IDEMPOTENCE_TOKEN = "";

  /**
   * Tag 1 here must match case 1 in decode and the tag used by encode and encodedSize.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.multipass.common.TwoFactorDetails#ADAPTER"
  )
  public final TwoFactorDetails two_factor_details;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotence_token;

  public EnrollTwoFactorRequest(TwoFactorDetails two_factor_details, String idempotence_token) {
    this(two_factor_details, idempotence_token, ByteString.EMPTY);
  }

  /**
   * Both values are stored as given, null included; a null field counts as absent and is left out
   * when encoding.
   */
  public EnrollTwoFactorRequest(TwoFactorDetails two_factor_details, String idempotence_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.two_factor_details = two_factor_details;
    this.idempotence_token = idempotence_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying both fields and the unknown bytes makes newBuilder().build() equal to this message;
    // redact edits this copy.
    builder.two_factor_details = two_factor_details;
    builder.idempotence_token = idempotence_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnrollTwoFactorRequest)) return false;
    EnrollTwoFactorRequest o = (EnrollTwoFactorRequest) other;
    // Internal.equals treats two nulls as equal, so an absent field matches only another absent
    // field.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(two_factor_details, o.two_factor_details)
        && Internal.equals(idempotence_token, o.idempotence_token);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, with null counting as 0; with both
      // fields null the result is the unknown-field hash times 1369, in int arithmetic that wraps
      // on overflow.
      result = result * 37 + (two_factor_details != null ? two_factor_details.hashCode() : 0);
      result = result * 37 + (idempotence_token != null ? idempotence_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a leading ", "; the final replace overwrites the first one, so a
    // token "abc" alone prints as "EnrollTwoFactorRequest{idempotence_token=abc}".
    if (two_factor_details != null) builder.append(", two_factor_details=").append(two_factor_details);
    // The token text passes through Internal.sanitize before it is printed.
    if (idempotence_token != null) builder.append(", idempotence_token=").append(Internal.sanitize(idempotence_token));
    return builder.replace(0, 2, "EnrollTwoFactorRequest{").append('}').toString();
  }

  /**
   * Mutable holder with public fields; newBuilder fills them directly and redact edits them before
   * calling build().
   */
  public static final class Builder extends Message.Builder<EnrollTwoFactorRequest, Builder> {
    public TwoFactorDetails two_factor_details;

    public String idempotence_token;

    public Builder() {
    }

    public Builder two_factor_details(TwoFactorDetails two_factor_details) {
      this.two_factor_details = two_factor_details;
      return this;
    }

    public Builder idempotence_token(String idempotence_token) {
      this.idempotence_token = idempotence_token;
      return this;
    }

    @Override
    public EnrollTwoFactorRequest build() {
      // Fields that were never set reach the message as null; no field is required.
      return new EnrollTwoFactorRequest(two_factor_details, idempotence_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnrollTwoFactorRequest extends ProtoAdapter<EnrollTwoFactorRequest> {
    public ProtoAdapter_EnrollTwoFactorRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, EnrollTwoFactorRequest.class, "type.googleapis.com/squareup.register.api.EnrollTwoFactorRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EnrollTwoFactorRequest value) {
      // Null fields contribute nothing; the tags and order must match encode, or a length prefix
      // computed from this will not fit the bytes written.
      return TwoFactorDetails.ADAPTER.encodedSizeWithTag(1, value.two_factor_details)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.idempotence_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnrollTwoFactorRequest value) throws IOException {
      // Known fields go out in ascending tag order, then the kept unknown bytes.
      TwoFactorDetails.ADAPTER.encodeWithTag(writer, 1, value.two_factor_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.idempotence_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnrollTwoFactorRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears twice, the later value replaces the earlier one because the setter
          // overwrites rather than merges.
          case 1: builder.two_factor_details(TwoFactorDetails.ADAPTER.decode(reader)); break;
          case 2: builder.idempotence_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is kept as raw unknown bytes and written back by encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EnrollTwoFactorRequest redact(EnrollTwoFactorRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested details are redacted, by their own adapter; the token is kept because its
      // field is not marked redacted.
      if (builder.two_factor_details != null) builder.two_factor_details = TwoFactorDetails.ADAPTER.redact(builder.two_factor_details);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
