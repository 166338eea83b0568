/*
 * Wire message holding one optional Status under tag 1 plus unknown fields. A null status means
 * the field is absent: hashCode adds 0 for it, toString leaves it out, redact skips it and the
 * adapter writes no record for it. Decoding sends a tag-1 record through Status.ADAPTER into the
 * builder and every other tag into the unknown bytes, and build passes both to the two-argument
 * constructor.
 */
package com.squareup.protos.client;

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

public final class BatchAdjustVariationInventoryResponse extends Message<BatchAdjustVariationInventoryResponse, BatchAdjustVariationInventoryResponse.Builder> {
  public static final ProtoAdapter<BatchAdjustVariationInventoryResponse> ADAPTER = new ProtoAdapter_BatchAdjustVariationInventoryResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  public BatchAdjustVariationInventoryResponse(Status status) {
    // Convenience form that starts with no unknown bytes; status may be null.
    this(status, ByteString.EMPTY);
  }

  public BatchAdjustVariationInventoryResponse(Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored without a presence check, so null is accepted and means no status.
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Direct copy of the single field; the unknown bytes follow so the rebuilt message is equal to
    // this one.
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchAdjustVariationInventoryResponse)) return false;
    BatchAdjustVariationInventoryResponse o = (BatchAdjustVariationInventoryResponse) other;
    // Internal.equals lets two null statuses match, so two responses without status and with the
    // same unknown bytes compare equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: unknown-field hash u and no status give u * 37; with a status whose hash is s the
      // result is u * 37 + s.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With status set the text is BatchAdjustVariationInventoryResponse{status=...} after
    // replace(0, 2, ...) overwrites the leading ", "; without it only the braces remain.
    if (status != null) builder.append(", status=").append(status);
    return builder.replace(0, 2, "BatchAdjustVariationInventoryResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BatchAdjustVariationInventoryResponse, Builder> {
    public Status status;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public BatchAdjustVariationInventoryResponse build() {
      return new BatchAdjustVariationInventoryResponse(status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatchAdjustVariationInventoryResponse extends ProtoAdapter<BatchAdjustVariationInventoryResponse> {
    public ProtoAdapter_BatchAdjustVariationInventoryResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, BatchAdjustVariationInventoryResponse.class, "type.googleapis.com/squareup.client.posfe.inventory.BatchAdjustVariationInventoryResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BatchAdjustVariationInventoryResponse value) {
      // A null status adds no bytes, so a response without one measures just its unknown bytes.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchAdjustVariationInventoryResponse value) throws IOException {
      // Status goes first under tag 1 and the unknown bytes after it, matching the order counted
      // in encodedSize.
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchAdjustVariationInventoryResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears twice, the setter keeps the second decoded Status and the first is
          // discarded.
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches whatever readUnknownField recorded since beginMessage, tied together by the
      // token.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BatchAdjustVariationInventoryResponse redact(BatchAdjustVariationInventoryResponse value) {
      Builder builder = value.newBuilder();
      // Status is redacted by its own adapter only when present; without the null check a message
      // with no status would pass null to redact.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
