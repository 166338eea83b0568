/*
 * Immutable protocol buffer message, built on the Wire library, carrying one optional string,
 * client_request_uuid, at field tag 1. Instances come from the constructors or the nested Builder.
 * The private adapter decodes bytes into a Builder tag by tag and then calls build. It encodes the
 * string followed by any unknown fields kept from an earlier decode. Those unknown bytes stay with
 * the message, count in equals and hashCode, and are dropped only by redact.
 */
package com.squareup.protos.client.tickets;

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

/** Asks the next number for an order ticket; the same request uuid gets the same number. */
public final class NextTicketIdentifierRequest extends Message<NextTicketIdentifierRequest, NextTicketIdentifierRequest.Builder> {
  public static final ProtoAdapter<NextTicketIdentifierRequest> ADAPTER = new ProtoAdapter_NextTicketIdentifierRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Optional proto2 string where null means absent; encode then writes nothing for it and toString
   * leaves it out.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_request_uuid;

  public NextTicketIdentifierRequest(String client_request_uuid) {
    this(client_request_uuid, ByteString.EMPTY);
  }

  public NextTicketIdentifierRequest(String client_request_uuid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_request_uuid = client_request_uuid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_request_uuid = client_request_uuid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NextTicketIdentifierRequest)) return false;
    NextTicketIdentifierRequest o = (NextTicketIdentifierRequest) other;
    // Equal only when both the uuid and the retained unknown bytes match; Internal.equals treats
    // two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_request_uuid, o.client_request_uuid);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that works out to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (client_request_uuid != null ? client_request_uuid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (client_request_uuid != null) builder.append(", client_request_uuid=").append(client_request_uuid);
    // Each present field is appended after ", ", and replace(0, 2, ...) turns that first separator
    // into the type name. A uuid of "abc" gives
    // "NextTicketIdentifierRequest{client_request_uuid=abc}", while no uuid leaves the builder
    // empty and gives "NextTicketIdentifierRequest{}".
    return builder.replace(0, 2, "NextTicketIdentifierRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<NextTicketIdentifierRequest, Builder> {
    public String client_request_uuid;

    public Builder() {
    }

    public Builder client_request_uuid(String client_request_uuid) {
      this.client_request_uuid = client_request_uuid;
      return this;
    }

    @Override
    public NextTicketIdentifierRequest build() {
      return new NextTicketIdentifierRequest(client_request_uuid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_NextTicketIdentifierRequest extends ProtoAdapter<NextTicketIdentifierRequest> {
    public ProtoAdapter_NextTicketIdentifierRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, NextTicketIdentifierRequest.class, "type.googleapis.com/squareup.client.tickets.NextTicketIdentifierRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(NextTicketIdentifierRequest value) {
      // Must match what encode writes, byte for byte. A null uuid adds 0; "abc" adds 5, made of
      // one key byte for tag 1, one length byte and three data bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_request_uuid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NextTicketIdentifierRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_request_uuid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NextTicketIdentifierRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag 1 overwrites the earlier
      // value, and any other tag is kept as an unknown field instead of failing the decode.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_request_uuid(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the scope opened by beginMessage and collects what readUnknownField kept, so a
      // later encode writes those fields back.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public NextTicketIdentifierRequest redact(NextTicketIdentifierRequest value) {
      // No field here is marked redacted, so the uuid is kept and only the unknown fields are
      // removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
