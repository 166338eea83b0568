/*
 * Defines an immutable protocol-buffer message that holds a wage: its type, an hourly or annual
 * Money amount, and hours per week. Code builds instances either directly or through Builder, and
 * newBuilder copies an instance back into a Builder for editing. ProtoAdapter_Wage converts
 * instances to and from wire bytes by tag number. It keeps unrecognised fields and out-of-range
 * enum values as unknown bytes, so they survive a decode followed by an encode.
 */
package com.squareup.protos.employeejobs;

import com.squareup.protos.common.Money;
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

import java.io.IOException;

import okio.ByteString;

public final class Wage extends Message<Wage, Wage.Builder> {
  public static final ProtoAdapter<Wage> ADAPTER = new ProtoAdapter_Wage();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor Builder substitute these defaults, so an unset field stays null.
   */
  public static final WageType DEFAULT_WAGE_TYPE = WageType.HOURLY;

  public static final Integer DEFAULT_HOURS_WORKED_PER_WEEK = 0;

  /**
   * Wage type
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.employeejobs.Wage$WageType#ADAPTER"
  )
  public final WageType wage_type;

  /**
   * Wage information for hourly employee
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money hourly_wage;

  /**
   * Wage information for salary employee
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money annual_wage;

  /**
   * Hours worked per week
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer hours_worked_per_week;

  public Wage(WageType wage_type, Money hourly_wage, Money annual_wage,
      Integer hours_worked_per_week) {
    // Starts with no unknown fields, which is what a message created in code rather than decoded
    // should carry.
    this(wage_type, hourly_wage, annual_wage, hours_worked_per_week, ByteString.EMPTY);
  }

  public Wage(WageType wage_type, Money hourly_wage, Money annual_wage,
      Integer hours_worked_per_week, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.wage_type = wage_type;
    this.hourly_wage = hourly_wage;
    this.annual_wage = annual_wage;
    this.hours_worked_per_week = hours_worked_per_week;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.wage_type = wage_type;
    builder.hourly_wage = hourly_wage;
    builder.annual_wage = annual_wage;
    builder.hours_worked_per_week = hours_worked_per_week;
    // Copying the unknown fields means that a message rebuilt from this builder still carries the
    // bytes it was decoded with.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Wage)) return false;
    Wage o = (Wage) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different leftover bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(wage_type, o.wage_type)
        && Internal.equals(hourly_wage, o.hourly_wage)
        && Internal.equals(annual_wage, o.annual_wage)
        && Internal.equals(hours_worked_per_week, o.hours_worked_per_week);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class's field, and zero means not yet computed; a hash that
    // really is zero is therefore recomputed on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (wage_type != null ? wage_type.hashCode() : 0);
      result = result * 37 + (hourly_wage != null ? hourly_wage.hashCode() : 0);
      result = result * 37 + (annual_wage != null ? annual_wage.hashCode() : 0);
      result = result * 37 + (hours_worked_per_week != null ? hours_worked_per_week.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (wage_type != null) builder.append(", wage_type=").append(wage_type);
    if (hourly_wage != null) builder.append(", hourly_wage=").append(hourly_wage);
    if (annual_wage != null) builder.append(", annual_wage=").append(annual_wage);
    if (hours_worked_per_week != null) builder.append(", hours_worked_per_week=").append(hours_worked_per_week);
    // Each present field is prefixed with ", ", and the first two characters are then replaced by
    // "Wage{". For example, ", wage_type=HOURLY" becomes "Wage{wage_type=HOURLY}", and an empty
    // builder gives "Wage{}" because replace clamps its end to the length.
    return builder.replace(0, 2, "Wage{").append('}').toString();
  }

  /**
   * The numbers in parentheses are the values written on the wire, not the ordinal positions.
   */
  public enum WageType implements WireEnum {
    HOURLY(0),

    ANNUAL(1),

    NONE(2);

    public static final ProtoAdapter<WageType> ADAPTER = new ProtoAdapter_WageType();

    private final int value;

    private WageType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static WageType fromValue(int value) {
      // A null result for an unlisted number is what lets the adapter report an unknown constant
      // instead of mapping it to a wrong one.
      switch (value) {
        case 0: return HOURLY;
        case 1: return ANNUAL;
        case 2: return NONE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_WageType extends EnumAdapter<WageType> {
      ProtoAdapter_WageType() {
        // HOURLY is handed to the enum adapter as the constant for the zero value.
        super(WageType.class, Syntax.PROTO_2, WageType.HOURLY);
      }

      @Override
      protected WageType fromValue(int value) {
        return WageType.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<Wage, Builder> {
    public WageType wage_type;

    public Money hourly_wage;

    public Money annual_wage;

    public Integer hours_worked_per_week;

    public Builder() {
    }

    /**
     * Wage type
     */
    public Builder wage_type(WageType wage_type) {
      this.wage_type = wage_type;
      return this;
    }

    /**
     * Wage information for hourly employee
     */
    public Builder hourly_wage(Money hourly_wage) {
      this.hourly_wage = hourly_wage;
      return this;
    }

    /**
     * Wage information for salary employee
     */
    public Builder annual_wage(Money annual_wage) {
      this.annual_wage = annual_wage;
      return this;
    }

    /**
     * Hours worked per week
     */
    public Builder hours_worked_per_week(Integer hours_worked_per_week) {
      this.hours_worked_per_week = hours_worked_per_week;
      return this;
    }

    @Override
    public Wage build() {
      // Collects any unknown fields added through addUnknownField or addUnknownFields into the new
      // message.
      return new Wage(wage_type, hourly_wage, annual_wage, hours_worked_per_week, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Wage extends ProtoAdapter<Wage> {
    public ProtoAdapter_Wage() {
      // The adapter is registered as length-delimited, so an enclosing message writes a Wage with
      // a length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, Wage.class, "type.googleapis.com/squareup.employeejobs.Wage", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Wage value) {
      // The tags and adapters here must match encode exactly, or the computed size will disagree
      // with the bytes actually written.
      return WageType.ADAPTER.encodedSizeWithTag(1, value.wage_type)
          + Money.ADAPTER.encodedSizeWithTag(2, value.hourly_wage)
          + Money.ADAPTER.encodedSizeWithTag(3, value.annual_wage)
          + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.hours_worked_per_week)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Wage value) throws IOException {
      WageType.ADAPTER.encodeWithTag(writer, 1, value.wage_type);
      Money.ADAPTER.encodeWithTag(writer, 2, value.hourly_wage);
      Money.ADAPTER.encodeWithTag(writer, 3, value.annual_wage);
      ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.hours_worked_per_week);
      // Unknown bytes are written after the known fields, unchanged, which preserves fields this
      // class does not recognise.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Wage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message begins; it is needed to end the message and to gather
      // the unknown fields read inside it.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.wage_type(WageType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A wage type number with no constant, for example 7, is kept as an unknown varint
              // under tag 1 rather than making the decode fail.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.hourly_wage(Money.ADAPTER.decode(reader)); break;
          case 3: builder.annual_wage(Money.ADAPTER.decode(reader)); break;
          case 4: builder.hours_worked_per_week(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // The reader records the skipped field so that endMessageAndGetUnknownFields can
            // return it below.
            reader.readUnknownField(tag);
          }
        }
      }
      // This must run after the loop has consumed every tag, so that the reader returns all the
      // unknown fields of this message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Wage redact(Wage value) {
      Builder builder = value.newBuilder();
      // Only the two Money fields go through redaction, using Money's own adapter; wage_type and
      // hours_worked_per_week pass through as they are.
      if (builder.hourly_wage != null) builder.hourly_wage = Money.ADAPTER.redact(builder.hourly_wage);
      if (builder.annual_wage != null) builder.annual_wage = Money.ADAPTER.redact(builder.annual_wage);
      // Unknown fields are dropped in the redacted copy, because their contents cannot be
      // inspected.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
