/*
 * Holds the result of a login as an immutable protobuf message (a session token, units, two-factor
 * and captcha flags, error text and an optional error alert) and converts it to and from the
 * proto2 wire format through the nested adapter. A Builder gathers values and build passes them
 * with any unknown bytes to the full constructor, while newBuilder copies a message back into a
 * Builder. Decoding fills a Builder tag by tag; encoding writes fields in tag order and then the
 * unknown bytes. Redaction nulls the session token, redacts each unit, two-factor entry and the
 * alert through their own adapters, and drops unknown fields.
 */
package com.squareup.protos.register.api;

import com.squareup.protos.multipass.common.TwoFactorDetails;
import com.squareup.protos.multipass.mobile.Alert;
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

public final class LoginResponse extends Message<LoginResponse, LoginResponse.Builder> {
  /**
   * The one adapter used for sizing, encoding, decoding and redacting; each instance hands it to
   * the base class in the constructor.
   */
  public static final ProtoAdapter<LoginResponse> ADAPTER = new ProtoAdapter_LoginResponse();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SESSION_TOKEN = "";

  public static final Boolean DEFAULT_REQUIRES_TWO_FACTOR = false;

  public static final Boolean DEFAULT_CAN_USE_GOOGLE_AUTHENTICATOR = false;

  public static final Boolean DEFAULT_CAN_USE_SMS = false;

  public static final Boolean DEFAULT_CAPTCHA_REQUIRED = false;

  public static final String DEFAULT_CAPTCHA_API_KEY = "";

  public static final String DEFAULT_ERROR_TITLE = "";

  public static final String DEFAULT_ERROR_MESSAGE = "";

  /**
   * Marked redacted: toString shows a fixed placeholder instead of the token, and the adapter's
   * redact sets it to null.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String session_token;

  /**
   * Repeated field of Unit messages; each element is redacted through Unit.ADAPTER when the
   * response is redacted.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.register.api.Unit#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Unit> unit;

  /**
   * Flags use boxed Boolean, so null means the field was absent on the wire, which encodes,
   * compares and prints differently from false.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean requires_two_factor;

  /**
   * Repeated field; like unit, it is compared, hashed and printed without a null check.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.multipass.common.TwoFactorDetails#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TwoFactorDetails> two_factor_details;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_google_authenticator;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_sms;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean captcha_required;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String captcha_api_key;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_title;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_message;

  /**
   * Optional nested message; it is compared, hashed and printed through its own methods and
   * redacted only when present.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.multipass.mobile.Alert#ADAPTER"
  )
  public final Alert error_alert;

  public LoginResponse(String session_token, List<Unit> unit, Boolean requires_two_factor, List<TwoFactorDetails> two_factor_details, Boolean can_use_google_authenticator, Boolean can_use_sms, Boolean captcha_required, String captcha_api_key, String error_title, String error_message, Alert error_alert) {
    // Convenience form with no unknown fields, passing ByteString.EMPTY on to the full
    // constructor.
    this(session_token, unit, requires_two_factor, two_factor_details, can_use_google_authenticator, can_use_sms, captcha_required, captcha_api_key, error_title, error_message, error_alert, ByteString.EMPTY);
  }

  public LoginResponse(String session_token, List<Unit> unit, Boolean requires_two_factor, List<TwoFactorDetails> two_factor_details, Boolean can_use_google_authenticator, Boolean can_use_sms, Boolean captcha_required, String captcha_api_key, String error_title, String error_message, Alert error_alert, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.session_token = session_token;
    // Both repeated fields are kept as immutable copies, so changes to the caller's or builder's
    // lists cannot alter this message.
    this.unit = Internal.immutableCopyOf("unit", unit);
    this.requires_two_factor = requires_two_factor;
    this.two_factor_details = Internal.immutableCopyOf("two_factor_details", two_factor_details);
    this.can_use_google_authenticator = can_use_google_authenticator;
    this.can_use_sms = can_use_sms;
    this.captcha_required = captcha_required;
    this.captcha_api_key = captcha_api_key;
    this.error_title = error_title;
    this.error_message = error_message;
    this.error_alert = error_alert;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.session_token = session_token;
    // The builder gets mutable copies of both lists, since the message's lists are immutable and
    // decode appends to the builder's lists directly.
    builder.unit = Internal.copyOf(unit);
    builder.requires_two_factor = requires_two_factor;
    builder.two_factor_details = Internal.copyOf(two_factor_details);
    builder.can_use_google_authenticator = can_use_google_authenticator;
    builder.can_use_sms = can_use_sms;
    builder.captcha_required = captcha_required;
    builder.captcha_api_key = captcha_api_key;
    builder.error_title = error_title;
    builder.error_message = error_message;
    builder.error_alert = error_alert;
    // Carries the preserved unknown bytes forward, so a rebuilt message still encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoginResponse)) return false;
    LoginResponse o = (LoginResponse) other;
    // Unknown fields are compared first, so messages with the same known fields but different
    // unrecognized bytes are not equal; nullable fields use null-safe Internal.equals and the two
    // lists use their own equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(session_token, o.session_token)
        && unit.equals(o.unit)
        && Internal.equals(requires_two_factor, o.requires_two_factor)
        && two_factor_details.equals(o.two_factor_details)
        && Internal.equals(can_use_google_authenticator, o.can_use_google_authenticator)
        && Internal.equals(can_use_sms, o.can_use_sms)
        && Internal.equals(captcha_required, o.captcha_required)
        && Internal.equals(captcha_api_key, o.captcha_api_key)
        && Internal.equals(error_title, o.error_title)
        && Internal.equals(error_message, o.error_message)
        && Internal.equals(error_alert, o.error_alert);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The result is cached in the base message's hashCode field, with 0 meaning not yet computed,
    // so a message whose hash really is 0 recomputes it on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's hash, null counting as
      // 0, so the order of these lines fixes the result; a running value of 2 followed by a null
      // field gives 74.
      result = result * 37 + (session_token != null ? session_token.hashCode() : 0);
      result = result * 37 + unit.hashCode();
      result = result * 37 + (requires_two_factor != null ? requires_two_factor.hashCode() : 0);
      result = result * 37 + two_factor_details.hashCode();
      result = result * 37 + (can_use_google_authenticator != null ? can_use_google_authenticator.hashCode() : 0);
      result = result * 37 + (can_use_sms != null ? can_use_sms.hashCode() : 0);
      result = result * 37 + (captcha_required != null ? captcha_required.hashCode() : 0);
      result = result * 37 + (captcha_api_key != null ? captcha_api_key.hashCode() : 0);
      result = result * 37 + (error_title != null ? error_title.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      result = result * 37 + (error_alert != null ? error_alert.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The session token is never printed, only a fixed placeholder, because the field is marked
    // redacted.
    if (session_token != null) builder.append(", session_token=").append("\u2588\u2588");
    // Lists are printed only when non-empty, and other fields only when non-null, so absent values
    // leave no trace in the output.
    if (!unit.isEmpty()) builder.append(", unit=").append(unit);
    if (requires_two_factor != null) builder.append(", requires_two_factor=").append(requires_two_factor);
    if (!two_factor_details.isEmpty()) builder.append(", two_factor_details=").append(two_factor_details);
    if (can_use_google_authenticator != null) builder.append(", can_use_google_authenticator=").append(can_use_google_authenticator);
    if (can_use_sms != null) builder.append(", can_use_sms=").append(can_use_sms);
    if (captcha_required != null) builder.append(", captcha_required=").append(captcha_required);
    // String fields pass through Internal.sanitize before printing, while flags and the alert are
    // appended as they are.
    if (captcha_api_key != null) builder.append(", captcha_api_key=").append(Internal.sanitize(captcha_api_key));
    if (error_title != null) builder.append(", error_title=").append(Internal.sanitize(error_title));
    if (error_message != null) builder.append(", error_message=").append(Internal.sanitize(error_message));
    if (error_alert != null) builder.append(", error_alert=").append(error_alert);
    // With requires_two_factor true and can_use_sms false the buffer is ",
    // requires_two_factor=true, can_use_sms=false", and this gives
    // LoginResponse{requires_two_factor=true, can_use_sms=false}; with nothing set it gives
    // LoginResponse{}.
    return builder.replace(0, 2, "LoginResponse{").append('}').toString();
  }

  /**
   * Mutable holder; setters return the builder so calls chain, and the public fields can also be
   * assigned directly, as redact does.
   */
  public static final class Builder extends Message.Builder<LoginResponse, Builder> {
    public String session_token;

    public List<Unit> unit;

    public Boolean requires_two_factor;

    public List<TwoFactorDetails> two_factor_details;

    public Boolean can_use_google_authenticator;

    public Boolean can_use_sms;

    public Boolean captcha_required;

    public String captcha_api_key;

    public String error_title;

    public String error_message;

    public Alert error_alert;

    public Builder() {
      // Both lists start empty and mutable so decode can append repeated entries without calling a
      // setter.
      unit = Internal.newMutableList();
      two_factor_details = Internal.newMutableList();
    }

    public Builder session_token(String session_token) {
      this.session_token = session_token;
      return this;
    }

    public Builder unit(List<Unit> unit) {
      // Rejects a list that contains null elements; the list itself is kept by reference until
      // build copies it.
      Internal.checkElementsNotNull(unit);
      this.unit = unit;
      return this;
    }

    public Builder requires_two_factor(Boolean requires_two_factor) {
      this.requires_two_factor = requires_two_factor;
      return this;
    }

    public Builder two_factor_details(List<TwoFactorDetails> two_factor_details) {
      // Same check as unit: null elements are refused, and the list is stored by reference until
      // build.
      Internal.checkElementsNotNull(two_factor_details);
      this.two_factor_details = two_factor_details;
      return this;
    }

    public Builder can_use_google_authenticator(Boolean can_use_google_authenticator) {
      this.can_use_google_authenticator = can_use_google_authenticator;
      return this;
    }

    public Builder can_use_sms(Boolean can_use_sms) {
      this.can_use_sms = can_use_sms;
      return this;
    }

    public Builder captcha_required(Boolean captcha_required) {
      this.captcha_required = captcha_required;
      return this;
    }

    public Builder captcha_api_key(String captcha_api_key) {
      this.captcha_api_key = captcha_api_key;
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

    public Builder error_alert(Alert error_alert) {
      this.error_alert = error_alert;
      return this;
    }

    @Override
    public LoginResponse build() {
      // Copies the current values and the unknown fields gathered on the builder into a new
      // immutable message.
      return new LoginResponse(session_token, unit, requires_two_factor, two_factor_details, can_use_google_authenticator, can_use_sms, captcha_required, captcha_api_key, error_title, error_message, error_alert, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoginResponse extends ProtoAdapter<LoginResponse> {
    public ProtoAdapter_LoginResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, LoginResponse.class, "type.googleapis.com/squareup.register.api.LoginResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LoginResponse value) {
      // Must match exactly what encode writes: a set flag costs 2 bytes (a one-byte key for tags
      // below 16 plus one byte of value), a string like "abc" at tag 8 costs 5 (key, length, three
      // bytes), and null fields or empty lists add nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_token)
          + Unit.ADAPTER.asRepeated().encodedSizeWithTag(2, value.unit)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.requires_two_factor)
          + TwoFactorDetails.ADAPTER.asRepeated().encodedSizeWithTag(4, value.two_factor_details)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.can_use_google_authenticator)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.can_use_sms)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.captcha_required)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.captcha_api_key)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.error_title)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.error_message)
          + Alert.ADAPTER.encodedSizeWithTag(11, value.error_alert)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoginResponse value) throws IOException {
      // Fields are written in ascending tag order; a null field writes nothing and so stays absent
      // when decoded.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_token);
      Unit.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.unit);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.requires_two_factor);
      TwoFactorDetails.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.two_factor_details);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.can_use_google_authenticator);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.can_use_sms);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.captcha_required);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.captcha_api_key);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.error_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.error_message);
      Alert.ADAPTER.encodeWithTag(writer, 11, value.error_alert);
      // Unknown bytes go last, unchanged, so fields this type does not know survive a decode and
      // re-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoginResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be handed to endMessageAndGetUnknownFields below to close this message and
      // collect its unknown bytes.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message; a scalar tag seen twice keeps its last
      // value, because the setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.session_token(ProtoAdapter.STRING.decode(reader)); break;
          // Each occurrence of tag 2 or 4 appends one decoded element to its list, so repeated
          // entries accumulate in wire order.
          case 2: builder.unit.add(Unit.ADAPTER.decode(reader)); break;
          case 3: builder.requires_two_factor(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.two_factor_details.add(TwoFactorDetails.ADAPTER.decode(reader)); break;
          case 5: builder.can_use_google_authenticator(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.can_use_sms(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.captcha_required(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.captcha_api_key(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.error_title(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag 11 replaces the earlier alert rather than merging into it.
          case 11: builder.error_alert(Alert.ADAPTER.decode(reader)); break;
          default: {
            // Tags outside 1 to 11 are read and kept as unknown fields rather than lost.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LoginResponse redact(LoginResponse value) {
      Builder builder = value.newBuilder();
      builder.session_token = null;
      // Each unit and two-factor entry is replaced by its own redacted form.
      Internal.redactElements(builder.unit, Unit.ADAPTER);
      Internal.redactElements(builder.two_factor_details, TwoFactorDetails.ADAPTER);
      // The alert is redacted only when present, so an absent alert stays null.
      if (builder.error_alert != null) builder.error_alert = Alert.ADAPTER.redact(builder.error_alert);
      // Unknown bytes are dropped, since their contents cannot be checked for fields that need
      // redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
