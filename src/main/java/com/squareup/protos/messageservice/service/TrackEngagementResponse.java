/*
 * Protobuf response message that declares no fields, so an instance is fully described by its
 * stored unknown-field bytes. The static ADAPTER decodes by buffering every incoming tag as
 * unknown, encodes by writing the buffer as is, and redacts by dropping it. Builder.build() and
 * newBuilder() move the bytes between instances and builders, so the bytes are kept through a
 * decode, rebuild and encode cycle.
 */
package com.squareup.protos.messageservice.service;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class TrackEngagementResponse extends Message<TrackEngagementResponse, TrackEngagementResponse.Builder> {
  public static final ProtoAdapter<TrackEngagementResponse> ADAPTER = new ProtoAdapter_TrackEngagementResponse();

  private static final long serialVersionUID = 0L;

  public TrackEngagementResponse() {
    this(ByteString.EMPTY);
  }

  public TrackEngagementResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TrackEngagementResponse)) return false;
    TrackEngagementResponse o = (TrackEngagementResponse) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Stores the hash in the inherited cache field, so later calls return it without rehashing
      // the bytes.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "TrackEngagementResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TrackEngagementResponse, Builder> {
    public Builder() {
    }

    @Override
    public TrackEngagementResponse build() {
      return new TrackEngagementResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TrackEngagementResponse extends ProtoAdapter<TrackEngagementResponse> {
    public ProtoAdapter_TrackEngagementResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, TrackEngagementResponse.class, "type.googleapis.com/squareup.messageservice.service.TrackEngagementResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TrackEngagementResponse value) {
      // The length-prefix size for this message is just the count of stored bytes, which matches
      // what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TrackEngagementResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TrackEngagementResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Unknown tags are read and kept rather than skipped, so encode can reproduce them.
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the nested read with the token from beginMessage and returns the bytes buffered by
      // readUnknownField.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TrackEngagementResponse redact(TrackEngagementResponse value) {
      Builder builder = value.newBuilder();
      // The unknown bytes are the only content, so redacting yields an empty response.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
