/*
 * Holds a bill token and a unit token as an immutable protobuf message, and turns it into wire
 * bytes and back. Callers fill a Builder and call build, or use a constructor. The nested adapter
 * writes fields 1 and 2 and then any retained unknown bytes, and decode reads tags into a fresh
 * Builder. Unknown tags met while decoding are kept and written again on encode, so they survive a
 * round trip.
 */
package com.squareup.protos.client.bills;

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

/** Asks what of a bill can still be refunded; the unit token names the bill's location when set. */
public final class GetResidualBillRequest extends Message<GetResidualBillRequest, GetResidualBillRequest.Builder> {
  public static final ProtoAdapter<GetResidualBillRequest> ADAPTER = new ProtoAdapter_GetResidualBillRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bill_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  public GetResidualBillRequest(String bill_token, String unit_token) {
    this(bill_token, unit_token, ByteString.EMPTY);
  }

  /**
   * Used by build and decode; unknownFields holds the bytes of tags this class cannot parse.
   */
  public GetResidualBillRequest(String bill_token, String unit_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bill_token = bill_token;
    this.unit_token = unit_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bill_token = bill_token;
    builder.unit_token = unit_token;
    // Carrying the unknown bytes over means an edit-and-rebuild does not drop them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetResidualBillRequest)) return false;
    GetResidualBillRequest o = (GetResidualBillRequest) other;
    // Unknown bytes count toward equality, so two requests with equal tokens but different
    // retained fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bill_token, o.bill_token)
        && Internal.equals(unit_token, o.unit_token);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed, so a true hash
    // of 0 is recomputed on each call. With unknown hash u, a null bill token and unit hash h, the
    // result is (u*37 + 0)*37 + h.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bill_token != null ? bill_token.hashCode() : 0);
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (bill_token != null) builder.append(", bill_token=").append(bill_token);
    if (unit_token != null) builder.append(", unit_token=").append(unit_token);
    // Each set field adds a leading ', ' that the replace swaps for the prefix. Only bill_token b1
    // gives 'GetResidualBillRequest{bill_token=b1}', and no fields gives
    // 'GetResidualBillRequest{}'.
    return builder.replace(0, 2, "GetResidualBillRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetResidualBillRequest, Builder> {
    public String bill_token;

    public String unit_token;

    public Builder() {
    }

    public Builder bill_token(String bill_token) {
      this.bill_token = bill_token;
      return this;
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    @Override
    public GetResidualBillRequest build() {
      return new GetResidualBillRequest(bill_token, unit_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetResidualBillRequest extends ProtoAdapter<GetResidualBillRequest> {
    public ProtoAdapter_GetResidualBillRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetResidualBillRequest.class, "type.googleapis.com/squareup.client.bills.GetResidualBillRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetResidualBillRequest value) {
      // A null field adds 0 bytes. A bill token of 3 ASCII characters adds 5: one key byte, one
      // length byte and three content bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.bill_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.unit_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetResidualBillRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bill_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetResidualBillRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a repeated tag overwrites the earlier value
      // in the Builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.bill_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Passing back the token from beginMessage closes this message and yields the unknown bytes
      // recorded for it.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetResidualBillRequest redact(GetResidualBillRequest value) {
      Builder builder = value.newBuilder();
      // Both tokens stay as they are; only the unknown bytes are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
