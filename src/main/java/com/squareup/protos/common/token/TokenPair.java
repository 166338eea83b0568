/*
 * Immutable protobuf message holding two optional string tokens under tags 1 and 2, built directly
 * or through the mutable Builder and read or written by the nested adapter exposed as ADAPTER.
 * Decoding walks the wire tags into a Builder and calls build. Encoding writes the two fields and
 * then the unknown bytes kept from decoding, so a decode and re-encode round trip keeps fields
 * this class does not recognise. Equality, hashing and redaction all take those retained unknown
 * bytes into account.
 */
package com.squareup.protos.common.token;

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

public final class TokenPair extends Message<TokenPair, TokenPair.Builder> {
  public static final ProtoAdapter<TokenPair> ADAPTER = new ProtoAdapter_TokenPair();

  private static final long serialVersionUID = 0L;

  /**
   * The default constants are never applied by the constructors, so a token that was never set or
   * was absent on the wire stays null.
   */
  public static final String DEFAULT_SERVER_TOKEN = "";

  public static final String DEFAULT_CLIENT_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String server_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_token;

  public TokenPair(String server_token, String client_token) {
    this(server_token, client_token, ByteString.EMPTY);
  }

  public TokenPair(String server_token, String client_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.server_token = server_token;
    this.client_token = client_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.server_token = server_token;
    builder.client_token = client_token;
    // Copying the unknown bytes into the builder keeps them through a newBuilder and build cycle;
    // redact relies on this path and then clears them itself.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TokenPair)) return false;
    TokenPair o = (TokenPair) other;
    // Unknown fields are compared as well, so two pairs with equal tokens but different retained
    // unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(server_token, o.server_token)
        && Internal.equals(client_token, o.client_token);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash really is 0 is recomputed on every call. Example: with both tokens null
    // and an unknown-field hash of h, the result is h*37*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (server_token != null ? server_token.hashCode() : 0);
      result = result * 37 + (client_token != null ? client_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (server_token != null) builder.append(", server_token=").append(Internal.sanitize(server_token));
    if (client_token != null) builder.append(", client_token=").append(Internal.sanitize(client_token));
    // Each present field is prefixed with ", ", and replace swaps the first two characters for the
    // class prefix. With no token set the builder is empty, replace clamps its end, and the result
    // is "TokenPair{}".
    return builder.replace(0, 2, "TokenPair{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TokenPair, Builder> {
    public String server_token;

    public String client_token;

    public Builder() {
    }

    public Builder server_token(String server_token) {
      this.server_token = server_token;
      return this;
    }

    public Builder client_token(String client_token) {
      this.client_token = client_token;
      return this;
    }

    @Override
    public TokenPair build() {
      // Setters overwrite, so after repeated calls build keeps only the last value given for each
      // token.
      return new TokenPair(server_token, client_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TokenPair extends ProtoAdapter<TokenPair> {
    public ProtoAdapter_TokenPair() {
      super(FieldEncoding.LENGTH_DELIMITED, TokenPair.class, "type.googleapis.com/squareup.common.token.TokenPair", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TokenPair value) {
      // This must add up to exactly what encode writes: each tagged token plus the raw unknown
      // bytes appended after them.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.server_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.client_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TokenPair value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.server_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.client_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TokenPair decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag repeated on the wire overwrites the
      // earlier value through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.server_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.client_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read into the reader's unknown-field buffer, which
            // endMessageAndGetUnknownFields returns below so they survive re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TokenPair redact(TokenPair value) {
      // Both tokens are copied unchanged; only the retained unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
