/*
 * Holds one event record of five optional fields: application and catalog names, a JSON payload
 * string, a recorded_at_usec count held as a Long, and a uuid string. It converts the record to
 * and from protobuf bytes through ADAPTER. Messages are immutable, and newBuilder copies every
 * field and the unknown bytes into a mutable Builder whose build creates a new message. Tags 1, 2,
 * 3 and 5 are length-delimited strings and tag 4 is a varint int64. Any other tag is kept as
 * unknown bytes and written back after them. json_data is carried as text and is never parsed
 * here.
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

import okio.ByteString;

public final class EventstreamV2Event extends Message<EventstreamV2Event, EventstreamV2Event.Builder> {
  public static final ProtoAdapter<EventstreamV2Event> ADAPTER = new ProtoAdapter_EventstreamV2Event();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is applied by the builder or the decoder. An unset field stays null and
   * is left out of the encoding.
   */
  public static final String DEFAULT_APP_NAME = "";

  public static final String DEFAULT_CATALOG_NAME = "";

  public static final String DEFAULT_JSON_DATA = "";

  public static final Long DEFAULT_RECORDED_AT_USEC = 0L;

  public static final String DEFAULT_UUID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String catalog_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String json_data;

  /**
   * Held as a boxed Long so that an absent value (null) stays distinct from 0.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long recorded_at_usec;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uuid;

  public EventstreamV2Event(String app_name, String catalog_name, String json_data, Long recorded_at_usec, String uuid) {
    this(app_name, catalog_name, json_data, recorded_at_usec, uuid, ByteString.EMPTY);
  }

  public EventstreamV2Event(String app_name, String catalog_name, String json_data, Long recorded_at_usec, String uuid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.app_name = app_name;
    this.catalog_name = catalog_name;
    this.json_data = json_data;
    this.recorded_at_usec = recorded_at_usec;
    this.uuid = uuid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.app_name = app_name;
    builder.catalog_name = catalog_name;
    builder.json_data = json_data;
    builder.recorded_at_usec = recorded_at_usec;
    builder.uuid = uuid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EventstreamV2Event)) return false;
    EventstreamV2Event o = (EventstreamV2Event) other;
    // Unknown bytes take part in the comparison, and Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(app_name, o.app_name)
        && Internal.equals(catalog_name, o.catalog_name)
        && Internal.equals(json_data, o.json_data)
        && Internal.equals(recorded_at_usec, o.recorded_at_usec)
        && Internal.equals(uuid, o.uuid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (app_name != null ? app_name.hashCode() : 0);
      result = result * 37 + (catalog_name != null ? catalog_name.hashCode() : 0);
      result = result * 37 + (json_data != null ? json_data.hashCode() : 0);
      result = result * 37 + (recorded_at_usec != null ? recorded_at_usec.hashCode() : 0);
      // Each step multiplies by 37 and adds the next field's hash, with null adding 0. All five
      // fields and the unknown bytes feed the cached value.
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (app_name != null) builder.append(", app_name=").append(Internal.sanitize(app_name));
    if (catalog_name != null) builder.append(", catalog_name=").append(Internal.sanitize(catalog_name));
    if (json_data != null) builder.append(", json_data=").append(Internal.sanitize(json_data));
    if (recorded_at_usec != null) builder.append(", recorded_at_usec=").append(recorded_at_usec);
    if (uuid != null) builder.append(", uuid=").append(Internal.sanitize(uuid));
    // With only uuid "u1" set the result is EventstreamV2Event{uuid=u1}. With nothing set it is
    // EventstreamV2Event{}.
    return builder.replace(0, 2, "EventstreamV2Event{").append('}').toString();
  }

  /**
   * No field is required, so build succeeds with any mix of nulls.
   */
  public static final class Builder extends Message.Builder<EventstreamV2Event, Builder> {
    public String app_name;

    public String catalog_name;

    public String json_data;

    public Long recorded_at_usec;

    public String uuid;

    public Builder() {
    }

    public Builder app_name(String app_name) {
      this.app_name = app_name;
      return this;
    }

    public Builder catalog_name(String catalog_name) {
      this.catalog_name = catalog_name;
      return this;
    }

    public Builder json_data(String json_data) {
      this.json_data = json_data;
      return this;
    }

    public Builder recorded_at_usec(Long recorded_at_usec) {
      this.recorded_at_usec = recorded_at_usec;
      return this;
    }

    public Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }

    @Override
    public EventstreamV2Event build() {
      return new EventstreamV2Event(app_name, catalog_name, json_data, recorded_at_usec, uuid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EventstreamV2Event extends ProtoAdapter<EventstreamV2Event> {
    public ProtoAdapter_EventstreamV2Event() {
      super(FieldEncoding.LENGTH_DELIMITED, EventstreamV2Event.class, "type.googleapis.com/squareup.sawmill.EventstreamV2Event", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EventstreamV2Event value) {
      // For app_name "ab" this adds 4 bytes: key 10 (tag 1 shifted left three bits plus wire type
      // 2), one length byte and two UTF-8 bytes. For recorded_at_usec 300, tag 4 adds 3 bytes: key
      // 32 plus a two-byte varint. Null fields add 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.catalog_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.json_data)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.recorded_at_usec)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.uuid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EventstreamV2Event value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.json_data);
      // INT64 is a plain varint, so a negative recorded_at_usec takes 10 bytes.
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.recorded_at_usec);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.uuid);
      // Unknown bytes follow the five known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EventstreamV2Event decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Runs until nextTag returns -1. A repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.app_name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.catalog_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.json_data(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.recorded_at_usec(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.uuid(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are collected and attached by endMessageAndGetUnknownFields, so
            // they survive re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EventstreamV2Event redact(EventstreamV2Event value) {
      // All five fields are kept, json_data included. Only the unknown bytes are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
