/*
 * Holds a protobuf response with a contract's PDF bytes and a Status, in the Wire runtime's style.
 * Instances are immutable, and the Builder gathers fields until build() fixes them along with any
 * unknown fields. The nested adapter writes tag 1 as bytes and tag 2 through Status.ADAPTER. On
 * decode it routes tags into a Builder and keeps unrecognized tags as unknown fields. On redact it
 * redacts status and drops unknown fields.
 */
package com.squareup.protos.contracts.v2.common.api;

import com.squareup.protos.contracts.v2.common.model.Status;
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

public final class DownloadContractResponse extends Message<DownloadContractResponse, DownloadContractResponse.Builder> {
  public static final ProtoAdapter<DownloadContractResponse> ADAPTER = new ProtoAdapter_DownloadContractResponse();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_PDF = ByteString.EMPTY;

  @WireField(
      tag = 1,

      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString pdf;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.contracts.v2.common.model.Status#ADAPTER"
  )
  public final Status status;

  public DownloadContractResponse(ByteString pdf, Status status) {
    // Passes empty unknown fields, so a message built directly re-encodes only pdf and status.
    this(pdf, status, ByteString.EMPTY);
  }

  public DownloadContractResponse(ByteString pdf, Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.pdf = pdf;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.pdf = pdf;
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DownloadContractResponse)) return false;
    DownloadContractResponse o = (DownloadContractResponse) other;
    // Unknown fields take part in equality, so two decoded messages with the same pdf and status
    // but different extra tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(pdf, o.pdf)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, and 0 means not yet computed. Since all fields
    // are final, the cached value stays valid.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (pdf != null ? pdf.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (pdf != null) builder.append(", pdf=").append(pdf);
    if (status != null) builder.append(", status=").append(status);
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) turns the first
    // separator into the class prefix. With both fields set this gives
    // "DownloadContractResponse{pdf=..., status=...}". With neither set it gives
    // "DownloadContractResponse{}".
    return builder.replace(0, 2, "DownloadContractResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DownloadContractResponse, Builder> {
    public ByteString pdf;

    public Status status;

    public Builder() {
    }

    public Builder pdf(ByteString pdf) {
      this.pdf = pdf;
      return this;
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public DownloadContractResponse build() {
      return new DownloadContractResponse(pdf, status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DownloadContractResponse extends ProtoAdapter<DownloadContractResponse> {
    public ProtoAdapter_DownloadContractResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, DownloadContractResponse.class, "type.googleapis.com/squareup.contracts.v2.common.api.DownloadContractResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DownloadContractResponse value) {
      // Must equal exactly what encode writes, field by field, because the writer relies on this
      // length for the length-delimited framing.
      return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.pdf)
          + Status.ADAPTER.encodedSizeWithTag(2, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DownloadContractResponse value) throws IOException {
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.pdf);
      Status.ADAPTER.encodeWithTag(writer, 2, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DownloadContractResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.pdf(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.status(Status.ADAPTER.decode(reader)); break;
          default: {
            // Keeps the unrecognized field so that endMessageAndGetUnknownFields returns it and
            // re-encoding preserves it.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DownloadContractResponse redact(DownloadContractResponse value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into status. The pdf bytes are kept unchanged.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      // Unknown fields are dropped, so the redacted copy carries only the known fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
