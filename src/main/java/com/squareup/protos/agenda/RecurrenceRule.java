/*
 * An immutable protobuf message that holds one recurrence rule: frequency, end time, occurrence
 * count, interval, several by-lists and the week start, plus any unknown fields read off the wire.
 * The nested adapter reads tagged fields into a Builder and calls build() to decode, writes the
 * same fields back by tag to encode, and produces a redacted copy through newBuilder().
 * newBuilder() and Builder.build() carry field references and unknown fields both ways, so a
 * decode, edit and encode cycle keeps unknown data. equals and hashCode cover the unknown fields
 * as well as the named ones.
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

import shadow.com.squareup.protos.common.time.DateTime;

/**
 * Defines a recurrence rule.
 */
public final class RecurrenceRule extends Message<RecurrenceRule, RecurrenceRule.Builder> {
  /**
   * The single shared adapter, passed to the superclass in the constructor and used for all
   * encoding and decoding of this type.
   */
  public static final ProtoAdapter<RecurrenceRule> ADAPTER = new ProtoAdapter_RecurrenceRule();

  private static final long serialVersionUID = 0L;

  /**
   * decode and build leave an absent freq null rather than substituting this value; the same holds
   * for the other DEFAULT_ constants.
   */
  public static final Freq DEFAULT_FREQ = Freq.DAILY;

  public static final Integer DEFAULT_COUNT = 0;

  public static final Integer DEFAULT_INTERVAL = 1;

  public static final Weekday DEFAULT_WKST = Weekday.MO;

  /**
   * The frequency type (e.g. DAILY, WEEKLY, etc.)
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.agenda.Freq#ADAPTER"
  )
  public final Freq freq;

  /**
   * The time at which the recurrence rule expires.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime until;

  /**
   * The number of times to recur.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer count;

  /**
   * A multiplier to apply to the {@code freq} unit.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer interval;

  /**
   * The weekdays on which recurrence should take place.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.agenda.ByWDayList#ADAPTER"
  )
  public final ByWDayList byday;

  /**
   * The days of the month on which recurrence should take place.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.agenda.ByMoDayList#ADAPTER"
  )
  public final ByMoDayList bymonthday;

  /**
   * The days of the year on which recurrence should take place.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.agenda.ByYrDayList#ADAPTER"
  )
  public final ByYrDayList byyearday;

  /**
   * The week numbers (relative to the beginning of a year) on which recurrence should take place.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.agenda.ByWkNoList#ADAPTER"
  )
  public final ByWkNoList byweekno;

  /**
   * The months of the year on which recurrence should take place.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.agenda.ByMoList#ADAPTER"
  )
  public final ByMoList bymonth;

  /**
   * A list of positive or negative integers that correspond to the specific occurrences within
   * the recurrence set, e.g '2' would mean the second instance in the set.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.agenda.BySpList#ADAPTER"
  )
  public final BySpList bysetpos;

  /**
   * Defines which weekday should be considered the first day of a week.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.agenda.Weekday#ADAPTER"
  )
  public final Weekday wkst;

  public RecurrenceRule(Freq freq, DateTime until, Integer count, Integer interval,
      ByWDayList byday, ByMoDayList bymonthday, ByYrDayList byyearday, ByWkNoList byweekno,
      ByMoList bymonth, BySpList bysetpos, Weekday wkst) {
    // A rule built without unknown fields gets ByteString.EMPTY, so unknownFields() is never null
    // for instances made here.
    this(freq, until, count, interval, byday, bymonthday, byyearday, byweekno, bymonth, bysetpos, wkst, ByteString.EMPTY);
  }

  public RecurrenceRule(Freq freq, DateTime until, Integer count, Integer interval,
      ByWDayList byday, ByMoDayList bymonthday, ByYrDayList byyearday, ByWkNoList byweekno,
      ByMoList bymonth, BySpList bysetpos, Weekday wkst, ByteString unknownFields) {
    // Stores the adapter and unknown bytes in the base message; Java requires this call before the
    // field assignments.
    super(ADAPTER, unknownFields);
    this.freq = freq;
    this.until = until;
    this.count = count;
    this.interval = interval;
    this.byday = byday;
    this.bymonthday = bymonthday;
    this.byyearday = byyearday;
    this.byweekno = byweekno;
    this.bymonth = bymonth;
    this.bysetpos = bysetpos;
    this.wkst = wkst;
  }

  @Override
  public Builder newBuilder() {
    // Copies field references, not deep copies, so the new builder shares the by-list objects and
    // until with this message.
    Builder builder = new Builder();
    builder.freq = freq;
    builder.until = until;
    builder.count = count;
    builder.interval = interval;
    builder.byday = byday;
    builder.bymonthday = bymonthday;
    builder.byyearday = byyearday;
    builder.byweekno = byweekno;
    builder.bymonth = bymonth;
    builder.bysetpos = bysetpos;
    builder.wkst = wkst;
    // Carrying the unknown fields over means a rebuilt message still re-encodes bytes this version
    // does not recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RecurrenceRule)) return false;
    RecurrenceRule o = (RecurrenceRule) other;
    // Unknown fields are compared first, so two rules with identical named fields but different
    // unrecognized bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(freq, o.freq)
        && Internal.equals(until, o.until)
        && Internal.equals(count, o.count)
        && Internal.equals(interval, o.interval)
        && Internal.equals(byday, o.byday)
        && Internal.equals(bymonthday, o.bymonthday)
        && Internal.equals(byyearday, o.byyearday)
        && Internal.equals(byweekno, o.byweekno)
        && Internal.equals(bymonth, o.bymonth)
        && Internal.equals(bysetpos, o.bysetpos)
        && Internal.equals(wkst, o.wkst);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field from the base message where 0 means not yet computed; a rule whose
    // real hash is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding, so a null field still shifts the result; for
      // example, only freq null versus only until null give different hashes.
      result = result * 37 + (freq != null ? freq.hashCode() : 0);
      result = result * 37 + (until != null ? until.hashCode() : 0);
      result = result * 37 + (count != null ? count.hashCode() : 0);
      result = result * 37 + (interval != null ? interval.hashCode() : 0);
      result = result * 37 + (byday != null ? byday.hashCode() : 0);
      result = result * 37 + (bymonthday != null ? bymonthday.hashCode() : 0);
      result = result * 37 + (byyearday != null ? byyearday.hashCode() : 0);
      result = result * 37 + (byweekno != null ? byweekno.hashCode() : 0);
      result = result * 37 + (bymonth != null ? bymonth.hashCode() : 0);
      result = result * 37 + (bysetpos != null ? bysetpos.hashCode() : 0);
      result = result * 37 + (wkst != null ? wkst.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (freq != null) builder.append(", freq=").append(freq);
    if (until != null) builder.append(", until=").append(until);
    if (count != null) builder.append(", count=").append(count);
    if (interval != null) builder.append(", interval=").append(interval);
    if (byday != null) builder.append(", byday=").append(byday);
    if (bymonthday != null) builder.append(", bymonthday=").append(bymonthday);
    if (byyearday != null) builder.append(", byyearday=").append(byyearday);
    if (byweekno != null) builder.append(", byweekno=").append(byweekno);
    if (bymonth != null) builder.append(", bymonth=").append(bymonth);
    if (bysetpos != null) builder.append(", bysetpos=").append(bysetpos);
    if (wkst != null) builder.append(", wkst=").append(wkst);
    // Each present field adds a leading ", ", and replace(0, 2, ...) swaps the first one for the
    // prefix: with only count=3 set, ", count=3" becomes "RecurrenceRule{count=3}". With no fields
    // set the buffer is empty, replace clamps the end to length 0, and the result is
    // "RecurrenceRule{}".
    return builder.replace(0, 2, "RecurrenceRule{").append('}').toString();
  }

  private static final class ProtoAdapter_RecurrenceRule extends ProtoAdapter<RecurrenceRule> {
    public ProtoAdapter_RecurrenceRule() {
      // Messages are length-delimited on the wire and follow proto2 rules, where every field here
      // is optional and absence is kept as null.
      super(FieldEncoding.LENGTH_DELIMITED, RecurrenceRule.class, "type.googleapis.com/squareup.agenda.RecurrenceRule", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RecurrenceRule value) {
      // Null fields add nothing to the size, and the unknown bytes are counted at their raw
      // length; this sum must match exactly what encode writes.
      return Freq.ADAPTER.encodedSizeWithTag(1, value.freq)
          + DateTime.ADAPTER.encodedSizeWithTag(2, value.until)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.count)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.interval)
          + ByWDayList.ADAPTER.encodedSizeWithTag(8, value.byday)
          + ByMoDayList.ADAPTER.encodedSizeWithTag(9, value.bymonthday)
          + ByYrDayList.ADAPTER.encodedSizeWithTag(10, value.byyearday)
          + ByWkNoList.ADAPTER.encodedSizeWithTag(11, value.byweekno)
          + ByMoList.ADAPTER.encodedSizeWithTag(12, value.bymonth)
          + BySpList.ADAPTER.encodedSizeWithTag(13, value.bysetpos)
          + Weekday.ADAPTER.encodedSizeWithTag(14, value.wkst)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RecurrenceRule value) throws IOException {
      // Fields are written in ascending tag order and null fields are skipped; unknown bytes go
      // last, copied as they were read.
      Freq.ADAPTER.encodeWithTag(writer, 1, value.freq);
      DateTime.ADAPTER.encodeWithTag(writer, 2, value.until);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.count);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.interval);
      ByWDayList.ADAPTER.encodeWithTag(writer, 8, value.byday);
      ByMoDayList.ADAPTER.encodeWithTag(writer, 9, value.bymonthday);
      ByYrDayList.ADAPTER.encodeWithTag(writer, 10, value.byyearday);
      ByWkNoList.ADAPTER.encodeWithTag(writer, 11, value.byweekno);
      ByMoList.ADAPTER.encodeWithTag(writer, 12, value.bymonth);
      BySpList.ADAPTER.encodeWithTag(writer, 13, value.bysetpos);
      Weekday.ADAPTER.encodeWithTag(writer, 14, value.wkst);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RecurrenceRule decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks the message boundary and must be handed back to
      // endMessageAndGetUnknownFields once the loop ends.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.freq(Freq.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number this code has no constant for leaves freq null but is saved as a
              // varint unknown field under tag 1, so re-encoding writes it back unchanged.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each setter overwrites the builder field, so if a tag appears twice the later value
          // replaces the earlier one.
          case 2: builder.until(DateTime.ADAPTER.decode(reader)); break;
          case 3: builder.count(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.interval(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.byday(ByWDayList.ADAPTER.decode(reader)); break;
          case 9: builder.bymonthday(ByMoDayList.ADAPTER.decode(reader)); break;
          case 10: builder.byyearday(ByYrDayList.ADAPTER.decode(reader)); break;
          case 11: builder.byweekno(ByWkNoList.ADAPTER.decode(reader)); break;
          case 12: builder.bymonth(ByMoList.ADAPTER.decode(reader)); break;
          case 13: builder.bysetpos(BySpList.ADAPTER.decode(reader)); break;
          case 14: {
            try {
              builder.wkst(Weekday.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Same handling as freq: an unrecognized weekday number is kept as an unknown varint
              // under tag 14 instead of failing the decode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is skipped in the stream and buffered by the reader, then returned
            // with the other unknown fields at the end.
            reader.readUnknownField(tag);
          }
        }
      }
      // Appends the buffered unknown fields to any unknown enum values already added in the loop,
      // so both kinds survive.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // No field is required, so build() succeeds even when the input held none of the known tags.
      return builder.build();
    }

    @Override
    public RecurrenceRule redact(RecurrenceRule value) {
      Builder builder = value.newBuilder();
      // Only message-typed fields are redacted recursively; freq, count, interval and wkst are
      // copied unchanged.
      if (builder.until != null) builder.until = DateTime.ADAPTER.redact(builder.until);
      if (builder.byday != null) builder.byday = ByWDayList.ADAPTER.redact(builder.byday);
      if (builder.bymonthday != null) builder.bymonthday = ByMoDayList.ADAPTER.redact(builder.bymonthday);
      if (builder.byyearday != null) builder.byyearday = ByYrDayList.ADAPTER.redact(builder.byyearday);
      if (builder.byweekno != null) builder.byweekno = ByWkNoList.ADAPTER.redact(builder.byweekno);
      if (builder.bymonth != null) builder.bymonth = ByMoList.ADAPTER.redact(builder.bymonth);
      if (builder.bysetpos != null) builder.bysetpos = BySpList.ADAPTER.redact(builder.bysetpos);
      // Unknown fields are dropped from the redacted copy, since this adapter has no schema to
      // redact their contents.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable accumulator with public fields; setters return the builder for chaining, and nothing
   * is checked until build().
   */
  public static final class Builder extends Message.Builder<RecurrenceRule, Builder> {
    public Freq freq;

    public DateTime until;

    public Integer count;

    public Integer interval;

    public ByWDayList byday;

    public ByMoDayList bymonthday;

    public ByYrDayList byyearday;

    public ByWkNoList byweekno;

    public ByMoList bymonth;

    public BySpList bysetpos;

    public Weekday wkst;

    /**
     * Every field starts null, which build() passes through as an absent field.
     */
    public Builder() {
    }

    /**
     * The frequency type (e.g. DAILY, WEEKLY, etc.)
     */
    public Builder freq(Freq freq) {
      this.freq = freq;
      return this;
    }

    /**
     * The time at which the recurrence rule expires.
     */
    public Builder until(DateTime until) {
      this.until = until;
      return this;
    }

    /**
     * The number of times to recur.
     */
    public Builder count(Integer count) {
      // A null count and a count of 0 stay distinct here: null is not encoded, while 0 is written
      // as tag 3.
      this.count = count;
      return this;
    }

    /**
     * A multiplier to apply to the {@code freq} unit.
     */
    public Builder interval(Integer interval) {
      this.interval = interval;
      return this;
    }

    /**
     * The weekdays on which recurrence should take place.
     */
    public Builder byday(ByWDayList byday) {
      this.byday = byday;
      return this;
    }

    /**
     * The days of the month on which recurrence should take place.
     */
    public Builder bymonthday(ByMoDayList bymonthday) {
      this.bymonthday = bymonthday;
      return this;
    }

    /**
     * The days of the year on which recurrence should take place.
     */
    public Builder byyearday(ByYrDayList byyearday) {
      this.byyearday = byyearday;
      return this;
    }

    /**
     * The week numbers (relative to the beginning of a year) on which recurrence should take place.
     */
    public Builder byweekno(ByWkNoList byweekno) {
      this.byweekno = byweekno;
      return this;
    }

    /**
     * The months of the year on which recurrence should take place.
     */
    public Builder bymonth(ByMoList bymonth) {
      this.bymonth = bymonth;
      return this;
    }

    /**
     * A list of positive or negative integers that correspond to the specific occurrences within
     * the recurrence set, e.g '2' would mean the second instance in the set.
     */
    public Builder bysetpos(BySpList bysetpos) {
      this.bysetpos = bysetpos;
      return this;
    }

    /**
     * Defines which weekday should be considered the first day of a week.
     */
    public Builder wkst(Weekday wkst) {
      this.wkst = wkst;
      return this;
    }

    @Override
    public RecurrenceRule build() {
      // buildUnknownFields gathers the unknown fields added through addUnknownField or
      // addUnknownFields, the channel decode uses for unrecognized data.
      return new RecurrenceRule(freq, until, count, interval, byday, bymonthday, byyearday, byweekno, bymonth, bysetpos, wkst, super.buildUnknownFields());
    }
  }
}
