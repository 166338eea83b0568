/*
 * Wraps one authorization code string at tag 1 for Wire encoding. The field is marked redacted,
 * which keeps the code out of two outputs: toString prints a fixed placeholder in its place, and
 * the adapter's redact returns a copy with the field set to null. Encoding, decoding, equality and
 * hashing all still use the real string, so the code is hidden only where callers use toString or
 * ADAPTER.redact.
 */
package com.squareup.protos.oauth.v1;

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

public final class RedeemMobileAuthorizationCodeRequest extends Message<RedeemMobileAuthorizationCodeRequest, RedeemMobileAuthorizationCodeRequest.Builder> {
  public static final ProtoAdapter<RedeemMobileAuthorizationCodeRequest> ADAPTER = new ProtoAdapter_RedeemMobileAuthorizationCodeRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors do not apply this default; an unset code is null, and encode then writes no
   * tag 1 at all.
   */
  public static final String DEFAULT_AUTHORIZATION_CODE = "";

  /**
   * redact in the adapter below honours redacted = true by setting this field to null.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String authorization_code;

  public RedeemMobileAuthorizationCodeRequest(String authorization_code) {
    this(authorization_code, ByteString.EMPTY);
  }

  public RedeemMobileAuthorizationCodeRequest(String authorization_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.authorization_code = authorization_code;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.authorization_code = authorization_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RedeemMobileAuthorizationCodeRequest)) return false;
    RedeemMobileAuthorizationCodeRequest o = (RedeemMobileAuthorizationCodeRequest) other;
    // Compares the real code, not its placeholder.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(authorization_code, o.authorization_code);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (authorization_code != null ? authorization_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Shows only whether the code is present: a set code, even an empty one, prints the
    // placeholder, while null leaves the field out and gives
    // "RedeemMobileAuthorizationCodeRequest{}".
    if (authorization_code != null) builder.append(", authorization_code=").append("\u2588\u2588");
    return builder.replace(0, 2, "RedeemMobileAuthorizationCodeRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RedeemMobileAuthorizationCodeRequest, Builder> {
    public String authorization_code;

    public Builder() {
    }

    public Builder authorization_code(String authorization_code) {
      this.authorization_code = authorization_code;
      return this;
    }

    @Override
    public RedeemMobileAuthorizationCodeRequest build() {
      return new RedeemMobileAuthorizationCodeRequest(authorization_code, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RedeemMobileAuthorizationCodeRequest extends ProtoAdapter<RedeemMobileAuthorizationCodeRequest> {
    public ProtoAdapter_RedeemMobileAuthorizationCodeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, RedeemMobileAuthorizationCodeRequest.class, "type.googleapis.com/squareup.oauth.v1.RedeemMobileAuthorizationCodeRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RedeemMobileAuthorizationCodeRequest value) {
      // STRING size counts the UTF-8 bytes plus the tag and length prefix. For example, a
      // 6-character ASCII code takes 1 tag byte, 1 length byte and 6 data bytes, 8 in total.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.authorization_code)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RedeemMobileAuthorizationCodeRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.authorization_code);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RedeemMobileAuthorizationCodeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears twice, the later string replaces the earlier one.
          case 1: builder.authorization_code(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RedeemMobileAuthorizationCodeRequest redact(RedeemMobileAuthorizationCodeRequest value) {
      Builder builder = value.newBuilder();
      // Setting the field to null rather than to an empty string means the redacted copy encodes
      // with no tag 1 at all.
      builder.authorization_code = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
