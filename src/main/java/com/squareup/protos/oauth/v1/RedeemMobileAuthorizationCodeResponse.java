/*
 * Wraps one session token string at tag 1 for Wire encoding. Because the field is marked redacted,
 * toString prints a fixed placeholder instead of the token, and ADAPTER.redact returns a copy with
 * the token set to null and the unknown bytes cleared. Encoding, decoding, equality and hashing
 * use the real token, so it stays hidden only where callers go through toString or redact.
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

public final class RedeemMobileAuthorizationCodeResponse extends Message<RedeemMobileAuthorizationCodeResponse, RedeemMobileAuthorizationCodeResponse.Builder> {
  public static final ProtoAdapter<RedeemMobileAuthorizationCodeResponse> ADAPTER = new ProtoAdapter_RedeemMobileAuthorizationCodeResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied on construction; a missing token is null rather than this value.
   */
  public static final String DEFAULT_SESSION_TOKEN = "";

  /**
   * The redacted flag here is what the adapter's redact acts on by setting the token to null.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String session_token;

  public RedeemMobileAuthorizationCodeResponse(String session_token) {
    this(session_token, ByteString.EMPTY);
  }

  public RedeemMobileAuthorizationCodeResponse(String session_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.session_token = session_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.session_token = session_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RedeemMobileAuthorizationCodeResponse)) return false;
    RedeemMobileAuthorizationCodeResponse o = (RedeemMobileAuthorizationCodeResponse) other;
    // Equality compares the real token and the unknown bytes, so messages whose tokens differ are
    // unequal even though their toString output is the same.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(session_token, o.session_token);
  }

  @Override
  public int hashCode() {
    // Computes the unknown-bytes hash times 37 plus the token's String hash, and caches it in the
    // inherited field unless the sum is 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (session_token != null ? session_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Prints the placeholder for any non-null token, including an empty one, and omits the field
    // when the token is null.
    if (session_token != null) builder.append(", session_token=").append("\u2588\u2588");
    return builder.replace(0, 2, "RedeemMobileAuthorizationCodeResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RedeemMobileAuthorizationCodeResponse, Builder> {
    public String session_token;

    public Builder() {
    }

    public Builder session_token(String session_token) {
      this.session_token = session_token;
      return this;
    }

    @Override
    public RedeemMobileAuthorizationCodeResponse build() {
      return new RedeemMobileAuthorizationCodeResponse(session_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RedeemMobileAuthorizationCodeResponse extends ProtoAdapter<RedeemMobileAuthorizationCodeResponse> {
    public ProtoAdapter_RedeemMobileAuthorizationCodeResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, RedeemMobileAuthorizationCodeResponse.class, "type.googleapis.com/squareup.oauth.v1.RedeemMobileAuthorizationCodeResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RedeemMobileAuthorizationCodeResponse value) {
      // For example, a 200-byte token takes 1 tag byte, 2 length bytes (because 200 is at least
      // 128, its varint needs two bytes) and 200 data bytes, 203 in total.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RedeemMobileAuthorizationCodeResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RedeemMobileAuthorizationCodeResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier token, so the last one read wins.
          case 1: builder.session_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RedeemMobileAuthorizationCodeResponse redact(RedeemMobileAuthorizationCodeResponse value) {
      Builder builder = value.newBuilder();
      // The copy keeps no token and no unknown bytes, so it encodes to zero bytes.
      builder.session_token = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
