/*
 * Defines an immutable Wire proto2 message with three optional strings, email, locale and
 * serial_number, plus raw unknown fields. A Builder collects the values and build hands them to
 * the constructor, while newBuilder copies a message back into a Builder. The nested adapter
 * writes tags 1 to 3 followed by the unknown bytes, decodes them back through a Builder, and
 * redacts by clearing email and serial_number.
 */
package com.squareup.protos.onboarding.email;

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

/**
 * A request to send an email to the provided email address.
 */
public final class SendEmailRequest extends Message<SendEmailRequest, SendEmailRequest.Builder> {
  public static final ProtoAdapter<SendEmailRequest> ADAPTER = new ProtoAdapter_SendEmailRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_EMAIL = "";

  public static final String DEFAULT_LOCALE = "";

  public static final String DEFAULT_SERIAL_NUMBER = "";

  /**
   * The email address to which to send the email.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String email;

  /**
   * The locale in which to send the email.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String locale;

  /**
   * Marked redacted like email, so toString masks it and redact sets it to null.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String serial_number;

  public SendEmailRequest(String email, String locale, String serial_number) {
    this(email, locale, serial_number, ByteString.EMPTY);
  }

  /**
   * Fields are stored exactly as given, so unset ones stay null instead of taking the DEFAULT_
   * values.
   */
  public SendEmailRequest(String email, String locale, String serial_number, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.email = email;
    this.locale = locale;
    this.serial_number = serial_number;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.email = email;
    builder.locale = locale;
    builder.serial_number = serial_number;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendEmailRequest)) return false;
    SendEmailRequest o = (SendEmailRequest) other;
    // Two requests are equal only when their unknown field bytes and all three strings match, with
    // null equal only to null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(email, o.email)
        && Internal.equals(locale, o.locale)
        && Internal.equals(serial_number, o.serial_number);
  }

  @Override
  public int hashCode() {
    // Cached hash where 0 means not yet computed; for example, with only locale set the result is
    // ((u*37+0)*37+locale hash)*37+0, where u is the unknown fields' hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (email != null ? email.hashCode() : 0);
      result = result * 37 + (locale != null ? locale.hashCode() : 0);
      result = result * 37 + (serial_number != null ? serial_number.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only the presence of email and serial_number is shown; their values are replaced by the
    // mask.
    if (email != null) builder.append(", email=").append("██");
    if (locale != null) builder.append(", locale=").append(Internal.sanitize(locale));
    if (serial_number != null) builder.append(", serial_number=").append("██");
    // Drops the leading ", " of the first present field; with nothing set the output is
    // "SendEmailRequest{}".
    return builder.replace(0, 2, "SendEmailRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SendEmailRequest, Builder> {
    public String email;

    public String locale;

    public String serial_number;

    public Builder() {
    }

    /**
     * The email address to which to send the email.
     */
    public Builder email(String email) {
      this.email = email;
      return this;
    }

    /**
     * The locale in which to send the email.
     */
    public Builder locale(String locale) {
      this.locale = locale;
      return this;
    }

    public Builder serial_number(String serial_number) {
      this.serial_number = serial_number;
      return this;
    }

    @Override
    public SendEmailRequest build() {
      // Passes along any unknown fields collected through decode or newBuilder.
      return new SendEmailRequest(email, locale, serial_number, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SendEmailRequest extends ProtoAdapter<SendEmailRequest> {
    public ProtoAdapter_SendEmailRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SendEmailRequest.class, "type.googleapis.com/squareup.onboarding.email.external.SendEmailRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SendEmailRequest value) {
      // Has to match encode: each null string adds 0 and is not written, and unknown bytes count
      // at their stored size.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.email) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.locale) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.serial_number) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendEmailRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.serial_number);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendEmailRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token ties this message's bounds to the endMessageAndGetUnknownFields call made after
      // nextTag returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.email(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.locale(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.serial_number(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Other tags are skipped, and the reader keeps their bytes for the unknown-field
            // buffer attached below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SendEmailRequest redact(SendEmailRequest value) {
      Builder builder = value.newBuilder();
      // Clears both redacted fields; locale is kept.
      builder.email = null;
      builder.serial_number = null;
      // Unknown fields are dropped too, so the redacted request holds at most locale.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
