/*
 * Carries the reply to a damaged-reader report as a protocol buffer message: a nested Status
 * message under tag 1 and a string under tag 2, plus any unrecognised bytes. The Builder gathers
 * both, and build() hands them with the collected unknown bytes to the full constructor. The
 * private adapter delegates the status part to Status.ADAPTER for sizing, encoding, decoding and
 * redaction, and handles the string itself.
 */
package com.squareup.protos.client.tarkin;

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

public final class ReportDamagedReaderResponse extends Message<ReportDamagedReaderResponse, ReportDamagedReaderResponse.Builder> {
  public static final ProtoAdapter<ReportDamagedReaderResponse> ADAPTER = new ProtoAdapter_ReportDamagedReaderResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Proto2 default for warranty_url; an unset warranty_url in this class is null, not this value.
   */
  public static final String DEFAULT_WARRANTY_URL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String warranty_url;

  public ReportDamagedReaderResponse(Status status, String warranty_url) {
    this(status, warranty_url, ByteString.EMPTY);
  }

  /**
   * Both fields may be null; nothing is validated or defaulted.
   */
  public ReportDamagedReaderResponse(Status status, String warranty_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.warranty_url = warranty_url;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.warranty_url = warranty_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReportDamagedReaderResponse)) return false;
    ReportDamagedReaderResponse o = (ReportDamagedReaderResponse) other;
    // Status equality is delegated to Status.equals through Internal.equals, which also treats two
    // nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(warranty_url, o.warranty_url);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (warranty_url != null ? warranty_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (warranty_url != null) builder.append(", warranty_url=").append(Internal.sanitize(warranty_url));
    // Only warranty_url passes through Internal.sanitize, while status is appended via its own
    // toString; with nothing set, the empty buffer becomes ReportDamagedReaderResponse{}.
    return builder.replace(0, 2, "ReportDamagedReaderResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReportDamagedReaderResponse, Builder> {
    public Status status;

    public String warranty_url;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder warranty_url(String warranty_url) {
      this.warranty_url = warranty_url;
      return this;
    }

    @Override
    public ReportDamagedReaderResponse build() {
      return new ReportDamagedReaderResponse(status, warranty_url, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReportDamagedReaderResponse extends ProtoAdapter<ReportDamagedReaderResponse> {
    public ProtoAdapter_ReportDamagedReaderResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ReportDamagedReaderResponse.class, "type.googleapis.com/squareup.client.tarkin.ReportDamagedReaderResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ReportDamagedReaderResponse value) {
      // Status.ADAPTER sizes the nested message including its tag and length prefix, and counts 0
      // for a null status.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.warranty_url)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReportDamagedReaderResponse value) throws IOException {
      // The nested status is written by Status.ADAPTER as a length-delimited record under tag 1;
      // nothing is written for null.
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.warranty_url);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReportDamagedReaderResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Status.ADAPTER.decode reads only the nested message's bytes; a second tag-1 record
          // replaces the first rather than merging with it.
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.warranty_url(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are skipped here, and their bytes come back from
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ReportDamagedReaderResponse redact(ReportDamagedReaderResponse value) {
      Builder builder = value.newBuilder();
      // Unlike the two request messages, the status is redacted by its own adapter, while
      // warranty_url is kept and unknown fields are dropped.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
