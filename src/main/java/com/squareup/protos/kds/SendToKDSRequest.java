/*
 * Pairs an optional SendToKDS payload at tag 1 with an optional unit_token string at tag 2 as a
 * Wire protobuf message. The adapter nests the payload by delegating to SendToKDS.ADAPTER for
 * size, encode, decode and redact. Errors from the payload's constructor, such as more than one
 * target field being set, therefore surface while this request is decoded. Decode fills a Builder
 * and build calls the three-argument constructor, and unknown tags are carried through to encode
 * unchanged.
 */
package com.squareup.protos.kds;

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

public final class SendToKDSRequest extends Message<SendToKDSRequest, SendToKDSRequest.Builder> {
  public static final ProtoAdapter<SendToKDSRequest> ADAPTER = new ProtoAdapter_SendToKDSRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_UNIT_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.kds.SendToKDS#ADAPTER"
  )
  public final SendToKDS request_info;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  public SendToKDSRequest(SendToKDS request_info, String unit_token) {
    this(request_info, unit_token, ByteString.EMPTY);
  }

  /**
   * Unlike SendToKDS, this constructor checks nothing, and either field may be null.
   */
  public SendToKDSRequest(SendToKDS request_info, String unit_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request_info = request_info;
    this.unit_token = unit_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.request_info = request_info;
    builder.unit_token = unit_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendToKDSRequest)) return false;
    SendToKDSRequest o = (SendToKDSRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(request_info, o.request_info)
        && Internal.equals(unit_token, o.unit_token);
  }

  @Override
  public int hashCode() {
    // The hash combines the unknown fields, request_info and unit_token, using 37 as the
    // multiplier and 0 for null. It is cached unless the result is 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (request_info != null ? request_info.hashCode() : 0);
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (request_info != null) builder.append(", request_info=").append(request_info);
    if (unit_token != null) builder.append(", unit_token=").append(Internal.sanitize(unit_token));
    // unit_token goes through Internal.sanitize. request_info uses the SendToKDS toString. With
    // both fields null the result is "SendToKDSRequest{}", because replace(0, 2, ...) on an empty
    // builder simply inserts the prefix.
    return builder.replace(0, 2, "SendToKDSRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_SendToKDSRequest extends ProtoAdapter<SendToKDSRequest> {
    ProtoAdapter_SendToKDSRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SendToKDSRequest.class, "type.googleapis.com/squareup.kds.SendToKDSRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SendToKDSRequest value) {
      // A null request_info or unit_token adds 0 bytes. The nested size includes SendToKDS's own
      // unknown fields.
      return SendToKDS.ADAPTER.encodedSizeWithTag(1, value.request_info)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.unit_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendToKDSRequest value) throws IOException {
      SendToKDS.ADAPTER.encodeWithTag(writer, 1, value.request_info);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendToKDSRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A nested decode failure, for example an IOException or an IllegalArgumentException
          // from SendToKDS's oneof check, propagates out of this decode.
          case 1: builder.request_info(SendToKDS.ADAPTER.decode(reader)); break;
          case 2: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SendToKDSRequest redact(SendToKDSRequest value) {
      Builder builder = value.newBuilder();
      // Redaction reaches into the payload's vector clock, cart relationship update and token
      // pair. unit_token is kept as is, and this message's unknown fields are dropped.
      if (builder.request_info != null) builder.request_info = SendToKDS.ADAPTER.redact(builder.request_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SendToKDSRequest, Builder> {
    public SendToKDS request_info;

    public String unit_token;

    public Builder() {
    }

    public Builder request_info(SendToKDS request_info) {
      this.request_info = request_info;
      return this;
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    @Override
    public SendToKDSRequest build() {
      // build passes on the unknown fields collected by the Builder. It does not require
      // request_info or unit_token to be set.
      return new SendToKDSRequest(request_info, unit_token, super.buildUnknownFields());
    }
  }
}
