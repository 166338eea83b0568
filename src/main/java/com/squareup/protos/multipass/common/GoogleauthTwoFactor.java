/*
 * Holds one optional verification code as an immutable protobuf message and converts it to and
 * from the wire format through ADAPTER. Instances come from Builder, either fresh or from
 * newBuilder on an existing message. decode fills a Builder tag by tag and keeps unrecognised tags
 * as unknown field bytes, which encode writes back after the known field. The code is marked
 * redacted: toString prints a fixed placeholder in its place, and redact returns a copy with it
 * set to null.
 */
package com.squareup.protos.multipass.common;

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

public final class GoogleauthTwoFactor extends Message<GoogleauthTwoFactor, GoogleauthTwoFactor.Builder> {
  public static final ProtoAdapter<GoogleauthTwoFactor> ADAPTER = new ProtoAdapter_GoogleauthTwoFactor();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and build do not substitute this default. A message whose code was never set
   * keeps null, and encode then writes no field 1.
   */
  public static final String DEFAULT_VERIFICATION_CODE = "";

  /**
   * Tag 1 is marked redacted, which matches redact() nulling the field and toString() masking it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String verification_code;

  public GoogleauthTwoFactor(String verification_code) {
    this(verification_code, ByteString.EMPTY);
  }

  public GoogleauthTwoFactor(String verification_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.verification_code = verification_code;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.verification_code = verification_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GoogleauthTwoFactor)) return false;
    GoogleauthTwoFactor o = (GoogleauthTwoFactor) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(verification_code, o.verification_code);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field. A computed hash of 0 looks the same as
    // "not yet computed", so it is recomputed on every call. Example: an unknown-field hash of 1
    // and a code hash of 2 give 1*37+2 = 39.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (verification_code != null ? verification_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is prefixed with ", ". replace(0, 2, ...) swaps that first separator for
    // the class name. With no code set the buffer is empty and the result is
    // GoogleauthTwoFactor{}.
    if (verification_code != null) builder.append(", verification_code=").append("\u2588\u2588");
    return builder.replace(0, 2, "GoogleauthTwoFactor{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GoogleauthTwoFactor, Builder> {
    public String verification_code;

    public Builder() {
    }

    public Builder verification_code(String verification_code) {
      this.verification_code = verification_code;
      return this;
    }

    @Override
    public GoogleauthTwoFactor build() {
      return new GoogleauthTwoFactor(verification_code, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GoogleauthTwoFactor extends ProtoAdapter<GoogleauthTwoFactor> {
    public ProtoAdapter_GoogleauthTwoFactor() {
      super(FieldEncoding.LENGTH_DELIMITED, GoogleauthTwoFactor.class, "type.googleapis.com/squareup.multipass.common.GoogleauthTwoFactor", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GoogleauthTwoFactor value) {
      // This must equal the byte count that encode writes. For the code "123456": one key byte,
      // one length byte and six bytes of text make 8, plus the unknown field bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.verification_code)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GoogleauthTwoFactor value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.verification_code);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GoogleauthTwoFactor decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If tag 1 appears twice, the builder setter
      // overwrites the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.verification_code(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The reader buffers skipped fields, and endMessageAndGetUnknownFields below collects
            // them. That call must receive the token returned by beginMessage.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GoogleauthTwoFactor redact(GoogleauthTwoFactor value) {
      Builder builder = value.newBuilder();
      builder.verification_code = null;
      // Clearing unknown fields as well means no unrecognised bytes survive in the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
