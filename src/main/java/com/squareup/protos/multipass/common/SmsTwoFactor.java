/*
 * Holds an optional phone value and verification code as an immutable protobuf message, with
 * fields 1 and 2 both marked redacted. ADAPTER sizes, writes and reads the message. decode
 * collects values into a Builder and passes unrecognised tags into the unknown field bytes, which
 * encode appends after the known fields. toString masks both values, and redact returns a copy
 * with both nulled and unknown fields dropped. TwoFactorDetails carries this type as its sms field
 * and redacts it through this adapter.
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

public final class SmsTwoFactor extends Message<SmsTwoFactor, SmsTwoFactor.Builder> {
  public static final ProtoAdapter<SmsTwoFactor> ADAPTER = new ProtoAdapter_SmsTwoFactor();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and build do not substitute either default. Unset fields stay null and are
   * left out on encode.
   */
  public static final String DEFAULT_PHONE = "";

  public static final String DEFAULT_VERIFICATION_CODE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String phone;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String verification_code;

  public SmsTwoFactor(String phone, String verification_code) {
    this(phone, verification_code, ByteString.EMPTY);
  }

  /**
   * unknownFields is kept by the base class and takes part in equals, hashCode and encode.
   */
  public SmsTwoFactor(String phone, String verification_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.phone = phone;
    this.verification_code = verification_code;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.phone = phone;
    builder.verification_code = verification_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SmsTwoFactor)) return false;
    SmsTwoFactor o = (SmsTwoFactor) other;
    // Unknown bytes are compared first. Two messages with the same phone and code but different
    // unrecognised fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(phone, o.phone)
        && Internal.equals(verification_code, o.verification_code);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The fold order is unknown fields, then phone, then code. With hashes u, p and c the result
      // is (u*37 + p)*37 + c, so reordering these lines changes every hash.
      result = unknownFields().hashCode();
      result = result * 37 + (phone != null ? phone.hashCode() : 0);
      result = result * 37 + (verification_code != null ? verification_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Values are replaced by a fixed placeholder, so the output shows only which fields are
    // present. replace(0, 2, ...) then drops the leading ", ", giving SmsTwoFactor{} when neither
    // is set.
    if (phone != null) builder.append(", phone=").append("\u2588\u2588");
    if (verification_code != null) builder.append(", verification_code=").append("\u2588\u2588");
    return builder.replace(0, 2, "SmsTwoFactor{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SmsTwoFactor, Builder> {
    public String phone;

    public String verification_code;

    public Builder() {
    }

    public Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    public Builder verification_code(String verification_code) {
      this.verification_code = verification_code;
      return this;
    }

    @Override
    public SmsTwoFactor build() {
      return new SmsTwoFactor(phone, verification_code, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SmsTwoFactor extends ProtoAdapter<SmsTwoFactor> {
    public ProtoAdapter_SmsTwoFactor() {
      super(FieldEncoding.LENGTH_DELIMITED, SmsTwoFactor.class, "type.googleapis.com/squareup.multipass.common.SmsTwoFactor", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SmsTwoFactor value) {
      // This matches encode field for field, and a null field contributes 0. If phone and code are
      // each six ASCII characters, the total is 8 + 8 = 16 plus the unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.phone)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.verification_code)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SmsTwoFactor value) throws IOException {
      // Fields are written in tag order, followed by the retained unknown bytes unchanged. A
      // decode/encode round trip therefore keeps fields this class does not declare.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phone);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.verification_code);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SmsTwoFactor decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Tags may arrive in any order. A repeated tag overwrites the earlier value for that
          // field.
          case 1: builder.phone(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.verification_code(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SmsTwoFactor redact(SmsTwoFactor value) {
      Builder builder = value.newBuilder();
      // Both redacted fields are nulled before unknown bytes are cleared, so the returned copy
      // holds neither value.
      builder.phone = null;
      builder.verification_code = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
