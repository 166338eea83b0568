/*
 * Defines a protocol buffer request message with no declared fields, along with its Builder and
 * adapter, so everything it carries is held as unknown bytes. Decode keeps every tag it reads as
 * unknown bytes, encode writes those bytes back unchanged, and equality and hashing compare only
 * them, so two requests are equal exactly when their preserved bytes match.
 */
package com.squareup.protos.clientnotifier.service;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class PushPaymentStatusSettingsRequest extends Message<PushPaymentStatusSettingsRequest, PushPaymentStatusSettingsRequest.Builder> {
  public static final ProtoAdapter<PushPaymentStatusSettingsRequest> ADAPTER = new ProtoAdapter_PushPaymentStatusSettingsRequest();

  private static final long serialVersionUID = 0L;

  public PushPaymentStatusSettingsRequest() {
    this(ByteString.EMPTY);
  }

  public PushPaymentStatusSettingsRequest(ByteString unknownFields) {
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
    if (!(other instanceof PushPaymentStatusSettingsRequest)) return false;
    PushPaymentStatusSettingsRequest o = (PushPaymentStatusSettingsRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Nothing is cached here; hashing the unknown bytes is the whole computation.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The buffer is always empty, and replace on an empty StringBuilder clamps the end to length
    // 0, so the result is PushPaymentStatusSettingsRequest{} whatever unknown bytes are held.
    return builder.replace(0, 2, "PushPaymentStatusSettingsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PushPaymentStatusSettingsRequest, Builder> {
    public Builder() {
    }

    @Override
    public PushPaymentStatusSettingsRequest build() {
      return new PushPaymentStatusSettingsRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PushPaymentStatusSettingsRequest extends ProtoAdapter<PushPaymentStatusSettingsRequest> {
    public ProtoAdapter_PushPaymentStatusSettingsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, PushPaymentStatusSettingsRequest.class, "type.googleapis.com/squareup.clientnotifier.service.PushPaymentStatusSettingsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PushPaymentStatusSettingsRequest value) {
      // The size is just the length of the preserved unknown bytes, which is 0 for a request made
      // with the no-argument constructor.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PushPaymentStatusSettingsRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PushPaymentStatusSettingsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // With no known tags, every field falls through to readUnknownField and ends up in the
          // unknown bytes collected below.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PushPaymentStatusSettingsRequest redact(PushPaymentStatusSettingsRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes leaves nothing, so redact returns a request equal to new
      // PushPaymentStatusSettingsRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
