/*
 * Hours is an immutable proto2 message built with the Wire library. It holds a start and end
 * DateTime, a time-zone string, a recurrence rule, a list of excluded dates, and at most one of
 * two ObjectId owners. Values are assembled in the nested Builder, whose build() passes every
 * field and the collected unknown fields to the full constructor, which rejects having both staff
 * and business. ProtoAdapter_Hours converts between messages and wire bytes: decode feeds each tag
 * into a Builder, encode writes fields back with unknown bytes last, and redact rebuilds a copy
 * with nested messages redacted. newBuilder copies a message's fields back out so it can be edited
 * and rebuilt.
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

public final class Hours extends Message<Hours, Hours.Builder> {
  public static final ProtoAdapter<Hours> ADAPTER = new ProtoAdapter_Hours();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_TIME_ZONE = "";

  /**
   * Tag numbers do not follow declaration order. The adapter writes tags 1, 4, 5, 6, 7, 8, then 2
   * and 3, so any change to a tag here must be repeated in encodedSize, encode and decode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @Deprecated
  public final String id;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime start_date;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime end_date;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String time_zone;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.agenda.RecurrenceRule#ADAPTER"
  )
  public final RecurrenceRule recurrence_rule;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.agenda.TimestampList#ADAPTER"
  )
  public final TimestampList exclude_dates;

  /**
   * staff and business act as a one-of pair. The constructor throws if both are non-null, and each
   * Builder setter clears the other field.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  @Deprecated
  public final ObjectId staff;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  @Deprecated
  public final ObjectId business;

  public Hours(String id, DateTime start_date, DateTime end_date, String time_zone,
      RecurrenceRule recurrence_rule, TimestampList exclude_dates, ObjectId staff,
      ObjectId business) {
    this(id, start_date, end_date, time_zone, recurrence_rule, exclude_dates, staff, business, ByteString.EMPTY);
  }

  /**
   * unknownFields carries the bytes of tags the decoder did not recognise, so encode can write
   * them back unchanged.
   */
  public Hours(String id, DateTime start_date, DateTime end_date, String time_zone,
      RecurrenceRule recurrence_rule, TimestampList exclude_dates, ObjectId staff,
      ObjectId business, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // With staff set and business null the count is 1 and construction goes on; with both set the
    // count is 2 and an IllegalArgumentException is thrown before any field is assigned.
    if (Internal.countNonNull(staff, business) > 1) {
      throw new IllegalArgumentException("at most one of staff, business may be non-null");
    }
    this.id = id;
    this.start_date = start_date;
    this.end_date = end_date;
    this.time_zone = time_zone;
    this.recurrence_rule = recurrence_rule;
    this.exclude_dates = exclude_dates;
    this.staff = staff;
    this.business = business;
  }

  /**
   * References are assigned directly and unknown fields are re-added, so calling build() on an
   * untouched builder yields a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.start_date = start_date;
    builder.end_date = end_date;
    builder.time_zone = time_zone;
    builder.recurrence_rule = recurrence_rule;
    builder.exclude_dates = exclude_dates;
    builder.staff = staff;
    builder.business = business;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Hours)) return false;
    Hours o = (Hours) other;
    // Unknown fields are compared as well, so two messages with the same known fields but
    // different unrecognised bytes are not equal. Internal.equals treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(start_date, o.start_date)
        && Internal.equals(end_date, o.end_date)
        && Internal.equals(time_zone, o.time_zone)
        && Internal.equals(recurrence_rule, o.recurrence_rule)
        && Internal.equals(exclude_dates, o.exclude_dates)
        && Internal.equals(staff, o.staff)
        && Internal.equals(business, o.business);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means "not yet computed". A
    // message whose hash really is 0 is therefore recomputed on every call; the result is still
    // correct.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's hash, with 0 for null.
      // Field order therefore affects the result and must match across all fields.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (start_date != null ? start_date.hashCode() : 0);
      result = result * 37 + (end_date != null ? end_date.hashCode() : 0);
      result = result * 37 + (time_zone != null ? time_zone.hashCode() : 0);
      result = result * 37 + (recurrence_rule != null ? recurrence_rule.hashCode() : 0);
      result = result * 37 + (exclude_dates != null ? exclude_dates.hashCode() : 0);
      result = result * 37 + (staff != null ? staff.hashCode() : 0);
      result = result * 37 + (business != null ? business.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is added with a leading ", ". The final replace swaps the first two
    // characters for the prefix: time_zone "UTC" alone becomes ", time_zone=UTC" and then
    // "Hours{time_zone=UTC}". With no fields set the result is "Hours{}".
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (start_date != null) builder.append(", start_date=").append(start_date);
    if (end_date != null) builder.append(", end_date=").append(end_date);
    if (time_zone != null) builder.append(", time_zone=").append(Internal.sanitize(time_zone));
    if (recurrence_rule != null) builder.append(", recurrence_rule=").append(recurrence_rule);
    if (exclude_dates != null) builder.append(", exclude_dates=").append(exclude_dates);
    if (staff != null) builder.append(", staff=").append(staff);
    if (business != null) builder.append(", business=").append(business);
    return builder.replace(0, 2, "Hours{").append('}').toString();
  }

  /**
   * Builder fields are public and mutable, and nothing is checked until build(). Assigning staff
   * and business directly bypasses the clearing setters, so build() then throws.
   */
  public static final class Builder extends Message.Builder<Hours, Builder> {
    public String id;

    public DateTime start_date;

    public DateTime end_date;

    public String time_zone;

    public RecurrenceRule recurrence_rule;

    public TimestampList exclude_dates;

    public ObjectId staff;

    public ObjectId business;

    public Builder() {
    }

    @Deprecated
    public Builder id(String id) {
      this.id = id;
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

    /**
     * Clears business, since at most one of staff and business may be set.
     */
    @Deprecated
    public Builder staff(ObjectId staff) {
      this.staff = staff;
      this.business = null;
      return this;
    }

    /**
     * Clears staff, since at most one of staff and business may be set.
     */
    @Deprecated
    public Builder business(ObjectId business) {
      this.business = business;
      this.staff = null;
      return this;
    }

    @Override
    public Hours build() {
      // build() ends in the validating constructor. The one-of check therefore applies to
      // hand-built messages and decoded messages alike.
      return new Hours(id, start_date, end_date, time_zone, recurrence_rule, exclude_dates, staff, business, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Hours extends ProtoAdapter<Hours> {
    ProtoAdapter_Hours() {
      // LENGTH_DELIMITED means an embedded Hours is written with a length prefix. The type URL
      // names the message, and the trailing null gives no source file.
      super(FieldEncoding.LENGTH_DELIMITED, Hours.class, "type.googleapis.com/squareup.agenda.Hours", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Hours value) {
      // Each encodedSizeWithTag call counts an absent (null) field as 0 bytes. This sum must match
      // what encode writes, because an enclosing message uses it as the length prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + DateTime.ADAPTER.encodedSizeWithTag(4, value.start_date)
          + DateTime.ADAPTER.encodedSizeWithTag(5, value.end_date)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.time_zone)
          + RecurrenceRule.ADAPTER.encodedSizeWithTag(7, value.recurrence_rule)
          + TimestampList.ADAPTER.encodedSizeWithTag(8, value.exclude_dates)
          + ObjectId.ADAPTER.encodedSizeWithTag(2, value.staff)
          + ObjectId.ADAPTER.encodedSizeWithTag(3, value.business)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Hours value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      DateTime.ADAPTER.encodeWithTag(writer, 4, value.start_date);
      DateTime.ADAPTER.encodeWithTag(writer, 5, value.end_date);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.time_zone);
      RecurrenceRule.ADAPTER.encodeWithTag(writer, 7, value.recurrence_rule);
      TimestampList.ADAPTER.encodeWithTag(writer, 8, value.exclude_dates);
      ObjectId.ADAPTER.encodeWithTag(writer, 2, value.staff);
      ObjectId.ADAPTER.encodeWithTag(writer, 3, value.business);
      // Unrecognised bytes are appended raw after the known fields, so re-encoding a decoded
      // message keeps tags this class does not define.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Hours decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is handed back to endMessageAndGetUnknownFields, which closes
      // this message's bounds. nextTag returns -1 when those bounds are exhausted.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.start_date(DateTime.ADAPTER.decode(reader)); break;
          case 5: builder.end_date(DateTime.ADAPTER.decode(reader)); break;
          case 6: builder.time_zone(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.recurrence_rule(RecurrenceRule.ADAPTER.decode(reader)); break;
          case 8: builder.exclude_dates(TimestampList.ADAPTER.decode(reader)); break;
          // Decoding goes through the setters. If both tag 2 and tag 3 appear in the input, the
          // later one wins and clears the earlier one, so build() does not throw for such input.
          case 2: builder.staff(ObjectId.ADAPTER.decode(reader)); break;
          case 3: builder.business(ObjectId.ADAPTER.decode(reader)); break;
          default: {
            // readUnknownField keeps the skipped field so endMessageAndGetUnknownFields can return
            // it below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Hours redact(Hours value) {
      // Only nested message fields are passed to their adapters' redact. The id and time_zone
      // strings are kept as they are, and clearUnknownFields drops all unrecognised bytes from the
      // copy.
      Builder builder = value.newBuilder();
      if (builder.start_date != null) builder.start_date = DateTime.ADAPTER.redact(builder.start_date);
      if (builder.end_date != null) builder.end_date = DateTime.ADAPTER.redact(builder.end_date);
      if (builder.recurrence_rule != null) builder.recurrence_rule = RecurrenceRule.ADAPTER.redact(builder.recurrence_rule);
      if (builder.exclude_dates != null) builder.exclude_dates = TimestampList.ADAPTER.redact(builder.exclude_dates);
      if (builder.staff != null) builder.staff = ObjectId.ADAPTER.redact(builder.staff);
      if (builder.business != null) builder.business = ObjectId.ADAPTER.redact(builder.business);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
