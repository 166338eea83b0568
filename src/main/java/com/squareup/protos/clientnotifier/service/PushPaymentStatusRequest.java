/*
 * Wraps one optional string, transaction_id under tag 1, plus unknown bytes, as an immutable
 * message built through its Builder. The adapter writes the string length-delimited as UTF-8 when
 * present, restores it on decode and keeps other tags as unknown bytes. redact strips only those
 * bytes, so the identifier survives. toString passes the value through Internal.sanitize.
 */
package com.squareup.protos.clientnotifier.service;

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

public final class PushPaymentStatusRequest extends Message<PushPaymentStatusRequest, PushPaymentStatusRequest.Builder> {
  public static final ProtoAdapter<PushPaymentStatusRequest> ADAPTER = new ProtoAdapter_PushPaymentStatusRequest();

  private static final long serialVersionUID = 0L;

  /**
   * build never applies this default, so an unset id stays null and is omitted when encoding.
   */
  public static final String DEFAULT_TRANSACTION_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String transaction_id;

  public PushPaymentStatusRequest(String transaction_id) {
    this(transaction_id, ByteString.EMPTY);
  }

  public PushPaymentStatusRequest(String transaction_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.transaction_id = transaction_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.transaction_id = transaction_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushPaymentStatusRequest)) return false;
    PushPaymentStatusRequest o = (PushPaymentStatusRequest) other;
    // Unknown bytes are compared first; a null id equals only another null id, not the
    // DEFAULT_TRANSACTION_ID constant.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(transaction_id, o.transaction_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Uses String.hashCode, so the cached value depends only on the id's characters and the
      // unknown bytes; a combined result of 0 is recomputed each call.
      result = result * 37 + (transaction_id != null ? transaction_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Internal.sanitize escapes characters such as commas and braces, so an id cannot break the
    // {name=value, ...} layout of the output.
    if (transaction_id != null) builder.append(", transaction_id=").append(Internal.sanitize(transaction_id));
    return builder.replace(0, 2, "PushPaymentStatusRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PushPaymentStatusRequest, Builder> {
    public String transaction_id;

    public Builder() {
    }

    public Builder transaction_id(String transaction_id) {
      this.transaction_id = transaction_id;
      return this;
    }

    @Override
    public PushPaymentStatusRequest build() {
      return new PushPaymentStatusRequest(transaction_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PushPaymentStatusRequest extends ProtoAdapter<PushPaymentStatusRequest> {
    public ProtoAdapter_PushPaymentStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, PushPaymentStatusRequest.class, "type.googleapis.com/squareup.clientnotifier.service.PushPaymentStatusRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PushPaymentStatusRequest value) {
      // A STRING field costs one tag byte, a varint length and then the UTF-8 bytes, so an id of
      // 10 ASCII characters costs 1 + 1 + 10 = 12 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.transaction_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PushPaymentStatusRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.transaction_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PushPaymentStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 keeps the last string read.
          case 1: builder.transaction_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PushPaymentStatusRequest redact(PushPaymentStatusRequest value) {
      // The id passes through redaction unchanged; only unknown bytes are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
