/*
 * Immutable protobuf response holding a single nested ResponseStatus message under tag 1, with a
 * Builder and a private adapter for wire encoding. Decoding fills a fresh Builder and keeps
 * unrecognized tags as unknown bytes that encode appends after the status; redact replaces the
 * status with its redacted form and clears those bytes.
 */
package com.squareup.protos.agenda;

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

public final class ChangeAppointmentStatusResponse extends Message<ChangeAppointmentStatusResponse, ChangeAppointmentStatusResponse.Builder> {
  public static final ProtoAdapter<ChangeAppointmentStatusResponse> ADAPTER = new ProtoAdapter_ChangeAppointmentStatusResponse();

  private static final long serialVersionUID = 0L;

  /**
   * The outcome of the request.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.agenda.ResponseStatus#ADAPTER"
  )
  public final ResponseStatus status;

  public ChangeAppointmentStatusResponse(ResponseStatus status) {
    this(status, ByteString.EMPTY);
  }

  public ChangeAppointmentStatusResponse(ResponseStatus status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // status may be null; hashCode, toString and redact each check for that before using it.
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChangeAppointmentStatusResponse)) return false;
    ChangeAppointmentStatusResponse o = (ChangeAppointmentStatusResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null status adds 0, so a response with no status hashes to the unknown-bytes hash times
      // 37.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // With status null nothing is appended, and replace on the empty builder yields
    // "ChangeAppointmentStatusResponse{}".
    return builder.replace(0, 2, "ChangeAppointmentStatusResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_ChangeAppointmentStatusResponse extends ProtoAdapter<ChangeAppointmentStatusResponse> {
    public ProtoAdapter_ChangeAppointmentStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ChangeAppointmentStatusResponse.class, "type.googleapis.com/squareup.agenda.ChangeAppointmentStatusResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ChangeAppointmentStatusResponse value) {
      // Kept in step with encode: the tagged status plus the raw unknown bytes, used as the length
      // prefix when nested.
      return ResponseStatus.ADAPTER.encodedSizeWithTag(1, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChangeAppointmentStatusResponse value) throws IOException {
      ResponseStatus.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChangeAppointmentStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag-1 occurrence overwrites the earlier status, since the setter only
          // assigns.
          case 1: builder.status(ResponseStatus.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ChangeAppointmentStatusResponse redact(ChangeAppointmentStatusResponse value) {
      Builder builder = value.newBuilder();
      // The null check keeps null away from the nested redact; a present status is replaced by
      // what that redact returns.
      if (builder.status != null) builder.status = ResponseStatus.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ChangeAppointmentStatusResponse, Builder> {
    public ResponseStatus status;

    public Builder() {
    }

    /**
     * The outcome of the request.
     */
    public Builder status(ResponseStatus status) {
      this.status = status;
      return this;
    }

    @Override
    public ChangeAppointmentStatusResponse build() {
      return new ChangeAppointmentStatusResponse(status, super.buildUnknownFields());
    }
  }
}
