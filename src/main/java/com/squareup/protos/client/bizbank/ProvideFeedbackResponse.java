/*
 * Defines the immutable response message that holds one nested Status under tag 1, along with its
 * Builder and a wire adapter. Instances come from the Builder, or from ADAPTER.decode, which reads
 * tags into a Builder and builds. newBuilder copies an instance back for edits. Encoding, sizing
 * and redaction of the nested Status are delegated to Status.ADAPTER, and unrecognized tags are
 * kept and rewritten on encode.
 */
package com.squareup.protos.client.bizbank;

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

public final class ProvideFeedbackResponse extends Message<ProvideFeedbackResponse, ProvideFeedbackResponse.Builder> {
  public static final ProtoAdapter<ProvideFeedbackResponse> ADAPTER = new ProtoAdapter_ProvideFeedbackResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * Convenience form that records no unknown fields.
   */
  public ProvideFeedbackResponse(Status status) {
    this(status, ByteString.EMPTY);
  }

  public ProvideFeedbackResponse(Status status, ByteString unknownFields) {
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
    if (!(other instanceof ProvideFeedbackResponse)) return false;
    ProvideFeedbackResponse o = (ProvideFeedbackResponse) other;
    // Both the preserved unknown bytes and the nested Status must be equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed. With a null
    // status the result is the unknown-fields hash times 37, plus 0.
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
    // The leading ", " is replaced by the class name; with status null the output is
    // "ProvideFeedbackResponse{}".
    return builder.replace(0, 2, "ProvideFeedbackResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ProvideFeedbackResponse, Builder> {
    /**
     * Stays null unless set, and build() passes it through unchanged.
     */
    public Status status;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public ProvideFeedbackResponse build() {
      return new ProvideFeedbackResponse(status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProvideFeedbackResponse extends ProtoAdapter<ProvideFeedbackResponse> {
    public ProtoAdapter_ProvideFeedbackResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ProvideFeedbackResponse.class, "type.googleapis.com/squareup.client.bizbank.ProvideFeedbackResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ProvideFeedbackResponse value) {
      int size = 0;
      // Status.ADAPTER sizes the nested message including its tag and length prefix; a null status
      // adds 0.
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, ProvideFeedbackResponse value) throws IOException {
      // Writes Status first and then the unknown bytes, matching the sum in encodedSize.
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProvideFeedbackResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, each decode replaces the builder's status, so the
          // last occurrence wins.
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      // Closes the message and attaches every tag skipped by readUnknownField.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ProvideFeedbackResponse redact(ProvideFeedbackResponse value) {
      Builder builder = value.newBuilder();
      // Unlike the request, redaction recurses into Status through its adapter, so Status's own
      // redaction rules apply; a null status is left null.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
