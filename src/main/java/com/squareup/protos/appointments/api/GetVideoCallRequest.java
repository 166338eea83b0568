/*
 * Holds a request naming an appointment id and an optional start DateTime, and converts it to and
 * from proto2 wire bytes. The immutable message is built through Builder, whose build() passes
 * both fields and any collected unknown bytes to the full constructor; newBuilder() copies them
 * back out for editing. The nested adapter encodes tag 1, then tag 2, then unknown bytes. Decoding
 * accepts tags in any order and keeps unrecognised ones as unknown fields.
 */
package com.squareup.protos.appointments.api;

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

import shadow.com.squareup.protos.common.time.DateTime;

public final class GetVideoCallRequest extends Message<GetVideoCallRequest, GetVideoCallRequest.Builder> {
  public static final ProtoAdapter<GetVideoCallRequest> ADAPTER = new ProtoAdapter_GetVideoCallRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Proto2 default for appointment_id; an absent field decodes to null, not to this value.
   */
  public static final String DEFAULT_APPOINTMENT_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String appointment_id;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime start_date;

  public GetVideoCallRequest(String appointment_id, DateTime start_date) {
    // A message made this way carries no unknown fields.
    this(appointment_id, start_date, ByteString.EMPTY);
  }

  public GetVideoCallRequest(String appointment_id, DateTime start_date, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.appointment_id = appointment_id;
    this.start_date = start_date;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.appointment_id = appointment_id;
    builder.start_date = start_date;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetVideoCallRequest)) return false;
    GetVideoCallRequest o = (GetVideoCallRequest) other;
    // Compares unknown bytes as well as both fields, with two nulls counting as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(appointment_id, o.appointment_id)
        && Internal.equals(start_date, o.start_date);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The result is cached in the inherited hashCode field. For example, with an appointment_id
    // and no start_date, the hash is (unknown-bytes hash * 37 + id hash) * 37 + 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (appointment_id != null ? appointment_id.hashCode() : 0);
      result = result * 37 + (start_date != null ? start_date.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (appointment_id != null) builder.append(", appointment_id=").append(Internal.sanitize(appointment_id));
    if (start_date != null) builder.append(", start_date=").append(start_date);
    // Each present field begins with ", ", and the replace swaps those first two characters for
    // the class name and brace. With neither field set, the result is "GetVideoCallRequest{}".
    return builder.replace(0, 2, "GetVideoCallRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetVideoCallRequest, Builder> {
    public String appointment_id;

    public DateTime start_date;

    public Builder() {
    }

    public Builder appointment_id(String appointment_id) {
      this.appointment_id = appointment_id;
      return this;
    }

    public Builder start_date(DateTime start_date) {
      this.start_date = start_date;
      return this;
    }

    @Override
    public GetVideoCallRequest build() {
      return new GetVideoCallRequest(appointment_id, start_date, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetVideoCallRequest extends ProtoAdapter<GetVideoCallRequest> {
    public ProtoAdapter_GetVideoCallRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetVideoCallRequest.class, "type.googleapis.com/squareup.appointments.api.GetVideoCallRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetVideoCallRequest value) {
      // The sum must equal what encode writes field by field, plus the unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.appointment_id)
          + DateTime.ADAPTER.encodedSizeWithTag(2, value.start_date)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetVideoCallRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appointment_id);
      DateTime.ADAPTER.encodeWithTag(writer, 2, value.start_date);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetVideoCallRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports -1. If a tag appears twice, the later value wins, because the
      // setter simply replaces the field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.appointment_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.start_date(DateTime.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are skipped here and collected by endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetVideoCallRequest redact(GetVideoCallRequest value) {
      Builder builder = value.newBuilder();
      // start_date is replaced with its own redacted form; appointment_id is kept and unknown
      // fields are dropped.
      if (builder.start_date != null) builder.start_date = DateTime.ADAPTER.redact(builder.start_date);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
