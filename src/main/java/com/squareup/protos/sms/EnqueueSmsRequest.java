/*
 * Holds a request to send one SMS as an immutable proto2 message of seven optional fields, with a
 * Builder for construction and a nested Wire adapter for encoding, decoding and redaction. The
 * adapter decodes tag by tag into a Builder and builds once the message ends. encodedSize and
 * encode walk tags 1 to 7 in the same order and then append the preserved unknown bytes. The phone
 * number, body and sender number are marked redacted: toString masks them and redact() clears
 * them. Unknown fields read during decoding are kept, so re-encoding passes them through
 * unchanged.
 */
package com.squareup.protos.sms;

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

public final class EnqueueSmsRequest extends Message<EnqueueSmsRequest, EnqueueSmsRequest.Builder> {
  public static final ProtoAdapter<EnqueueSmsRequest> ADAPTER = new ProtoAdapter_EnqueueSmsRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and the Builder never apply these DEFAULT_ values; a field that is not set
   * stays null.
   */
  public static final String DEFAULT_PHONE_NUMBER = "";

  public static final String DEFAULT_BODY = "";

  public static final String DEFAULT_APP_REQUEST_ID = "";

  public static final String DEFAULT_FROM_COUNTRY = "";

  public static final String DEFAULT_COMPLIANCE_LOCALE = "";

  public static final String DEFAULT_FROM_NUMBER = "";

  /**
   * The phone number to which the message is sent.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String phone_number;

  /**
   * The body of the message to send.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String body;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_request_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String from_country;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String compliance_locale;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String from_number;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.sms.SubscriptionPreference#ADAPTER"
  )
  public final SubscriptionPreference subscription_preference;

  /**
   * Convenience form that delegates with ByteString.EMPTY, so the message carries no unknown
   * fields.
   */
  public EnqueueSmsRequest(String phone_number, String body, String app_request_id,
      String from_country, String compliance_locale, String from_number,
      SubscriptionPreference subscription_preference) {
    this(phone_number, body, app_request_id, from_country, compliance_locale, from_number, subscription_preference, ByteString.EMPTY);
  }

  public EnqueueSmsRequest(String phone_number, String body, String app_request_id,
      String from_country, String compliance_locale, String from_number,
      SubscriptionPreference subscription_preference, ByteString unknownFields) {
    // No field is checked, so any of the seven may be null, meaning not set.
    super(ADAPTER, unknownFields);
    this.phone_number = phone_number;
    this.body = body;
    this.app_request_id = app_request_id;
    this.from_country = from_country;
    this.compliance_locale = compliance_locale;
    this.from_number = from_number;
    this.subscription_preference = subscription_preference;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.phone_number = phone_number;
    builder.body = body;
    builder.app_request_id = app_request_id;
    builder.from_country = from_country;
    builder.compliance_locale = compliance_locale;
    builder.from_number = from_number;
    builder.subscription_preference = subscription_preference;
    // Unknown fields are copied as well, so newBuilder().build() stays equal to this message,
    // since equals compares them too.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnqueueSmsRequest)) return false;
    EnqueueSmsRequest o = (EnqueueSmsRequest) other;
    // Unknown bytes take part in equality, so two messages with the same known fields but
    // different unknown bytes are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(phone_number, o.phone_number)
        && Internal.equals(body, o.body)
        && Internal.equals(app_request_id, o.app_request_id)
        && Internal.equals(from_country, o.from_country)
        && Internal.equals(compliance_locale, o.compliance_locale)
        && Internal.equals(from_number, o.from_number)
        && Internal.equals(subscription_preference, o.subscription_preference);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed; a message
    // whose hash really is 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in as result * 37 + its hash, with null counting as 0. For example,
      // with unknown bytes hashing to 0 and only phone_number set with hash h, the six later steps
      // each multiply by 37, giving h * 37^6.
      result = result * 37 + (phone_number != null ? phone_number.hashCode() : 0);
      result = result * 37 + (body != null ? body.hashCode() : 0);
      result = result * 37 + (app_request_id != null ? app_request_id.hashCode() : 0);
      result = result * 37 + (from_country != null ? from_country.hashCode() : 0);
      result = result * 37 + (compliance_locale != null ? compliance_locale.hashCode() : 0);
      result = result * 37 + (from_number != null ? from_number.hashCode() : 0);
      result = result * 37 + (subscription_preference != null ? subscription_preference.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Redacted fields only show that they are present; a fixed mask is printed in place of the
    // value.
    if (phone_number != null) builder.append(", phone_number=██");
    if (body != null) builder.append(", body=██");
    if (app_request_id != null) builder.append(", app_request_id=").append(Internal.sanitize(app_request_id));
    if (from_country != null) builder.append(", from_country=").append(Internal.sanitize(from_country));
    if (compliance_locale != null) builder.append(", compliance_locale=").append(Internal.sanitize(compliance_locale));
    if (from_number != null) builder.append(", from_number=██");
    if (subscription_preference != null) builder.append(", subscription_preference=").append(subscription_preference);
    // Every part starts with ", ", so replacing the first two characters swaps that separator for
    // the class prefix. With no field set the builder is empty, replace inserts at 0, and the
    // result is "EnqueueSmsRequest{}".
    return builder.replace(0, 2, "EnqueueSmsRequest{").append('}').toString();
  }

  /**
   * The Builder has public mutable fields and chainable setters that return this; build() does no
   * validation, so null fields pass straight through.
   */
  public static final class Builder extends Message.Builder<EnqueueSmsRequest, Builder> {
    public String phone_number;

    public String body;

    public String app_request_id;

    public String from_country;

    public String compliance_locale;

    public String from_number;

    public SubscriptionPreference subscription_preference;

    public Builder() {
    }

    /**
     * The phone number to which the message is sent.
     */
    public Builder phone_number(String phone_number) {
      this.phone_number = phone_number;
      return this;
    }

    /**
     * The body of the message to send.
     */
    public Builder body(String body) {
      this.body = body;
      return this;
    }

    public Builder app_request_id(String app_request_id) {
      this.app_request_id = app_request_id;
      return this;
    }

    public Builder from_country(String from_country) {
      this.from_country = from_country;
      return this;
    }

    public Builder compliance_locale(String compliance_locale) {
      this.compliance_locale = compliance_locale;
      return this;
    }

    public Builder from_number(String from_number) {
      this.from_number = from_number;
      return this;
    }

    public Builder subscription_preference(SubscriptionPreference subscription_preference) {
      this.subscription_preference = subscription_preference;
      return this;
    }

    @Override
    public EnqueueSmsRequest build() {
      // buildUnknownFields() returns whatever unknown fields were added, for example by the
      // decoder.
      return new EnqueueSmsRequest(phone_number, body, app_request_id, from_country, compliance_locale, from_number, subscription_preference, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnqueueSmsRequest extends ProtoAdapter<EnqueueSmsRequest> {
    public ProtoAdapter_EnqueueSmsRequest() {
      // LENGTH_DELIMITED is the encoding for embedded messages, and null is passed as the identity
      // value.
      super(FieldEncoding.LENGTH_DELIMITED, EnqueueSmsRequest.class, "type.googleapis.com/squareup.sms.EnqueueSmsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EnqueueSmsRequest value) {
      // Each term is the tagged size of one field, and a null field adds 0. The sum must match
      // exactly what encode writes, or length prefixes in enclosing messages will be wrong.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.phone_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.body)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.app_request_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.from_country)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.compliance_locale)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.from_number)
          + SubscriptionPreference.ADAPTER.encodedSizeWithTag(7, value.subscription_preference)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnqueueSmsRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phone_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.body);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.app_request_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.from_country);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.compliance_locale);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.from_number);
      SubscriptionPreference.ADAPTER.encodeWithTag(writer, 7, value.subscription_preference);
      // Unknown bytes go last, so fields this class does not recognise survive a decode and
      // re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnqueueSmsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields after the loop
      // to close this message's bounds.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the setter replaces the earlier value, so the last occurrence wins.
          case 1: builder.phone_number(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.body(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.app_request_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.from_country(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.compliance_locale(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.from_number(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.subscription_preference(SubscriptionPreference.ADAPTER.decode(reader)); break;
          default: {
            // Skipped fields are recorded by the reader and returned later from
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EnqueueSmsRequest redact(EnqueueSmsRequest value) {
      // The result keeps the message's known fields but nulls the three redacted ones.
      Builder builder = value.newBuilder();
      builder.phone_number = null;
      builder.body = null;
      builder.from_number = null;
      // The nested preference is redacted through its own adapter rather than being dropped.
      if (builder.subscription_preference != null) builder.subscription_preference = SubscriptionPreference.ADAPTER.redact(builder.subscription_preference);
      // Unknown fields are discarded, since their content cannot be checked for redacted data.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
