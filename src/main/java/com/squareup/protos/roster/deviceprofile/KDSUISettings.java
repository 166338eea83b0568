/*
 * Defines an immutable proto2 message of display settings: a repeated list of timer settings, a
 * repeated list of enabled sound enum values, an optional nested layout message and an optional
 * text-size enum. Instances are made through the nested Builder classes. Each message and enum
 * type has a static ADAPTER, and the outer adapter calls the nested ones field by field to turn
 * values into wire bytes and back. A tag or type change must be made in the WireField annotation,
 * encodedSize, encode and decode together. Unrecognised tags and enum numbers outside each enum's
 * mapping are kept as unknown fields, so they survive a decode followed by an encode.
 */
package com.squareup.protos.roster.deviceprofile;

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
import java.util.List;

import okio.ByteString;

public final class KDSUISettings extends Message<KDSUISettings, KDSUISettings.Builder> {
  public static final ProtoAdapter<KDSUISettings> ADAPTER = new ProtoAdapter_KDSUISettings();

  private static final long serialVersionUID = 0L;

  /**
   * Documented default for text_size. The constructor stores a null text_size as null and never
   * applies this constant, so code reading an absent field must substitute MEDIUM itself.
   */
  public static final TextSize DEFAULT_TEXT_SIZE = TextSize.MEDIUM;

  /**
   * Repeated field under tag 1. Decode appends entries in wire order, and equals compares the
   * lists in order, so the same settings in a different order make an unequal message.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.roster.deviceprofile.KDSUISettings$TimerSetting#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TimerSetting> timer_settings;

  /**
   * Holds only numbers that SoundType.fromValue maps. Decode diverts any other number under tag 2
   * into the unknown fields, so this list can be shorter than what was on the wire.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.roster.deviceprofile.KDSUISettings$SoundType#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<SoundType> enabled_sounds;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.roster.deviceprofile.KDSUISettings$Layout#ADAPTER"
  )
  public final Layout layout;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.roster.deviceprofile.KDSUISettings$TextSize#ADAPTER"
  )
  public final TextSize text_size;

  public KDSUISettings(List<TimerSetting> timer_settings, List<SoundType> enabled_sounds,
      Layout layout, TextSize text_size) {
    this(timer_settings, enabled_sounds, layout, text_size, ByteString.EMPTY);
  }

  /**
   * Both lists pass through Internal.immutableCopyOf under their field names. The singular fields
   * are stored as given, with null meaning absent. unknownFields carries the raw bytes of fields
   * that decode did not map.
   */
  public KDSUISettings(List<TimerSetting> timer_settings, List<SoundType> enabled_sounds,
      Layout layout, TextSize text_size, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.timer_settings = Internal.immutableCopyOf("timer_settings", timer_settings);
    this.enabled_sounds = Internal.immutableCopyOf("enabled_sounds", enabled_sounds);
    this.layout = layout;
    this.text_size = text_size;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The lists go through Internal.copyOf so that the builder holds lists it can change. redact
    // depends on this when it rewrites timer_settings elements in place on a builder obtained
    // here.
    builder.timer_settings = Internal.copyOf(this.timer_settings);
    builder.enabled_sounds = Internal.copyOf(this.enabled_sounds);
    builder.layout = layout;
    builder.text_size = text_size;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof KDSUISettings)) return false;
    KDSUISettings o = (KDSUISettings) other;
    // unknownFields are compared first. Two messages with equal known fields but different unknown
    // bytes, such as one holding an unrecognised sound number, are therefore not equal.
    return unknownFields().equals(o.unknownFields())
        && timer_settings.equals(o.timer_settings)
        && enabled_sounds.equals(o.enabled_sounds)
        && Internal.equals(layout, o.layout)
        && Internal.equals(text_size, o.text_size);
  }

  @Override
  public int hashCode() {
    // The hashCode field inherited from Message caches the result, with 0 meaning not yet
    // computed. A hash that really comes out as 0 is recomputed on every call. The fold is
    // ((((u*37+t)*37+e)*37+l)*37+s), where u, t, e, l and s are the part hashes, and a null field
    // contributes 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + timer_settings.hashCode();
      result = result * 37 + enabled_sounds.hashCode();
      result = result * 37 + (layout != null ? layout.hashCode() : 0);
      result = result * 37 + (text_size != null ? text_size.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!timer_settings.isEmpty()) builder.append(", timer_settings=").append(timer_settings);
    if (!enabled_sounds.isEmpty()) builder.append(", enabled_sounds=").append(enabled_sounds);
    if (layout != null) builder.append(", layout=").append(layout);
    if (text_size != null) builder.append(", text_size=").append(text_size);
    // Each present field adds a leading ", name=value", and replace swaps the first two characters
    // for the class prefix. With timer_settings and enabled_sounds empty, layout null and
    // text_size null, the builder is empty, replace inserts at 0, and the result is
    // "KDSUISettings{}".
    return builder.replace(0, 2, "KDSUISettings{").append('}').toString();
  }

  private static final class ProtoAdapter_KDSUISettings extends ProtoAdapter<KDSUISettings> {
    ProtoAdapter_KDSUISettings() {
      // LENGTH_DELIMITED is the encoding of a nested or top-level message. The type URL string
      // identifies this message type, and null is passed for the final constructor argument.
      super(FieldEncoding.LENGTH_DELIMITED, KDSUISettings.class, "type.googleapis.com/squareup.roster.deviceprofile.KDSUISettings", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(KDSUISettings value) {
      // Must agree byte for byte with encode, because a caller that writes this message as a
      // length-delimited field uses this total as the length prefix. Each list is sized element by
      // element through asRepeated, and the unknown bytes are counted as they stand.
      return TimerSetting.ADAPTER.asRepeated().encodedSizeWithTag(1, value.timer_settings)
          + SoundType.ADAPTER.asRepeated().encodedSizeWithTag(2, value.enabled_sounds)
          + Layout.ADAPTER.encodedSizeWithTag(3, value.layout)
          + TextSize.ADAPTER.encodedSizeWithTag(4, value.text_size)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, KDSUISettings value) throws IOException {
      TimerSetting.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.timer_settings);
      SoundType.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.enabled_sounds);
      Layout.ADAPTER.encodeWithTag(writer, 3, value.layout);
      TextSize.ADAPTER.encodeWithTag(writer, 4, value.text_size);
      // Unknown bytes are always written after every known field. A decoded message with
      // unrecognised data therefore re-encodes with those bytes at the end, whatever their
      // original position.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public KDSUISettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields once the
      // loop ends. nextTag returns -1 when this message's bytes are used up, so nested messages
      // stop at their own boundary.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every occurrence of tag 1 decodes one whole TimerSetting and appends it. Three tag-1
          // records on the wire give a three-element list in that order.
          case 1: builder.timer_settings.add(TimerSetting.ADAPTER.decode(reader)); break;
          case 2: {
            // An enum number that SoundType.fromValue does not map raises
            // EnumConstantNotFoundException. The number is kept as a VARINT unknown field under
            // the same tag, so encode writes it back. For example, value 5 under tag 2 leaves
            // enabled_sounds unchanged and adds unknown field 2 = 5.
            try {
              builder.enabled_sounds.add(SoundType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // A later tag-3 occurrence replaces the layout decoded earlier. The two are not merged,
          // so only the last layout's fields survive.
          case 3: builder.layout(Layout.ADAPTER.decode(reader)); break;
          case 4: {
            try {
              // A recognised value overwrites any earlier text_size. An unrecognised one leaves
              // the previous value in place and goes to the unknown fields under tag 4.
              builder.text_size(TextSize.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Tags outside 1 to 4 are skipped here, and the reader keeps their bytes for
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // Adds the bytes the reader skipped, after any unknown enum values already added in the
      // catch blocks.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public KDSUISettings redact(KDSUISettings value) {
      // Each timer setting is redacted through TimerSetting.ADAPTER, a present layout through
      // Layout.ADAPTER, and all unknown fields are dropped. enabled_sounds and text_size pass
      // through unchanged.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.timer_settings, TimerSetting.ADAPTER);
      if (builder.layout != null) builder.layout = Layout.ADAPTER.redact(builder.layout);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Wire numbers 0 to 2. Number 0 is also TimerSetting.DEFAULT_COLOR.
   */
  public enum TimerColor implements WireEnum {
    TIMER_COLOR_DO_NOT_USE(0),

    YELLOW(1),

    RED(2);

    public static final ProtoAdapter<TimerColor> ADAPTER = new ProtoAdapter_TimerColor();

    private final int value;

    TimerColor(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 2. Through the adapter's fromValue, an unmapped
     * number ends up in the EnumConstantNotFoundException that TimerSetting's decode catches.
     */
    public static TimerColor fromValue(int value) {
      switch (value) {
        case 0: return TIMER_COLOR_DO_NOT_USE;
        case 1: return YELLOW;
        case 2: return RED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_TimerColor extends EnumAdapter<TimerColor> {
      ProtoAdapter_TimerColor() {
        // Passes proto2 syntax and the constant for number 0 to EnumAdapter.
        super(TimerColor.class, Syntax.PROTO_2, TIMER_COLOR_DO_NOT_USE);
      }

      @Override
      protected TimerColor fromValue(int value) {
        return TimerColor.fromValue(value);
      }
    }
  }

  /**
   * Wire numbers 0 to 3. Number 0 is also Layout.DEFAULT_LAYOUT_TYPE.
   */
  public enum LayoutType implements WireEnum {
    LAYOUT_TYPE_DO_NOT_USE(0),

    FIXED(1),

    TILE(2),

    RAIL(3);

    public static final ProtoAdapter<LayoutType> ADAPTER = new ProtoAdapter_LayoutType();

    private final int value;

    LayoutType(int value) {
      this.value = value;
    }

    /**
     * Returns null for numbers outside 0 to 3, which decode turns into an unknown field under tag
     * 1 of Layout.
     */
    public static LayoutType fromValue(int value) {
      switch (value) {
        case 0: return LAYOUT_TYPE_DO_NOT_USE;
        case 1: return FIXED;
        case 2: return TILE;
        case 3: return RAIL;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_LayoutType extends EnumAdapter<LayoutType> {
      ProtoAdapter_LayoutType() {
        super(LayoutType.class, Syntax.PROTO_2, LAYOUT_TYPE_DO_NOT_USE);
      }

      @Override
      protected LayoutType fromValue(int value) {
        return LayoutType.fromValue(value);
      }
    }
  }

  /**
   * Nested message with a layout type and two UINT32 counts. The constructor and builder accept
   * any combination of the three fields, including counts set together with a non-FIXED type.
   */
  public static final class Layout extends Message<Layout, Layout.Builder> {
    public static final ProtoAdapter<Layout> ADAPTER = new ProtoAdapter_Layout();

    private static final long serialVersionUID = 0L;

    public static final LayoutType DEFAULT_LAYOUT_TYPE = LayoutType.LAYOUT_TYPE_DO_NOT_USE;

    /**
     * Both count defaults are 0 and, as in the outer message, are never substituted for a null
     * field automatically.
     */
    public static final Integer DEFAULT_FIXED_LAYOUT_ROWS = 0;

    public static final Integer DEFAULT_FIXED_LAYOUT_COLUMNS = 0;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.roster.deviceprofile.KDSUISettings$LayoutType#ADAPTER"
    )
    public final LayoutType layout_type;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer fixed_layout_rows;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer fixed_layout_columns;

    public Layout(LayoutType layout_type, Integer fixed_layout_rows, Integer fixed_layout_columns) {
      this(layout_type, fixed_layout_rows, fixed_layout_columns, ByteString.EMPTY);
    }

    public Layout(LayoutType layout_type, Integer fixed_layout_rows, Integer fixed_layout_columns,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.layout_type = layout_type;
      this.fixed_layout_rows = fixed_layout_rows;
      this.fixed_layout_columns = fixed_layout_columns;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.layout_type = layout_type;
      builder.fixed_layout_rows = fixed_layout_rows;
      builder.fixed_layout_columns = fixed_layout_columns;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Layout)) return false;
      Layout o = (Layout) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(layout_type, o.layout_type)
          && Internal.equals(fixed_layout_rows, o.fixed_layout_rows)
          && Internal.equals(fixed_layout_columns, o.fixed_layout_columns);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      // Same lazy hash caching and 37 fold as the outer message, over unknownFields and the three
      // fields in declaration order.
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (layout_type != null ? layout_type.hashCode() : 0);
        result = result * 37 + (fixed_layout_rows != null ? fixed_layout_rows.hashCode() : 0);
        result = result * 37 + (fixed_layout_columns != null ? fixed_layout_columns.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (layout_type != null) builder.append(", layout_type=").append(layout_type);
      if (fixed_layout_rows != null) builder.append(", fixed_layout_rows=").append(fixed_layout_rows);
      if (fixed_layout_columns != null) builder.append(", fixed_layout_columns=").append(fixed_layout_columns);
      // With all three fields null, the result is "Layout{}".
      return builder.replace(0, 2, "Layout{").append('}').toString();
    }

    private static final class ProtoAdapter_Layout extends ProtoAdapter<Layout> {
      ProtoAdapter_Layout() {
        super(FieldEncoding.LENGTH_DELIMITED, Layout.class, "type.googleapis.com/squareup.roster.deviceprofile.KDSUISettings.Layout", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Layout value) {
        // Sums the tagged sizes for tags 1 to 3 plus the unknown bytes. This must match what
        // encode writes below.
        return LayoutType.ADAPTER.encodedSizeWithTag(1, value.layout_type)
            + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.fixed_layout_rows)
            + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.fixed_layout_columns)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Layout value) throws IOException {
        LayoutType.ADAPTER.encodeWithTag(writer, 1, value.layout_type);
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.fixed_layout_rows);
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.fixed_layout_columns);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Layout decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A layout_type number LayoutType does not map is stored as a VARINT unknown field
            // under tag 1. A previously decoded layout_type is then left as it was.
            case 1: {
              try {
                builder.layout_type(LayoutType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // A repeated tag 2 or tag 3 overwrites the earlier count, so the last value on the
            // wire wins.
            case 2: builder.fixed_layout_rows(ProtoAdapter.UINT32.decode(reader)); break;
            case 3: builder.fixed_layout_columns(ProtoAdapter.UINT32.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Layout redact(Layout value) {
        // Only the unknown fields are removed. layout_type and both counts are copied unchanged.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Fields are public and can be set directly or through the chained setters. build passes them
     * as they stand, together with any unknown fields accumulated on the builder.
     */
    public static final class Builder extends Message.Builder<Layout, Builder> {
      public LayoutType layout_type;

      public Integer fixed_layout_rows;

      public Integer fixed_layout_columns;

      public Builder() {
      }

      public Builder layout_type(LayoutType layout_type) {
        this.layout_type = layout_type;
        return this;
      }

      public Builder fixed_layout_rows(Integer fixed_layout_rows) {
        this.fixed_layout_rows = fixed_layout_rows;
        return this;
      }

      public Builder fixed_layout_columns(Integer fixed_layout_columns) {
        this.fixed_layout_columns = fixed_layout_columns;
        return this;
      }

      @Override
      public Layout build() {
        // The builder applies no defaults, so unset fields become null fields in the built Layout.
        return new Layout(layout_type, fixed_layout_rows, fixed_layout_columns, super.buildUnknownFields());
      }
    }
  }

  /**
   * Nested message using field tags 1, 2 and 4. No tag 3 is declared, so tag-3 data falls to the
   * default branch of decode and is kept only among the unknown fields.
   */
  public static final class TimerSetting extends Message<TimerSetting, TimerSetting.Builder> {
    public static final ProtoAdapter<TimerSetting> ADAPTER = new ProtoAdapter_TimerSetting();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults (false, 0 and the number-0 color) document absent values and are never filled
     * in by the constructor or builder.
     */
    public static final Boolean DEFAULT_TIMER_ENABLED = false;

    public static final Integer DEFAULT_FIRE_INTERVAL = 0;

    public static final TimerColor DEFAULT_COLOR = TimerColor.TIMER_COLOR_DO_NOT_USE;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean timer_enabled;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer fire_interval;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.roster.deviceprofile.KDSUISettings$TimerColor#ADAPTER"
    )
    public final TimerColor color;

    public TimerSetting(Boolean timer_enabled, Integer fire_interval, TimerColor color) {
      this(timer_enabled, fire_interval, color, ByteString.EMPTY);
    }

    public TimerSetting(Boolean timer_enabled, Integer fire_interval, TimerColor color,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.timer_enabled = timer_enabled;
      this.fire_interval = fire_interval;
      this.color = color;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.timer_enabled = timer_enabled;
      builder.fire_interval = fire_interval;
      builder.color = color;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof TimerSetting)) return false;
      TimerSetting o = (TimerSetting) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(timer_enabled, o.timer_enabled)
          && Internal.equals(fire_interval, o.fire_interval)
          && Internal.equals(color, o.color);
    }

    @Override
    public int hashCode() {
      // Same lazy hash caching and 37 fold as the outer message, over unknownFields,
      // timer_enabled, fire_interval and color.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (timer_enabled != null ? timer_enabled.hashCode() : 0);
        result = result * 37 + (fire_interval != null ? fire_interval.hashCode() : 0);
        result = result * 37 + (color != null ? color.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (timer_enabled != null) builder.append(", timer_enabled=").append(timer_enabled);
      if (fire_interval != null) builder.append(", fire_interval=").append(fire_interval);
      if (color != null) builder.append(", color=").append(color);
      // Gives "TimerSetting{}" when all three fields are null.
      return builder.replace(0, 2, "TimerSetting{").append('}').toString();
    }

    private static final class ProtoAdapter_TimerSetting extends ProtoAdapter<TimerSetting> {
      ProtoAdapter_TimerSetting() {
        super(FieldEncoding.LENGTH_DELIMITED, TimerSetting.class, "type.googleapis.com/squareup.roster.deviceprofile.KDSUISettings.TimerSetting", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(TimerSetting value) {
        // Adds the sizes for tags 1, 2 and 4 plus the unknown bytes, matching the order and tags
        // encode uses.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.timer_enabled)
            + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.fire_interval)
            + TimerColor.ADAPTER.encodedSizeWithTag(4, value.color)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, TimerSetting value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.timer_enabled);
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.fire_interval);
        TimerColor.ADAPTER.encodeWithTag(writer, 4, value.color);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public TimerSetting decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.timer_enabled(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.fire_interval(ProtoAdapter.UINT32.decode(reader)); break;
            // A color number TimerColor does not map is kept as a VARINT unknown field under tag
            // 4, and color stays at whatever an earlier tag 4 set.
            case 4: {
              try {
                builder.color(TimerColor.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Also reached by tag 3, which this message does not declare.
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public TimerSetting redact(TimerSetting value) {
        // Only the unknown fields are removed. timer_enabled, fire_interval and color are kept, so
        // redacting the outer message leaves every timer setting's known values intact.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<TimerSetting, Builder> {
      public Boolean timer_enabled;

      public Integer fire_interval;

      public TimerColor color;

      public Builder() {
      }

      public Builder timer_enabled(Boolean timer_enabled) {
        this.timer_enabled = timer_enabled;
        return this;
      }

      public Builder fire_interval(Integer fire_interval) {
        this.fire_interval = fire_interval;
        return this;
      }

      public Builder color(TimerColor color) {
        this.color = color;
        return this;
      }

      @Override
      public TimerSetting build() {
        return new TimerSetting(timer_enabled, fire_interval, color, super.buildUnknownFields());
      }
    }
  }

  /**
   * Only numbers 0 and 1 are mapped. Any other sound number received on the wire is kept only as
   * an unknown field of the outer message.
   */
  public enum SoundType implements WireEnum {
    SOUND_DO_NOT_USE(0),

    NEW_TICKET(1);

    public static final ProtoAdapter<SoundType> ADAPTER = new ProtoAdapter_SoundType();

    private final int value;

    SoundType(int value) {
      this.value = value;
    }

    public static SoundType fromValue(int value) {
      switch (value) {
        case 0: return SOUND_DO_NOT_USE;
        case 1: return NEW_TICKET;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_SoundType extends EnumAdapter<SoundType> {
      ProtoAdapter_SoundType() {
        super(SoundType.class, Syntax.PROTO_2, SOUND_DO_NOT_USE);
      }

      @Override
      protected SoundType fromValue(int value) {
        return SoundType.fromValue(value);
      }
    }
  }

  /**
   * Wire numbers 0 to 3. MEDIUM (2) is the outer message's documented default, while 0 is the
   * constant passed to the adapter.
   */
  public enum TextSize implements WireEnum {
    TEXT_SIZE_DO_NOT_USE(0),

    SMALL(1),

    MEDIUM(2),

    LARGE(3);

    public static final ProtoAdapter<TextSize> ADAPTER = new ProtoAdapter_TextSize();

    private final int value;

    TextSize(int value) {
      this.value = value;
    }

    /**
     * Returns null for numbers outside 0 to 3, which the outer decode turns into an unknown field
     * under tag 4.
     */
    public static TextSize fromValue(int value) {
      switch (value) {
        case 0: return TEXT_SIZE_DO_NOT_USE;
        case 1: return SMALL;
        case 2: return MEDIUM;
        case 3: return LARGE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_TextSize extends EnumAdapter<TextSize> {
      ProtoAdapter_TextSize() {
        super(TextSize.class, Syntax.PROTO_2, TEXT_SIZE_DO_NOT_USE);
      }

      @Override
      protected TextSize fromValue(int value) {
        return TextSize.fromValue(value);
      }
    }
  }

  /**
   * Builder shared by decode, newBuilder and callers. Its public fields can be set directly, and
   * build reads them as they stand.
   */
  public static final class Builder extends Message.Builder<KDSUISettings, Builder> {
    public List<TimerSetting> timer_settings;

    public List<SoundType> enabled_sounds;

    public Layout layout;

    public TextSize text_size;

    /**
     * Both lists start empty and changeable, so decode can call add on them without going through
     * the setters.
     */
    public Builder() {
      this.timer_settings = Internal.newMutableList();
      this.enabled_sounds = Internal.newMutableList();
    }

    public Builder timer_settings(List<TimerSetting> timer_settings) {
      // Checks the elements, then keeps the caller's list object itself. Changes the caller makes
      // to that list before build show up in the built message.
      Internal.checkElementsNotNull(timer_settings);
      this.timer_settings = timer_settings;
      return this;
    }

    public Builder enabled_sounds(List<SoundType> enabled_sounds) {
      // Same element check and reference-keeping as timer_settings. Every entry must already be a
      // SoundType constant, because unknown numbers cannot be put into this list.
      Internal.checkElementsNotNull(enabled_sounds);
      this.enabled_sounds = enabled_sounds;
      return this;
    }

    public Builder layout(Layout layout) {
      this.layout = layout;
      return this;
    }

    public Builder text_size(TextSize text_size) {
      this.text_size = text_size;
      return this;
    }

    @Override
    public KDSUISettings build() {
      // Can be called more than once. Each call builds from the builder's current lists, singular
      // fields and unknown fields.
      return new KDSUISettings(timer_settings, enabled_sounds, layout, text_size, super.buildUnknownFields());
    }
  }
}
