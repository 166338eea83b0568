/*
 * Defines a proto2 request that declares no fields, so its content is the unknown-field bytes
 * alone. The adapter writes those bytes straight out, and decode funnels each tag into them, which
 * lets fields unknown to this schema survive a round trip. equals, hashCode and redact look only
 * at those bytes.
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

public final class BulkTrackEngagementRequest extends Message<BulkTrackEngagementRequest, BulkTrackEngagementRequest.Builder> {
  public static final ProtoAdapter<BulkTrackEngagementRequest> ADAPTER = new ProtoAdapter_BulkTrackEngagementRequest();

  private static final long serialVersionUID = 0L;

  public BulkTrackEngagementRequest() {
    // Built from empty bytes, the request encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public BulkTrackEngagementRequest(ByteString unknownFields) {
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
    if (!(other instanceof BulkTrackEngagementRequest)) return false;
    BulkTrackEngagementRequest o = (BulkTrackEngagementRequest) other;
    // There are no declared fields, so equality is decided only by the unknown bytes.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field; because 0 marks an empty cache, a hash equal to 0
    // is computed again on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The empty builder means replace only inserts the prefix, producing
    // BulkTrackEngagementRequest{}.
    return builder.replace(0, 2, "BulkTrackEngagementRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BulkTrackEngagementRequest, Builder> {
    public Builder() {
    }

    @Override
    public BulkTrackEngagementRequest build() {
      return new BulkTrackEngagementRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BulkTrackEngagementRequest extends ProtoAdapter<BulkTrackEngagementRequest> {
    public ProtoAdapter_BulkTrackEngagementRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, BulkTrackEngagementRequest.class, "type.googleapis.com/squareup.messageservice.service.BulkTrackEngagementRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BulkTrackEngagementRequest value) {
      // The size matches what encode emits, which is the unknown bytes alone.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BulkTrackEngagementRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BulkTrackEngagementRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // This branch is the whole switch; with no fields declared, each tag read is stored as
          // unknown.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BulkTrackEngagementRequest redact(BulkTrackEngagementRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields strips all content, so the redacted request is empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
