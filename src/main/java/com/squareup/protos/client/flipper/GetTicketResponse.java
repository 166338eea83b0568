/*
 * Holds the reply to a ticket request: an optional new sealed ticket and a byte frame, in a proto2
 * message encoded through Wire. The tag order is the reverse of the request's: the ticket is tag 1
 * and the frame is tag 2. A caller matching fields across the two messages must go by name, not by
 * number. Immutable instances are changed by copying into the Builder through newBuilder and
 * calling build. The private adapter delegates the nested ticket to SealedTicket's adapter for
 * sizing, encoding, decoding and redaction.
 */
package com.squareup.protos.client.flipper;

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

public final class GetTicketResponse extends Message<GetTicketResponse, GetTicketResponse.Builder> {
  public static final ProtoAdapter<GetTicketResponse> ADAPTER = new ProtoAdapter_GetTicketResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor build apply this. A response decoded without tag 2 has a null
   * ms_frame, not an empty one.
   */
  public static final ByteString DEFAULT_MS_FRAME = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.flipper.SealedTicket#ADAPTER"
  )
  public final SealedTicket new_ticket;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString ms_frame;

  public GetTicketResponse(SealedTicket new_ticket, ByteString ms_frame) {
    // Uses no unknown fields, so only tags 1 and 2 are written when this message is encoded.
    this(new_ticket, ms_frame, ByteString.EMPTY);
  }

  public GetTicketResponse(SealedTicket new_ticket, ByteString ms_frame, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.new_ticket = new_ticket;
    this.ms_frame = ms_frame;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.new_ticket = new_ticket;
    builder.ms_frame = ms_frame;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetTicketResponse)) return false;
    GetTicketResponse o = (GetTicketResponse) other;
    // Compares unknown fields as well as the ticket and frame. A response that passed through
    // decode with extra tags therefore differs from a hand-built one with the same fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(new_ticket, o.new_ticket)
        && Internal.equals(ms_frame, o.ms_frame);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited field, with 0 meaning unset. Example: unknown-field hash h,
    // ticket hash t, null frame gives (h*37 + t)*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (new_ticket != null ? new_ticket.hashCode() : 0);
      result = result * 37 + (ms_frame != null ? ms_frame.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (new_ticket != null) builder.append(", new_ticket=").append(new_ticket);
    if (ms_frame != null) builder.append(", ms_frame=").append(ms_frame);
    // Drops the leading ", " of the first present field. If both fields are null, the output is
    // GetTicketResponse{}.
    return builder.replace(0, 2, "GetTicketResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetTicketResponse, Builder> {
    public SealedTicket new_ticket;

    public ByteString ms_frame;

    public Builder() {
    }

    public Builder new_ticket(SealedTicket new_ticket) {
      this.new_ticket = new_ticket;
      return this;
    }

    public Builder ms_frame(ByteString ms_frame) {
      this.ms_frame = ms_frame;
      return this;
    }

    @Override
    public GetTicketResponse build() {
      // Unknown fields collected on the builder during decode or newBuilder carry into the new
      // message.
      return new GetTicketResponse(new_ticket, ms_frame, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetTicketResponse extends ProtoAdapter<GetTicketResponse> {
    public ProtoAdapter_GetTicketResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetTicketResponse.class, "type.googleapis.com/squareup.client.flipper.GetTicketResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetTicketResponse value) {
      // Null fields add zero bytes. The nested ticket's size includes its own length prefix,
      // because SealedTicket's adapter is length-delimited.
      return SealedTicket.ADAPTER.encodedSizeWithTag(1, value.new_ticket)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.ms_frame)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetTicketResponse value) throws IOException {
      SealedTicket.ADAPTER.encodeWithTag(writer, 1, value.new_ticket);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.ms_frame);
      // Raw unknown-field bytes follow the known fields, which keeps unrecognized tags through a
      // round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetTicketResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. A repeated tag replaces the earlier value, and any other
      // tag is stored as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.new_ticket(SealedTicket.ADAPTER.decode(reader)); break;
          case 2: builder.ms_frame(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetTicketResponse redact(GetTicketResponse value) {
      Builder builder = value.newBuilder();
      // Only the ticket is redacted. The frame stays, and unknown fields are cleared.
      if (builder.new_ticket != null) builder.new_ticket = SealedTicket.ADAPTER.redact(builder.new_ticket);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
