/*
 * Holds an optional person token string and a signed 64-bit expiry as an immutable protobuf
 * message. Neither field is marked redacted. toString therefore shows both, with the token passed
 * through Internal.sanitize, and redact keeps both values while dropping only unknown field bytes.
 * ADAPTER writes field 1 as a length-prefixed string and field 2 as an int64 varint, and decode
 * rebuilds the message through Builder. No code here compares or interprets expiry; it is carried
 * as a plain number.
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

public final class TrustedDeviceDetails extends Message<TrustedDeviceDetails, TrustedDeviceDetails.Builder> {
  public static final ProtoAdapter<TrustedDeviceDetails> ADAPTER = new ProtoAdapter_TrustedDeviceDetails();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PERSON_TOKEN = "";

  /**
   * This boxed 0 is not substituted by the constructors. An absent expiry stays null and encode
   * leaves it out, while an explicit 0 is still written as field 2.
   */
  public static final Long DEFAULT_EXPIRY = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String person_token;

  /**
   * A boxed Long lets "not set" (null) be told apart from 0.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long expiry;

  public TrustedDeviceDetails(String person_token, Long expiry) {
    this(person_token, expiry, ByteString.EMPTY);
  }

  public TrustedDeviceDetails(String person_token, Long expiry, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.person_token = person_token;
    this.expiry = expiry;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.person_token = person_token;
    builder.expiry = expiry;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TrustedDeviceDetails)) return false;
    TrustedDeviceDetails o = (TrustedDeviceDetails) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(person_token, o.person_token)
        && Internal.equals(expiry, o.expiry);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (person_token != null ? person_token.hashCode() : 0);
      // Long.hashCode folds the high and low 32 bits together, so expiries that differ only in the
      // upper half still change the hash.
      result = result * 37 + (expiry != null ? expiry.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The token goes through Internal.sanitize and expiry is printed as is. Neither is masked,
    // since neither field is marked redacted.
    if (person_token != null) builder.append(", person_token=").append(Internal.sanitize(person_token));
    if (expiry != null) builder.append(", expiry=").append(expiry);
    return builder.replace(0, 2, "TrustedDeviceDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TrustedDeviceDetails, Builder> {
    public String person_token;

    public Long expiry;

    public Builder() {
    }

    public Builder person_token(String person_token) {
      this.person_token = person_token;
      return this;
    }

    public Builder expiry(Long expiry) {
      this.expiry = expiry;
      return this;
    }

    @Override
    public TrustedDeviceDetails build() {
      return new TrustedDeviceDetails(person_token, expiry, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TrustedDeviceDetails extends ProtoAdapter<TrustedDeviceDetails> {
    public ProtoAdapter_TrustedDeviceDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, TrustedDeviceDetails.class, "type.googleapis.com/squareup.multipass.common.TrustedDeviceDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TrustedDeviceDetails value) {
      // int64 is a plain varint. An expiry of 1000 takes 2 bytes plus 1 key byte, for 3. Any
      // negative expiry takes the full 10 varint bytes plus the key, for 11.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.person_token)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.expiry)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TrustedDeviceDetails value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.person_token);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expiry);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TrustedDeviceDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.person_token(ProtoAdapter.STRING.decode(reader)); break;
          // If tag 2 repeats, the later value replaces the earlier one.
          case 2: builder.expiry(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TrustedDeviceDetails redact(TrustedDeviceDetails value) {
      // Both person_token and expiry pass through unchanged. The only difference from the input is
      // the removal of unknown field bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
