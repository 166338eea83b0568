/*
 * A Wire proto2 message with a rule string on tag 1 and two YearMonthDay dates on tags 2 and 3,
 * each optional and null when unset. The rule is stored as an opaque string: nothing here parses
 * it or checks it against the dates, and no order between start_date and end_date is enforced. The
 * Builder and the constructors create instances. The nested adapter encodes the three fields in
 * tag order followed by the unknown bytes, decodes them back, and redacts by passing both dates
 * through YearMonthDay's adapter.
 */
package com.squareup.protos.client.invoice;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import shadow.com.squareup.protos.common.time.YearMonthDay;

import java.io.IOException;

import okio.ByteString;

/**
 * A recurrence: an RFC 5545 rule (FREQ, INTERVAL, COUNT) from start_date, up to end_date if set.
 */
public final class RecurringSchedule extends Message<RecurringSchedule, RecurringSchedule.Builder> {
  public static final ProtoAdapter<RecurringSchedule> ADAPTER = new ProtoAdapter_RecurringSchedule();

  private static final long serialVersionUID = 0L;

  /**
   * Reference default only: an unset rule stays null.
   */
  public static final String DEFAULT_RECURRENCE_RULE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String recurrence_rule;

  /**
   * Encoded as a nested length-delimited message through YearMonthDay.ADAPTER, and replaced by its
   * redacted form in redact.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  public final YearMonthDay start_date;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  public final YearMonthDay end_date;

  public RecurringSchedule(String recurrence_rule, YearMonthDay start_date, YearMonthDay end_date) {
    this(recurrence_rule, start_date, end_date, ByteString.EMPTY);
  }

  /**
   * Used by build, and so by decode, to keep the bytes of tags this class does not model.
   */
  public RecurringSchedule(String recurrence_rule, YearMonthDay start_date, YearMonthDay end_date,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.recurrence_rule = recurrence_rule;
    this.start_date = start_date;
    this.end_date = end_date;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.recurrence_rule = recurrence_rule;
    builder.start_date = start_date;
    builder.end_date = end_date;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * The dates are compared with their own equals, so two schedules match only when the rule, both
   * dates and the unknown bytes all match.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RecurringSchedule)) return false;
    RecurringSchedule o = (RecurringSchedule) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(recurrence_rule, o.recurrence_rule)
        && Internal.equals(start_date, o.start_date)
        && Internal.equals(end_date, o.end_date);
  }

  /**
   * Cached in the inherited hashCode field after the first call. With all three fields null the
   * result is unknownFields().hashCode() * 50653, that is 37 cubed.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (recurrence_rule != null ? recurrence_rule.hashCode() : 0);
      result = result * 37 + (start_date != null ? start_date.hashCode() : 0);
      result = result * 37 + (end_date != null ? end_date.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Only the rule string is sanitized; the dates are appended with their own toString.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (recurrence_rule != null) builder.append(", recurrence_rule=").append(Internal.sanitize(recurrence_rule));
    if (start_date != null) builder.append(", start_date=").append(start_date);
    if (end_date != null) builder.append(", end_date=").append(end_date);
    return builder.replace(0, 2, "RecurringSchedule{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RecurringSchedule, Builder> {
    public String recurrence_rule;

    public YearMonthDay start_date;

    public YearMonthDay end_date;

    /**
     * Starts with every field null, and build accepts any mix of set and unset fields.
     */
    public Builder() {
    }

    public Builder recurrence_rule(String recurrence_rule) {
      this.recurrence_rule = recurrence_rule;
      return this;
    }

    public Builder start_date(YearMonthDay start_date) {
      this.start_date = start_date;
      return this;
    }

    public Builder end_date(YearMonthDay end_date) {
      this.end_date = end_date;
      return this;
    }

    @Override
    public RecurringSchedule build() {
      return new RecurringSchedule(recurrence_rule, start_date, end_date,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RecurringSchedule extends ProtoAdapter<RecurringSchedule> {
    public ProtoAdapter_RecurringSchedule() {
      super(FieldEncoding.LENGTH_DELIMITED, RecurringSchedule.class, "type.googleapis.com/squareup.client.invoice.RecurringSchedule", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RecurringSchedule value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.recurrence_rule)
          + YearMonthDay.ADAPTER.encodedSizeWithTag(2, value.start_date)
          + YearMonthDay.ADAPTER.encodedSizeWithTag(3, value.end_date)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RecurringSchedule value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.recurrence_rule);
      YearMonthDay.ADAPTER.encodeWithTag(writer, 2, value.start_date);
      YearMonthDay.ADAPTER.encodeWithTag(writer, 3, value.end_date);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RecurringSchedule decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.recurrence_rule(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.start_date(YearMonthDay.ADAPTER.decode(reader)); break;
          case 3: builder.end_date(YearMonthDay.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RecurringSchedule redact(RecurringSchedule value) {
      Builder builder = value.newBuilder();
      if (builder.start_date != null) builder.start_date = YearMonthDay.ADAPTER.redact(builder.start_date);
      if (builder.end_date != null) builder.end_date = YearMonthDay.ADAPTER.redact(builder.end_date);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
