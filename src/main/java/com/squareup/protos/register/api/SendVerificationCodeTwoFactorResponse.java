/*
 * Holds two optional strings, error_title and error_message, in an immutable protobuf message with
 * no other fields. Both strings go through newBuilder or the Builder setters, along with unknown
 * field bytes, into build(). The nested adapter writes and reads them as tags 1 and 2 in that
 * order. Neither field is marked redacted, so redact only strips the unknown bytes, and both texts
 * appear in toString after Internal.sanitize.
 */
package com.squareup.protos.register.api;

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

public final class SendVerificationCodeTwoFactorResponse extends Message<SendVerificationCodeTwoFactorResponse, SendVerificationCodeTwoFactorResponse.Builder> {
  /**
   * Shared adapter, handed to each instance through the Message constructor.
   */
  public static final ProtoAdapter<SendVerificationCodeTwoFactorResponse> ADAPTER = new ProtoAdapter_SendVerificationCodeTwoFactorResponse();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and decode apply neither DEFAULT_ constant, so an absent string stays null.
   */
  public static final String DEFAULT_ERROR_TITLE = "";

  public static final String DEFAULT_ERROR_MESSAGE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_title;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_message;

  public SendVerificationCodeTwoFactorResponse(String error_title, String error_message) {
    this(error_title, error_message, ByteString.EMPTY);
  }

  /**
   * Stores the arguments as given. Null is allowed for both strings and means the field is absent.
   */
  public SendVerificationCodeTwoFactorResponse(String error_title, String error_message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.error_title = error_title;
    this.error_message = error_message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.error_title = error_title;
    builder.error_message = error_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendVerificationCodeTwoFactorResponse)) return false;
    SendVerificationCodeTwoFactorResponse o = (SendVerificationCodeTwoFactorResponse) other;
    // Checks unknown bytes first, then both strings with a null-aware comparison, so two messages
    // with both fields null and no unknown bytes are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(error_title, o.error_title)
        && Internal.equals(error_message, o.error_message);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // For example, with only error_message set the result is (unknownHash * 37 + 0) * 37 +
      // error_message.hashCode(). A zero result is not cached and is recomputed each call.
      result = result * 37 + (error_title != null ? error_title.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (error_title != null) builder.append(", error_title=").append(Internal.sanitize(error_title));
    if (error_message != null) builder.append(", error_message=").append(Internal.sanitize(error_message));
    // With only error_message set, the leading ", " of that entry is replaced, giving
    // SendVerificationCodeTwoFactorResponse{error_message=...}. With neither field set the output
    // is SendVerificationCodeTwoFactorResponse{}.
    return builder.replace(0, 2, "SendVerificationCodeTwoFactorResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SendVerificationCodeTwoFactorResponse, Builder> {
    public String error_title;

    public String error_message;

    public Builder() {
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
    public SendVerificationCodeTwoFactorResponse build() {
      return new SendVerificationCodeTwoFactorResponse(error_title, error_message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SendVerificationCodeTwoFactorResponse extends ProtoAdapter<SendVerificationCodeTwoFactorResponse> {
    public ProtoAdapter_SendVerificationCodeTwoFactorResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SendVerificationCodeTwoFactorResponse.class, "type.googleapis.com/squareup.register.api.SendVerificationCodeTwoFactorResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SendVerificationCodeTwoFactorResponse value) {
      // Sums the tagged sizes of both strings plus the raw unknown bytes. It must agree with what
      // encode writes, field for field.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.error_title)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_message)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendVerificationCodeTwoFactorResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.error_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_message);
      // Unknown bytes go last, after tags 1 and 2.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendVerificationCodeTwoFactorResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag reports -1 at the end of this message. A repeated tag keeps its
      // last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.error_title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SendVerificationCodeTwoFactorResponse redact(SendVerificationCodeTwoFactorResponse value) {
      // No field is marked redacted, so the copy keeps both strings and loses only the unknown
      // bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
