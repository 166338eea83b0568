/*
 * Holds four optional string tokens as an immutable proto2 message. Every field uses
 * ProtoAdapter.STRING, so encodedSize, encode and decode mirror each other tag by tag for tags 1
 * to 4, followed by the unknown bytes. Changes go through newBuilder() and the Builder. The
 * adapter's redact copies the message unchanged except that it drops unknown bytes.
 */
package com.squareup.protos.client.loyalty;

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
 * Spends points on a reward. return_coupon_token names a coupon given back in exchange.
 */
public final class RedeemPointsRequest extends Message<RedeemPointsRequest, RedeemPointsRequest.Builder> {
  /**
   * Given to Message in the constructor, so every instance serializes through
   * ProtoAdapter_RedeemPointsRequest.
   */
  public static final ProtoAdapter<RedeemPointsRequest> ADAPTER = new ProtoAdapter_RedeemPointsRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Neither constructor nor Builder applies these four constants, so an unset token stays null.
   */
  public static final String DEFAULT_IDEMPOTENCE_TOKEN = "";

  public static final String DEFAULT_COUPON_DEFINITION_TOKEN = "";

  public static final String DEFAULT_PHONE_TOKEN = "";

  public static final String DEFAULT_RETURN_COUPON_TOKEN = "";

  /**
   * Changing a tag number here must be matched in encodedSize, encode and decode. Otherwise
   * already-encoded bytes land in the wrong field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotence_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String coupon_definition_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_token;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String return_coupon_token;

  public RedeemPointsRequest(String idempotence_token, String coupon_definition_token,
      String phone_token, String return_coupon_token) {
    // Starts with no unknown bytes; build() and decode pass collected bytes through the
    // five-argument form.
    this(idempotence_token, coupon_definition_token, phone_token, return_coupon_token,
        ByteString.EMPTY);
  }

  public RedeemPointsRequest(String idempotence_token, String coupon_definition_token,
      String phone_token, String return_coupon_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idempotence_token = idempotence_token;
    this.coupon_definition_token = coupon_definition_token;
    this.phone_token = phone_token;
    this.return_coupon_token = return_coupon_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idempotence_token = idempotence_token;
    builder.coupon_definition_token = coupon_definition_token;
    builder.phone_token = phone_token;
    builder.return_coupon_token = return_coupon_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RedeemPointsRequest)) return false;
    RedeemPointsRequest o = (RedeemPointsRequest) other;
    // All four tokens and the unknown bytes must match for equality; Internal.equals treats two
    // nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(idempotence_token, o.idempotence_token)
        && Internal.equals(coupon_definition_token, o.coupon_definition_token)
        && Internal.equals(phone_token, o.phone_token)
        && Internal.equals(return_coupon_token, o.return_coupon_token);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Computed as (((U*37 + h1)*37 + h2)*37 + h3)*37 + h4, with U the unknown-bytes hash and 0
      // for each null token. The cache field treats 0 as not yet computed.
      result = result * 37 + (idempotence_token != null ? idempotence_token.hashCode() : 0);
      result = result * 37 + (coupon_definition_token != null ? coupon_definition_token.hashCode() : 0);
      result = result * 37 + (phone_token != null ? phone_token.hashCode() : 0);
      result = result * 37 + (return_coupon_token != null ? return_coupon_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present token passes through Internal.sanitize and adds a leading ", ".
    if (idempotence_token != null) builder.append(", idempotence_token=").append(Internal.sanitize(idempotence_token));
    if (coupon_definition_token != null) builder.append(", coupon_definition_token=").append(Internal.sanitize(coupon_definition_token));
    if (phone_token != null) builder.append(", phone_token=").append(Internal.sanitize(phone_token));
    if (return_coupon_token != null) builder.append(", return_coupon_token=").append(Internal.sanitize(return_coupon_token));
    // The leading ", " is swapped for the name and brace. With all four tokens null the builder is
    // empty, replace clamps to it, and the result is RedeemPointsRequest{}.
    return builder.replace(0, 2, "RedeemPointsRequest{").append('}').toString();
  }

  /**
   * No setter checks its argument, so any token may be left null or empty when build() runs.
   */
  public static final class Builder extends Message.Builder<RedeemPointsRequest, Builder> {
    public String idempotence_token;

    public String coupon_definition_token;

    public String phone_token;

    public String return_coupon_token;

    public Builder() {
    }

    public Builder idempotence_token(String idempotence_token) {
      this.idempotence_token = idempotence_token;
      return this;
    }

    public Builder coupon_definition_token(String coupon_definition_token) {
      this.coupon_definition_token = coupon_definition_token;
      return this;
    }

    public Builder phone_token(String phone_token) {
      this.phone_token = phone_token;
      return this;
    }

    public Builder return_coupon_token(String return_coupon_token) {
      this.return_coupon_token = return_coupon_token;
      return this;
    }

    @Override
    public RedeemPointsRequest build() {
      // All four arguments are String, so passing two of them in the wrong order would still
      // compile. The order must follow the constructor: idempotence, coupon definition, phone,
      // return coupon.
      return new RedeemPointsRequest(idempotence_token, coupon_definition_token, phone_token,
          return_coupon_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RedeemPointsRequest extends ProtoAdapter<RedeemPointsRequest> {
    public ProtoAdapter_RedeemPointsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, RedeemPointsRequest.class, "type.googleapis.com/squareup.client.loyalty.RedeemPointsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RedeemPointsRequest value) {
      // A null token adds 0, matching encodeWithTag, which writes nothing for null. The unknown
      // bytes count at their raw size because encode appends them as they are.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotence_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.coupon_definition_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.phone_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.return_coupon_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RedeemPointsRequest value) throws IOException {
      // Tokens are written in tag order, and the unknown bytes come after them.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotence_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.coupon_definition_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phone_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.return_coupon_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RedeemPointsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1. A repeated tag overwrites the earlier token through
      // its setter, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.idempotence_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.coupon_definition_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.phone_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.return_coupon_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The reader keeps the skipped bytes, and endMessageAndGetUnknownFields returns them
            // after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage pairs this end with its own begin, so nested reads stay
      // aligned.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RedeemPointsRequest redact(RedeemPointsRequest value) {
      Builder builder = value.newBuilder();
      // All four tokens stay as they were; the only change in the redacted copy is the removal of
      // unknown bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
