/*
 * Groups two optional second-factor payloads, a GoogleauthTwoFactor at tag 1 and an SmsTwoFactor
 * at tag 2, with an optional set_trusted_device flag at tag 3. Each nested message is sized,
 * written and read by its own ADAPTER, so it is framed as a length-prefixed sub-message inside
 * this one. Nothing here requires exactly one payload: both, one or neither may be set. redact
 * delegates to each nested adapter, which nulls the codes and phone, keeps the flag, and drops
 * unknown bytes at this level. toString prints the nested messages through their own masking
 * toString.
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

public final class TwoFactorDetails extends Message<TwoFactorDetails, TwoFactorDetails.Builder> {
  public static final ProtoAdapter<TwoFactorDetails> ADAPTER = new ProtoAdapter_TwoFactorDetails();

  private static final long serialVersionUID = 0L;

  /**
   * This default is not applied on construction. A null flag is left out on encode, while an
   * explicit false is written as tag 3 with value 0, so the two states differ on the wire.
   */
  public static final Boolean DEFAULT_SET_TRUSTED_DEVICE = false;

  /**
   * The adapter named in this annotation must agree with the one that encodedSize, encode, decode
   * and redact use for tag 1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.multipass.common.GoogleauthTwoFactor#ADAPTER"
  )
  public final GoogleauthTwoFactor googleauth;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.multipass.common.SmsTwoFactor#ADAPTER"
  )
  public final SmsTwoFactor sms;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean set_trusted_device;

  public TwoFactorDetails(GoogleauthTwoFactor googleauth, SmsTwoFactor sms, Boolean set_trusted_device) {
    this(googleauth, sms, set_trusted_device, ByteString.EMPTY);
  }

  public TwoFactorDetails(GoogleauthTwoFactor googleauth, SmsTwoFactor sms, Boolean set_trusted_device, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.googleauth = googleauth;
    this.sms = sms;
    this.set_trusted_device = set_trusted_device;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.googleauth = googleauth;
    builder.sms = sms;
    builder.set_trusted_device = set_trusted_device;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TwoFactorDetails)) return false;
    TwoFactorDetails o = (TwoFactorDetails) other;
    // Nested messages are compared with their own equals, which also compares their unknown bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(googleauth, o.googleauth)
        && Internal.equals(sms, o.sms)
        && Internal.equals(set_trusted_device, o.set_trusted_device);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each nested message supplies its own cached hash. Their fields are final, so the outer
      // value, once computed and stored, stays consistent with them.
      result = result * 37 + (googleauth != null ? googleauth.hashCode() : 0);
      result = result * 37 + (sms != null ? sms.hashCode() : 0);
      result = result * 37 + (set_trusted_device != null ? set_trusted_device.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nested values print through their own toString, which replaces the code and phone with a
    // placeholder. Logging this message therefore shows only which of them are present.
    if (googleauth != null) builder.append(", googleauth=").append(googleauth);
    if (sms != null) builder.append(", sms=").append(sms);
    if (set_trusted_device != null) builder.append(", set_trusted_device=").append(set_trusted_device);
    return builder.replace(0, 2, "TwoFactorDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TwoFactorDetails, Builder> {
    public GoogleauthTwoFactor googleauth;

    public SmsTwoFactor sms;

    public Boolean set_trusted_device;

    public Builder() {
    }

    public Builder googleauth(GoogleauthTwoFactor googleauth) {
      this.googleauth = googleauth;
      return this;
    }

    public Builder sms(SmsTwoFactor sms) {
      this.sms = sms;
      return this;
    }

    public Builder set_trusted_device(Boolean set_trusted_device) {
      this.set_trusted_device = set_trusted_device;
      return this;
    }

    @Override
    public TwoFactorDetails build() {
      return new TwoFactorDetails(googleauth, sms, set_trusted_device, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TwoFactorDetails extends ProtoAdapter<TwoFactorDetails> {
    public ProtoAdapter_TwoFactorDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, TwoFactorDetails.class, "type.googleapis.com/squareup.multipass.common.TwoFactorDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TwoFactorDetails value) {
      // A nested field costs a key byte, a length varint and the nested size. A
      // GoogleauthTwoFactor of 8 bytes adds 1 + 1 + 8 = 10. The bool adds 2 bytes whenever it is
      // non-null, including false.
      return GoogleauthTwoFactor.ADAPTER.encodedSizeWithTag(1, value.googleauth)
          + SmsTwoFactor.ADAPTER.encodedSizeWithTag(2, value.sms)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.set_trusted_device)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TwoFactorDetails value) throws IOException {
      // The length prefix written before each nested payload comes from that adapter's
      // encodedSize, so its size and encode must agree byte for byte.
      GoogleauthTwoFactor.ADAPTER.encodeWithTag(writer, 1, value.googleauth);
      SmsTwoFactor.ADAPTER.encodeWithTag(writer, 2, value.sms);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.set_trusted_device);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TwoFactorDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag 1 replaces the first GoogleauthTwoFactor instead of merging it with the
          // earlier one; the same holds for tag 2.
          case 1: builder.googleauth(GoogleauthTwoFactor.ADAPTER.decode(reader)); break;
          case 2: builder.sms(SmsTwoFactor.ADAPTER.decode(reader)); break;
          case 3: builder.set_trusted_device(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TwoFactorDetails redact(TwoFactorDetails value) {
      Builder builder = value.newBuilder();
      // Each nested payload is redacted only when present, so an absent one stays absent.
      // set_trusted_device is left as is because it is not marked redacted.
      if (builder.googleauth != null) builder.googleauth = GoogleauthTwoFactor.ADAPTER.redact(builder.googleauth);
      if (builder.sms != null) builder.sms = SmsTwoFactor.ADAPTER.redact(builder.sms);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
