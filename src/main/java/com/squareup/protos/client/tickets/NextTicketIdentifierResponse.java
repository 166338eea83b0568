/*
 * Immutable protocol buffer message, built on the Wire library, that holds one optional string,
 * ticket_identifier, at tag 1. A Builder collects the value. The private adapter reads bytes into
 * that Builder and writes the string followed by any unknown fields carried over from decoding, so
 * unrecognized data survives a decode and re-encode.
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

/** The next order ticket number of the merchant's location. */
public final class NextTicketIdentifierResponse extends Message<NextTicketIdentifierResponse, NextTicketIdentifierResponse.Builder> {
  public static final ProtoAdapter<NextTicketIdentifierResponse> ADAPTER = new ProtoAdapter_NextTicketIdentifierResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Null when the field was absent; encodedSize then counts 0 bytes for it and encode writes none.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ticket_identifier;

  public NextTicketIdentifierResponse(String ticket_identifier) {
    this(ticket_identifier, ByteString.EMPTY);
  }

  public NextTicketIdentifierResponse(String ticket_identifier, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ticket_identifier = ticket_identifier;
  }

  @Override
  public Builder newBuilder() {
    // Copies the field and the unknown bytes into a fresh Builder, so changes made there leave
    // this instance untouched.
    Builder builder = new Builder();
    builder.ticket_identifier = ticket_identifier;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NextTicketIdentifierResponse)) return false;
    NextTicketIdentifierResponse o = (NextTicketIdentifierResponse) other;
    // Unknown bytes take part in equality, so two responses with the same identifier but different
    // unrecognized fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ticket_identifier, o.ticket_identifier);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With ticket_identifier null the result is unknownFields().hashCode() * 37 + 0. The sum is
      // stored in the inherited hashCode field and reused while it is non-zero.
      result = result * 37 + (ticket_identifier != null ? ticket_identifier.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ticket_identifier != null) builder.append(", ticket_identifier=").append(ticket_identifier);
    return builder.replace(0, 2, "NextTicketIdentifierResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<NextTicketIdentifierResponse, Builder> {
    public String ticket_identifier;

    public Builder() {
    }

    public Builder ticket_identifier(String ticket_identifier) {
      this.ticket_identifier = ticket_identifier;
      return this;
    }

    @Override
    public NextTicketIdentifierResponse build() {
      // buildUnknownFields hands over the bytes added by addUnknownFields during decode or
      // newBuilder, so they reach the new message.
      return new NextTicketIdentifierResponse(ticket_identifier, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_NextTicketIdentifierResponse extends ProtoAdapter<NextTicketIdentifierResponse> {
    public ProtoAdapter_NextTicketIdentifierResponse() {
      // Declares the wire type used when this message is nested in another, and the type URL that
      // names it, for instance when it is packed into a protobuf Any.
      super(FieldEncoding.LENGTH_DELIMITED, NextTicketIdentifierResponse.class, "type.googleapis.com/squareup.client.tickets.NextTicketIdentifierResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(NextTicketIdentifierResponse value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.ticket_identifier)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NextTicketIdentifierResponse value) throws IOException {
      // The known field goes first and the unknown bytes last, matching the sum in encodedSize.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ticket_identifier);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NextTicketIdentifierResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ticket_identifier(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are buffered by the reader rather than rejected.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public NextTicketIdentifierResponse redact(NextTicketIdentifierResponse value) {
      // Keeps ticket_identifier, since no field is marked redacted, and strips only the unknown
      // fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
