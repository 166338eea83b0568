/*
 * Carries five nullable fields: nested two-factor details, a session token, nested trusted-device
 * details, and an error title and message, plus any unknown fields. The session token is the only
 * field marked redacted: toString prints a placeholder for it and redact() sets it to null. The
 * adapter decodes tag by tag into the Builder and encodes tags 1 to 5 in order followed by the
 * unknown bytes. encodedSize must add up the same five terms, so adding or reordering a field
 * means changing decode, encode and encodedSize together.
 */
package com.squareup.protos.register.api;

import com.squareup.protos.multipass.common.TrustedDeviceDetails;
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

public final class EnrollTwoFactorResponse extends Message<EnrollTwoFactorResponse, EnrollTwoFactorResponse.Builder> {
  public static final ProtoAdapter<EnrollTwoFactorResponse> ADAPTER = new ProtoAdapter_EnrollTwoFactorResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Declared defaults for the three string fields; nothing in this class applies them, so strings
   * that are never set stay null.
   */
  public static final String DEFAULT_SESSION_TOKEN = "";

  public static final String DEFAULT_ERROR_TITLE = "";

  public static final String DEFAULT_ERROR_MESSAGE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.multipass.common.TwoFactorDetails#ADAPTER"
  )
  public final TwoFactorDetails two_factor_details;

  /**
   * redacted = true is the field that toString hides and redact() clears.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String session_token;

  /**
   * Tag 3 ties this field to case 3 in decode and to the third term in encode and encodedSize.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.multipass.common.TrustedDeviceDetails#ADAPTER"
  )
  public final TrustedDeviceDetails trusted_device_details;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_title;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_message;

  public EnrollTwoFactorResponse(TwoFactorDetails two_factor_details, String session_token, TrustedDeviceDetails trusted_device_details, String error_title, String error_message) {
    this(two_factor_details, session_token, trusted_device_details, error_title, error_message, ByteString.EMPTY);
  }

  /**
   * Values are stored exactly as passed; null marks a field as absent and it is skipped when
   * encoding.
   */
  public EnrollTwoFactorResponse(TwoFactorDetails two_factor_details, String session_token, TrustedDeviceDetails trusted_device_details, String error_title, String error_message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.two_factor_details = two_factor_details;
    this.session_token = session_token;
    this.trusted_device_details = trusted_device_details;
    this.error_title = error_title;
    this.error_message = error_message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.two_factor_details = two_factor_details;
    builder.session_token = session_token;
    builder.trusted_device_details = trusted_device_details;
    builder.error_title = error_title;
    builder.error_message = error_message;
    // The unknown bytes are copied too, so newBuilder().build() equals the original; redact works
    // on this copy.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnrollTwoFactorResponse)) return false;
    EnrollTwoFactorResponse o = (EnrollTwoFactorResponse) other;
    // Unknown bytes are compared first, then each field in tag order, with null matching only
    // null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(two_factor_details, o.two_factor_details)
        && Internal.equals(session_token, o.session_token)
        && Internal.equals(trusted_device_details, o.trusted_device_details)
        && Internal.equals(error_title, o.error_title)
        && Internal.equals(error_message, o.error_message);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Five rounds of multiply by 37 and add, with null counting as 0; with every field null the
      // result is the unknown-field hash times 69,343,957 (37 to the fifth), wrapping on int
      // overflow.
      result = unknownFields().hashCode();
      result = result * 37 + (two_factor_details != null ? two_factor_details.hashCode() : 0);
      result = result * 37 + (session_token != null ? session_token.hashCode() : 0);
      result = result * 37 + (trusted_device_details != null ? trusted_device_details.hashCode() : 0);
      result = result * 37 + (error_title != null ? error_title.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (two_factor_details != null) builder.append(", two_factor_details=").append(two_factor_details);
    // A present token is replaced by a fixed placeholder, so toString never exposes its value; a
    // null token is left out.
    if (session_token != null) builder.append(", session_token=").append("\u2588\u2588");
    if (trusted_device_details != null) builder.append(", trusted_device_details=").append(trusted_device_details);
    // Both error strings pass through Internal.sanitize before printing.
    if (error_title != null) builder.append(", error_title=").append(Internal.sanitize(error_title));
    if (error_message != null) builder.append(", error_message=").append(Internal.sanitize(error_message));
    // The first ", " prefix is overwritten by the type name, so an error_title of "x" alone prints
    // as "EnrollTwoFactorResponse{error_title=x}".
    return builder.replace(0, 2, "EnrollTwoFactorResponse{").append('}').toString();
  }

  /**
   * Mutable holder with public fields that newBuilder copies into and redact edits directly before
   * build().
   */
  public static final class Builder extends Message.Builder<EnrollTwoFactorResponse, Builder> {
    public TwoFactorDetails two_factor_details;

    public String session_token;

    public TrustedDeviceDetails trusted_device_details;

    public String error_title;

    public String error_message;

    public Builder() {
    }

    public Builder two_factor_details(TwoFactorDetails two_factor_details) {
      this.two_factor_details = two_factor_details;
      return this;
    }

    public Builder session_token(String session_token) {
      this.session_token = session_token;
      return this;
    }

    public Builder trusted_device_details(TrustedDeviceDetails trusted_device_details) {
      this.trusted_device_details = trusted_device_details;
      return this;
    }

    public Builder error_title(String error_title) {
      this.error_title = error_title;
      return this;
    }

    public Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    @Override
    public EnrollTwoFactorResponse build() {
      // build() does no checks, so any mix of set and null fields, including none at all, is
      // accepted.
      return new EnrollTwoFactorResponse(two_factor_details, session_token, trusted_device_details, error_title, error_message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnrollTwoFactorResponse extends ProtoAdapter<EnrollTwoFactorResponse> {
    public ProtoAdapter_EnrollTwoFactorResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, EnrollTwoFactorResponse.class, "type.googleapis.com/squareup.register.api.EnrollTwoFactorResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EnrollTwoFactorResponse value) {
      // Each null field adds zero; keep these five terms on the same tags and in the same order as
      // encode.
      return TwoFactorDetails.ADAPTER.encodedSizeWithTag(1, value.two_factor_details)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.session_token)
          + TrustedDeviceDetails.ADAPTER.encodedSizeWithTag(3, value.trusted_device_details)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.error_title)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.error_message)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnrollTwoFactorResponse value) throws IOException {
      // Writes fields 1 to 5 in ascending tag order, skipping nulls, then appends the unknown
      // bytes unchanged.
      TwoFactorDetails.ADAPTER.encodeWithTag(writer, 1, value.two_factor_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_token);
      TrustedDeviceDetails.ADAPTER.encodeWithTag(writer, 3, value.trusted_device_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error_message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnrollTwoFactorResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs beginMessage with endMessageAndGetUnknownFields so decoding stops at this
      // message's end, even when it is nested.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Nested messages decode through their own adapters; a repeated tag replaces the earlier
          // value rather than merging with it.
          case 1: builder.two_factor_details(TwoFactorDetails.ADAPTER.decode(reader)); break;
          case 2: builder.session_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.trusted_device_details(TrustedDeviceDetails.ADAPTER.decode(reader)); break;
          case 4: builder.error_title(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags outside 1 to 5 are kept as unknown bytes and come back out on encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EnrollTwoFactorResponse redact(EnrollTwoFactorResponse value) {
      // Starts from a full copy, then redacts each nested message through its own adapter if
      // present.
      Builder builder = value.newBuilder();
      if (builder.two_factor_details != null) builder.two_factor_details = TwoFactorDetails.ADAPTER.redact(builder.two_factor_details);
      // Cleared unconditionally because the field is marked redacted; error_title and
      // error_message are kept as they are.
      builder.session_token = null;
      if (builder.trusted_device_details != null) builder.trusted_device_details = TrustedDeviceDetails.ADAPTER.redact(builder.trusted_device_details);
      // Unknown bytes are dropped as well, so the redacted copy carries only declared fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
