/*
 * Holds a repeated list of Event messages under field tag 1 as an immutable Wire protocol-buffer
 * message, and keeps unrecognised bytes as unknown fields. Callers fill a Builder and call
 * build(), and newBuilder() returns an editable copy. The nested adapter writes each event and
 * then the unknown bytes. decode() rebuilds the message through a Builder, so unknown tags survive
 * a round trip.
 */
package com.squareup.protos.sawmill;

import com.squareup.protos.eventstream.v1.Event;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class LogEventStreamRequest extends Message<LogEventStreamRequest, LogEventStreamRequest.Builder> {
  public static final ProtoAdapter<LogEventStreamRequest> ADAPTER = new ProtoAdapter_LogEventStreamRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.eventstream.v1.Event#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Event> events;

  public LogEventStreamRequest(List<Event> events) {
    this(events, ByteString.EMPTY);
  }

  public LogEventStreamRequest(List<Event> events, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Makes an immutable copy, so later edits to the caller's or the builder's list cannot change
    // this message. Wire rejects a null list or null elements here.
    this.events = Internal.immutableCopyOf("events", events);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.events = Internal.copyOf(events);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LogEventStreamRequest)) return false;
    LogEventStreamRequest o = (LogEventStreamRequest) other;
    return unknownFields().equals(o.unknownFields())
        && events.equals(o.events);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. A hash that
    // really equals 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + events.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!events.isEmpty()) builder.append(", events=").append(events);
    // replace(0, 2, ...) swaps the leading ", " for the class prefix. With no events the buffer is
    // empty and the text is LogEventStreamRequest{}.
    return builder.replace(0, 2, "LogEventStreamRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LogEventStreamRequest, Builder> {
    public List<Event> events;

    public Builder() {
      events = Internal.newMutableList();
    }

    public Builder events(List<Event> events) {
      Internal.checkElementsNotNull(events);
      // Keeps the caller's list itself, not a copy, so edits to it before build() still count.
      this.events = events;
      return this;
    }

    @Override
    public LogEventStreamRequest build() {
      return new LogEventStreamRequest(events, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LogEventStreamRequest extends ProtoAdapter<LogEventStreamRequest> {
    public ProtoAdapter_LogEventStreamRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, LogEventStreamRequest.class, "type.googleapis.com/squareup.sawmill.LogEventStreamRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LogEventStreamRequest value) {
      return Event.ADAPTER.asRepeated().encodedSizeWithTag(1, value.events)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LogEventStreamRequest value) throws IOException {
      Event.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.events);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LogEventStreamRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of the message. Each tag-1 entry appends one event, which
      // keeps wire order, and any other tag is kept as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.events.add(Event.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LogEventStreamRequest redact(LogEventStreamRequest value) {
      Builder builder = value.newBuilder();
      // Redacts each event through its own adapter, then drops the unknown fields entirely.
      Internal.redactElements(builder.events, Event.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
