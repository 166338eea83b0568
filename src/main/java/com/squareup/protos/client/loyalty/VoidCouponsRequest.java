/*
 * Carries a list of coupon tokens in a request to void those coupons. The message is immutable and
 * is built through the nested Builder or decoded by the private adapter. The adapter writes each
 * token as its own tag-1 record, and decoding appends one token per record. Any unknown tags are
 * kept and written back out. Redaction leaves the tokens in place and only removes unknown fields.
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
import java.util.List;

import okio.ByteString;

public final class VoidCouponsRequest extends Message<VoidCouponsRequest, VoidCouponsRequest.Builder> {
  public static final ProtoAdapter<VoidCouponsRequest> ADAPTER = new ProtoAdapter_VoidCouponsRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Wire tag 1, repeated string. Token order is the order in which the records were read or added.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> coupon_tokens;

  public VoidCouponsRequest(List<String> coupon_tokens) {
    this(coupon_tokens, ByteString.EMPTY);
  }

  public VoidCouponsRequest(List<String> coupon_tokens, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list passed to Internal.immutableCopyOf becomes the stored field. hashCode, equals and
    // toString use it without null checks.
    this.coupon_tokens = Internal.immutableCopyOf("coupon_tokens", coupon_tokens);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder a mutable copy, so tokens added to the builder do not reach this message.
    builder.coupon_tokens = Internal.copyOf(coupon_tokens);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VoidCouponsRequest)) return false;
    VoidCouponsRequest o = (VoidCouponsRequest) other;
    // Unknown fields are part of equality, so messages with identical tokens but different
    // unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && coupon_tokens.equals(o.coupon_tokens);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field, with 0 meaning not yet computed. The result is
    // u*37 + t, where u is the unknown-fields hash and t is the list hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + coupon_tokens.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The token list goes through Internal.sanitize before it is appended. With no tokens, nothing
    // is appended and the output is "VoidCouponsRequest{}".
    if (!coupon_tokens.isEmpty()) builder.append(", coupon_tokens=").append(Internal.sanitize(coupon_tokens));
    return builder.replace(0, 2, "VoidCouponsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VoidCouponsRequest, Builder> {
    public List<String> coupon_tokens;

    public Builder() {
      coupon_tokens = Internal.newMutableList();
    }

    public Builder coupon_tokens(List<String> coupon_tokens) {
      // Only null elements are rejected here. The caller's list is kept as it is, so later changes
      // to that list before build() are included.
      Internal.checkElementsNotNull(coupon_tokens);
      this.coupon_tokens = coupon_tokens;
      return this;
    }

    @Override
    public VoidCouponsRequest build() {
      return new VoidCouponsRequest(coupon_tokens, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VoidCouponsRequest extends ProtoAdapter<VoidCouponsRequest> {
    public ProtoAdapter_VoidCouponsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, VoidCouponsRequest.class, "type.googleapis.com/squareup.client.loyalty.VoidCouponsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(VoidCouponsRequest value) {
      // Each token costs one tag byte, a length varint and its UTF-8 bytes. For example, "ab" and
      // "c" take 4 + 3 = 7 bytes, plus the size of any unknown fields.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.coupon_tokens)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VoidCouponsRequest value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.coupon_tokens);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VoidCouponsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record appends one token, so duplicate tokens are kept as separate entries.
          case 1: builder.coupon_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the message opened by beginMessage and attaches any unknown tags that were skipped
      // inside the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public VoidCouponsRequest redact(VoidCouponsRequest value) {
      // The tokens pass through redaction unchanged. Only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
