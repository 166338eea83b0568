/*
 * Holds a span of calendar time as a count and a unit, and converts it to and from the protocol
 * buffer wire format through ADAPTER. Decoding reads each tag into a Builder, build turns the
 * Builder into an immutable message, and newBuilder copies a message back into a Builder for
 * edits. populateDefaults fills a missing count with zero, and overlay lays a second message over
 * this one field by field. A number in the unit field that names no constant is kept among the
 * unknown fields, so it is written back when the message is encoded again.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

/**
 * A span of calendar time.
 */
public final class CalendarPeriod extends AndroidMessage<CalendarPeriod, CalendarPeriod.Builder>
    implements PopulatesDefaults<CalendarPeriod>, OverlaysMessage<CalendarPeriod> {
  public static final ProtoAdapter<CalendarPeriod> ADAPTER = new ProtoAdapter_CalendarPeriod();

  /**
   * Parcelling goes through ADAPTER as well, so a parcelled message carries the same bytes as its
   * wire encoding.
   */
  public static final Parcelable.Creator<CalendarPeriod> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The value populateDefaults puts into a null period; unit has no default and stays null.
   */
  public static final Integer DEFAULT_PERIOD = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer period;

  @WireField(
      tag = 2,
      adapter = "com.squareup.server.account.status.CalendarPeriod$CalendarUnit#ADAPTER"
  )
  public final CalendarPeriod.CalendarUnit unit;

  public CalendarPeriod(Integer period, CalendarPeriod.CalendarUnit unit) {
    this(period, unit, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the encoded fields this class has no member for; encode writes them back
   * after the known fields, and equals and hashCode include them.
   */
  public CalendarPeriod(Integer period, CalendarPeriod.CalendarUnit unit, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.period = period;
    this.unit = unit;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.period = period;
    builder.unit = unit;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CalendarPeriod)) return false;
    CalendarPeriod o = (CalendarPeriod) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(period, o.period)
        && Internal.equals(unit, o.unit);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where zero means not yet computed, so a
    // result that is itself zero is worked out again on each call. For period 3 and a null unit
    // the result is (u * 37 + 3) * 37, where u is the hash of the unknown fields.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (period != null ? period.hashCode() : 0);
      result = result * 37 + (unit != null ? unit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (period != null) builder.append(", period=").append(period);
    if (unit != null) builder.append(", unit=").append(unit);
    // Each present field adds a leading ", ", and replace swaps those first two characters for the
    // class name and brace. With every field null the buffer is empty, replace clamps its end to
    // the length, and the result is CalendarPeriod{}.
    return builder.replace(0, 2, "CalendarPeriod{").append('}').toString();
  }

  @Override
  public CalendarPeriod populateDefaults() {
    Builder builder = null;
    // When nothing needs filling the builder stays null and this same instance is returned, so a
    // caller can use != to see whether anything changed.
    if (period == null) builder = requireBuilder(builder).period(DEFAULT_PERIOD);
    return builder == null ? this : builder.build();
  }

  @Override
  public CalendarPeriod overlay(CalendarPeriod overlay) {
    // A non-null field in the overlay replaces this message's value, and a null one keeps it;
    // unknown fields come from this message only. For example, {period=2, unit=WEEKS} overlaid
    // with {unit=MONTHS} gives {period=2, unit=MONTHS}, and an overlay with no fields set returns
    // this.
    Builder builder = null;
    if (overlay.period != null) builder = requireBuilder(builder).period(overlay.period);
    if (overlay.unit != null) builder = requireBuilder(builder).unit(overlay.unit);
    return builder == null ? this : builder.build();
  }

  /**
   * Makes the copy on the first change only, so a call that changes nothing copies nothing.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<CalendarPeriod, Builder> {
    public Integer period;

    public CalendarPeriod.CalendarUnit unit;

    public Builder() {
    }

    public Builder period(Integer period) {
      this.period = period;
      return this;
    }

    public Builder unit(CalendarPeriod.CalendarUnit unit) {
      this.unit = unit;
      return this;
    }

    @Override
    public CalendarPeriod build() {
      return new CalendarPeriod(period, unit, super.buildUnknownFields());
    }
  }

  /**
   * Each constant carries the number that stands for it on the wire; getValue and fromValue
   * convert in the two directions.
   */
  public enum CalendarUnit implements WireEnum {
    DAYS(1),

    WEEKS(2),

    MONTHS(3),

    YEARS(4);

    public static final ProtoAdapter<CalendarUnit> ADAPTER = new ProtoAdapter_CalendarUnit();

    private final int value;

    CalendarUnit(int value) {
      this.value = value;
    }

    /**
     * Returns null for a number that names no constant.
     */
    public static CalendarUnit fromValue(int value) {
      switch (value) {
        case 1: return DAYS;
        case 2: return WEEKS;
        case 3: return MONTHS;
        case 4: return YEARS;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_CalendarUnit extends EnumAdapter<CalendarUnit> {
      ProtoAdapter_CalendarUnit() {
        // DAYS, the constant for 1, is handed to the enum adapter as the enum's default value.
        super(CalendarUnit.class, Syntax.PROTO_2, CalendarUnit.fromValue(1));
      }

      @Override
      protected CalendarUnit fromValue(int value) {
        return CalendarUnit.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_CalendarPeriod extends ProtoAdapter<CalendarPeriod> {
    public ProtoAdapter_CalendarPeriod() {
      super(FieldEncoding.LENGTH_DELIMITED, CalendarPeriod.class);
    }

    @Override
    public int encodedSize(CalendarPeriod value) {
      // Must equal the number of bytes encode writes: each present field with its tag, plus the
      // raw unknown-field bytes.
      return (value.period != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.period) : 0)
          + (value.unit != null ? CalendarPeriod.CalendarUnit.ADAPTER.encodedSizeWithTag(2, value.unit) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CalendarPeriod value) throws IOException {
      // INT32 is written as a varint, so a negative period takes ten bytes.
      if (value.period != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.period);
      if (value.unit != null) CalendarPeriod.CalendarUnit.ADAPTER.encodeWithTag(writer, 2, value.unit);
      // Unknown fields always go last, so a field that sat between known ones in the input comes
      // after them when encoded again.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CalendarPeriod decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is paired with endMessageAndGetUnknownFields below, which
      // returns the fields passed to readUnknownField in between.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.period(ProtoAdapter.INT32.decode(reader)); break;
          case 2: {
            try {
              builder.unit(CalendarPeriod.CalendarUnit.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number that has no constant, such as 7, leaves unit null and is stored as an
              // unknown varint under tag 2, so encoding writes the 7 back.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CalendarPeriod redact(CalendarPeriod value) {
      // period and unit are kept as they are; only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
