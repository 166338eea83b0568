/*
 * Carries a nested DateTime timestamp and three strings, along with unrecognized wire fields.
 * Builder assembles an immutable instance. The nested adapter converts between it and protobuf
 * bytes in tag order 1 to 4, delegating the timestamp to DateTime's adapter, and Event embeds this
 * message under its tag 3. Its redact returns a copy whose timestamp has been redacted by
 * DateTime's adapter and whose unknown fields are gone.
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
import shadow.com.squareup.protos.common.time.DateTime;

import java.io.IOException;

import okio.ByteString;

public final class EventMetadata extends Message<EventMetadata, EventMetadata.Builder> {
  public static final ProtoAdapter<EventMetadata> ADAPTER = new ProtoAdapter_EventMetadata();

  private static final long serialVersionUID = 0L;

  /**
   * Never applied by build() or decode(); an unset uuid remains null, and toString omits it.
   */
  public static final String DEFAULT_UUID = "";

  public static final String DEFAULT_LIBRARY_NAME = "";

  public static final String DEFAULT_LIBRARY_VERSION = "";

  /**
   * Handled only through DateTime's ADAPTER and its equals, hashCode and toString; encode, decode
   * and redact all call that adapter directly.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime recorded_timestamp;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uuid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String library_name;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String library_version;

  public EventMetadata(DateTime recorded_timestamp, String uuid, String library_name, String library_version) {
    // Delegates with ByteString.EMPTY, so an instance built this way has no unknown fields to
    // re-encode.
    this(recorded_timestamp, uuid, library_name, library_version, ByteString.EMPTY);
  }

  public EventMetadata(DateTime recorded_timestamp, String uuid, String library_name, String library_version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.recorded_timestamp = recorded_timestamp;
    this.uuid = uuid;
    this.library_name = library_name;
    this.library_version = library_version;
  }

  @Override
  public Builder newBuilder() {
    // The new builder shares the same timestamp and strings and carries over the unknown fields,
    // so build() on an untouched builder yields a message equal to this one.
    Builder builder = new Builder();
    builder.recorded_timestamp = recorded_timestamp;
    builder.uuid = uuid;
    builder.library_name = library_name;
    builder.library_version = library_version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EventMetadata)) return false;
    EventMetadata o = (EventMetadata) other;
    // Timestamp equality rests on DateTime's equals. Unknown fields count too, so a message
    // decoded with extra tags differs from one built without them.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(recorded_timestamp, o.recorded_timestamp)
        && Internal.equals(uuid, o.uuid)
        && Internal.equals(library_name, o.library_name)
        && Internal.equals(library_version, o.library_version);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Take u as the unknown-field hash and t, a, b, c as the field hashes (0 for null). The cached
    // value is (((u*37 + t)*37 + a)*37 + b)*37 + c in wrapping int arithmetic, and 0 means
    // uncomputed.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (recorded_timestamp != null ? recorded_timestamp.hashCode() : 0);
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (library_name != null ? library_name.hashCode() : 0);
      result = result * 37 + (library_version != null ? library_version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (recorded_timestamp != null) builder.append(", recorded_timestamp=").append(recorded_timestamp);
    if (uuid != null) builder.append(", uuid=").append(Internal.sanitize(uuid));
    if (library_name != null) builder.append(", library_name=").append(Internal.sanitize(library_name));
    if (library_version != null) builder.append(", library_version=").append(Internal.sanitize(library_version));
    // The first ", " is replaced by "EventMetadata{". With only uuid "x" set, the output is
    // "EventMetadata{uuid=x}"; with nothing set, it is "EventMetadata{}".
    return builder.replace(0, 2, "EventMetadata{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EventMetadata, Builder> {
    public DateTime recorded_timestamp;

    public String uuid;

    public String library_name;

    public String library_version;

    public Builder() {
    }

    public Builder recorded_timestamp(DateTime recorded_timestamp) {
      this.recorded_timestamp = recorded_timestamp;
      return this;
    }

    public Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder library_name(String library_name) {
      this.library_name = library_name;
      return this;
    }

    public Builder library_version(String library_version) {
      this.library_version = library_version;
      return this;
    }

    @Override
    public EventMetadata build() {
      return new EventMetadata(recorded_timestamp, uuid, library_name, library_version, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EventMetadata extends ProtoAdapter<EventMetadata> {
    public ProtoAdapter_EventMetadata() {
      super(FieldEncoding.LENGTH_DELIMITED, EventMetadata.class, "type.googleapis.com/squareup.eventstream.v1.EventMetadata", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EventMetadata value) {
      // This must agree exactly with encode, because Event uses it as this message's length prefix
      // under tag 3. A uuid of 36 ASCII characters adds 1 key byte, 1 length byte and 36 data
      // bytes, 38 in all.
      return DateTime.ADAPTER.encodedSizeWithTag(1, value.recorded_timestamp)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.uuid)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.library_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.library_version)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EventMetadata value) throws IOException {
      // The timestamp goes first as tag 1 through DateTime's adapter, followed by the strings in
      // tag order and then the unknown bytes.
      DateTime.ADAPTER.encodeWithTag(writer, 1, value.recorded_timestamp);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uuid);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.library_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.library_version);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EventMetadata decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Stops when nextTag returns -1. Tags may come in any order, and a second occurrence of a
      // tag overwrites the first through its setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.recorded_timestamp(DateTime.ADAPTER.decode(reader)); break;
          case 2: builder.uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.library_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.library_version(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are buffered by the reader and handed back by
            // endMessageAndGetUnknownFields, using the token from beginMessage.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EventMetadata redact(EventMetadata value) {
      Builder builder = value.newBuilder();
      // The null check sends only a present timestamp to DateTime's adapter; uuid, library_name
      // and library_version are kept as they are.
      if (builder.recorded_timestamp != null) builder.recorded_timestamp = DateTime.ADAPTER.redact(builder.recorded_timestamp);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
