/*
 * Groups an event's name and value strings with five nested messages, each optional and each
 * written through its own type's adapter under tags 3 to 7. Builder assembles an immutable Event.
 * The nested adapter encodes the fields in tag order followed by the unknown bytes, and decodes
 * them back in any order. Its redact asks each present child's adapter to redact that child before
 * dropping this message's own unknown fields.
 */
package com.squareup.protos.eventstream.v1;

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

public final class Event extends Message<Event, Event.Builder> {
  public static final ProtoAdapter<Event> ADAPTER = new ProtoAdapter_Event();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_EVENT_NAME = "";

  public static final String DEFAULT_EVENT_VALUE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String event_name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String event_value;

  /**
   * Resolved by name to EventMetadata's adapter; the same adapter is called directly in
   * encodedSize, encode, decode and redact.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.eventstream.v1.EventMetadata#ADAPTER"
  )
  public final EventMetadata event_metadata;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.eventstream.v1.Session#ADAPTER"
  )
  public final Session session;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.eventstream.v1.Subject#ADAPTER"
  )
  public final Subject subject;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.eventstream.v1.Source#ADAPTER"
  )
  public final Source source;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.eventstream.v1.Data#ADAPTER"
  )
  public final Data data;

  public Event(String event_name, String event_value, EventMetadata event_metadata, Session session, Subject subject, Source source, Data data) {
    this(event_name, event_value, event_metadata, session, subject, source, data, ByteString.EMPTY);
  }

  public Event(String event_name, String event_value, EventMetadata event_metadata, Session session, Subject subject, Source source, Data data, ByteString unknownFields) {
    // Unknown fields are stored by the superclass so that re-encoding keeps bytes from tags
    // outside 1 to 7.
    super(ADAPTER, unknownFields);
    this.event_name = event_name;
    this.event_value = event_value;
    this.event_metadata = event_metadata;
    this.session = session;
    this.subject = subject;
    this.source = source;
    this.data = data;
  }

  @Override
  public Builder newBuilder() {
    // Nested messages are shared with the builder by reference; redact later replaces them on the
    // builder without touching this Event.
    Builder builder = new Builder();
    builder.event_name = event_name;
    builder.event_value = event_value;
    builder.event_metadata = event_metadata;
    builder.session = session;
    builder.subject = subject;
    builder.source = source;
    builder.data = data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Event)) return false;
    Event o = (Event) other;
    // Nested fields compare through their own equals, so equality is deep. Two Events match only
    // if, for example, their Data children have equal raw_data, raw_bytes and unknown fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(event_name, o.event_name)
        && Internal.equals(event_value, o.event_value)
        && Internal.equals(event_metadata, o.event_metadata)
        && Internal.equals(session, o.session)
        && Internal.equals(subject, o.subject)
        && Internal.equals(source, o.source)
        && Internal.equals(data, o.data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Data and EventMetadata cache their own hashes, so recomputing here costs one call per child.
    // Zero means not yet computed, and a true zero is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (event_name != null ? event_name.hashCode() : 0);
      result = result * 37 + (event_value != null ? event_value.hashCode() : 0);
      result = result * 37 + (event_metadata != null ? event_metadata.hashCode() : 0);
      result = result * 37 + (session != null ? session.hashCode() : 0);
      result = result * 37 + (subject != null ? subject.hashCode() : 0);
      result = result * 37 + (source != null ? source.hashCode() : 0);
      result = result * 37 + (data != null ? data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (event_name != null) builder.append(", event_name=").append(Internal.sanitize(event_name));
    if (event_value != null) builder.append(", event_value=").append(Internal.sanitize(event_value));
    if (event_metadata != null) builder.append(", event_metadata=").append(event_metadata);
    if (session != null) builder.append(", session=").append(session);
    if (subject != null) builder.append(", subject=").append(subject);
    if (source != null) builder.append(", source=").append(source);
    if (data != null) builder.append(", data=").append(data);
    // Nested messages print through their own toString, so a Data child appears as
    // "data=Data{...}". With no field set the result is "Event{}", because replace clamps to the
    // empty buffer.
    return builder.replace(0, 2, "Event{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Event, Builder> {
    public String event_name;

    public String event_value;

    public EventMetadata event_metadata;

    public Session session;

    public Subject subject;

    public Source source;

    public Data data;

    public Builder() {
    }

    public Builder event_name(String event_name) {
      this.event_name = event_name;
      return this;
    }

    public Builder event_value(String event_value) {
      this.event_value = event_value;
      return this;
    }

    public Builder event_metadata(EventMetadata event_metadata) {
      this.event_metadata = event_metadata;
      return this;
    }

    public Builder session(Session session) {
      this.session = session;
      return this;
    }

    public Builder subject(Subject subject) {
      this.subject = subject;
      return this;
    }

    public Builder source(Source source) {
      this.source = source;
      return this;
    }

    public Builder data(Data data) {
      this.data = data;
      return this;
    }

    @Override
    public Event build() {
      // No validation happens here, so any of the seven fields may be null in the built Event.
      return new Event(event_name, event_value, event_metadata, session, subject, source, data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Event extends ProtoAdapter<Event> {
    public ProtoAdapter_Event() {
      // Length-delimited, so an embedded Event is written as a length prefix plus body; the type
      // URL names the message type.
      super(FieldEncoding.LENGTH_DELIMITED, Event.class, "type.googleapis.com/squareup.eventstream.v1.Event", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Event value) {
      // The sum must equal what encode writes. A nested field costs its key, a varint holding the
      // child's encodedSize, and the child's bytes. A Data with raw_data "hi" is 4 bytes (key,
      // length and two characters), so under tag 7 it adds 1 + 1 + 4 = 6 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.event_value)
          + EventMetadata.ADAPTER.encodedSizeWithTag(3, value.event_metadata)
          + Session.ADAPTER.encodedSizeWithTag(4, value.session)
          + Subject.ADAPTER.encodedSizeWithTag(5, value.subject)
          + Source.ADAPTER.encodedSizeWithTag(6, value.source)
          + Data.ADAPTER.encodedSizeWithTag(7, value.data)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Event value) throws IOException {
      // Writes in tag order, each nested message as key, length and body, and finally the
      // unknown-field bytes verbatim.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.event_value);
      EventMetadata.ADAPTER.encodeWithTag(writer, 3, value.event_metadata);
      Session.ADAPTER.encodeWithTag(writer, 4, value.session);
      Subject.ADAPTER.encodeWithTag(writer, 5, value.subject);
      Source.ADAPTER.encodeWithTag(writer, 6, value.source);
      Data.ADAPTER.encodeWithTag(writer, 7, value.data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Event decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Runs until nextTag returns -1. Each nested case hands the reader to the child's adapter to
      // decode that child's length-delimited bytes, and a repeated tag replaces the earlier child
      // rather than merging.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.event_name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.event_value(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.event_metadata(EventMetadata.ADAPTER.decode(reader)); break;
          case 4: builder.session(Session.ADAPTER.decode(reader)); break;
          case 5: builder.subject(Subject.ADAPTER.decode(reader)); break;
          case 6: builder.source(Source.ADAPTER.decode(reader)); break;
          case 7: builder.data(Data.ADAPTER.decode(reader)); break;
          default: {
            // Unknown tags are kept by the reader until endMessageAndGetUnknownFields, which takes
            // the token returned by beginMessage.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Event redact(Event value) {
      Builder builder = value.newBuilder();
      // Each child is redacted only when present; for Data this clears its unknown fields.
      // event_name and event_value stay as they are.
      if (builder.event_metadata != null) builder.event_metadata = EventMetadata.ADAPTER.redact(builder.event_metadata);
      if (builder.session != null) builder.session = Session.ADAPTER.redact(builder.session);
      if (builder.subject != null) builder.subject = Subject.ADAPTER.redact(builder.subject);
      if (builder.source != null) builder.source = Source.ADAPTER.redact(builder.source);
      if (builder.data != null) builder.data = Data.ADAPTER.redact(builder.data);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
