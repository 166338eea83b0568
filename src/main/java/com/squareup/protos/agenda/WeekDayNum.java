/*
 * Pairs an optional week number with an optional Weekday as an immutable Wire message, each field
 * null when unset. Instances come from the builder or from decode, which reads tag 1 as a 32-bit
 * integer and tag 2 as an enum code. A code with no Weekday constant is kept as an unknown varint
 * under tag 2 instead of failing, so encode writes it back after the known fields. newBuilder
 * copies values out for edits, and redact only drops unknown fields.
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

public final class WeekDayNum extends Message<WeekDayNum, WeekDayNum.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<WeekDayNum> ADAPTER = new ProtoAdapter_WeekDayNum();

  /**
   * Neither default is applied by the constructor or decoder; they are for callers that need a
   * value when a field is unset.
   */
  public static final Integer DEFAULT_WEEKNUM = 0;

  public static final Weekday DEFAULT_WEEKDAY = Weekday.SU;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer weeknum;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.agenda.Weekday#ADAPTER"
  )
  public final Weekday weekday;

  public WeekDayNum(Integer weeknum, Weekday weekday) {
    this(weeknum, weekday, ByteString.EMPTY);
  }

  /**
   * Values are stored as given, so weeknum may be negative or null and weekday may be null.
   */
  public WeekDayNum(Integer weeknum, Weekday weekday, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.weeknum = weeknum;
    this.weekday = weekday;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.weeknum = weeknum;
    builder.weekday = weekday;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WeekDayNum)) return false;
    WeekDayNum o = (WeekDayNum) other;
    // Unknown fields count in equality, so two messages whose only difference is an unrecognised
    // weekday code kept by decode are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(weeknum, o.weeknum)
        && Internal.equals(weekday, o.weekday);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With weeknum 2, weekday null and unknown-field hash h, the result is (h*37 + 2)*37, that
      // is h*1369 + 74, wrapping on overflow.
      result = result * 37 + (weeknum != null ? weeknum.hashCode() : 0);
      result = result * 37 + (weekday != null ? weekday.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (weeknum != null) builder.append(", weeknum=").append(weeknum);
    if (weekday != null) builder.append(", weekday=").append(weekday);
    return builder.replace(0, 2, "WeekDayNum{").append('}').toString();
  }

  private static final class ProtoAdapter_WeekDayNum extends ProtoAdapter<WeekDayNum> {
    public ProtoAdapter_WeekDayNum() {
      super(FieldEncoding.LENGTH_DELIMITED, WeekDayNum.class, "type.googleapis.com/squareup.agenda.WeekDayNum", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(WeekDayNum value) {
      // Under protobuf int32 rules a negative weeknum is written as a ten-byte varint, so with its
      // one-byte key it costs eleven bytes; unset fields add nothing.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.weeknum)
          + Weekday.ADAPTER.encodedSizeWithTag(2, value.weekday)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WeekDayNum value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.weeknum);
      Weekday.ADAPTER.encodeWithTag(writer, 2, value.weekday);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WeekDayNum decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.weeknum(ProtoAdapter.INT32.decode(reader)); break;
          case 2: {
            try {
              builder.weekday(Weekday.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // When the input carries a code N with no Weekday constant, weekday keeps any
              // earlier value (null if none) and N is stored as an unknown varint under tag 2, so
              // re-encoding still emits it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Other tags are captured by the reader, and endMessageAndGetUnknownFields below hands
            // them all to the builder at once.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public WeekDayNum redact(WeekDayNum value) {
      Builder builder = value.newBuilder();
      // Dropping unknown fields also discards any unrecognised weekday code that decode preserved.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<WeekDayNum, Builder> {
    public Integer weeknum;

    public Weekday weekday;

    public Builder() {
    }

    /**
     * Setters return the builder for chaining; passing null unsets the field so it is neither
     * encoded nor printed.
     */
    public Builder weeknum(Integer weeknum) {
      this.weeknum = weeknum;
      return this;
    }

    public Builder weekday(Weekday weekday) {
      this.weekday = weekday;
      return this;
    }

    @Override
    public WeekDayNum build() {
      return new WeekDayNum(weeknum, weekday, super.buildUnknownFields());
    }
  }
}
