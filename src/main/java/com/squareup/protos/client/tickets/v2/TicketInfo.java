/*
 * Represents a message with no declared fields, so anything a sender puts in it survives only as
 * raw unknown-field bytes. The builder, the constructors and the nested adapter all pass those
 * bytes along without changing them. Decode sends each tag into the reader's unknown-field buffer,
 * encode writes the bytes back as they are, and redact drops them, which leaves an empty message.
 * Equality and hashing depend on nothing else.
 */
package com.squareup.protos.client.tickets.v2;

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

public final class TicketInfo extends Message<TicketInfo, TicketInfo.Builder> {
  public static final ProtoAdapter<TicketInfo> ADAPTER = new ProtoAdapter_TicketInfo();

  private static final long serialVersionUID = 0L;

  public TicketInfo() {
    this(ByteString.EMPTY);
  }

  public TicketInfo(ByteString unknownFields) {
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
    if (!(other instanceof TicketInfo)) return false;
    return unknownFields().equals(((TicketInfo) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is recomputed on each call rather than cached in the inherited hashCode field. It
    // still agrees with equals because both read only unknownFields.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended, so the builder is empty. replace clamps its end index to the length, so
    // the result is just "TicketInfo{}".
    return builder.replace(0, 2, "TicketInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TicketInfo, Builder> {
    public Builder() {
    }

    @Override
    public TicketInfo build() {
      return new TicketInfo(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TicketInfo extends ProtoAdapter<TicketInfo> {
    public ProtoAdapter_TicketInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, TicketInfo.class, "type.googleapis.com/squareup.client.tickets.v2.TicketInfo", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TicketInfo value) {
      // The size is exactly the unknown-field byte count, for example 0 for a freshly built
      // instance.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TicketInfo value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TicketInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TicketInfo redact(TicketInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
