/*
 * Wraps a repeated list of EventstreamV2Event messages, field tag 1, in an immutable Wire
 * protocol-buffer message that also carries any unrecognised bytes as unknown fields. The Builder
 * collects events, build() freezes them through the constructor, and newBuilder() reopens a copy
 * for edits. The private adapter sizes, writes, reads and redacts the message. encode() and
 * decode() mirror each other, so unknown tags pass through unchanged.
 */
package com.squareup.protos.sawmill;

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

public final class LogEventStreamV2Request extends Message<LogEventStreamV2Request, LogEventStreamV2Request.Builder> {
  public static final ProtoAdapter<LogEventStreamV2Request> ADAPTER = new ProtoAdapter_LogEventStreamV2Request();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.sawmill.EventstreamV2Event#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<EventstreamV2Event> events;

  public LogEventStreamV2Request(List<EventstreamV2Event> events) {
    this(events, ByteString.EMPTY);
  }

  public LogEventStreamV2Request(List<EventstreamV2Event> events, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copies into an immutable list. Wire throws here on a null list or a null element, so a
    // Builder whose list holds null fails at build().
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
    if (!(other instanceof LogEventStreamV2Request)) return false;
    LogEventStreamV2Request o = (LogEventStreamV2Request) other;
    // Two requests are equal only when both the event lists and the raw unknown bytes match, so an
    // unknown field alone makes them differ.
    return unknownFields().equals(o.unknownFields())
        && events.equals(o.events);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The multiplier 37 mixes the list hash into the unknown-field hash. The sum is cached in
      // the inherited field unless it is 0.
      result = result * 37 + events.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!events.isEmpty()) builder.append(", events=").append(events);
    return builder.replace(0, 2, "LogEventStreamV2Request{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LogEventStreamV2Request, Builder> {
    public List<EventstreamV2Event> events;

    public Builder() {
      events = Internal.newMutableList();
    }

    public Builder events(List<EventstreamV2Event> events) {
      Internal.checkElementsNotNull(events);
      this.events = events;
      return this;
    }

    @Override
    public LogEventStreamV2Request build() {
      return new LogEventStreamV2Request(events, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LogEventStreamV2Request extends ProtoAdapter<LogEventStreamV2Request> {
    public ProtoAdapter_LogEventStreamV2Request() {
      super(FieldEncoding.LENGTH_DELIMITED, LogEventStreamV2Request.class, "type.googleapis.com/squareup.sawmill.LogEventStreamV2Request", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LogEventStreamV2Request value) {
      // Has to equal the byte count that encode() writes: one tag-1 entry per event plus the
      // stored unknown bytes. An empty list adds 0.
      return EventstreamV2Event.ADAPTER.asRepeated().encodedSizeWithTag(1, value.events)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LogEventStreamV2Request value) throws IOException {
      EventstreamV2Event.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.events);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LogEventStreamV2Request decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag() gives -1. Repeated tag-1 entries are appended in wire order, and
      // other tags are saved by readUnknownField().
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.events.add(EventstreamV2Event.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Passing back the beginMessage() token closes this message and hands over the unknown
      // fields gathered by the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LogEventStreamV2Request redact(LogEventStreamV2Request value) {
      Builder builder = value.newBuilder();
      // Each event is redacted by its own adapter, then the unknown fields are cleared before
      // rebuilding.
      Internal.redactElements(builder.events, EventstreamV2Event.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
