/*
 * Holds an optional nested Status at tag 1 as an immutable Wire protobuf message, and keeps any
 * unknown fields met while decoding. The nested adapter turns messages into bytes and back. Decode
 * fills a Builder and build calls the two-argument constructor, so decoded messages and hand-built
 * ones go through the same constructor. newBuilder copies the fields back into a Builder for
 * edits.
 */
package com.squareup.protos.kds;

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

public final class ResendToKDSResponse extends Message<ResendToKDSResponse, ResendToKDSResponse.Builder> {
  /**
   * The adapter instance is passed to the Message superclass by every constructor, so the message
   * can serialize itself through it.
   */
  public static final ProtoAdapter<ResendToKDSResponse> ADAPTER = new ProtoAdapter_ResendToKDSResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  public ResendToKDSResponse(Status status) {
    this(status, ByteString.EMPTY);
  }

  /**
   * unknownFields carries tags this class does not know. The one-argument constructor passes
   * ByteString.EMPTY, which means none.
   */
  public ResendToKDSResponse(Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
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
    if (!(other instanceof ResendToKDSResponse)) return false;
    ResendToKDSResponse o = (ResendToKDSResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field. A computed value of 0 cannot be told
    // apart from "not yet computed", so in that case it is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // Each field is appended with a leading ", ", and replace(0, 2, ...) swaps the first such
    // separator for the class name. With status null the builder is empty, so the result is
    // "ResendToKDSResponse{}".
    return builder.replace(0, 2, "ResendToKDSResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_ResendToKDSResponse extends ProtoAdapter<ResendToKDSResponse> {
    ProtoAdapter_ResendToKDSResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ResendToKDSResponse.class, "type.googleapis.com/squareup.kds.ResendToKDSResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ResendToKDSResponse value) {
      // A null status adds 0 bytes, so an empty message costs only its unknown fields.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ResendToKDSResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ResendToKDSResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. Tags other than 1 are skipped here
      // and buffered by the reader.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The skipped fields are attached to the message so that encode writes them back out
      // unchanged.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ResendToKDSResponse redact(ResendToKDSResponse value) {
      Builder builder = value.newBuilder();
      // Only the nested Status is redacted. Unknown fields are dropped because their content
      // cannot be inspected.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ResendToKDSResponse, Builder> {
    public Status status;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public ResendToKDSResponse build() {
      // buildUnknownFields gathers everything added with addUnknownFields, for example the fields
      // left over from decode.
      return new ResendToKDSResponse(status, super.buildUnknownFields());
    }
  }
}
