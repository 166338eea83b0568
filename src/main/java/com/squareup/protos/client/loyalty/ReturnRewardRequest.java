/*
 * Carries a single optional string at tag 1 as an immutable protobuf message, with a Builder for
 * assembling it and a Wire adapter that encodes, decodes and redacts it. Values set on the Builder
 * are frozen by build together with any collected unknown fields. decode fills the same Builder
 * from a ProtoReader, one tag at a time. Equality and hashing cover both the string and the
 * unknown bytes.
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

public final class ReturnRewardRequest extends Message<ReturnRewardRequest, ReturnRewardRequest.Builder> {
  public static final ProtoAdapter<ReturnRewardRequest> ADAPTER = new ProtoAdapter_ReturnRewardRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Declared default for the token. An unset field stays null, because neither build nor decode
   * substitutes this value.
   */
  public static final String DEFAULT_COUPON_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String coupon_token;

  public ReturnRewardRequest(String coupon_token) {
    // Starts with no unknown fields.
    this(coupon_token, ByteString.EMPTY);
  }

  public ReturnRewardRequest(String coupon_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.coupon_token = coupon_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.coupon_token = coupon_token;
    // Unknown bytes carry over into the builder, so rebuilding keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReturnRewardRequest)) return false;
    ReturnRewardRequest o = (ReturnRewardRequest) other;
    // The unknown bytes must match as well as the token. Two decoded copies of the same bytes are
    // equal, but a copy that lost its unknown fields is not.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(coupon_token, o.coupon_token);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The hash starts from the unknown-field bytes, then multiplies by 37 and adds the token's
      // hash. A null token adds 0.
      result = result * 37 + (coupon_token != null ? coupon_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The token is run through Internal.sanitize before it is appended, which escapes characters
    // such as commas and braces inside it. The field list around it stays readable.
    if (coupon_token != null) builder.append(", coupon_token=").append(Internal.sanitize(coupon_token));
    return builder.replace(0, 2, "ReturnRewardRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReturnRewardRequest, Builder> {
    public String coupon_token;

    public Builder() {
    }

    public Builder coupon_token(String coupon_token) {
      this.coupon_token = coupon_token;
      return this;
    }

    @Override
    public ReturnRewardRequest build() {
      return new ReturnRewardRequest(coupon_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReturnRewardRequest extends ProtoAdapter<ReturnRewardRequest> {
    public ProtoAdapter_ReturnRewardRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ReturnRewardRequest.class, "type.googleapis.com/squareup.client.loyalty.ReturnRewardRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ReturnRewardRequest value) {
      // For a token such as "abc" the size is one key byte, one length byte and three UTF-8 bytes,
      // which is 6 in all. A null token adds 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.coupon_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReturnRewardRequest value) throws IOException {
      // A null token writes nothing, so the field is simply absent on the wire.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReturnRewardRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the end of this message is reached, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 keeps only the last string decoded.
          case 1: builder.coupon_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are read and buffered by the reader, not thrown away.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ReturnRewardRequest redact(ReturnRewardRequest value) {
      Builder builder = value.newBuilder();
      // The token is kept as it is, since no field is marked for redaction. The copy differs from
      // the input only in having no unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
