/*
 * Holds a response message with two optional boolean flags and converts it to and from the
 * protobuf wire format. Builder collects the flags and build() makes the immutable message, while
 * newBuilder() turns a message back into a Builder with the same values. ADAPTER's decode() reads
 * tag by tag into a Builder and ends with build(). Its encode() writes both flags and then any
 * bytes kept from tags it did not recognise.
 */
package com.squareup.protos.onboarding.feature;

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

public final class FetchResponse extends Message<FetchResponse, FetchResponse.Builder> {
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_onboarding_v2_account_creation_flow_android;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_universal_captcha;

  public FetchResponse(Boolean can_use_onboarding_v2_account_creation_flow_android, Boolean enable_universal_captcha) {
    // Starts with no unknown fields; a null flag means that field is absent.
    this(can_use_onboarding_v2_account_creation_flow_android, enable_universal_captcha, ByteString.EMPTY);
  }

  public FetchResponse(Boolean can_use_onboarding_v2_account_creation_flow_android, Boolean enable_universal_captcha, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.can_use_onboarding_v2_account_creation_flow_android = can_use_onboarding_v2_account_creation_flow_android;
    this.enable_universal_captcha = enable_universal_captcha;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.can_use_onboarding_v2_account_creation_flow_android = can_use_onboarding_v2_account_creation_flow_android;
    builder.enable_universal_captcha = enable_universal_captcha;
    // Copying the unknown fields keeps them across a newBuilder()-then-build() round trip.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchResponse)) return false;
    FetchResponse o = (FetchResponse) other;
    // Unknown-field bytes are compared too, so matching flags alone do not make two responses
    // equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(can_use_onboarding_v2_account_creation_flow_android, o.can_use_onboarding_v2_account_creation_flow_android)
        && Internal.equals(enable_universal_captcha, o.enable_universal_captcha);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field with 0 meaning not yet computed; for unknown fields
    // hashing to h and flags a and b the result is (h*37 + hash(a))*37 + hash(b), using 0 for a
    // null flag.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (can_use_onboarding_v2_account_creation_flow_android != null ? can_use_onboarding_v2_account_creation_flow_android.hashCode() : 0);
      result = result * 37 + (enable_universal_captcha != null ? enable_universal_captcha.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (can_use_onboarding_v2_account_creation_flow_android != null) builder.append(", can_use_onboarding_v2_account_creation_flow_android=").append(can_use_onboarding_v2_account_creation_flow_android);
    if (enable_universal_captcha != null) builder.append(", enable_universal_captcha=").append(enable_universal_captcha);
    // Each set flag is appended after ", ", then the first two characters are swapped for the
    // class prefix: ", enable_universal_captcha=true" becomes
    // "FetchResponse{enable_universal_captcha=true}", and with neither flag set the result is
    // "FetchResponse{}".
    return builder.replace(0, 2, "FetchResponse{").append('}').toString();
  }

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FetchResponse> ADAPTER = new ProtoAdapter_FetchResponse();

  public static final Boolean DEFAULT_CAN_USE_ONBOARDING_V2_ACCOUNT_CREATION_FLOW_ANDROID = false;

  public static final Boolean DEFAULT_ENABLE_UNIVERSAL_CAPTCHA = false;

  private static final class ProtoAdapter_FetchResponse extends ProtoAdapter<FetchResponse> {
    public ProtoAdapter_FetchResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, FetchResponse.class,
          "type.googleapis.com/squareup.onboarding.feature.FetchResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(FetchResponse value) {
      // Must agree byte for byte with encode(); a null flag adds no bytes, and unknown fields
      // count at their raw length.
      return BOOL.encodedSizeWithTag(1, value.can_use_onboarding_v2_account_creation_flow_android)
          + BOOL.encodedSizeWithTag(2, value.enable_universal_captcha)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FetchResponse value) throws IOException {
      BOOL.encodeWithTag(writer, 1, value.can_use_onboarding_v2_account_creation_flow_android);
      BOOL.encodeWithTag(writer, 2, value.enable_universal_captcha);
      // Unknown fields go out last, as the raw bytes that were kept when decoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FetchResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Position token for the reader, handed back to endMessageAndGetUnknownFields once the loop
      // ends.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.can_use_onboarding_v2_account_creation_flow_android(BOOL.decode(reader)); break;
          case 2: builder.enable_universal_captcha(BOOL.decode(reader)); break;
          default: {
            // Any tag other than 1 or 2 is consumed and held by the reader, then returned as
            // unknown fields after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FetchResponse redact(FetchResponse value) {
      // Only unknown fields are removed; both flags are copied as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable builder with public fields; setters return this for chaining, as in new
   * Builder().enable_universal_captcha(true).build().
   */
  public static final class Builder extends Message.Builder<FetchResponse, Builder> {
    public Boolean can_use_onboarding_v2_account_creation_flow_android;

    public Boolean enable_universal_captcha;

    public Builder() {
    }

    public Builder can_use_onboarding_v2_account_creation_flow_android(Boolean can_use_onboarding_v2_account_creation_flow_android) {
      this.can_use_onboarding_v2_account_creation_flow_android = can_use_onboarding_v2_account_creation_flow_android;
      return this;
    }

    public Builder enable_universal_captcha(Boolean enable_universal_captcha) {
      this.enable_universal_captcha = enable_universal_captcha;
      return this;
    }

    @Override
    public FetchResponse build() {
      // Flags never set reach the message as null; the DEFAULT_ constants are not filled in here.
      return new FetchResponse(can_use_onboarding_v2_account_creation_flow_android, enable_universal_captcha, super.buildUnknownFields());
    }
  }
}
