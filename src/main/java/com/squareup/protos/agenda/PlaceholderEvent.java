/*
 * Defines an immutable protocol-buffer message for a staff member's placeholder calendar event,
 * along with its binary codec and a mutable builder. Decoding runs through the adapter, which
 * reads each tagged field into a Builder and then calls build(). Encoding reads the message's
 * public final fields back out in tag order. newBuilder() copies a message into a Builder so that
 * a changed copy can be built. Bytes of unrecognised fields travel with the message through
 * decode, builder, encode, equality and hashing.
 */
package com.squareup.protos.agenda;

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

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.protos.common.time.DateTime;

/**
 * A placeholder event on a staff member's calendar.
 */
public final class PlaceholderEvent extends com.squareup.wire.Message<PlaceholderEvent, PlaceholderEvent.Builder> {
  /**
   * Shared codec used by decode and encode, and handed to the Message superclass by every
   * constructed instance.
   */
  public static final ProtoAdapter<PlaceholderEvent> ADAPTER = new ProtoAdapter_PlaceholderEvent();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied anywhere in this class. An unset field stays null in
   * the Builder and in the built message, so readers must fall back to these values themselves.
   */
  public static final String DEFAULT_ID = "";

  public static final Boolean DEFAULT_ALL_DAY = false;

  public static final EventAvailabilityType DEFAULT_AVAILABILITY_TYPE = EventAvailabilityType.BUSY;

  public static final String DEFAULT_NOTES = "";

  public static final Integer DEFAULT_EXTERNAL_CALENDAR_ID = 0;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_TIME_ZONE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId staff;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime start_date;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime end_date;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean all_day;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String time_zone;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.agenda.RecurrenceRule#ADAPTER"
  )
  public final RecurrenceRule recurrence_rule;

  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.agenda.TimestampList#ADAPTER"
  )
  public final TimestampList exclude_dates;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 13,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId parent;

  /**
   * When decode meets a number with no matching constant, this field stays null and the raw number
   * is kept among the unknown fields instead.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.agenda.EventAvailabilityType#ADAPTER"
  )
  public final EventAvailabilityType availability_type;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String notes;

  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer external_calendar_id;

  /**
   * Convenience constructor for a message with no unknown fields; it delegates with an empty
   * ByteString.
   */
  public PlaceholderEvent(String id, ObjectId staff, DateTime start_date, DateTime end_date,
      Boolean all_day, String time_zone, RecurrenceRule recurrence_rule, TimestampList exclude_dates,
      String name, ObjectId parent, EventAvailabilityType availability_type, String notes,
      Integer external_calendar_id) {
    this(id, staff, start_date, end_date, all_day, time_zone, recurrence_rule, exclude_dates, name, parent, availability_type, notes, external_calendar_id, ByteString.EMPTY);
  }

  /**
   * Stores each argument by reference with no null checks, so any field may be null. unknownFields
   * holds the bytes of fields this class does not declare, and they are written back out on
   * encode.
   */
  public PlaceholderEvent(String id, ObjectId staff, DateTime start_date, DateTime end_date,
      Boolean all_day, String time_zone, RecurrenceRule recurrence_rule, TimestampList exclude_dates,
      String name, ObjectId parent, EventAvailabilityType availability_type, String notes,
      Integer external_calendar_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.staff = staff;
    this.start_date = start_date;
    this.end_date = end_date;
    this.all_day = all_day;
    this.time_zone = time_zone;
    this.recurrence_rule = recurrence_rule;
    this.exclude_dates = exclude_dates;
    this.name = name;
    this.parent = parent;
    this.availability_type = availability_type;
    this.notes = notes;
    this.external_calendar_id = external_calendar_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.staff = staff;
    builder.start_date = start_date;
    builder.end_date = end_date;
    builder.all_day = all_day;
    builder.time_zone = time_zone;
    builder.recurrence_rule = recurrence_rule;
    builder.exclude_dates = exclude_dates;
    builder.name = name;
    builder.parent = parent;
    builder.availability_type = availability_type;
    builder.notes = notes;
    builder.external_calendar_id = external_calendar_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PlaceholderEvent)) return false;
    PlaceholderEvent o = (PlaceholderEvent) other;
    // Unknown fields are compared too, so two events with identical declared fields but different
    // unrecognised bytes are not equal. Internal.equals treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(staff, o.staff)
        && Internal.equals(start_date, o.start_date)
        && Internal.equals(end_date, o.end_date)
        && Internal.equals(all_day, o.all_day)
        && Internal.equals(time_zone, o.time_zone)
        && Internal.equals(recurrence_rule, o.recurrence_rule)
        && Internal.equals(exclude_dates, o.exclude_dates)
        && Internal.equals(name, o.name)
        && Internal.equals(parent, o.parent)
        && Internal.equals(availability_type, o.availability_type)
        && Internal.equals(notes, o.notes)
        && Internal.equals(external_calendar_id, o.external_calendar_id);
  }

  @Override
  public int hashCode() {
    // hashCode is the cached value inherited from Message, and 0 means not yet computed. A message
    // whose real hash is 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and then adds the field's hash, using 0 for null, with int
      // overflow wrapping. For example, with unknown-field hash u and only id set, to hash h, the
      // result is u*37^13 + h*37^12, since each of the twelve later steps multiplies by 37 and
      // adds 0.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (staff != null ? staff.hashCode() : 0);
      result = result * 37 + (start_date != null ? start_date.hashCode() : 0);
      result = result * 37 + (end_date != null ? end_date.hashCode() : 0);
      result = result * 37 + (all_day != null ? all_day.hashCode() : 0);
      result = result * 37 + (time_zone != null ? time_zone.hashCode() : 0);
      result = result * 37 + (recurrence_rule != null ? recurrence_rule.hashCode() : 0);
      result = result * 37 + (exclude_dates != null ? exclude_dates.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (parent != null ? parent.hashCode() : 0);
      result = result * 37 + (availability_type != null ? availability_type.hashCode() : 0);
      result = result * 37 + (notes != null ? notes.hashCode() : 0);
      result = result * 37 + (external_calendar_id != null ? external_calendar_id.hashCode() : 0);
      // The cache stays correct because every field is final, so the message cannot change after
      // construction.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", " and null fields are skipped entirely.
    // String fields pass through Internal.sanitize before being appended.
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (staff != null) builder.append(", staff=").append(staff);
    if (start_date != null) builder.append(", start_date=").append(start_date);
    if (end_date != null) builder.append(", end_date=").append(end_date);
    if (all_day != null) builder.append(", all_day=").append(all_day);
    if (time_zone != null) builder.append(", time_zone=").append(Internal.sanitize(time_zone));
    if (recurrence_rule != null) builder.append(", recurrence_rule=").append(recurrence_rule);
    if (exclude_dates != null) builder.append(", exclude_dates=").append(exclude_dates);
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (parent != null) builder.append(", parent=").append(parent);
    if (availability_type != null) builder.append(", availability_type=").append(availability_type);
    if (notes != null) builder.append(", notes=").append(Internal.sanitize(notes));
    if (external_calendar_id != null) builder.append(", external_calendar_id=").append(external_calendar_id);
    // Swaps the first two characters for the class name and brace. With only id "a" set, ", id=a"
    // becomes "PlaceholderEvent{id=a}". With no field set, replace clamps its end to the empty
    // buffer and the result is "PlaceholderEvent{}".
    return builder.replace(0, 2, "PlaceholderEvent{").append('}').toString();
  }

  /**
   * Converts PlaceholderEvent values to protobuf bytes and back; the message is length-delimited
   * when nested inside another message.
   */
  private static final class ProtoAdapter_PlaceholderEvent extends ProtoAdapter<PlaceholderEvent> {
    public ProtoAdapter_PlaceholderEvent() {
      // Registers the length-delimited encoding, the type URL and proto2 syntax for this message
      // type.
      super(FieldEncoding.LENGTH_DELIMITED, PlaceholderEvent.class, "type.googleapis.com/squareup.agenda.PlaceholderEvent", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PlaceholderEvent value) {
      // Sums each field's tagged size, with null fields adding nothing, plus the raw unknown-field
      // bytes. It must cover exactly the fields that encode writes, or the length prefix of an
      // enclosing message will not match the body actually written.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ObjectId.ADAPTER.encodedSizeWithTag(4, value.staff)
          + DateTime.ADAPTER.encodedSizeWithTag(6, value.start_date)
          + DateTime.ADAPTER.encodedSizeWithTag(7, value.end_date)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.all_day)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.time_zone)
          + RecurrenceRule.ADAPTER.encodedSizeWithTag(10, value.recurrence_rule)
          + TimestampList.ADAPTER.encodedSizeWithTag(11, value.exclude_dates)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.name)
          + ObjectId.ADAPTER.encodedSizeWithTag(13, value.parent)
          + EventAvailabilityType.ADAPTER.encodedSizeWithTag(14, value.availability_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(15, value.notes)
          + ProtoAdapter.INT32.encodedSizeWithTag(16, value.external_calendar_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PlaceholderEvent value) throws IOException {
      // Fields are written in ascending tag order, and a null field writes nothing. Unknown fields
      // are appended last, as the raw bytes they were read as.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ObjectId.ADAPTER.encodeWithTag(writer, 4, value.staff);
      DateTime.ADAPTER.encodeWithTag(writer, 6, value.start_date);
      DateTime.ADAPTER.encodeWithTag(writer, 7, value.end_date);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.all_day);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.time_zone);
      RecurrenceRule.ADAPTER.encodeWithTag(writer, 10, value.recurrence_rule);
      TimestampList.ADAPTER.encodeWithTag(writer, 11, value.exclude_dates);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.name);
      ObjectId.ADAPTER.encodeWithTag(writer, 13, value.parent);
      EventAvailabilityType.ADAPTER.encodeWithTag(writer, 14, value.availability_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 15, value.notes);
      ProtoAdapter.INT32.encodeWithTag(writer, 16, value.external_calendar_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PlaceholderEvent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessageAndGetUnknownFields needs to close this
      // message and collect the unknown fields read within it. nextTag returns -1 at the end of
      // the message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value through the builder setter, so the last
          // occurrence wins.
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.staff(ObjectId.ADAPTER.decode(reader)); break;
          case 6: builder.start_date(DateTime.ADAPTER.decode(reader)); break;
          case 7: builder.end_date(DateTime.ADAPTER.decode(reader)); break;
          case 8: builder.all_day(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.time_zone(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.recurrence_rule(RecurrenceRule.ADAPTER.decode(reader)); break;
          case 11: builder.exclude_dates(TimestampList.ADAPTER.decode(reader)); break;
          case 12: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.parent(ObjectId.ADAPTER.decode(reader)); break;
          case 14: {
            try {
              // A number that matches no EventAvailabilityType constant throws. Catching it keeps
              // the raw number as an unknown varint field under tag 14, so re-encoding reproduces
              // it rather than losing it.
              builder.availability_type(EventAvailabilityType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 15: builder.notes(ProtoAdapter.STRING.decode(reader)); break;
          case 16: builder.external_calendar_id(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Skips a field this class does not declare and records it, so that the call after the
            // loop returns it.
            reader.readUnknownField(tag);
          }
        }
      }
      // Adds the unknown fields collected since beginMessage, after any tag-14 numbers already
      // added inside the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PlaceholderEvent redact(PlaceholderEvent value) {
      Builder builder = value.newBuilder();
      // The null checks keep absent fields from being passed to the nested adapters.
      if (builder.staff != null) builder.staff = ObjectId.ADAPTER.redact(builder.staff);
      if (builder.start_date != null) builder.start_date = DateTime.ADAPTER.redact(builder.start_date);
      if (builder.end_date != null) builder.end_date = DateTime.ADAPTER.redact(builder.end_date);
      if (builder.recurrence_rule != null) builder.recurrence_rule = RecurrenceRule.ADAPTER.redact(builder.recurrence_rule);
      if (builder.exclude_dates != null) builder.exclude_dates = TimestampList.ADAPTER.redact(builder.exclude_dates);
      if (builder.parent != null) builder.parent = ObjectId.ADAPTER.redact(builder.parent);
      // Unknown bytes are cleared because they cannot be redacted field by field.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable, unsynchronised collector of field values. Its public fields may be set directly or
   * through the chaining setters, and build() performs no validation, so any field may be left
   * null.
   */
  public static final class Builder extends com.squareup.wire.Message.Builder<PlaceholderEvent, Builder> {
    public String id;

    public ObjectId staff;

    public DateTime start_date;

    public DateTime end_date;

    public Boolean all_day;

    public String time_zone;

    public RecurrenceRule recurrence_rule;

    public TimestampList exclude_dates;

    public String name;

    public ObjectId parent;

    public EventAvailabilityType availability_type;

    public String notes;

    public Integer external_calendar_id;

    public Builder() {
    }

    /**
     * Each setter stores the value as it is, null included, and returns this for chaining.
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder staff(ObjectId staff) {
      this.staff = staff;
      return this;
    }

    public Builder start_date(DateTime start_date) {
      this.start_date = start_date;
      return this;
    }

    public Builder end_date(DateTime end_date) {
      this.end_date = end_date;
      return this;
    }

    public Builder all_day(Boolean all_day) {
      this.all_day = all_day;
      return this;
    }

    public Builder time_zone(String time_zone) {
      this.time_zone = time_zone;
      return this;
    }

    public Builder recurrence_rule(RecurrenceRule recurrence_rule) {
      this.recurrence_rule = recurrence_rule;
      return this;
    }

    public Builder exclude_dates(TimestampList exclude_dates) {
      this.exclude_dates = exclude_dates;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder parent(ObjectId parent) {
      this.parent = parent;
      return this;
    }

    public Builder availability_type(EventAvailabilityType availability_type) {
      this.availability_type = availability_type;
      return this;
    }

    public Builder notes(String notes) {
      this.notes = notes;
      return this;
    }

    public Builder external_calendar_id(Integer external_calendar_id) {
      this.external_calendar_id = external_calendar_id;
      return this;
    }

    @Override
    public PlaceholderEvent build() {
      // super.buildUnknownFields() gathers everything passed to addUnknownField or
      // addUnknownFields, including bytes copied in by newBuilder() or collected during decode.
      return new PlaceholderEvent(id, staff, start_date, end_date, all_day, time_zone, recurrence_rule, exclude_dates, name, parent, availability_type, notes, external_calendar_id, super.buildUnknownFields());
    }
  }
}
