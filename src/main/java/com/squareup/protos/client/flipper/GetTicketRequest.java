/*
 * Holds a byte frame and an optional sealed ticket as a proto2 message, and converts it between
 * Java objects and the wire format through Wire. Instances are immutable. To change one, call
 * newBuilder, which copies the fields and unknown fields into a mutable Builder; build then
 * creates a fresh message. The private adapter sizes, encodes, decodes and redacts the message. It
 * writes the frame under tag 1 and hands the nested ticket under tag 2 to SealedTicket's own
 * adapter.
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

public final class GetTicketRequest extends Message<GetTicketRequest, GetTicketRequest.Builder> {
  /**
   * Static initialization creates this adapter before any constructor can run, so every instance
   * passes the same adapter to the base Message.
   */
  public static final ProtoAdapter<GetTicketRequest> ADAPTER = new ProtoAdapter_GetTicketRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor build apply this default. An absent ms_frame stays null, and
   * readers have to treat null as this empty value themselves.
   */
  public static final ByteString DEFAULT_MS_FRAME = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString ms_frame;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.flipper.SealedTicket#ADAPTER"
  )
  public final SealedTicket current_ticket;

  public GetTicketRequest(ByteString ms_frame, SealedTicket current_ticket) {
    // Starts with an empty unknown-field buffer, so a message built here encodes only its two
    // known fields.
    this(ms_frame, current_ticket, ByteString.EMPTY);
  }

  public GetTicketRequest(ByteString ms_frame, SealedTicket current_ticket,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ms_frame = ms_frame;
    this.current_ticket = current_ticket;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ms_frame = ms_frame;
    builder.current_ticket = current_ticket;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetTicketRequest)) return false;
    GetTicketRequest o = (GetTicketRequest) other;
    // Unknown fields count toward equality. Two requests with the same frame and ticket are
    // unequal if only one of them was decoded with extra tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ms_frame, o.ms_frame)
        && Internal.equals(current_ticket, o.current_ticket);
  }

  @Override
  public int hashCode() {
    // The base class caches the hash in this field, and 0 means not yet computed. A hash that
    // really works out to 0 is therefore recomputed on every call. Example: with unknown-field
    // hash h, frame hash a and a null ticket, the result is (h*37 + a)*37 + 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (ms_frame != null ? ms_frame.hashCode() : 0);
      result = result * 37 + (current_ticket != null ? current_ticket.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ms_frame != null) builder.append(", ms_frame=").append(ms_frame);
    if (current_ticket != null) builder.append(", current_ticket=").append(current_ticket);
    // Each part begins with ", ", and replacing the first two characters swaps that leading
    // separator for the opening text. With both fields null the builder is empty, replace just
    // inserts, and the result is GetTicketRequest{}.
    return builder.replace(0, 2, "GetTicketRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetTicketRequest, Builder> {
    public ByteString ms_frame;

    public SealedTicket current_ticket;

    public Builder() {
    }

    public Builder ms_frame(ByteString ms_frame) {
      this.ms_frame = ms_frame;
      return this;
    }

    public Builder current_ticket(SealedTicket current_ticket) {
      this.current_ticket = current_ticket;
      return this;
    }

    @Override
    public GetTicketRequest build() {
      // Unknown fields added to the builder, by newBuilder or by decode, carry over into the new
      // message here.
      return new GetTicketRequest(ms_frame, current_ticket, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetTicketRequest extends ProtoAdapter<GetTicketRequest> {
    public ProtoAdapter_GetTicketRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetTicketRequest.class, "type.googleapis.com/squareup.client.flipper.GetTicketRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetTicketRequest value) {
      // Wire sizes a null field as zero bytes, so absent fields add nothing. This total has to
      // match exactly what encode writes.
      return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.ms_frame)
          + SealedTicket.ADAPTER.encodedSizeWithTag(2, value.current_ticket)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetTicketRequest value) throws IOException {
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.ms_frame);
      SealedTicket.ADAPTER.encodeWithTag(writer, 2, value.current_ticket);
      // Unknown fields are written after the known ones, so tags this class does not know survive
      // a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetTicketRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag repeats in the input, the builder
      // setter overwrites the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ms_frame(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.current_ticket(SealedTicket.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetTicketRequest redact(GetTicketRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested ticket has anything to redact, and the frame is kept as is. Unknown fields
      // are dropped, so the redacted copy holds known fields only.
      if (builder.current_ticket != null) builder.current_ticket = SealedTicket.ADAPTER.redact(builder.current_ticket);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
