/*
 * Wraps a list of MerchantAnalytic answers as repeated field 1 and converts it to and from
 * protocol buffer bytes. Decoding appends one element for each occurrence of tag 1 to the
 * builder's list, decoding each element with MerchantAnalytic.ADAPTER. build() then turns that
 * list into the message's list. Unknown tags are kept and written back after the list.
 */
package com.squareup.protos.client.onboard;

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

public final class MerchantAnalyticRequest extends Message<MerchantAnalyticRequest, MerchantAnalyticRequest.Builder> {
  public static final ProtoAdapter<MerchantAnalyticRequest> ADAPTER = new ProtoAdapter_MerchantAnalyticRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.onboard.MerchantAnalytic#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MerchantAnalytic> merchant_analytic;

  public MerchantAnalyticRequest(List<MerchantAnalytic> merchant_analytic) {
    this(merchant_analytic, ByteString.EMPTY);
  }

  public MerchantAnalyticRequest(List<MerchantAnalytic> merchant_analytic,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // equals, hashCode and toString use this list without a null check, so it must be non-null
    // here. An empty list means no answers and encodes to nothing but the unknown fields.
    this.merchant_analytic = Internal.immutableCopyOf("merchant_analytic", merchant_analytic);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Internal.copyOf gives the builder a list it can add to while the message's own list stays as
    // it was.
    builder.merchant_analytic = Internal.copyOf(merchant_analytic);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MerchantAnalyticRequest)) return false;
    MerchantAnalyticRequest o = (MerchantAnalyticRequest) other;
    return unknownFields().equals(o.unknownFields())
        && merchant_analytic.equals(o.merchant_analytic);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + merchant_analytic.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out entirely, so a request with no answers prints as
    // "MerchantAnalyticRequest{}".
    if (!merchant_analytic.isEmpty()) builder.append(", merchant_analytic=").append(merchant_analytic);
    return builder.replace(0, 2, "MerchantAnalyticRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MerchantAnalyticRequest, Builder> {
    public List<MerchantAnalytic> merchant_analytic;

    public Builder() {
      // Starts with an empty list so decode can add to it directly.
      merchant_analytic = Internal.newMutableList();
    }

    public Builder merchant_analytic(List<MerchantAnalytic> merchant_analytic) {
      // Rejects null elements, then keeps the caller's list itself rather than a copy; changes the
      // caller makes to it before build() show up in the message.
      Internal.checkElementsNotNull(merchant_analytic);
      this.merchant_analytic = merchant_analytic;
      return this;
    }

    @Override
    public MerchantAnalyticRequest build() {
      return new MerchantAnalyticRequest(merchant_analytic, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MerchantAnalyticRequest extends ProtoAdapter<MerchantAnalyticRequest> {
    public ProtoAdapter_MerchantAnalyticRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, MerchantAnalyticRequest.class, "type.googleapis.com/squareup.client.onboard.MerchantAnalyticRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(MerchantAnalyticRequest value) {
      // Each element costs a key byte, a length varint and its own encodedSize; e.g. two answers
      // of 6 bytes each come to 2 × (1 + 1 + 6) = 16 bytes.
      return MerchantAnalytic.ADAPTER.asRepeated().encodedSizeWithTag(1, value.merchant_analytic)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MerchantAnalyticRequest value) throws IOException {
      MerchantAnalytic.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.merchant_analytic);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MerchantAnalyticRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Elements keep the order they had on the wire; tag 1 seen three times gives a list of
          // three.
          case 1: builder.merchant_analytic.add(MerchantAnalytic.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MerchantAnalyticRequest redact(MerchantAnalyticRequest value) {
      Builder builder = value.newBuilder();
      // Replaces each element with MerchantAnalytic.ADAPTER's redacted form, which for that type
      // only drops its unknown fields, before this message's own unknown fields are cleared.
      Internal.redactElements(builder.merchant_analytic, MerchantAnalytic.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
