/*
 * Wire message for a measurement unit built as a one-of with six slots: a nested Custom message
 * and five enums, of which at most one may be non-null. The constructor enforces this by throwing,
 * and each Builder setter keeps it by nulling the other five, so decoding input with several unit
 * tags keeps only the last one. Area, Length, Volume and Time each define only a 0 constant, while
 * Weight numbers its constants 1 to 5. ProtoAdapter_MeasurementUnit writes the slots in tag order
 * and then the unknown bytes, and keeps unmatched enum numbers as unknown fields.
 */
package com.squareup.protos.connect.v2.common;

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

/**
 * The unit a quantity is measured in; at most one unit is set.
 */
public final class MeasurementUnit extends Message<MeasurementUnit, MeasurementUnit.Builder> {
  public static final ProtoAdapter<MeasurementUnit> ADAPTER = new ProtoAdapter_MeasurementUnit();

  private static final long serialVersionUID = 0L;

  /**
   * These DEFAULT_ constants are not applied here, so an unset slot stays null. Weight has no
   * constant numbered 0 and its default is IMPERIAL_WEIGHT_OUNCE (1), while the other four
   * defaults are their enums' 0 constants.
   */
  public static final MeasurementUnit.Area DEFAULT_AREA_UNIT = MeasurementUnit.Area.AREA_DO_NOT_USE;

  public static final MeasurementUnit.Length DEFAULT_LENGTH_UNIT = MeasurementUnit.Length.LENGTH_DO_NOT_USE;

  public static final MeasurementUnit.Volume DEFAULT_VOLUME_UNIT = MeasurementUnit.Volume.VOLUME_DO_NOT_USE;

  public static final MeasurementUnit.Weight DEFAULT_WEIGHT_UNIT = MeasurementUnit.Weight.IMPERIAL_WEIGHT_OUNCE;

  public static final MeasurementUnit.Time DEFAULT_TIME_UNIT = MeasurementUnit.Time.TIME_DO_NOT_USE;

  /**
   * Tag 1 slot. Here and in the other five slots, null means this kind of unit is not chosen.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit$Custom#ADAPTER"
  )
  public final MeasurementUnit.Custom custom_unit;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit$Area#ADAPTER"
  )
  public final MeasurementUnit.Area area_unit;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit$Length#ADAPTER"
  )
  public final MeasurementUnit.Length length_unit;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit$Volume#ADAPTER"
  )
  public final MeasurementUnit.Volume volume_unit;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit$Weight#ADAPTER"
  )
  public final MeasurementUnit.Weight weight_unit;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit$Time#ADAPTER"
  )
  public final MeasurementUnit.Time time_unit;

  public MeasurementUnit(MeasurementUnit.Custom custom_unit, MeasurementUnit.Area area_unit, MeasurementUnit.Length length_unit, MeasurementUnit.Volume volume_unit, MeasurementUnit.Weight weight_unit, MeasurementUnit.Time time_unit) {
    this(custom_unit, area_unit, length_unit, volume_unit, weight_unit, time_unit, ByteString.EMPTY);
  }

  public MeasurementUnit(MeasurementUnit.Custom custom_unit, MeasurementUnit.Area area_unit, MeasurementUnit.Length length_unit, MeasurementUnit.Volume volume_unit, MeasurementUnit.Weight weight_unit, MeasurementUnit.Time time_unit, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // countNonNull counts the six slots. For example, area_unit=AREA_DO_NOT_USE together with
    // weight_unit=METRIC_GRAM gives 2 and throws IllegalArgumentException, while all six null
    // gives 0 and is accepted. Because build() and decode both end here, this is where any one-of
    // violation surfaces.
    if (Internal.countNonNull(custom_unit, area_unit, length_unit, volume_unit, weight_unit, time_unit) > 1) {
      throw new IllegalArgumentException("at most one of custom_unit, area_unit, length_unit, volume_unit, weight_unit, time_unit may be non-null");
    }
    this.custom_unit = custom_unit;
    this.area_unit = area_unit;
    this.length_unit = length_unit;
    this.volume_unit = volume_unit;
    this.weight_unit = weight_unit;
    this.time_unit = time_unit;
  }

  @Override
  public Builder newBuilder() {
    // The fields are assigned directly, not through the setters, because each setter would null
    // the others. The single non-null slot is carried over as it is.
    Builder builder = new Builder();
    builder.custom_unit = custom_unit;
    builder.area_unit = area_unit;
    builder.length_unit = length_unit;
    builder.volume_unit = volume_unit;
    builder.weight_unit = weight_unit;
    builder.time_unit = time_unit;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MeasurementUnit)) return false;
    MeasurementUnit o = (MeasurementUnit) other;
    // Equality needs identical unknown bytes, and each slot must match, with null equal only to
    // null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(custom_unit, o.custom_unit)
        && Internal.equals(area_unit, o.area_unit)
        && Internal.equals(length_unit, o.length_unit)
        && Internal.equals(volume_unit, o.volume_unit)
        && Internal.equals(weight_unit, o.weight_unit)
        && Internal.equals(time_unit, o.time_unit);
  }

  @Override
  public int hashCode() {
    // Each slot is folded in as result * 37 + hash, with 0 for null, using int arithmetic that
    // wraps on overflow. For example, with only time_unit set the result is u*37^6 +
    // time_unit.hashCode(). Java enum hashCode is identity-based, so this cached value can differ
    // between runs.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (custom_unit != null ? custom_unit.hashCode() : 0);
      result = result * 37 + (area_unit != null ? area_unit.hashCode() : 0);
      result = result * 37 + (length_unit != null ? length_unit.hashCode() : 0);
      result = result * 37 + (volume_unit != null ? volume_unit.hashCode() : 0);
      result = result * 37 + (weight_unit != null ? weight_unit.hashCode() : 0);
      result = result * 37 + (time_unit != null ? time_unit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Enums print their constant name, so a weight of METRIC_GRAM gives
    // MeasurementUnit{weight_unit=METRIC_GRAM}. With no slot set, StringBuilder.replace clamps its
    // end index and the result is MeasurementUnit{}.
    if (custom_unit != null) builder.append(", custom_unit=").append(custom_unit);
    if (area_unit != null) builder.append(", area_unit=").append(area_unit);
    if (length_unit != null) builder.append(", length_unit=").append(length_unit);
    if (volume_unit != null) builder.append(", volume_unit=").append(volume_unit);
    if (weight_unit != null) builder.append(", weight_unit=").append(weight_unit);
    if (time_unit != null) builder.append(", time_unit=").append(time_unit);
    return builder.replace(0, 2, "MeasurementUnit{").append('}').toString();
  }

  /**
   * The public fields bypass the clearing that the setters do. Assigning two of them directly
   * makes build() throw.
   */
  public static final class Builder extends Message.Builder<MeasurementUnit, Builder> {
    public MeasurementUnit.Custom custom_unit;

    public MeasurementUnit.Area area_unit;

    public MeasurementUnit.Length length_unit;

    public MeasurementUnit.Volume volume_unit;

    public MeasurementUnit.Weight weight_unit;

    public MeasurementUnit.Time time_unit;

    public Builder() {
    }

    /**
     * The other five slots are cleared even when the argument is null, so custom_unit(null) leaves
     * every slot empty. The five setters below follow the same rule.
     */
    public Builder custom_unit(MeasurementUnit.Custom custom_unit) {
      this.custom_unit = custom_unit;
      this.area_unit = null;
      this.length_unit = null;
      this.volume_unit = null;
      this.weight_unit = null;
      this.time_unit = null;
      return this;
    }

    public Builder area_unit(MeasurementUnit.Area area_unit) {
      this.area_unit = area_unit;
      this.custom_unit = null;
      this.length_unit = null;
      this.volume_unit = null;
      this.weight_unit = null;
      this.time_unit = null;
      return this;
    }

    public Builder length_unit(MeasurementUnit.Length length_unit) {
      this.length_unit = length_unit;
      this.custom_unit = null;
      this.area_unit = null;
      this.volume_unit = null;
      this.weight_unit = null;
      this.time_unit = null;
      return this;
    }

    public Builder volume_unit(MeasurementUnit.Volume volume_unit) {
      this.volume_unit = volume_unit;
      this.custom_unit = null;
      this.area_unit = null;
      this.length_unit = null;
      this.weight_unit = null;
      this.time_unit = null;
      return this;
    }

    public Builder weight_unit(MeasurementUnit.Weight weight_unit) {
      this.weight_unit = weight_unit;
      this.custom_unit = null;
      this.area_unit = null;
      this.length_unit = null;
      this.volume_unit = null;
      this.time_unit = null;
      return this;
    }

    public Builder time_unit(MeasurementUnit.Time time_unit) {
      this.time_unit = time_unit;
      this.custom_unit = null;
      this.area_unit = null;
      this.length_unit = null;
      this.volume_unit = null;
      this.weight_unit = null;
      return this;
    }

    @Override
    public MeasurementUnit build() {
      // A builder whose public fields were set directly can reach this with two or more non-null
      // slots. The constructor then throws.
      return new MeasurementUnit(custom_unit, area_unit, length_unit, volume_unit, weight_unit, time_unit, super.buildUnknownFields());
    }
  }

  /**
   * A unit the merchant names.
   */
  public static final class Custom extends Message<Custom, Custom.Builder> {
    public static final ProtoAdapter<Custom> ADAPTER = new ProtoAdapter_Custom();

    private static final long serialVersionUID = 0L;

    /**
     * As in the outer message, these defaults are not applied, and an unset name or abbreviation
     * stays null.
     */
    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_ABBREVIATION = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String abbreviation;

    public Custom(String name, String abbreviation) {
      this(name, abbreviation, ByteString.EMPTY);
    }

    /**
     * Stores both strings as given. The two strings have no relationship that is checked.
     */
    public Custom(String name, String abbreviation, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.name = name;
      this.abbreviation = abbreviation;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.name = name;
      builder.abbreviation = abbreviation;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Custom)) return false;
      Custom o = (Custom) other;
      // Two Custom units are equal only if their unknown bytes match and both strings match, with
      // null equal only to null.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(name, o.name)
          && Internal.equals(abbreviation, o.abbreviation);
    }

    @Override
    public int hashCode() {
      // The hash starts from the unknown-field hash, then applies result * 37 + hash for name and
      // then abbreviation. It is cached unless the result is 0.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (abbreviation != null ? abbreviation.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      // The type prefix replaces the first ", ", so a unit with only its name set reads
      // Custom{name=...}.
      StringBuilder builder = new StringBuilder();
      if (name != null) builder.append(", name=").append(Internal.sanitize(name));
      if (abbreviation != null) builder.append(", abbreviation=").append(Internal.sanitize(abbreviation));
      return builder.replace(0, 2, "Custom{").append('}').toString();
    }

    /**
     * Plain setters with no checks. The last value set for each string is the one build() uses.
     */
    public static final class Builder extends Message.Builder<Custom, Builder> {
      public String name;

      public String abbreviation;

      public Builder() {
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder abbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
        return this;
      }

      @Override
      public Custom build() {
        return new Custom(name, abbreviation, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Custom extends ProtoAdapter<Custom> {
      public ProtoAdapter_Custom() {
        super(FieldEncoding.LENGTH_DELIMITED, Custom.class, "type.googleapis.com/squareup.connect.v2.common.MeasurementUnit.Custom", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Custom value) {
        // Must match what encode writes, since the outer message uses this size as the length
        // prefix for tag 1.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.abbreviation)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Custom value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.abbreviation);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Custom decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Each setter overwrites, so a repeated name tag keeps the last value.
            case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.abbreviation(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Custom redact(Custom value) {
        // Name and abbreviation survive redaction, and only the unknown bytes are dropped.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * The only constant is AREA_DO_NOT_USE (0). Any other number on tag 2 has no constant and ends
   * up among the unknown fields.
   */
  public enum Area implements WireEnum {
    AREA_DO_NOT_USE(0);

    public static final ProtoAdapter<Area> ADAPTER = new ProtoAdapter_Area();

    private final int value;

    Area(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Area fromValue(int value) {
      switch (value) {
        case 0: return AREA_DO_NOT_USE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Area extends EnumAdapter<Area> {
      ProtoAdapter_Area() {
        // Passes the 0 constant as the third argument, as do Length, Volume and Time. Weight and
        // Currency pass null.
        super(Area.class, Syntax.PROTO_2, AREA_DO_NOT_USE);
      }

      @Override
      protected Area fromValue(int value) {
        return Area.fromValue(value);
      }
    }
  }

  /**
   * Same shape as Area: the single 0 constant is the only number tag 3 can decode into a value.
   */
  public enum Length implements WireEnum {
    LENGTH_DO_NOT_USE(0);

    public static final ProtoAdapter<Length> ADAPTER = new ProtoAdapter_Length();

    private final int value;

    Length(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Length fromValue(int value) {
      switch (value) {
        case 0: return LENGTH_DO_NOT_USE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Length extends EnumAdapter<Length> {
      ProtoAdapter_Length() {
        super(Length.class, Syntax.PROTO_2, LENGTH_DO_NOT_USE);
      }

      @Override
      protected Length fromValue(int value) {
        return Length.fromValue(value);
      }
    }
  }

  /**
   * Same shape as Area: on tag 4 only the number 0 decodes, and other numbers go to the unknown
   * fields.
   */
  public enum Volume implements WireEnum {
    VOLUME_DO_NOT_USE(0);

    public static final ProtoAdapter<Volume> ADAPTER = new ProtoAdapter_Volume();

    private final int value;

    Volume(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Volume fromValue(int value) {
      switch (value) {
        case 0: return VOLUME_DO_NOT_USE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Volume extends EnumAdapter<Volume> {
      ProtoAdapter_Volume() {
        super(Volume.class, Syntax.PROTO_2, VOLUME_DO_NOT_USE);
      }

      @Override
      protected Volume fromValue(int value) {
        return Volume.fromValue(value);
      }
    }
  }

  /**
   * Numbered 1 to 5 with nothing at 0, so a 0 on tag 5 is not a valid weight and is kept as an
   * unknown field.
   */
  public enum Weight implements WireEnum {
    IMPERIAL_WEIGHT_OUNCE(1),

    IMPERIAL_POUND(2),

    METRIC_MILLIGRAM(3),

    METRIC_GRAM(4),

    METRIC_KILOGRAM(5);

    public static final ProtoAdapter<Weight> ADAPTER = new ProtoAdapter_Weight();

    private final int value;

    Weight(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Weight fromValue(int value) {
      // For example, fromValue(4) returns METRIC_GRAM, while fromValue(0) and fromValue(6) return
      // null.
      switch (value) {
        case 1: return IMPERIAL_WEIGHT_OUNCE;
        case 2: return IMPERIAL_POUND;
        case 3: return METRIC_MILLIGRAM;
        case 4: return METRIC_GRAM;
        case 5: return METRIC_KILOGRAM;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Weight extends EnumAdapter<Weight> {
      ProtoAdapter_Weight() {
        super(Weight.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Weight fromValue(int value) {
        return Weight.fromValue(value);
      }
    }
  }

  /**
   * Same shape as Area: only 0 decodes on tag 6.
   */
  public enum Time implements WireEnum {
    TIME_DO_NOT_USE(0);

    public static final ProtoAdapter<Time> ADAPTER = new ProtoAdapter_Time();

    private final int value;

    Time(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Time fromValue(int value) {
      switch (value) {
        case 0: return TIME_DO_NOT_USE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Time extends EnumAdapter<Time> {
      ProtoAdapter_Time() {
        super(Time.class, Syntax.PROTO_2, TIME_DO_NOT_USE);
      }

      @Override
      protected Time fromValue(int value) {
        return Time.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_MeasurementUnit extends ProtoAdapter<MeasurementUnit> {
    public ProtoAdapter_MeasurementUnit() {
      super(FieldEncoding.LENGTH_DELIMITED, MeasurementUnit.class, "type.googleapis.com/squareup.connect.v2.common.MeasurementUnit", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(MeasurementUnit value) {
      // Wire adds nothing for a null slot, so at most one slot's size is added to the unknown
      // bytes. The total must equal what encode writes.
      return MeasurementUnit.Custom.ADAPTER.encodedSizeWithTag(1, value.custom_unit)
          + MeasurementUnit.Area.ADAPTER.encodedSizeWithTag(2, value.area_unit)
          + MeasurementUnit.Length.ADAPTER.encodedSizeWithTag(3, value.length_unit)
          + MeasurementUnit.Volume.ADAPTER.encodedSizeWithTag(4, value.volume_unit)
          + MeasurementUnit.Weight.ADAPTER.encodedSizeWithTag(5, value.weight_unit)
          + MeasurementUnit.Time.ADAPTER.encodedSizeWithTag(6, value.time_unit)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MeasurementUnit value) throws IOException {
      // Writes the slots in tag order. At most one is non-null, and the unknown bytes follow it.
      MeasurementUnit.Custom.ADAPTER.encodeWithTag(writer, 1, value.custom_unit);
      MeasurementUnit.Area.ADAPTER.encodeWithTag(writer, 2, value.area_unit);
      MeasurementUnit.Length.ADAPTER.encodeWithTag(writer, 3, value.length_unit);
      MeasurementUnit.Volume.ADAPTER.encodeWithTag(writer, 4, value.volume_unit);
      MeasurementUnit.Weight.ADAPTER.encodeWithTag(writer, 5, value.weight_unit);
      MeasurementUnit.Time.ADAPTER.encodeWithTag(writer, 6, value.time_unit);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MeasurementUnit decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each case calls a one-of setter. If the input carries tag 5 and then tag 1, the weight is
      // cleared and only custom_unit remains, so decoding known values cannot trigger the
      // constructor's exception.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.custom_unit(MeasurementUnit.Custom.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              builder.area_unit(MeasurementUnit.Area.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // For example, tag 5 carrying 9 has no Weight constant. The setter is skipped, so
              // any slot set earlier stays, and 9 is saved as VARINT unknown field 5, which encode
              // writes after the known slots. Tags 2, 3, 4 and 6 behave the same way.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            try {
              builder.length_unit(MeasurementUnit.Length.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: {
            try {
              builder.volume_unit(MeasurementUnit.Volume.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: {
            try {
              builder.weight_unit(MeasurementUnit.Weight.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: {
            try {
              builder.time_unit(MeasurementUnit.Time.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Consuming the unknown tag here lets endMessageAndGetUnknownFields return its bytes.
            reader.readUnknownField(tag);
          }
        }
      }
      // This must follow the loop: it closes the message started by beginMessage and attaches the
      // collected unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MeasurementUnit redact(MeasurementUnit value) {
      Builder builder = value.newBuilder();
      // Only the Custom slot is redacted, through Custom's adapter, which clears its unknown
      // bytes. The enum slots are kept as they are. Assigning the field directly leaves the other
      // slots alone, and they are null anyway.
      if (builder.custom_unit != null) builder.custom_unit = MeasurementUnit.Custom.ADAPTER.redact(builder.custom_unit);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
