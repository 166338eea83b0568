/*
 * Represents a named time period as an immutable Wire message whose five fields, including the
 * start, the rule and the duration, are all plain strings. Nothing in this class parses or checks
 * those strings; they are only carried, compared and printed. A Builder gathers the fields and
 * build() freezes them together with the unknown bytes. The adapter decodes tags 1 to 5 into the
 * Builder and encodes them back in the same order, followed by the preserved unknown fields.
 */
package com.squareup.api.items;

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

/**
 * A time window: a start, an iCalendar recurrence rule and an ISO 8601 duration.
 */
public final class TimePeriod extends Message<TimePeriod, TimePeriod.Builder> {
  public static final ProtoAdapter<TimePeriod> ADAPTER = new ProtoAdapter_TimePeriod();

  private static final long serialVersionUID = 0L;

  /**
   * None of the DEFAULT_ strings is applied by the constructor or by decode. An absent field stays
   * null, not "".
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_STARTS_AT = "";

  public static final String DEFAULT_RRULE = "";

  public static final String DEFAULT_DURATION = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * The start is held as raw text. The rule in field 4 and the duration in field 5 are held the
   * same way, and this class applies no format check to any of them.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String starts_at;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String rrule;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String duration;

  /**
   * Builds a period with no unknown fields.
   */
  public TimePeriod(String id, String name, String starts_at, String rrule, String duration) {
    this(id, name, starts_at, rrule, duration, ByteString.EMPTY);
  }

  public TimePeriod(String id, String name, String starts_at, String rrule, String duration,
      ByteString unknownFields) {
    // The base Message keeps the adapter and the unknown bytes for encode, equals and hashCode.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.starts_at = starts_at;
    this.rrule = rrule;
    this.duration = duration;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.starts_at = starts_at;
    builder.rrule = rrule;
    builder.duration = duration;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TimePeriod)) return false;
    TimePeriod o = (TimePeriod) other;
    // Every field is compared with null-aware equality, and unknown bytes count too. Two periods
    // with the same text but different preserved unknown fields are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(starts_at, o.starts_at)
        && Internal.equals(rrule, o.rrule)
        && Internal.equals(duration, o.duration);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not computed. With all
    // five fields null, each step only multiplies by 37, so the result is the unknown-field hash
    // times 37 to the fifth power, wrapping on int overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (starts_at != null ? starts_at.hashCode() : 0);
      result = result * 37 + (rrule != null ? rrule.hashCode() : 0);
      result = result * 37 + (duration != null ? duration.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every field is a string, so each one goes through Internal.sanitize before it is appended.
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (starts_at != null) builder.append(", starts_at=").append(Internal.sanitize(starts_at));
    if (rrule != null) builder.append(", rrule=").append(Internal.sanitize(rrule));
    if (duration != null) builder.append(", duration=").append(Internal.sanitize(duration));
    // Replacing the leading ", " with the class name turns a period with only name "Lunch" into
    // "TimePeriod{name=Lunch}".
    return builder.replace(0, 2, "TimePeriod{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TimePeriod, Builder> {
    public String id;

    public String name;

    public String starts_at;

    public String rrule;

    public String duration;

    /**
     * Fields start null, so unset fields are absent on the wire rather than written as empty
     * strings.
     */
    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * The text is stored as given, without any check that it is a valid date or time.
     */
    public Builder starts_at(String starts_at) {
      this.starts_at = starts_at;
      return this;
    }

    public Builder rrule(String rrule) {
      this.rrule = rrule;
      return this;
    }

    public Builder duration(String duration) {
      this.duration = duration;
      return this;
    }

    @Override
    public TimePeriod build() {
      // Passes the unknown fields the builder has gathered into the new message.
      return new TimePeriod(id, name, starts_at, rrule, duration, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TimePeriod extends ProtoAdapter<TimePeriod> {
    public ProtoAdapter_TimePeriod() {
      super(FieldEncoding.LENGTH_DELIMITED, TimePeriod.class, "type.googleapis.com/squareup.api.items.TimePeriod", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TimePeriod value) {
      // This must stay in step with encode. Each non-null string adds its tag, its length prefix
      // and its UTF-8 bytes, and the raw unknown bytes are added last.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.starts_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.rrule)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.duration)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TimePeriod value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.starts_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.rrule);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.duration);
      // Unknown fields follow the five known ones, unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TimePeriod decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag returns -1. A repeated tag overwrites the earlier string, so
      // the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.starts_at(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.rrule(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.duration(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Other tags are read here but kept by the reader for endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes this message with the token from beginMessage and adds the unknown fields collected
      // during the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TimePeriod redact(TimePeriod value) {
      Builder builder = value.newBuilder();
      // No string field is masked. Redaction only removes the preserved unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
