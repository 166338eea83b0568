/*
 * Defines a protocol-buffer message for the Wire runtime: a list of per-category switches, several
 * optional boolean flags and one enum state, each carried under a fixed field tag. Callers build a
 * value through the nested Builder. The nested ProtoAdapter encodes it, decodes it, sizes it and
 * redacts it, field by field, in tag order. Tags that the message does not recognise are kept as
 * unknown-field bytes, so a decode-then-encode round trip carries them through. The nested
 * CategoryConfiguration message follows the same construct, adapt and build pattern for each list
 * entry.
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

public final class KDSFetchSettings extends Message<KDSFetchSettings, KDSFetchSettings.Builder> {
  /**
   * Shared codec for this message; the superclass constructors receive it, and the nested
   * adapter's encode, decode and redact do the wire work for every instance.
   */
  public static final ProtoAdapter<KDSFetchSettings> ADAPTER = new ProtoAdapter_KDSFetchSettings();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are only exposed for callers; neither constructor nor the Builder
   * substitutes them, so an absent field stays null here rather than becoming true.
   */
  public static final Boolean DEFAULT_UNCATEGORIZED_ENABLED = true;

  public static final Boolean DEFAULT_INCLUDE_FUTURE_CATEGORIES_ENABLED = true;

  public static final Boolean DEFAULT_ORDERS_ENABLED = true;

  /**
   * Default for tag 6 is ON_NEW, not the zero constant, so callers treating null as "use default"
   * should read this value.
   */
  public static final DisplayOrderConfigurationState DEFAULT_DISPLAY_ORDER_ON_STATE = DisplayOrderConfigurationState.ON_NEW;

  public static final Boolean DEFAULT_POS_ENABLED = true;

  /**
   * Repeated field: each tag-2 occurrence in the input becomes one list entry, in arrival order.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.roster.deviceprofile.KDSFetchSettings$CategoryConfiguration#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CategoryConfiguration> categories;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean uncategorized_enabled;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean include_future_categories_enabled;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_enabled;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.roster.deviceprofile.KDSFetchSettings$DisplayOrderConfigurationState#ADAPTER"
  )
  public final DisplayOrderConfigurationState display_order_on_state;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean pos_enabled;

  public KDSFetchSettings(List<CategoryConfiguration> categories, Boolean uncategorized_enabled,
      Boolean include_future_categories_enabled, Boolean orders_enabled,
      DisplayOrderConfigurationState display_order_on_state, Boolean pos_enabled) {
    this(categories, uncategorized_enabled, include_future_categories_enabled, orders_enabled, display_order_on_state, pos_enabled, ByteString.EMPTY);
  }

  /**
   * Full constructor used by Builder.build and by decoding; unknownFields holds raw bytes for tags
   * this class does not define.
   */
  public KDSFetchSettings(List<CategoryConfiguration> categories, Boolean uncategorized_enabled,
      Boolean include_future_categories_enabled, Boolean orders_enabled,
      DisplayOrderConfigurationState display_order_on_state, Boolean pos_enabled,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list is copied into an immutable list, so later changes to the caller's or builder's
    // list do not reach this message.
    this.categories = Internal.immutableCopyOf("categories", categories);
    this.uncategorized_enabled = uncategorized_enabled;
    this.include_future_categories_enabled = include_future_categories_enabled;
    this.orders_enabled = orders_enabled;
    this.display_order_on_state = display_order_on_state;
    this.pos_enabled = pos_enabled;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.categories = Internal.copyOf(categories);
    builder.uncategorized_enabled = uncategorized_enabled;
    builder.include_future_categories_enabled = include_future_categories_enabled;
    builder.orders_enabled = orders_enabled;
    builder.display_order_on_state = display_order_on_state;
    builder.pos_enabled = pos_enabled;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof KDSFetchSettings)) return false;
    KDSFetchSettings o = (KDSFetchSettings) other;
    return unknownFields().equals(o.unknownFields())
        && categories.equals(o.categories)
        && Internal.equals(uncategorized_enabled, o.uncategorized_enabled)
        && Internal.equals(include_future_categories_enabled, o.include_future_categories_enabled)
        && Internal.equals(orders_enabled, o.orders_enabled)
        && Internal.equals(display_order_on_state, o.display_order_on_state)
        && Internal.equals(pos_enabled, o.pos_enabled);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next field's hash, and a null field adds 0,
      // so field order affects the result.
      result = result * 37 + categories.hashCode();
      result = result * 37 + (uncategorized_enabled != null ? uncategorized_enabled.hashCode() : 0);
      result = result * 37 + (include_future_categories_enabled != null ? include_future_categories_enabled.hashCode() : 0);
      result = result * 37 + (orders_enabled != null ? orders_enabled.hashCode() : 0);
      result = result * 37 + (display_order_on_state != null ? display_order_on_state.hashCode() : 0);
      result = result * 37 + (pos_enabled != null ? pos_enabled.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", "; the final replace swaps the first two
    // characters for the class name and brace.
    if (!categories.isEmpty()) builder.append(", categories=").append(categories);
    if (uncategorized_enabled != null) builder.append(", uncategorized_enabled=").append(uncategorized_enabled);
    if (include_future_categories_enabled != null) builder.append(", include_future_categories_enabled=").append(include_future_categories_enabled);
    if (orders_enabled != null) builder.append(", orders_enabled=").append(orders_enabled);
    if (display_order_on_state != null) builder.append(", display_order_on_state=").append(display_order_on_state);
    if (pos_enabled != null) builder.append(", pos_enabled=").append(pos_enabled);
    // With every field empty the builder is empty, replace clamps its end to length 0 and the
    // output is just "KDSFetchSettings{}".
    return builder.replace(0, 2, "KDSFetchSettings{").append('}').toString();
  }

  /**
   * Enum for the tag-6 field; each constant carries its wire number, returned by getValue and
   * mapped back by fromValue.
   */
  public enum DisplayOrderConfigurationState implements WireEnum {
    DISPLAY_ORDER_CONFIGURATION_STATE_EVENT_DO_NOT_USE(0),

    ON_NEW(1),

    ON_MARKED_IN_PROGRESS(2);

    public static final ProtoAdapter<DisplayOrderConfigurationState> ADAPTER = new ProtoAdapter_DisplayOrderConfigurationState();

    private final int value;

    DisplayOrderConfigurationState(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static DisplayOrderConfigurationState fromValue(int value) {
      switch(value) {
        case 0: return DISPLAY_ORDER_CONFIGURATION_STATE_EVENT_DO_NOT_USE;
        case 1: return ON_NEW;
        case 2: return ON_MARKED_IN_PROGRESS;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_DisplayOrderConfigurationState extends EnumAdapter<DisplayOrderConfigurationState> {
      ProtoAdapter_DisplayOrderConfigurationState() {
        // Registers the enum with its class, proto2 syntax and the zero-valued constant.
        super(DisplayOrderConfigurationState.class, Syntax.PROTO_2, DISPLAY_ORDER_CONFIGURATION_STATE_EVENT_DO_NOT_USE);
      }

      @Override
      protected DisplayOrderConfigurationState fromValue(int value) {
        return DisplayOrderConfigurationState.fromValue(value);
      }
    }
  }

  /**
   * Nested message for one category entry: a catalog token string under tag 1 and an enabled flag
   * under tag 2, both optional.
   */
  public static final class CategoryConfiguration extends Message<CategoryConfiguration, CategoryConfiguration.Builder> {
    public static final ProtoAdapter<CategoryConfiguration> ADAPTER = new ProtoAdapter_CategoryConfiguration();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_CATALOG_OBJECT_TOKEN = "";

    /**
     * Like the outer defaults, this false is never applied automatically; an absent enabled field
     * stays null.
     */
    public static final Boolean DEFAULT_ENABLED = false;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_object_token;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enabled;

    public CategoryConfiguration(String catalog_object_token, Boolean enabled) {
      this(catalog_object_token, enabled, ByteString.EMPTY);
    }

    public CategoryConfiguration(String catalog_object_token, Boolean enabled,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.catalog_object_token = catalog_object_token;
      this.enabled = enabled;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.catalog_object_token = catalog_object_token;
      builder.enabled = enabled;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CategoryConfiguration)) return false;
      CategoryConfiguration o = (CategoryConfiguration) other;
      // Compares unknown fields first, then each field with a null-tolerant comparison.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(catalog_object_token, o.catalog_object_token)
          && Internal.equals(enabled, o.enabled);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (catalog_object_token != null ? catalog_object_token.hashCode() : 0);
        result = result * 37 + (enabled != null ? enabled.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The token is passed through Internal.sanitize before being appended, rather than printed
      // raw.
      if (catalog_object_token != null) builder.append(", catalog_object_token=").append(Internal.sanitize(catalog_object_token));
      if (enabled != null) builder.append(", enabled=").append(enabled);
      return builder.replace(0, 2, "CategoryConfiguration{").append('}').toString();
    }

    private static final class ProtoAdapter_CategoryConfiguration extends ProtoAdapter<CategoryConfiguration> {
      public ProtoAdapter_CategoryConfiguration() {
        super(FieldEncoding.LENGTH_DELIMITED, CategoryConfiguration.class, "type.googleapis.com/squareup.roster.deviceprofile.KDSFetchSettings.CategoryConfiguration", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(CategoryConfiguration value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.catalog_object_token)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enabled)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CategoryConfiguration value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.catalog_object_token);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled);
        // Unknown fields are written last, after the known tags, so they survive a decode-encode
        // round trip.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CategoryConfiguration decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.catalog_object_token(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.enabled(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              // Unrecognised tags are skipped here but captured by the reader, then attached when
              // the message ends.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public CategoryConfiguration redact(CategoryConfiguration value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<CategoryConfiguration, Builder> {
      public String catalog_object_token;

      public Boolean enabled;

      public Builder() {
      }

      public Builder catalog_object_token(String catalog_object_token) {
        this.catalog_object_token = catalog_object_token;
        return this;
      }

      public Builder enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
      }

      @Override
      public CategoryConfiguration build() {
        // buildUnknownFields gathers bytes collected through addUnknownFields during decoding or
        // copying.
        return new CategoryConfiguration(catalog_object_token, enabled, super.buildUnknownFields());
      }
    }
  }

  private static final class ProtoAdapter_KDSFetchSettings extends ProtoAdapter<KDSFetchSettings> {
    public ProtoAdapter_KDSFetchSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, KDSFetchSettings.class, "type.googleapis.com/squareup.roster.deviceprofile.KDSFetchSettings", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(KDSFetchSettings value) {
      // The repeated adapter sizes every list element under tag 2; an empty list adds nothing.
      return CategoryConfiguration.ADAPTER.asRepeated().encodedSizeWithTag(2, value.categories)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.uncategorized_enabled)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.include_future_categories_enabled)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.orders_enabled)
          + DisplayOrderConfigurationState.ADAPTER.encodedSizeWithTag(6, value.display_order_on_state)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.pos_enabled)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, KDSFetchSettings value) throws IOException {
      // Fields are written in ascending tag order, followed by the preserved unknown bytes.
      CategoryConfiguration.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.categories);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.uncategorized_enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.include_future_categories_enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.orders_enabled);
      DisplayOrderConfigurationState.ADAPTER.encodeWithTag(writer, 6, value.display_order_on_state);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.pos_enabled);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public KDSFetchSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-2 occurrence decodes one nested CategoryConfiguration and appends it to the
          // builder's mutable list created in the Builder constructor.
          case 2: builder.categories.add(CategoryConfiguration.ADAPTER.decode(reader)); break;
          case 3: builder.uncategorized_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.include_future_categories_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.orders_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          // An enum number not known to fromValue raises EnumConstantNotFoundException; catching
          // it keeps decoding going instead of failing the whole message.
          case 6: {
            try {
              builder.display_order_on_state(DisplayOrderConfigurationState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The unrecognised number is stored as a varint unknown field under tag 6, so, e.g.,
              // a value of 9 leaves display_order_on_state null yet is re-emitted as tag 6 = 9 on
              // encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: builder.pos_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // endMessageAndGetUnknownFields must be called with the token from beginMessage to close
      // this nested message and return the skipped tags' bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public KDSFetchSettings redact(KDSFetchSettings value) {
      Builder builder = value.newBuilder();
      // Applied to the builder's list, which newBuilder made as a mutable copy, so the original
      // message's list is untouched.
      Internal.redactElements(builder.categories, CategoryConfiguration.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable builder whose public fields may be set directly or through the chained setters; build
   * snapshots them into an immutable message.
   */
  public static final class Builder extends Message.Builder<KDSFetchSettings, Builder> {
    public List<CategoryConfiguration> categories;

    public Boolean uncategorized_enabled;

    public Boolean include_future_categories_enabled;

    public Boolean orders_enabled;

    public DisplayOrderConfigurationState display_order_on_state;

    public Boolean pos_enabled;

    public Builder() {
      // Starts with an empty mutable list so decode can append categories without a prior setter
      // call.
      categories = Internal.newMutableList();
    }

    /**
     * Null elements are rejected before the list is stored; the list itself is kept by reference
     * until build copies it.
     */
    public Builder categories(List<CategoryConfiguration> categories) {
      Internal.checkElementsNotNull(categories);
      this.categories = categories;
      return this;
    }

    public Builder uncategorized_enabled(Boolean uncategorized_enabled) {
      this.uncategorized_enabled = uncategorized_enabled;
      return this;
    }

    public Builder include_future_categories_enabled(Boolean include_future_categories_enabled) {
      this.include_future_categories_enabled = include_future_categories_enabled;
      return this;
    }

    public Builder orders_enabled(Boolean orders_enabled) {
      this.orders_enabled = orders_enabled;
      return this;
    }

    public Builder display_order_on_state(DisplayOrderConfigurationState display_order_on_state) {
      this.display_order_on_state = display_order_on_state;
      return this;
    }

    public Builder pos_enabled(Boolean pos_enabled) {
      this.pos_enabled = pos_enabled;
      return this;
    }

    @Override
    public KDSFetchSettings build() {
      // Passes the current builder state plus collected unknown bytes to the full constructor,
      // which makes the immutable copy of categories.
      return new KDSFetchSettings(categories, uncategorized_enabled, include_future_categories_enabled, orders_enabled, display_order_on_state, pos_enabled, super.buildUnknownFields());
    }
  }
}
