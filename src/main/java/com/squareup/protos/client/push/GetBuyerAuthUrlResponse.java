/*
 * Holds an immutable protocol-buffer message with a status, QR code bytes, an auth URL, a redirect
 * URL, a customizable QR image URL, an expiry count and Alipay payment data. The Builder collects
 * field values and build turns them into a message. The nested adapter writes fields by tag
 * number, reads them back into a fresh Builder one tag at a time, and makes redacted copies. Tags
 * it does not recognise are kept as unknown fields, so a decode-then-encode round trip keeps them.
 * The hash code is computed once and stored in the inherited hashCode field.
 */
package com.squareup.protos.client.push;

import com.squareup.protos.client.Status;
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

public final class GetBuyerAuthUrlResponse extends Message<GetBuyerAuthUrlResponse, GetBuyerAuthUrlResponse.Builder> {
  /**
   * The single adapter instance: the constructor passes it to the superclass, and other messages
   * that embed this one refer to it as ADAPTER.
   */
  public static final ProtoAdapter<GetBuyerAuthUrlResponse> ADAPTER = new ProtoAdapter_GetBuyerAuthUrlResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Neither build nor decode fills in these DEFAULT_ constants, so a field that was never set or
   * never read stays null.
   */
  public static final ByteString DEFAULT_QR_CODE = ByteString.EMPTY;

  public static final String DEFAULT_AUTH_URL = "";

  public static final String DEFAULT_REDIRECT_URL = "";

  public static final String DEFAULT_CASH_APP_CUSTOMIZABLE_QR_IMAGE_URL = "";

  public static final Long DEFAULT_EXPIRES_IN = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString qr_code;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String auth_url;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String redirect_url;

  /**
   * An image URL for the Cash App customizable QR code.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cash_app_customizable_qr_image_url;

  /**
   * Travels on the wire as an unsigned 64-bit varint but is held in a signed Long, so encoded
   * values above Long.MAX_VALUE read back as negative numbers.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long expires_in;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.push.AlipayPaymentData#ADAPTER"
  )
  public final AlipayPaymentData alipay_payment_data;

  public GetBuyerAuthUrlResponse(Status status, ByteString qr_code, String auth_url,
      String redirect_url, String cash_app_customizable_qr_image_url, Long expires_in,
      AlipayPaymentData alipay_payment_data) {
    // Same as the full constructor but with no unknown fields, for messages built in code rather
    // than decoded.
    this(status, qr_code, auth_url, redirect_url, cash_app_customizable_qr_image_url, expires_in, alipay_payment_data, ByteString.EMPTY);
  }

  public GetBuyerAuthUrlResponse(Status status, ByteString qr_code, String auth_url,
      String redirect_url, String cash_app_customizable_qr_image_url, Long expires_in,
      AlipayPaymentData alipay_payment_data, ByteString unknownFields) {
    // There are no null checks, so any field may be null, which marks it as absent.
    super(ADAPTER, unknownFields);
    this.status = status;
    this.qr_code = qr_code;
    this.auth_url = auth_url;
    this.redirect_url = redirect_url;
    this.cash_app_customizable_qr_image_url = cash_app_customizable_qr_image_url;
    this.expires_in = expires_in;
    this.alipay_payment_data = alipay_payment_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.qr_code = qr_code;
    builder.auth_url = auth_url;
    builder.redirect_url = redirect_url;
    builder.cash_app_customizable_qr_image_url = cash_app_customizable_qr_image_url;
    builder.expires_in = expires_in;
    builder.alipay_payment_data = alipay_payment_data;
    // Copies the unknown fields too, so changing one field through the Builder and rebuilding
    // keeps the bytes decoded from unrecognised tags.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBuyerAuthUrlResponse)) return false;
    GetBuyerAuthUrlResponse o = (GetBuyerAuthUrlResponse) other;
    // Unknown fields are compared first. Two messages with the same known fields but different
    // unrecognised bytes are therefore not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(qr_code, o.qr_code)
        && Internal.equals(auth_url, o.auth_url)
        && Internal.equals(redirect_url, o.redirect_url)
        && Internal.equals(cash_app_customizable_qr_image_url, o.cash_app_customizable_qr_image_url)
        && Internal.equals(expires_in, o.expires_in)
        && Internal.equals(alipay_payment_data, o.alipay_payment_data);
  }

  @Override
  public int hashCode() {
    // Zero means "not yet computed". A message whose real hash is 0 is simply recomputed on each
    // call. Each step multiplies by 37 and adds the field's hash, or 0 for null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (qr_code != null ? qr_code.hashCode() : 0);
      result = result * 37 + (auth_url != null ? auth_url.hashCode() : 0);
      result = result * 37 + (redirect_url != null ? redirect_url.hashCode() : 0);
      result = result * 37 + (cash_app_customizable_qr_image_url != null ? cash_app_customizable_qr_image_url.hashCode() : 0);
      result = result * 37 + (expires_in != null ? expires_in.hashCode() : 0);
      result = result * 37 + (alipay_payment_data != null ? alipay_payment_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (qr_code != null) builder.append(", qr_code=").append(qr_code);
    if (auth_url != null) builder.append(", auth_url=").append(Internal.sanitize(auth_url));
    if (redirect_url != null) builder.append(", redirect_url=").append(Internal.sanitize(redirect_url));
    if (cash_app_customizable_qr_image_url != null) builder.append(", cash_app_customizable_qr_image_url=").append(Internal.sanitize(cash_app_customizable_qr_image_url));
    if (expires_in != null) builder.append(", expires_in=").append(expires_in);
    if (alipay_payment_data != null) builder.append(", alipay_payment_data=").append(alipay_payment_data);
    // Each part appended above begins with ", ", so replacing the first two characters swaps that
    // separator for the class prefix. With only auth_url set, ", auth_url=x" becomes
    // "GetBuyerAuthUrlResponse{auth_url=x}". With no fields set the buffer is empty, and
    // replace(0, 2, ...) on it yields "GetBuyerAuthUrlResponse{}".
    return builder.replace(0, 2, "GetBuyerAuthUrlResponse{").append('}').toString();
  }

  /**
   * Mutable holder whose setters return this so calls can be chained. Nothing is validated, and a
   * Builder with every field null still builds.
   */
  public static final class Builder extends Message.Builder<GetBuyerAuthUrlResponse, Builder> {
    public Status status;

    public ByteString qr_code;

    public String auth_url;

    public String redirect_url;

    public String cash_app_customizable_qr_image_url;

    public Long expires_in;

    public AlipayPaymentData alipay_payment_data;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder qr_code(ByteString qr_code) {
      this.qr_code = qr_code;
      return this;
    }

    public Builder auth_url(String auth_url) {
      this.auth_url = auth_url;
      return this;
    }

    public Builder redirect_url(String redirect_url) {
      this.redirect_url = redirect_url;
      return this;
    }

    /**
     * An image URL for the Cash App customizable QR code.
     */
    public Builder cash_app_customizable_qr_image_url(String cash_app_customizable_qr_image_url) {
      this.cash_app_customizable_qr_image_url = cash_app_customizable_qr_image_url;
      return this;
    }

    public Builder expires_in(Long expires_in) {
      this.expires_in = expires_in;
      return this;
    }

    public Builder alipay_payment_data(AlipayPaymentData alipay_payment_data) {
      this.alipay_payment_data = alipay_payment_data;
      return this;
    }

    @Override
    public GetBuyerAuthUrlResponse build() {
      // buildUnknownFields attaches anything given to addUnknownFields, such as the bytes gathered
      // during decode or copied by newBuilder.
      return new GetBuyerAuthUrlResponse(status, qr_code, auth_url, redirect_url, cash_app_customizable_qr_image_url, expires_in, alipay_payment_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetBuyerAuthUrlResponse extends ProtoAdapter<GetBuyerAuthUrlResponse> {
    public ProtoAdapter_GetBuyerAuthUrlResponse() {
      // Length-delimited encoding lets this message be nested inside others as a field. The type
      // URL names the message in Any-style payloads.
      super(FieldEncoding.LENGTH_DELIMITED, GetBuyerAuthUrlResponse.class, "type.googleapis.com/squareup.client.push.GetBuyerAuthUrlResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetBuyerAuthUrlResponse value) {
      // encodedSizeWithTag returns 0 for a null value, so absent fields add nothing. Unknown
      // fields count at their raw byte length. This sum must cover the same fields as encode, or
      // callers that size buffers from it will get the length wrong.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.qr_code)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.auth_url)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.redirect_url)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.cash_app_customizable_qr_image_url)
          + ProtoAdapter.UINT64.encodedSizeWithTag(6, value.expires_in)
          + AlipayPaymentData.ADAPTER.encodedSizeWithTag(7, value.alipay_payment_data)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBuyerAuthUrlResponse value) throws IOException {
      // Known fields are written in rising tag order, then the unknown bytes are added verbatim at
      // the end. Re-encoding a decoded message can therefore move unrecognised tags after the
      // known ones.
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.qr_code);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.auth_url);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.redirect_url);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.cash_app_customizable_qr_image_url);
      ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.expires_in);
      AlipayPaymentData.ADAPTER.encodeWithTag(writer, 7, value.alipay_payment_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBuyerAuthUrlResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields below.
      // nextTag returns -1 once the message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each setter overwrites, so if a tag appears more than once the last value read
          // replaces the earlier ones. This holds for the nested status and alipay_payment_data
          // too.
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.qr_code(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.auth_url(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.redirect_url(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.cash_app_customizable_qr_image_url(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.expires_in(ProtoAdapter.UINT64.decode(reader)); break;
          case 7: builder.alipay_payment_data(AlipayPaymentData.ADAPTER.decode(reader)); break;
          default: {
            // The field is skipped in the stream but recorded by the reader, so it shows up in the
            // unknown fields collected after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetBuyerAuthUrlResponse redact(GetBuyerAuthUrlResponse value) {
      // Nested messages are redacted through their own adapters. The scalar, string and bytes
      // fields are copied unchanged. Unknown fields are then cleared, so the redacted copy holds
      // only known fields.
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      if (builder.alipay_payment_data != null) builder.alipay_payment_data = AlipayPaymentData.ADAPTER.redact(builder.alipay_payment_data);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
