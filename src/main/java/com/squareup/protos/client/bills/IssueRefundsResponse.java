/*
 * Immutable Wire message pairing a status with a bill. It is built through its Builder or decoded
 * by the private adapter. The adapter maps tag 1 to status and tag 2 to bill and keeps every other
 * tag as unknown bytes, which encoding writes back after the two known fields.
 */
package com.squareup.protos.client.bills;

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

public final class IssueRefundsResponse extends Message<IssueRefundsResponse, IssueRefundsResponse.Builder> {
  public static final ProtoAdapter<IssueRefundsResponse> ADAPTER = new ProtoAdapter_IssueRefundsResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.Bill#ADAPTER"
  )
  public final Bill bill;

  public IssueRefundsResponse(Status status, Bill bill) {
    this(status, bill, ByteString.EMPTY);
  }

  /**
   * Either field may be null. A null field adds nothing to the encoded size and is not written.
   */
  public IssueRefundsResponse(Status status, Bill bill, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.bill = bill;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.bill = bill;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IssueRefundsResponse)) return false;
    IssueRefundsResponse o = (IssueRefundsResponse) other;
    // Both fields are compared null-safely, so two responses that both lack a bill can still be
    // equal. Unread tags also take part.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(bill, o.bill);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With unknown-bytes hash u, status hash s and bill hash b, the result is (u*37+s)*37+b. For
      // u=1, s=2 and b=3 that is 39*37+3 = 1446.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (bill != null ? bill.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (bill != null) builder.append(", bill=").append(bill);
    // With neither field set this returns IssueRefundsResponse{}, because the replace then only
    // inserts the name.
    return builder.replace(0, 2, "IssueRefundsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IssueRefundsResponse, Builder> {
    public Status status;

    public Bill bill;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder bill(Bill bill) {
      this.bill = bill;
      return this;
    }

    @Override
    public IssueRefundsResponse build() {
      return new IssueRefundsResponse(status, bill, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IssueRefundsResponse extends ProtoAdapter<IssueRefundsResponse> {
    public ProtoAdapter_IssueRefundsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, IssueRefundsResponse.class, "type.googleapis.com/squareup.client.bills.IssueRefundsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(IssueRefundsResponse value) {
      // A response with no status, no bill and no unknown bytes sizes to 0, so an enclosing field
      // carrying it is just a key and a zero length.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + Bill.ADAPTER.encodedSizeWithTag(2, value.bill)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IssueRefundsResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      Bill.ADAPTER.encodeWithTag(writer, 2, value.bill);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IssueRefundsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          // A repeated tag 2 replaces the bill decoded earlier instead of merging the two.
          case 2: builder.bill(Bill.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public IssueRefundsResponse redact(IssueRefundsResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      // Both nested messages are redacted through their own adapters and unknown bytes are
      // dropped, so a redacted copy can encode smaller than the original.
      if (builder.bill != null) builder.bill = Bill.ADAPTER.redact(builder.bill);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
