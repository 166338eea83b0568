/*
 * Holds the fields of a login request as an immutable protobuf message and converts it to and from
 * the proto2 wire format through the nested adapter. A Builder collects values, and build passes
 * them with any preserved unknown bytes to the full constructor; newBuilder goes the other way by
 * copying a message back into a fresh Builder. Decoding reads tags into a Builder, and encoding
 * writes fields in tag order followed by the unknown bytes. Redaction makes a copy without the
 * password, device code and unknown fields, with each trusted device entry redacted by its own
 * adapter.
 */
package com.squareup.protos.register.api;

import com.squareup.protos.multipass.common.TrustedDeviceDetails;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class LoginRequest extends Message<LoginRequest, LoginRequest.Builder> {
  /**
   * The one adapter used for sizing, encoding, decoding and redacting; each instance also hands it
   * to the base class in the constructor.
   */
  public static final ProtoAdapter<LoginRequest> ADAPTER = new ProtoAdapter_LoginRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_EMAIL = "";

  public static final String DEFAULT_PASSWORD = "";

  public static final String DEFAULT_DEVICE_CODE = "";

  public static final String DEFAULT_CAPTCHA_RESPONSE = "";

  public static final String DEFAULT_IDEMPOTENCE_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email;

  /**
   * Marked redacted: toString prints a fixed placeholder for it, and the adapter's redact sets it
   * to null.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String password;

  /**
   * Redacted the same way as password: masked in toString and nulled by redact.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String device_code;

  /**
   * Repeated field; equals, hashCode and toString use this list without a null check.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.multipass.common.TrustedDeviceDetails#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TrustedDeviceDetails> trusted_device_details;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String captcha_response;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotence_token;

  public LoginRequest(String email, String password, String device_code, List<TrustedDeviceDetails> trusted_device_details, String captcha_response, String idempotence_token) {
    // Convenience form with no unknown fields, passing ByteString.EMPTY on to the full
    // constructor.
    this(email, password, device_code, trusted_device_details, captcha_response, idempotence_token, ByteString.EMPTY);
  }

  public LoginRequest(String email, String password, String device_code, List<TrustedDeviceDetails> trusted_device_details, String captcha_response, String idempotence_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.email = email;
    this.password = password;
    this.device_code = device_code;
    // Kept as an immutable copy, so later changes to the caller's or builder's list cannot alter
    // this message.
    this.trusted_device_details = Internal.immutableCopyOf("trusted_device_details", trusted_device_details);
    this.captcha_response = captcha_response;
    this.idempotence_token = idempotence_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.email = email;
    builder.password = password;
    builder.device_code = device_code;
    // The builder gets its own mutable copy, since the message's list is immutable and decode
    // appends to the builder's list directly.
    builder.trusted_device_details = Internal.copyOf(trusted_device_details);
    builder.captcha_response = captcha_response;
    builder.idempotence_token = idempotence_token;
    // Carries the preserved unknown bytes forward, so a rebuilt message still encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoginRequest)) return false;
    LoginRequest o = (LoginRequest) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognized bytes are not equal; scalars go through null-safe Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(email, o.email)
        && Internal.equals(password, o.password)
        && Internal.equals(device_code, o.device_code)
        && trusted_device_details.equals(o.trusted_device_details)
        && Internal.equals(captcha_response, o.captcha_response)
        && Internal.equals(idempotence_token, o.idempotence_token);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The result is cached in the base message's hashCode field, with 0 meaning not yet computed,
    // so a message whose hash really is 0 recomputes it on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's hash, with null counting
      // as 0; a running value of 5 followed by a null field gives 185.
      result = result * 37 + (email != null ? email.hashCode() : 0);
      result = result * 37 + (password != null ? password.hashCode() : 0);
      result = result * 37 + (device_code != null ? device_code.hashCode() : 0);
      result = result * 37 + trusted_device_details.hashCode();
      result = result * 37 + (captcha_response != null ? captcha_response.hashCode() : 0);
      result = result * 37 + (idempotence_token != null ? idempotence_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading comma and space; the first two characters are
    // swapped out at the end.
    if (email != null) builder.append(", email=").append(Internal.sanitize(email));
    // Password and device code are never printed, only a fixed placeholder, because both fields
    // are marked redacted.
    if (password != null) builder.append(", password=").append("\u2588\u2588");
    if (device_code != null) builder.append(", device_code=").append("\u2588\u2588");
    if (!trusted_device_details.isEmpty()) builder.append(", trusted_device_details=").append(trusted_device_details);
    if (captcha_response != null) builder.append(", captcha_response=").append(Internal.sanitize(captcha_response));
    if (idempotence_token != null) builder.append(", idempotence_token=").append(Internal.sanitize(idempotence_token));
    // With only email set to x the buffer is ", email=x" and this gives LoginRequest{email=x};
    // with nothing set the buffer is empty, replace clamps its end to the length, and the result
    // is LoginRequest{}.
    return builder.replace(0, 2, "LoginRequest{").append('}').toString();
  }

  /**
   * Mutable holder; setters return the builder so calls chain, and the public fields can also be
   * assigned directly, as redact does.
   */
  public static final class Builder extends Message.Builder<LoginRequest, Builder> {
    public String email;

    public String password;

    public String device_code;

    public List<TrustedDeviceDetails> trusted_device_details;

    public String captcha_response;

    public String idempotence_token;

    public Builder() {
      // Starts with an empty mutable list so decode can append repeated entries without calling
      // the setter.
      trusted_device_details = Internal.newMutableList();
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    public Builder password(String password) {
      this.password = password;
      return this;
    }

    public Builder device_code(String device_code) {
      this.device_code = device_code;
      return this;
    }

    public Builder trusted_device_details(List<TrustedDeviceDetails> trusted_device_details) {
      // Rejects a list that contains null elements; the list itself is kept by reference until
      // build copies it.
      Internal.checkElementsNotNull(trusted_device_details);
      this.trusted_device_details = trusted_device_details;
      return this;
    }

    public Builder captcha_response(String captcha_response) {
      this.captcha_response = captcha_response;
      return this;
    }

    public Builder idempotence_token(String idempotence_token) {
      this.idempotence_token = idempotence_token;
      return this;
    }

    @Override
    public LoginRequest build() {
      return new LoginRequest(email, password, device_code, trusted_device_details, captcha_response, idempotence_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoginRequest extends ProtoAdapter<LoginRequest> {
    public ProtoAdapter_LoginRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, LoginRequest.class, "type.googleapis.com/squareup.register.api.LoginRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LoginRequest value) {
      // Must match exactly what encode writes: each field's tagged size, where a null scalar or an
      // empty list adds nothing, plus the raw unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.password)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.device_code)
          + TrustedDeviceDetails.ADAPTER.asRepeated().encodedSizeWithTag(4, value.trusted_device_details)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.captcha_response)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.idempotence_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoginRequest value) throws IOException {
      // Fields are written in ascending tag order; a null field writes nothing, which is how it
      // stays absent in proto2.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.password);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.device_code);
      TrustedDeviceDetails.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.trusted_device_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.captcha_response);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.idempotence_token);
      // Unknown bytes go last, unchanged, so fields this type does not know survive a decode and
      // re-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoginRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be handed to endMessageAndGetUnknownFields below to close this message and
      // collect its unknown bytes.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message; a scalar tag seen twice keeps its last
      // value, because the setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.email(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.password(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.device_code(ProtoAdapter.STRING.decode(reader)); break;
          // Each occurrence of tag 4 appends one decoded element, so repeated entries accumulate
          // in wire order.
          case 4: builder.trusted_device_details.add(TrustedDeviceDetails.ADAPTER.decode(reader)); break;
          case 5: builder.captcha_response(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.idempotence_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags outside 1 to 6 are read and kept as unknown fields rather than lost.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LoginRequest redact(LoginRequest value) {
      Builder builder = value.newBuilder();
      builder.password = null;
      builder.device_code = null;
      // Each trusted device entry is replaced by its own redacted form.
      Internal.redactElements(builder.trusted_device_details, TrustedDeviceDetails.ADAPTER);
      // Unknown bytes are dropped, since their contents cannot be checked for fields that need
      // redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
