/*
 * Models a bill line item as a tree of immutable Wire protocol buffer messages. The top-level
 * message holds ids, quantity text, configuration, money amounts, optional feature add-ons,
 * employee attributions, catalog backing data, display data, a measurement unit, an entry type, a
 * timestamp and a list of events. Each nested type repeats the same pattern: public final fields,
 * a Builder whose build() copies and null-checks lists, and a private adapter that sizes, encodes,
 * decodes and redacts. Decoding always runs through a fresh Builder. Repeated tags append to
 * lists, while a repeated singular tag overwrites the earlier value. Unknown tags and unrecognized
 * enum numbers are kept as unknown bytes and written back after the known fields. Redaction walks
 * every nested message and list, keeps strings and enums, and drops unknown bytes at each level.
 */
package com.squareup.protos.client.bills;

import com.squareup.api.items.Intermission;
import com.squareup.api.items.Item;
import com.squareup.api.items.ItemImage;
import com.squareup.api.items.ItemModifierList;
import com.squareup.api.items.ItemModifierOption;
import com.squareup.api.items.ItemVariation;
import com.squareup.api.items.Menu;
import com.squareup.api.items.MenuCategory;
import com.squareup.api.items.PricingType;
import com.squareup.orders.model.Order;
import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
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
import java.util.List;

import okio.ByteString;

/**
 * Top-level line item with fourteen tagged fields, two of them repeated: employee_attributions at
 * 7 and event at 14. The nested types below supply most of its fields and follow the same builder,
 * adapter and redaction pattern.
 */
public final class Itemization extends Message<Itemization, Itemization.Builder> {
  public static final ProtoAdapter<Itemization> ADAPTER = new ProtoAdapter_Itemization();

  private static final long serialVersionUID = 0L;

  /**
   * Proto2 defaults for the top-level fields. The constructors and the decoder never apply them,
   * so an absent field reads as null and each caller decides when to fall back to these constants.
   */
  public static final String DEFAULT_QUANTITY = "";

  public static final String DEFAULT_CUSTOM_NOTE = "";

  public static final Boolean DEFAULT_WRITE_ONLY_DELETED = false;

  /**
   * MANUALLY_ENTERED is the default entry type, numbered 1 on the wire.
   */
  public static final QuantityEntryType DEFAULT_QUANTITY_ENTRY_TYPE = QuantityEntryType.MANUALLY_ENTERED;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair itemization_id_pair;

  /**
   * quantity is carried as a string, not a number. This class neither parses nor checks it, so
   * whatever text is set is stored, compared and encoded as given.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String quantity;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String custom_note;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.Itemization$Configuration#ADAPTER"
  )
  public final Configuration configuration;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.Itemization$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.bills.Itemization$FeatureDetails#ADAPTER"
  )
  public final FeatureDetails feature_details;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.bills.Itemization$EmployeeAttribution#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<EmployeeAttribution> employee_attributions;

  /**
   * Optional Boolean with three states: null, true and false. Only a non-null value is written to
   * tag 8, costing one key byte (8<<3 = 64) and one value byte.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean write_only_deleted;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.bills.Itemization$BackingDetails#ADAPTER"
  )
  public final BackingDetails write_only_backing_details;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.client.bills.Itemization$DisplayDetails#ADAPTER"
  )
  public final DisplayDetails read_only_display_details;

  /**
   * A message type from the orders model rather than an enum, so it is decoded without the
   * unknown-number fallback that tag 12 uses.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.orders.model.Order$QuantityUnit#ADAPTER"
  )
  public final Order.QuantityUnit measurement_unit;

  /**
   * Enum at tag 12. A number outside 1 to 3 seen while decoding leaves this field null and is kept
   * among the unknown bytes instead, so it is not lost on re-encode.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.client.bills.Itemization$QuantityEntryType#ADAPTER"
  )
  public final QuantityEntryType quantity_entry_type;

  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date created_at;

  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.client.bills.Itemization$Event#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Event> event;

  public Itemization(IdPair itemization_id_pair, String quantity, String custom_note,
      Configuration configuration, Amounts amounts, FeatureDetails feature_details,
      List<EmployeeAttribution> employee_attributions, Boolean write_only_deleted,
      BackingDetails write_only_backing_details, DisplayDetails read_only_display_details,
      Order.QuantityUnit measurement_unit, QuantityEntryType quantity_entry_type,
      ISO8601Date created_at, List<Event> event) {
    // Delegates with empty unknown bytes, the usual path for code that builds an itemization by
    // hand.
    this(itemization_id_pair, quantity, custom_note, configuration, amounts, feature_details,
        employee_attributions, write_only_deleted, write_only_backing_details,
        read_only_display_details, measurement_unit, quantity_entry_type, created_at, event,
        ByteString.EMPTY);
  }

  public Itemization(IdPair itemization_id_pair, String quantity, String custom_note,
      Configuration configuration, Amounts amounts, FeatureDetails feature_details,
      List<EmployeeAttribution> employee_attributions, Boolean write_only_deleted,
      BackingDetails write_only_backing_details, DisplayDetails read_only_display_details,
      Order.QuantityUnit measurement_unit, QuantityEntryType quantity_entry_type,
      ISO8601Date created_at, List<Event> event, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.itemization_id_pair = itemization_id_pair;
    this.quantity = quantity;
    this.custom_note = custom_note;
    this.configuration = configuration;
    this.amounts = amounts;
    this.feature_details = feature_details;
    // Both repeated fields become unmodifiable, null-free copies here. A built message's lists are
    // therefore never null and can be compared, hashed and printed without null checks.
    this.employee_attributions = Internal.immutableCopyOf("employee_attributions", employee_attributions);
    this.write_only_deleted = write_only_deleted;
    this.write_only_backing_details = write_only_backing_details;
    this.read_only_display_details = read_only_display_details;
    this.measurement_unit = measurement_unit;
    this.quantity_entry_type = quantity_entry_type;
    this.created_at = created_at;
    this.event = Internal.immutableCopyOf("event", event);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.itemization_id_pair = itemization_id_pair;
    builder.quantity = quantity;
    builder.custom_note = custom_note;
    builder.configuration = configuration;
    builder.amounts = amounts;
    builder.feature_details = feature_details;
    // Lists get mutable copies for the builder. The other fields are immutable values or messages,
    // so sharing them by reference is enough.
    builder.employee_attributions = Internal.copyOf(employee_attributions);
    builder.write_only_deleted = write_only_deleted;
    builder.write_only_backing_details = write_only_backing_details;
    builder.read_only_display_details = read_only_display_details;
    builder.measurement_unit = measurement_unit;
    builder.quantity_entry_type = quantity_entry_type;
    builder.created_at = created_at;
    builder.event = Internal.copyOf(event);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Itemization)) return false;
    Itemization o = (Itemization) other;
    // All fourteen fields plus the unknown bytes take part. Lists compare element by element in
    // order, so the same events in a different order make two itemizations unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(itemization_id_pair, o.itemization_id_pair)
        && Internal.equals(quantity, o.quantity)
        && Internal.equals(custom_note, o.custom_note)
        && Internal.equals(configuration, o.configuration)
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(feature_details, o.feature_details)
        && employee_attributions.equals(o.employee_attributions)
        && Internal.equals(write_only_deleted, o.write_only_deleted)
        && Internal.equals(write_only_backing_details, o.write_only_backing_details)
        && Internal.equals(read_only_display_details, o.read_only_display_details)
        && Internal.equals(measurement_unit, o.measurement_unit)
        && Internal.equals(quantity_entry_type, o.quantity_entry_type)
        && Internal.equals(created_at, o.created_at)
        && event.equals(o.event);
  }

  @Override
  public int hashCode() {
    // Cached like the other messages in this file. A hash that works out to 0 is recomputed on
    // every call because 0 marks "not computed".
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (itemization_id_pair != null ? itemization_id_pair.hashCode() : 0);
      result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
      result = result * 37 + (custom_note != null ? custom_note.hashCode() : 0);
      result = result * 37 + (configuration != null ? configuration.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (feature_details != null ? feature_details.hashCode() : 0);
      result = result * 37 + employee_attributions.hashCode();
      result = result * 37 + (write_only_deleted != null ? write_only_deleted.hashCode() : 0);
      result = result * 37 + (write_only_backing_details != null ? write_only_backing_details.hashCode() : 0);
      result = result * 37 + (read_only_display_details != null ? read_only_display_details.hashCode() : 0);
      result = result * 37 + (measurement_unit != null ? measurement_unit.hashCode() : 0);
      result = result * 37 + (quantity_entry_type != null ? quantity_entry_type.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      // Field order fixes the result: each earlier field's hash is multiplied by 37 once more for
      // every later field. Reordering these lines therefore changes the hash, although equality
      // stays the same.
      result = result * 37 + event.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (itemization_id_pair != null) builder.append(", itemization_id_pair=").append(itemization_id_pair);
    // Free-text strings such as quantity and custom_note pass through sanitize; nested messages
    // print through their own toString.
    if (quantity != null) builder.append(", quantity=").append(Internal.sanitize(quantity));
    if (custom_note != null) builder.append(", custom_note=").append(Internal.sanitize(custom_note));
    if (configuration != null) builder.append(", configuration=").append(configuration);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (feature_details != null) builder.append(", feature_details=").append(feature_details);
    // Empty lists are left out, just as an empty repeated field encodes to nothing.
    if (!employee_attributions.isEmpty()) builder.append(", employee_attributions=").append(employee_attributions);
    if (write_only_deleted != null) builder.append(", write_only_deleted=").append(write_only_deleted);
    if (write_only_backing_details != null) builder.append(", write_only_backing_details=").append(write_only_backing_details);
    if (read_only_display_details != null) builder.append(", read_only_display_details=").append(read_only_display_details);
    if (measurement_unit != null) builder.append(", measurement_unit=").append(measurement_unit);
    if (quantity_entry_type != null) builder.append(", quantity_entry_type=").append(quantity_entry_type);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (!event.isEmpty()) builder.append(", event=").append(event);
    // With every field null or empty the output is just Itemization{}.
    return builder.replace(0, 2, "Itemization{").append('}').toString();
  }

  /**
   * Wire enum for how a quantity was entered. Each constant carries its proto number, and that
   * number, not the Java ordinal, is what goes on the wire.
   */
  public enum QuantityEntryType implements WireEnum {
    MANUALLY_ENTERED(1),

    READ_FROM_SCALE(2),

    MANUAL_WITH_CONNECTED_SCALE(3);

    public static final ProtoAdapter<QuantityEntryType> ADAPTER = new ProtoAdapter_QuantityEntryType();

    private final int value;

    QuantityEntryType(int value) {
      this.value = value;
    }

    /**
     * Maps a wire number to a constant and returns null for anything else, for example 0 or 4. The
     * enum adapter turns that null into an exception, which the itemization decoder catches.
     */
    public static QuantityEntryType fromValue(int value) {
      switch (value) {
        case 1: return MANUALLY_ENTERED;
        case 2: return READ_FROM_SCALE;
        case 3: return MANUAL_WITH_CONNECTED_SCALE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_QuantityEntryType extends EnumAdapter<QuantityEntryType> {
      ProtoAdapter_QuantityEntryType() {
        // Proto2 syntax with no identity value, so any non-null constant is written when the field
        // is set.
        super(QuantityEntryType.class, Syntax.PROTO_2, null);
      }

      @Override
      protected QuantityEntryType fromValue(int value) {
        return QuantityEntryType.fromValue(value);
      }
    }
  }

  /**
   * Describes what backs the line item: an enum kind at tag 1, the chosen options at tag 2, a
   * variation price at tag 3 and a menu category at tag 4. All four are optional.
   */
  public static final class Configuration extends Message<Configuration, Configuration.Builder> {
    public static final ProtoAdapter<Configuration> ADAPTER = new ProtoAdapter_Configuration();

    private static final long serialVersionUID = 0L;

    /**
     * ITEM_VARIATION (number 1) is the proto2 default kind. As with the top-level defaults, it is
     * not filled in automatically, so an unset backing_type reads as null.
     */
    public static final BackingType DEFAULT_BACKING_TYPE = BackingType.ITEM_VARIATION;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Itemization$Configuration$BackingType#ADAPTER"
    )
    public final BackingType backing_type;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Itemization$Configuration$SelectedOptions#ADAPTER"
    )
    public final SelectedOptions selected_options;

    /**
     * A Money message of its own, separate from the amounts in Amounts. Nothing in this class
     * keeps the two in step.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money item_variation_price_money;

    @WireField(
        tag = 4,
        adapter = "com.squareup.api.items.MenuCategory#ADAPTER"
    )
    public final MenuCategory category;

    public Configuration(BackingType backing_type, SelectedOptions selected_options,
        Money item_variation_price_money, MenuCategory category) {
      this(backing_type, selected_options, item_variation_price_money, category, ByteString.EMPTY);
    }

    public Configuration(BackingType backing_type, SelectedOptions selected_options,
        Money item_variation_price_money, MenuCategory category, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.backing_type = backing_type;
      this.selected_options = selected_options;
      this.item_variation_price_money = item_variation_price_money;
      this.category = category;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.backing_type = backing_type;
      builder.selected_options = selected_options;
      builder.item_variation_price_money = item_variation_price_money;
      builder.category = category;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Configuration)) return false;
      Configuration o = (Configuration) other;
      // All four fields plus unknown bytes. Enums compare by constant through the null-safe
      // helper, and the messages through their own equals.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(backing_type, o.backing_type)
          && Internal.equals(selected_options, o.selected_options)
          && Internal.equals(item_variation_price_money, o.item_variation_price_money)
          && Internal.equals(category, o.category);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // backing_type adds the enum constant's hashCode, which Java bases on object identity and
        // which can differ between runs. This hash therefore suits in-memory maps but should not
        // be stored.
        result = result * 37 + (backing_type != null ? backing_type.hashCode() : 0);
        result = result * 37 + (selected_options != null ? selected_options.hashCode() : 0);
        result = result * 37 + (item_variation_price_money != null ? item_variation_price_money.hashCode() : 0);
        result = result * 37 + (category != null ? category.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (backing_type != null) builder.append(", backing_type=").append(backing_type);
      if (selected_options != null) builder.append(", selected_options=").append(selected_options);
      if (item_variation_price_money != null) builder.append(", item_variation_price_money=").append(item_variation_price_money);
      if (category != null) builder.append(", category=").append(category);
      // Yields Configuration{} when nothing is set.
      return builder.replace(0, 2, "Configuration{").append('}').toString();
    }

    /**
     * Three kinds numbered 1 to 3 on the wire. Adding a constant means extending fromValue as
     * well, or its number would decode as unknown.
     */
    public enum BackingType implements WireEnum {
      ITEM_VARIATION(1),

      CUSTOM_AMOUNT(2),

      CUSTOM_ITEM_VARIATION(3);

      public static final ProtoAdapter<BackingType> ADAPTER = new ProtoAdapter_BackingType();

      private final int value;

      BackingType(int value) {
        this.value = value;
      }

      /**
       * Number 0 is not a constant here, so a zero on the wire decodes to null and is then kept as
       * an unknown varint by the Configuration decoder.
       */
      public static BackingType fromValue(int value) {
        switch (value) {
          case 1: return ITEM_VARIATION;
          case 2: return CUSTOM_AMOUNT;
          case 3: return CUSTOM_ITEM_VARIATION;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_BackingType extends EnumAdapter<BackingType> {
        ProtoAdapter_BackingType() {
          super(BackingType.class, Syntax.PROTO_2, null);
        }

        @Override
        protected BackingType fromValue(int value) {
          return BackingType.fromValue(value);
        }
      }
    }

    /**
     * Options picked for the line item: one variation detail message at tag 1, three repeated
     * lists (modifier options at 2, discounts at 3, fees at 4) and one dining option at tag 5.
     */
    public static final class SelectedOptions extends Message<SelectedOptions, SelectedOptions.Builder> {
      public static final ProtoAdapter<SelectedOptions> ADAPTER = new ProtoAdapter_SelectedOptions();

      private static final long serialVersionUID = 0L;

      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.bills.Itemization$Configuration$SelectedOptions$ItemVariationDetails#ADAPTER"
      )
      public final ItemVariationDetails item_variation_details;

      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.bills.ModifierOptionLineItem#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<ModifierOptionLineItem> modifier_option;

      @WireField(
          tag = 3,
          adapter = "com.squareup.protos.client.bills.DiscountLineItem#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<DiscountLineItem> discount;

      @WireField(
          tag = 4,
          adapter = "com.squareup.protos.client.bills.FeeLineItem#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<FeeLineItem> fee;

      @WireField(
          tag = 5,
          adapter = "com.squareup.protos.client.bills.DiningOptionLineItem#ADAPTER"
      )
      public final DiningOptionLineItem dining_option;

      public SelectedOptions(ItemVariationDetails item_variation_details,
          List<ModifierOptionLineItem> modifier_option, List<DiscountLineItem> discount,
          List<FeeLineItem> fee, DiningOptionLineItem dining_option) {
        this(item_variation_details, modifier_option, discount, fee, dining_option,
            ByteString.EMPTY);
      }

      public SelectedOptions(ItemVariationDetails item_variation_details,
          List<ModifierOptionLineItem> modifier_option, List<DiscountLineItem> discount,
          List<FeeLineItem> fee, DiningOptionLineItem dining_option, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.item_variation_details = item_variation_details;
        // The three lists each become unmodifiable and null-free. Passing null for any of them
        // fails here, so callers that have none should pass empty lists, which the Builder already
        // does by default.
        this.modifier_option = Internal.immutableCopyOf("modifier_option", modifier_option);
        this.discount = Internal.immutableCopyOf("discount", discount);
        this.fee = Internal.immutableCopyOf("fee", fee);
        this.dining_option = dining_option;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.item_variation_details = item_variation_details;
        // Each list gets its own mutable copy for the builder, so editing one list through the
        // builder never changes this message.
        builder.modifier_option = Internal.copyOf(modifier_option);
        builder.discount = Internal.copyOf(discount);
        builder.fee = Internal.copyOf(fee);
        builder.dining_option = dining_option;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SelectedOptions)) return false;
        SelectedOptions o = (SelectedOptions) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(item_variation_details, o.item_variation_details)
            && modifier_option.equals(o.modifier_option)
            && discount.equals(o.discount)
            && fee.equals(o.fee)
            && Internal.equals(dining_option, o.dining_option);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (item_variation_details != null ? item_variation_details.hashCode() : 0);
          // List hashes follow java.util.List rules, combining element hashes in order, so they
          // stay consistent with the ordered list equality above.
          result = result * 37 + modifier_option.hashCode();
          result = result * 37 + discount.hashCode();
          result = result * 37 + fee.hashCode();
          result = result * 37 + (dining_option != null ? dining_option.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (item_variation_details != null) builder.append(", item_variation_details=").append(item_variation_details);
        if (!modifier_option.isEmpty()) builder.append(", modifier_option=").append(modifier_option);
        if (!discount.isEmpty()) builder.append(", discount=").append(discount);
        if (!fee.isEmpty()) builder.append(", fee=").append(fee);
        if (dining_option != null) builder.append(", dining_option=").append(dining_option);
        // Produces SelectedOptions{} when the detail and the dining option are null and all three
        // lists are empty.
        return builder.replace(0, 2, "SelectedOptions{").append('}').toString();
      }

      /**
       * Groups three optional parts about the chosen variation. Inside this class the simple names
       * BackingDetails and DisplayDetails refer to its own nested types, not to the
       * Itemization-level types of the same names, so editing code must keep the two apart.
       */
      public static final class ItemVariationDetails extends Message<ItemVariationDetails, ItemVariationDetails.Builder> {
        public static final ProtoAdapter<ItemVariationDetails> ADAPTER = new ProtoAdapter_ItemVariationDetails();

        private static final long serialVersionUID = 0L;

        @WireField(
            tag = 1,
            adapter = "com.squareup.protos.client.bills.Itemization$Configuration$SelectedOptions$ItemVariationDetails$BackingDetails#ADAPTER"
        )
        public final BackingDetails write_only_backing_details;

        /**
         * Tag 2 carries the gift card part. Any of the three tags may be absent, in which case the
         * field stays null and is not encoded.
         */
        @WireField(
            tag = 2,
            adapter = "com.squareup.protos.client.bills.Itemization$Configuration$SelectedOptions$ItemVariationDetails$GiftCardDetails#ADAPTER"
        )
        public final GiftCardDetails gift_card_details;

        @WireField(
            tag = 3,
            adapter = "com.squareup.protos.client.bills.Itemization$Configuration$SelectedOptions$ItemVariationDetails$DisplayDetails#ADAPTER"
        )
        public final DisplayDetails read_only_display_details;

        public ItemVariationDetails(BackingDetails write_only_backing_details,
            GiftCardDetails gift_card_details, DisplayDetails read_only_display_details) {
          this(write_only_backing_details, gift_card_details, read_only_display_details,
              ByteString.EMPTY);
        }

        public ItemVariationDetails(BackingDetails write_only_backing_details,
            GiftCardDetails gift_card_details, DisplayDetails read_only_display_details,
            ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.write_only_backing_details = write_only_backing_details;
          this.gift_card_details = gift_card_details;
          this.read_only_display_details = read_only_display_details;
        }

        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.write_only_backing_details = write_only_backing_details;
          builder.gift_card_details = gift_card_details;
          builder.read_only_display_details = read_only_display_details;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof ItemVariationDetails)) return false;
          ItemVariationDetails o = (ItemVariationDetails) other;
          // Each nested part is compared by its own equals, which in turn includes its unknown
          // bytes.
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(write_only_backing_details, o.write_only_backing_details)
              && Internal.equals(gift_card_details, o.gift_card_details)
              && Internal.equals(read_only_display_details, o.read_only_display_details);
        }

        @Override
        public int hashCode() {
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            // For example, with unknown-bytes hash 1 and only gift_card_details set, to a hash of
            // 4, the steps give ((1*37+0)*37+4)*37+0 = 50801.
            result = result * 37 + (write_only_backing_details != null ? write_only_backing_details.hashCode() : 0);
            result = result * 37 + (gift_card_details != null ? gift_card_details.hashCode() : 0);
            result = result * 37 + (read_only_display_details != null ? read_only_display_details.hashCode() : 0);
            hashCode = result;
          }
          return result;
        }

        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          if (write_only_backing_details != null) builder.append(", write_only_backing_details=").append(write_only_backing_details);
          if (gift_card_details != null) builder.append(", gift_card_details=").append(gift_card_details);
          if (read_only_display_details != null) builder.append(", read_only_display_details=").append(read_only_display_details);
          return builder.replace(0, 2, "ItemVariationDetails{").append('}').toString();
        }

        /** The variation as the server shows it on a bill. */
        public static final class DisplayDetails extends Message<DisplayDetails, DisplayDetails.Builder> {
          /**
           * Codec for this one-field message: the sku string at tag 1 plus any unknown bytes.
           */
          public static final ProtoAdapter<DisplayDetails> ADAPTER = new ProtoAdapter_DisplayDetails();

          private static final long serialVersionUID = 0L;

          /**
           * Default for sku. It is not applied, so an unset sku stays null.
           */
          public static final String DEFAULT_SKU = "";

          @WireField(
              tag = 1,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
          )
          public final String sku;

          public DisplayDetails(String sku) {
            this(sku, ByteString.EMPTY);
          }

          public DisplayDetails(String sku, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.sku = sku;
          }

          @Override
          public Builder newBuilder() {
            Builder builder = new Builder();
            builder.sku = sku;
            builder.addUnknownFields(unknownFields());
            return builder;
          }

          @Override
          public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof DisplayDetails)) return false;
            DisplayDetails o = (DisplayDetails) other;
            // Equal when the sku strings match, with two nulls counting as a match, and the
            // unknown bytes match too.
            return unknownFields().equals(o.unknownFields()) && Internal.equals(sku, o.sku);
          }

          @Override
          public int hashCode() {
            int result = hashCode;
            if (result == 0) {
              result = unknownFields().hashCode();
              result = result * 37 + (sku != null ? sku.hashCode() : 0);
              hashCode = result;
            }
            return result;
          }

          @Override
          public String toString() {
            StringBuilder builder = new StringBuilder();
            // sku passes through sanitize before being shown, so separator characters in it are
            // escaped.
            if (sku != null) builder.append(", sku=").append(Internal.sanitize(sku));
            return builder.replace(0, 2, "DisplayDetails{").append('}').toString();
          }

          public static final class Builder extends Message.Builder<DisplayDetails, Builder> {
            public String sku;

            public Builder() {
            }

            public Builder sku(String sku) {
              this.sku = sku;
              return this;
            }

            @Override
            public DisplayDetails build() {
              // Unknown bytes collected by the builder, for example during decode, are attached
              // here.
              return new DisplayDetails(sku, super.buildUnknownFields());
            }
          }

          private static final class ProtoAdapter_DisplayDetails extends ProtoAdapter<DisplayDetails> {
            public ProtoAdapter_DisplayDetails() {
              super(FieldEncoding.LENGTH_DELIMITED, DisplayDetails.class, "type.googleapis.com/squareup.client.bills.Itemization.Configuration.SelectedOptions.ItemVariationDetails.DisplayDetails", Syntax.PROTO_2, null);
            }

            @Override
            public int encodedSize(DisplayDetails value) {
              // For sku "AB-12" and no unknown bytes this is 1 key byte + 1 length byte + 5 = 7. A
              // null sku gives 0.
              return ProtoAdapter.STRING.encodedSizeWithTag(1, value.sku)
                  + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, DisplayDetails value) throws IOException {
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sku);
              writer.writeBytes(value.unknownFields());
            }

            @Override
            public DisplayDetails decode(ProtoReader reader) throws IOException {
              Builder builder = new Builder();
              long token = reader.beginMessage();
              for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                  // A repeated tag 1 keeps the last sku read.
                  case 1: builder.sku(ProtoAdapter.STRING.decode(reader)); break;
                  default: {
                    reader.readUnknownField(tag);
                  }
                }
              }
              builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
              return builder.build();
            }

            @Override
            public DisplayDetails redact(DisplayDetails value) {
              // sku is a plain string and is left alone. Here redaction only removes the unknown
              // bytes.
              Builder builder = value.newBuilder();
              builder.clearUnknownFields();
              return builder.build();
            }
          }
        }

        /**
         * Catalog variation and measurement unit behind the selected variation. Both are nested
         * messages from other packages, each with its own adapter.
         */
        public static final class BackingDetails extends Message<BackingDetails, BackingDetails.Builder> {
          public static final ProtoAdapter<BackingDetails> ADAPTER = new ProtoAdapter_BackingDetails();

          private static final long serialVersionUID = 0L;

          @WireField(
              tag = 1,
              adapter = "com.squareup.api.items.ItemVariation#ADAPTER"
          )
          public final ItemVariation item_variation;

          @WireField(
              tag = 2,
              adapter = "com.squareup.orders.model.Order$QuantityUnit#ADAPTER"
          )
          public final Order.QuantityUnit measurement_unit;

          public BackingDetails(ItemVariation item_variation, Order.QuantityUnit measurement_unit) {
            this(item_variation, measurement_unit, ByteString.EMPTY);
          }

          public BackingDetails(ItemVariation item_variation, Order.QuantityUnit measurement_unit,
              ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.item_variation = item_variation;
            this.measurement_unit = measurement_unit;
          }

          @Override
          public Builder newBuilder() {
            Builder builder = new Builder();
            builder.item_variation = item_variation;
            builder.measurement_unit = measurement_unit;
            builder.addUnknownFields(unknownFields());
            return builder;
          }

          @Override
          public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof BackingDetails)) return false;
            BackingDetails o = (BackingDetails) other;
            // Both parts are compared with their own equals, and the unknown bytes must match as
            // well.
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(item_variation, o.item_variation)
                && Internal.equals(measurement_unit, o.measurement_unit);
          }

          @Override
          public int hashCode() {
            int result = hashCode;
            if (result == 0) {
              result = unknownFields().hashCode();
              result = result * 37 + (item_variation != null ? item_variation.hashCode() : 0);
              result = result * 37 + (measurement_unit != null ? measurement_unit.hashCode() : 0);
              hashCode = result;
            }
            return result;
          }

          @Override
          public String toString() {
            StringBuilder builder = new StringBuilder();
            if (item_variation != null) builder.append(", item_variation=").append(item_variation);
            if (measurement_unit != null) builder.append(", measurement_unit=").append(measurement_unit);
            return builder.replace(0, 2, "BackingDetails{").append('}').toString();
          }

          public static final class Builder extends Message.Builder<BackingDetails, Builder> {
            public ItemVariation item_variation;

            public Order.QuantityUnit measurement_unit;

            public Builder() {
            }

            public Builder item_variation(ItemVariation item_variation) {
              this.item_variation = item_variation;
              return this;
            }

            public Builder measurement_unit(Order.QuantityUnit measurement_unit) {
              this.measurement_unit = measurement_unit;
              return this;
            }

            @Override
            public BackingDetails build() {
              return new BackingDetails(item_variation, measurement_unit,
                  super.buildUnknownFields());
            }
          }

          private static final class ProtoAdapter_BackingDetails extends ProtoAdapter<BackingDetails> {
            public ProtoAdapter_BackingDetails() {
              super(FieldEncoding.LENGTH_DELIMITED, BackingDetails.class, "type.googleapis.com/squareup.client.bills.Itemization.Configuration.SelectedOptions.ItemVariationDetails.BackingDetails", Syntax.PROTO_2, null);
            }

            @Override
            public int encodedSize(BackingDetails value) {
              // Each nested message is sized by its own adapter, including its key and length
              // prefix. Absent ones add 0.
              return ItemVariation.ADAPTER.encodedSizeWithTag(1, value.item_variation)
                  + Order.QuantityUnit.ADAPTER.encodedSizeWithTag(2, value.measurement_unit)
                  + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, BackingDetails value) throws IOException {
              // Written in tag order, variation before unit, followed by the unknown bytes.
              ItemVariation.ADAPTER.encodeWithTag(writer, 1, value.item_variation);
              Order.QuantityUnit.ADAPTER.encodeWithTag(writer, 2, value.measurement_unit);
              writer.writeBytes(value.unknownFields());
            }

            @Override
            public BackingDetails decode(ProtoReader reader) throws IOException {
              Builder builder = new Builder();
              long token = reader.beginMessage();
              for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                  case 1: builder.item_variation(ItemVariation.ADAPTER.decode(reader)); break;
                  // measurement_unit is a message, so no enum fallback is needed here.
                  case 2: builder.measurement_unit(Order.QuantityUnit.ADAPTER.decode(reader)); break;
                  default: {
                    reader.readUnknownField(tag);
                  }
                }
              }
              builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
              return builder.build();
            }

            @Override
            public BackingDetails redact(BackingDetails value) {
              Builder builder = value.newBuilder();
              // Both nested messages are redacted by their own adapters. The null checks skip
              // parts that were never set.
              if (builder.item_variation != null) builder.item_variation = ItemVariation.ADAPTER.redact(builder.item_variation);
              if (builder.measurement_unit != null) builder.measurement_unit = Order.QuantityUnit.ADAPTER.redact(builder.measurement_unit);
              builder.clearUnknownFields();
              return builder.build();
            }
          }
        }

        /**
         * Wraps one string, gift_card_server_id, at tag 1, plus unknown bytes.
         */
        public static final class GiftCardDetails extends Message<GiftCardDetails, GiftCardDetails.Builder> {
          public static final ProtoAdapter<GiftCardDetails> ADAPTER = new ProtoAdapter_GiftCardDetails();

          private static final long serialVersionUID = 0L;

          public static final String DEFAULT_GIFT_CARD_SERVER_ID = "";

          @WireField(
              tag = 1,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
          )
          public final String gift_card_server_id;

          public GiftCardDetails(String gift_card_server_id) {
            this(gift_card_server_id, ByteString.EMPTY);
          }

          public GiftCardDetails(String gift_card_server_id, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.gift_card_server_id = gift_card_server_id;
          }

          @Override
          public Builder newBuilder() {
            Builder builder = new Builder();
            builder.gift_card_server_id = gift_card_server_id;
            builder.addUnknownFields(unknownFields());
            return builder;
          }

          @Override
          public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof GiftCardDetails)) return false;
            GiftCardDetails o = (GiftCardDetails) other;
            // Equality needs both the id string and the unknown bytes to match.
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(gift_card_server_id, o.gift_card_server_id);
          }

          @Override
          public int hashCode() {
            int result = hashCode;
            if (result == 0) {
              result = unknownFields().hashCode();
              result = result * 37 + (gift_card_server_id != null ? gift_card_server_id.hashCode() : 0);
              hashCode = result;
            }
            return result;
          }

          @Override
          public String toString() {
            StringBuilder builder = new StringBuilder();
            // The id is sanitized for display like the other strings in this file.
            if (gift_card_server_id != null) builder.append(", gift_card_server_id=").append(Internal.sanitize(gift_card_server_id));
            return builder.replace(0, 2, "GiftCardDetails{").append('}').toString();
          }

          public static final class Builder extends Message.Builder<GiftCardDetails, Builder> {
            public String gift_card_server_id;

            public Builder() {
            }

            public Builder gift_card_server_id(String gift_card_server_id) {
              this.gift_card_server_id = gift_card_server_id;
              return this;
            }

            @Override
            public GiftCardDetails build() {
              return new GiftCardDetails(gift_card_server_id, super.buildUnknownFields());
            }
          }

          private static final class ProtoAdapter_GiftCardDetails extends ProtoAdapter<GiftCardDetails> {
            public ProtoAdapter_GiftCardDetails() {
              super(FieldEncoding.LENGTH_DELIMITED, GiftCardDetails.class, "type.googleapis.com/squareup.client.bills.Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails", Syntax.PROTO_2, null);
            }

            @Override
            public int encodedSize(GiftCardDetails value) {
              // A set id of n bytes costs 1 key byte, a length varint (1 byte for n up to 127, 2
              // bytes up to 16383) and the n bytes themselves.
              return ProtoAdapter.STRING.encodedSizeWithTag(1, value.gift_card_server_id)
                  + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, GiftCardDetails value) throws IOException {
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gift_card_server_id);
              writer.writeBytes(value.unknownFields());
            }

            @Override
            public GiftCardDetails decode(ProtoReader reader) throws IOException {
              Builder builder = new Builder();
              long token = reader.beginMessage();
              for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                  // A second tag 1 overwrites the id read earlier.
                  case 1: builder.gift_card_server_id(ProtoAdapter.STRING.decode(reader)); break;
                  default: {
                    reader.readUnknownField(tag);
                  }
                }
              }
              builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
              return builder.build();
            }

            @Override
            public GiftCardDetails redact(GiftCardDetails value) {
              // The id string survives redaction. Only the unknown bytes are removed.
              Builder builder = value.newBuilder();
              builder.clearUnknownFields();
              return builder.build();
            }
          }
        }

        /**
         * Setters store references and return the builder for chaining. Nothing is copied or
         * checked until build(), and with no lists here build() copies nothing at all.
         */
        public static final class Builder extends Message.Builder<ItemVariationDetails, Builder> {
          public BackingDetails write_only_backing_details;

          public GiftCardDetails gift_card_details;

          public DisplayDetails read_only_display_details;

          public Builder() {
          }

          public Builder write_only_backing_details(BackingDetails write_only_backing_details) {
            this.write_only_backing_details = write_only_backing_details;
            return this;
          }

          public Builder gift_card_details(GiftCardDetails gift_card_details) {
            this.gift_card_details = gift_card_details;
            return this;
          }

          public Builder read_only_display_details(DisplayDetails read_only_display_details) {
            this.read_only_display_details = read_only_display_details;
            return this;
          }

          @Override
          public ItemVariationDetails build() {
            // Unknown bytes collected during decode are attached to the built message here.
            return new ItemVariationDetails(write_only_backing_details, gift_card_details,
                read_only_display_details, super.buildUnknownFields());
          }
        }

        private static final class ProtoAdapter_ItemVariationDetails extends ProtoAdapter<ItemVariationDetails> {
          public ProtoAdapter_ItemVariationDetails() {
            super(FieldEncoding.LENGTH_DELIMITED, ItemVariationDetails.class, "type.googleapis.com/squareup.client.bills.Itemization.Configuration.SelectedOptions.ItemVariationDetails", Syntax.PROTO_2, null);
          }

          @Override
          public int encodedSize(ItemVariationDetails value) {
            // Sum of three optional nested sizes plus unknown bytes. It must agree field for field
            // with encode below, or an enclosing length prefix would be wrong.
            return BackingDetails.ADAPTER.encodedSizeWithTag(1, value.write_only_backing_details)
                + GiftCardDetails.ADAPTER.encodedSizeWithTag(2, value.gift_card_details)
                + DisplayDetails.ADAPTER.encodedSizeWithTag(3, value.read_only_display_details)
                + value.unknownFields().size();
          }

          @Override
          public void encode(ProtoWriter writer, ItemVariationDetails value) throws IOException {
            // Written in tag order 1, 2, 3, then the unknown bytes.
            BackingDetails.ADAPTER.encodeWithTag(writer, 1, value.write_only_backing_details);
            GiftCardDetails.ADAPTER.encodeWithTag(writer, 2, value.gift_card_details);
            DisplayDetails.ADAPTER.encodeWithTag(writer, 3, value.read_only_display_details);
            writer.writeBytes(value.unknownFields());
          }

          @Override
          public ItemVariationDetails decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
                // A second tag 1 replaces the first decoded BackingDetails rather than merging
                // with it.
                case 1: builder.write_only_backing_details(BackingDetails.ADAPTER.decode(reader)); break;
                case 2: builder.gift_card_details(GiftCardDetails.ADAPTER.decode(reader)); break;
                case 3: builder.read_only_display_details(DisplayDetails.ADAPTER.decode(reader)); break;
                default: {
                  reader.readUnknownField(tag);
                }
              }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
          }

          @Override
          public ItemVariationDetails redact(ItemVariationDetails value) {
            Builder builder = value.newBuilder();
            // Each present part is redacted in turn. For the sku and gift card parts that only
            // strips their unknown bytes, because their strings are kept.
            if (builder.write_only_backing_details != null) builder.write_only_backing_details = BackingDetails.ADAPTER.redact(builder.write_only_backing_details);
            if (builder.gift_card_details != null) builder.gift_card_details = GiftCardDetails.ADAPTER.redact(builder.gift_card_details);
            if (builder.read_only_display_details != null) builder.read_only_display_details = DisplayDetails.ADAPTER.redact(builder.read_only_display_details);
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }

      /**
       * Mutable staging area for SelectedOptions. Its three list fields are public and can be
       * edited in place as well as through the setters.
       */
      public static final class Builder extends Message.Builder<SelectedOptions, Builder> {
        public ItemVariationDetails item_variation_details;

        public List<ModifierOptionLineItem> modifier_option;

        public List<DiscountLineItem> discount;

        public List<FeeLineItem> fee;

        public DiningOptionLineItem dining_option;

        /**
         * All three lists start empty and mutable, so decode can append to them and build() never
         * gets null unless a caller sets it.
         */
        public Builder() {
          modifier_option = Internal.newMutableList();
          discount = Internal.newMutableList();
          fee = Internal.newMutableList();
        }

        public Builder item_variation_details(ItemVariationDetails item_variation_details) {
          this.item_variation_details = item_variation_details;
          return this;
        }

        public Builder modifier_option(List<ModifierOptionLineItem> modifier_option) {
          // Rejects null elements up front. The list itself is kept by reference until build()
          // copies it.
          Internal.checkElementsNotNull(modifier_option);
          this.modifier_option = modifier_option;
          return this;
        }

        public Builder discount(List<DiscountLineItem> discount) {
          // Same rule for discounts: the list is checked for null elements and stored as given.
          Internal.checkElementsNotNull(discount);
          this.discount = discount;
          return this;
        }

        public Builder fee(List<FeeLineItem> fee) {
          // Same rule for fees: the list is checked for null elements and stored as given.
          Internal.checkElementsNotNull(fee);
          this.fee = fee;
          return this;
        }

        public Builder dining_option(DiningOptionLineItem dining_option) {
          this.dining_option = dining_option;
          return this;
        }

        @Override
        public SelectedOptions build() {
          // The constructor copies all three lists, so the builder can keep changing them after
          // build() without affecting the result.
          return new SelectedOptions(item_variation_details, modifier_option, discount, fee,
              dining_option, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_SelectedOptions extends ProtoAdapter<SelectedOptions> {
        public ProtoAdapter_SelectedOptions() {
          super(FieldEncoding.LENGTH_DELIMITED, SelectedOptions.class, "type.googleapis.com/squareup.client.bills.Itemization.Configuration.SelectedOptions", Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(SelectedOptions value) {
          // Each repeated list is sized as one tagged entry per element. Three modifier options
          // under tag 2, for example, cost three keys plus three length-prefixed bodies.
          return ItemVariationDetails.ADAPTER.encodedSizeWithTag(1, value.item_variation_details)
              + ModifierOptionLineItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.modifier_option)
              + DiscountLineItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.discount)
              + FeeLineItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.fee)
              + DiningOptionLineItem.ADAPTER.encodedSizeWithTag(5, value.dining_option)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SelectedOptions value) throws IOException {
          ItemVariationDetails.ADAPTER.encodeWithTag(writer, 1, value.item_variation_details);
          // Elements are written in list order, each with its own tag-2 key. An empty list writes
          // nothing.
          ModifierOptionLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.modifier_option);
          DiscountLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.discount);
          FeeLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.fee);
          DiningOptionLineItem.ADAPTER.encodeWithTag(writer, 5, value.dining_option);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public SelectedOptions decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.item_variation_details(ItemVariationDetails.ADAPTER.decode(reader)); break;
              // Elements for tags 2, 3 and 4 may be interleaved on the wire. Each goes to its own
              // list, so order within each list follows the input.
              case 2: builder.modifier_option.add(ModifierOptionLineItem.ADAPTER.decode(reader)); break;
              case 3: builder.discount.add(DiscountLineItem.ADAPTER.decode(reader)); break;
              case 4: builder.fee.add(FeeLineItem.ADAPTER.decode(reader)); break;
              case 5: builder.dining_option(DiningOptionLineItem.ADAPTER.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public SelectedOptions redact(SelectedOptions value) {
          Builder builder = value.newBuilder();
          if (builder.item_variation_details != null) builder.item_variation_details = ItemVariationDetails.ADAPTER.redact(builder.item_variation_details);
          // redactElements replaces each element with its redacted form inside the builder's
          // copied lists, so the source message's lists stay as they were.
          Internal.redactElements(builder.modifier_option, ModifierOptionLineItem.ADAPTER);
          Internal.redactElements(builder.discount, DiscountLineItem.ADAPTER);
          Internal.redactElements(builder.fee, FeeLineItem.ADAPTER);
          if (builder.dining_option != null) builder.dining_option = DiningOptionLineItem.ADAPTER.redact(builder.dining_option);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Mutable staging area for Configuration. Setters store values as given and build() attaches
     * any collected unknown bytes.
     */
    public static final class Builder extends Message.Builder<Configuration, Builder> {
      public BackingType backing_type;

      public SelectedOptions selected_options;

      public Money item_variation_price_money;

      public MenuCategory category;

      public Builder() {
      }

      public Builder backing_type(BackingType backing_type) {
        this.backing_type = backing_type;
        return this;
      }

      public Builder selected_options(SelectedOptions selected_options) {
        this.selected_options = selected_options;
        return this;
      }

      public Builder item_variation_price_money(Money item_variation_price_money) {
        this.item_variation_price_money = item_variation_price_money;
        return this;
      }

      public Builder category(MenuCategory category) {
        this.category = category;
        return this;
      }

      @Override
      public Configuration build() {
        return new Configuration(backing_type, selected_options, item_variation_price_money,
            category, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Configuration extends ProtoAdapter<Configuration> {
      public ProtoAdapter_Configuration() {
        super(FieldEncoding.LENGTH_DELIMITED, Configuration.class, "type.googleapis.com/squareup.client.bills.Itemization.Configuration", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Configuration value) {
        // backing_type is sized as a varint of its proto number. For CUSTOM_AMOUNT (2) that is 1
        // key byte plus 1 value byte.
        return BackingType.ADAPTER.encodedSizeWithTag(1, value.backing_type)
            + SelectedOptions.ADAPTER.encodedSizeWithTag(2, value.selected_options)
            + Money.ADAPTER.encodedSizeWithTag(3, value.item_variation_price_money)
            + MenuCategory.ADAPTER.encodedSizeWithTag(4, value.category)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Configuration value) throws IOException {
        // Known fields in tag order, then the unknown bytes, matching encodedSize above.
        BackingType.ADAPTER.encodeWithTag(writer, 1, value.backing_type);
        SelectedOptions.ADAPTER.encodeWithTag(writer, 2, value.selected_options);
        Money.ADAPTER.encodeWithTag(writer, 3, value.item_variation_price_money);
        MenuCategory.ADAPTER.encodeWithTag(writer, 4, value.category);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Configuration decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              // An enum number this code does not know makes decode throw
              // EnumConstantNotFoundException. Catching it stores the number as an unknown varint
              // under tag 1, so re-encoding writes it back after the known fields. For example, a
              // wire value of 9 leaves backing_type null and keeps 9.
              try {
                builder.backing_type(BackingType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // A second tag 2 replaces the options decoded earlier instead of merging the lists.
            case 2: builder.selected_options(SelectedOptions.ADAPTER.decode(reader)); break;
            case 3: builder.item_variation_price_money(Money.ADAPTER.decode(reader)); break;
            case 4: builder.category(MenuCategory.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Configuration redact(Configuration value) {
        // backing_type is an enum and is left as is. The three message fields are redacted, and
        // the unknown bytes are dropped, including any enum number kept by decode.
        Builder builder = value.newBuilder();
        if (builder.selected_options != null) builder.selected_options = SelectedOptions.ADAPTER.redact(builder.selected_options);
        if (builder.item_variation_price_money != null) builder.item_variation_price_money = Money.ADAPTER.redact(builder.item_variation_price_money);
        if (builder.category != null) builder.category = MenuCategory.ADAPTER.redact(builder.category);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Seven optional Money values for the line item at tags 1 to 7. The class only carries them and
   * does no arithmetic, so it neither computes nor checks how they relate.
   */
  public static final class Amounts extends Message<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money item_variation_price_money;

    /**
     * Stored as sent. Nothing here derives it from the unit price and the quantity.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money item_variation_price_times_quantity_money;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money discount_money;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money tax_money;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money total_money;

    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money gross_sales_money;

    @WireField(
        tag = 7,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money taxable_amount;

    public Amounts(Money item_variation_price_money, Money item_variation_price_times_quantity_money,
        Money discount_money, Money tax_money, Money total_money, Money gross_sales_money,
        Money taxable_amount) {
      this(item_variation_price_money, item_variation_price_times_quantity_money, discount_money,
          tax_money, total_money, gross_sales_money, taxable_amount, ByteString.EMPTY);
    }

    public Amounts(Money item_variation_price_money, Money item_variation_price_times_quantity_money,
        Money discount_money, Money tax_money, Money total_money, Money gross_sales_money,
        Money taxable_amount, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Each Money is stored by reference. Money is itself an immutable message, so sharing it is
      // fine.
      this.item_variation_price_money = item_variation_price_money;
      this.item_variation_price_times_quantity_money = item_variation_price_times_quantity_money;
      this.discount_money = discount_money;
      this.tax_money = tax_money;
      this.total_money = total_money;
      this.gross_sales_money = gross_sales_money;
      this.taxable_amount = taxable_amount;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.item_variation_price_money = item_variation_price_money;
      builder.item_variation_price_times_quantity_money = item_variation_price_times_quantity_money;
      builder.discount_money = discount_money;
      builder.tax_money = tax_money;
      builder.total_money = total_money;
      builder.gross_sales_money = gross_sales_money;
      builder.taxable_amount = taxable_amount;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      // Each of the seven Money fields is compared null-safely, so an absent amount and a present
      // zero amount are different values.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(item_variation_price_money, o.item_variation_price_money)
          && Internal.equals(item_variation_price_times_quantity_money, o.item_variation_price_times_quantity_money)
          && Internal.equals(discount_money, o.discount_money)
          && Internal.equals(tax_money, o.tax_money)
          && Internal.equals(total_money, o.total_money)
          && Internal.equals(gross_sales_money, o.gross_sales_money)
          && Internal.equals(taxable_amount, o.taxable_amount);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (item_variation_price_money != null ? item_variation_price_money.hashCode() : 0);
        result = result * 37 + (item_variation_price_times_quantity_money != null ? item_variation_price_times_quantity_money.hashCode() : 0);
        result = result * 37 + (discount_money != null ? discount_money.hashCode() : 0);
        result = result * 37 + (tax_money != null ? tax_money.hashCode() : 0);
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        result = result * 37 + (gross_sales_money != null ? gross_sales_money.hashCode() : 0);
        // Seven Money hashes folded in tag order. An unset amount adds 0 at its step but still
        // triggers the multiplication by 37.
        result = result * 37 + (taxable_amount != null ? taxable_amount.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Each amount prints through Money's own toString. Unset ones are left out.
      if (item_variation_price_money != null) builder.append(", item_variation_price_money=").append(item_variation_price_money);
      if (item_variation_price_times_quantity_money != null) builder.append(", item_variation_price_times_quantity_money=").append(item_variation_price_times_quantity_money);
      if (discount_money != null) builder.append(", discount_money=").append(discount_money);
      if (tax_money != null) builder.append(", tax_money=").append(tax_money);
      if (total_money != null) builder.append(", total_money=").append(total_money);
      if (gross_sales_money != null) builder.append(", gross_sales_money=").append(gross_sales_money);
      if (taxable_amount != null) builder.append(", taxable_amount=").append(taxable_amount);
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    /**
     * Plain setters. Any combination of amounts, including none, builds without error.
     */
    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money item_variation_price_money;

      public Money item_variation_price_times_quantity_money;

      public Money discount_money;

      public Money tax_money;

      public Money total_money;

      public Money gross_sales_money;

      public Money taxable_amount;

      public Builder() {
      }

      public Builder item_variation_price_money(Money item_variation_price_money) {
        this.item_variation_price_money = item_variation_price_money;
        return this;
      }

      public Builder item_variation_price_times_quantity_money(Money item_variation_price_times_quantity_money) {
        this.item_variation_price_times_quantity_money = item_variation_price_times_quantity_money;
        return this;
      }

      public Builder discount_money(Money discount_money) {
        this.discount_money = discount_money;
        return this;
      }

      public Builder tax_money(Money tax_money) {
        this.tax_money = tax_money;
        return this;
      }

      public Builder total_money(Money total_money) {
        this.total_money = total_money;
        return this;
      }

      public Builder gross_sales_money(Money gross_sales_money) {
        this.gross_sales_money = gross_sales_money;
        return this;
      }

      public Builder taxable_amount(Money taxable_amount) {
        this.taxable_amount = taxable_amount;
        return this;
      }

      @Override
      public Amounts build() {
        return new Amounts(item_variation_price_money, item_variation_price_times_quantity_money,
            discount_money, tax_money, total_money, gross_sales_money, taxable_amount,
            super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      public ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class, "type.googleapis.com/squareup.client.bills.Itemization.Amounts", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Amounts value) {
        // Money.ADAPTER is reused for all seven tags, so only the tag number changes each field's
        // key. For tags 1 to 7 every key fits in one byte.
        return Money.ADAPTER.encodedSizeWithTag(1, value.item_variation_price_money)
            + Money.ADAPTER.encodedSizeWithTag(2, value.item_variation_price_times_quantity_money)
            + Money.ADAPTER.encodedSizeWithTag(3, value.discount_money)
            + Money.ADAPTER.encodedSizeWithTag(4, value.tax_money)
            + Money.ADAPTER.encodedSizeWithTag(5, value.total_money)
            + Money.ADAPTER.encodedSizeWithTag(6, value.gross_sales_money)
            + Money.ADAPTER.encodedSizeWithTag(7, value.taxable_amount)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        // Same seven tags in the same order as encodedSize, then the unknown bytes.
        Money.ADAPTER.encodeWithTag(writer, 1, value.item_variation_price_money);
        Money.ADAPTER.encodeWithTag(writer, 2, value.item_variation_price_times_quantity_money);
        Money.ADAPTER.encodeWithTag(writer, 3, value.discount_money);
        Money.ADAPTER.encodeWithTag(writer, 4, value.tax_money);
        Money.ADAPTER.encodeWithTag(writer, 5, value.total_money);
        Money.ADAPTER.encodeWithTag(writer, 6, value.gross_sales_money);
        Money.ADAPTER.encodeWithTag(writer, 7, value.taxable_amount);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Tags map one to one onto the seven setters. A repeated tag overwrites the amount
            // read earlier.
            case 1: builder.item_variation_price_money(Money.ADAPTER.decode(reader)); break;
            case 2: builder.item_variation_price_times_quantity_money(Money.ADAPTER.decode(reader)); break;
            case 3: builder.discount_money(Money.ADAPTER.decode(reader)); break;
            case 4: builder.tax_money(Money.ADAPTER.decode(reader)); break;
            case 5: builder.total_money(Money.ADAPTER.decode(reader)); break;
            case 6: builder.gross_sales_money(Money.ADAPTER.decode(reader)); break;
            case 7: builder.taxable_amount(Money.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Amounts redact(Amounts value) {
        Builder builder = value.newBuilder();
        // Every present amount goes through Money.ADAPTER.redact, so whatever that adapter clears
        // is cleared in all seven.
        if (builder.item_variation_price_money != null) builder.item_variation_price_money = Money.ADAPTER.redact(builder.item_variation_price_money);
        if (builder.item_variation_price_times_quantity_money != null) builder.item_variation_price_times_quantity_money = Money.ADAPTER.redact(builder.item_variation_price_times_quantity_money);
        if (builder.discount_money != null) builder.discount_money = Money.ADAPTER.redact(builder.discount_money);
        if (builder.tax_money != null) builder.tax_money = Money.ADAPTER.redact(builder.tax_money);
        if (builder.total_money != null) builder.total_money = Money.ADAPTER.redact(builder.total_money);
        if (builder.gross_sales_money != null) builder.gross_sales_money = Money.ADAPTER.redact(builder.gross_sales_money);
        if (builder.taxable_amount != null) builder.taxable_amount = Money.ADAPTER.redact(builder.taxable_amount);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Optional per-feature add-ons, one message per tag from 1 to 6. Tag 3 reuses a type nested in
   * Cart rather than one defined in this file.
   */
  public static final class FeatureDetails extends Message<FeatureDetails, FeatureDetails.Builder> {
    public static final ProtoAdapter<FeatureDetails> ADAPTER = new ProtoAdapter_FeatureDetails();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Itemization$FeatureDetails$AppointmentsServiceDetails#ADAPTER"
    )
    public final AppointmentsServiceDetails appointments_service_details;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Itemization$FeatureDetails$Seating#ADAPTER"
    )
    public final Seating seating;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$PricingEngineState#ADAPTER"
    )
    public final Cart.FeatureDetails.PricingEngineState pricing_engine_state;

    /**
     * An IdPair at tag 4, the same type the itemization uses for its own id.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.IdPair#ADAPTER"
    )
    public final IdPair course_id_pair;

    /**
     * An empty marker message. Setting it to a KitchenDisplay with no bytes still writes a tag-5
     * key and a zero length, which null does not, so presence itself carries meaning on the wire.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.client.bills.Itemization$FeatureDetails$KitchenDisplay#ADAPTER"
    )
    public final KitchenDisplay kitchen_display;

    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.client.bills.Itemization$FeatureDetails$InheritedItemizationDetails#ADAPTER"
    )
    public final InheritedItemizationDetails inherited_itemization_details;

    public FeatureDetails(AppointmentsServiceDetails appointments_service_details, Seating seating,
        Cart.FeatureDetails.PricingEngineState pricing_engine_state, IdPair course_id_pair,
        KitchenDisplay kitchen_display,
        InheritedItemizationDetails inherited_itemization_details) {
      this(appointments_service_details, seating, pricing_engine_state, course_id_pair,
          kitchen_display, inherited_itemization_details, ByteString.EMPTY);
    }

    public FeatureDetails(AppointmentsServiceDetails appointments_service_details, Seating seating,
        Cart.FeatureDetails.PricingEngineState pricing_engine_state, IdPair course_id_pair,
        KitchenDisplay kitchen_display, InheritedItemizationDetails inherited_itemization_details,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.appointments_service_details = appointments_service_details;
      this.seating = seating;
      this.pricing_engine_state = pricing_engine_state;
      this.course_id_pair = course_id_pair;
      this.kitchen_display = kitchen_display;
      this.inherited_itemization_details = inherited_itemization_details;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.appointments_service_details = appointments_service_details;
      builder.seating = seating;
      builder.pricing_engine_state = pricing_engine_state;
      builder.course_id_pair = course_id_pair;
      builder.kitchen_display = kitchen_display;
      builder.inherited_itemization_details = inherited_itemization_details;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof FeatureDetails)) return false;
      FeatureDetails o = (FeatureDetails) other;
      // All six parts and the unknown bytes must match. Because empty markers are compared by
      // their unknown bytes, two bare markers are equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(appointments_service_details, o.appointments_service_details)
          && Internal.equals(seating, o.seating)
          && Internal.equals(pricing_engine_state, o.pricing_engine_state)
          && Internal.equals(course_id_pair, o.course_id_pair)
          && Internal.equals(kitchen_display, o.kitchen_display)
          && Internal.equals(inherited_itemization_details, o.inherited_itemization_details);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (appointments_service_details != null ? appointments_service_details.hashCode() : 0);
        result = result * 37 + (seating != null ? seating.hashCode() : 0);
        result = result * 37 + (pricing_engine_state != null ? pricing_engine_state.hashCode() : 0);
        result = result * 37 + (course_id_pair != null ? course_id_pair.hashCode() : 0);
        result = result * 37 + (kitchen_display != null ? kitchen_display.hashCode() : 0);
        result = result * 37 + (inherited_itemization_details != null ? inherited_itemization_details.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (appointments_service_details != null) builder.append(", appointments_service_details=").append(appointments_service_details);
      if (seating != null) builder.append(", seating=").append(seating);
      if (pricing_engine_state != null) builder.append(", pricing_engine_state=").append(pricing_engine_state);
      if (course_id_pair != null) builder.append(", course_id_pair=").append(course_id_pair);
      if (kitchen_display != null) builder.append(", kitchen_display=").append(kitchen_display);
      if (inherited_itemization_details != null) builder.append(", inherited_itemization_details=").append(inherited_itemization_details);
      // Yields FeatureDetails{} when no feature part is set.
      return builder.replace(0, 2, "FeatureDetails{").append('}').toString();
    }

    /**
     * Service booking data: a string id, two int64 durations, an enum pricing type, repeated
     * intermissions and resources, and an int32 ordinal.
     */
    public static final class AppointmentsServiceDetails extends Message<AppointmentsServiceDetails, AppointmentsServiceDetails.Builder> {
      public static final ProtoAdapter<AppointmentsServiceDetails> ADAPTER = new ProtoAdapter_AppointmentsServiceDetails();

      private static final long serialVersionUID = 0L;

      public static final String DEFAULT_SERVICE_ID = "";

      /**
       * Zero defaults for the two durations and the ordinal. As elsewhere, an unset value stays
       * null rather than 0.
       */
      public static final Long DEFAULT_SERVICE_DURATION = 0L;

      public static final Long DEFAULT_TRANSITION_TIME_DURATION = 0L;

      public static final Integer DEFAULT_ORDINAL = 0;

      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String service_id;

      /**
       * int64 varint. Small non-negative values are short (90 takes 1 byte, 300 takes 2), while
       * any negative value takes 10 bytes.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public final Long service_duration;

      @WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public final Long transition_time_duration;

      @WireField(
          tag = 4,
          adapter = "com.squareup.api.items.PricingType#ADAPTER"
      )
      public final PricingType pricing_type;

      @WireField(
          tag = 5,
          adapter = "com.squareup.api.items.Intermission#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<Intermission> intermissions;

      @WireField(
          tag = 6,
          adapter = "com.squareup.protos.client.bills.Itemization$FeatureDetails$AppointmentsServiceDetails$ResourceDetails#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<ResourceDetails> resources;

      /**
       * int32 at tag 7. A negative ordinal is sign-extended and also costs 10 bytes on the wire.
       */
      @WireField(
          tag = 7,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      public final Integer ordinal;

      public AppointmentsServiceDetails(String service_id, Long service_duration,
          Long transition_time_duration, PricingType pricing_type, List<Intermission> intermissions,
          List<ResourceDetails> resources, Integer ordinal) {
        this(service_id, service_duration, transition_time_duration, pricing_type, intermissions,
            resources, ordinal, ByteString.EMPTY);
      }

      public AppointmentsServiceDetails(String service_id, Long service_duration,
          Long transition_time_duration, PricingType pricing_type, List<Intermission> intermissions,
          List<ResourceDetails> resources, Integer ordinal, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.service_id = service_id;
        this.service_duration = service_duration;
        this.transition_time_duration = transition_time_duration;
        this.pricing_type = pricing_type;
        // Both repeated fields become unmodifiable copies, and null elements fail here.
        this.intermissions = Internal.immutableCopyOf("intermissions", intermissions);
        this.resources = Internal.immutableCopyOf("resources", resources);
        this.ordinal = ordinal;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.service_id = service_id;
        builder.service_duration = service_duration;
        builder.transition_time_duration = transition_time_duration;
        builder.pricing_type = pricing_type;
        // Mutable copies for the builder so its list edits never reach this message.
        builder.intermissions = Internal.copyOf(intermissions);
        builder.resources = Internal.copyOf(resources);
        builder.ordinal = ordinal;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppointmentsServiceDetails)) return false;
        AppointmentsServiceDetails o = (AppointmentsServiceDetails) other;
        // Lists compare in order, so the same resources listed in a different order make two
        // details unequal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(service_id, o.service_id)
            && Internal.equals(service_duration, o.service_duration)
            && Internal.equals(transition_time_duration, o.transition_time_duration)
            && Internal.equals(pricing_type, o.pricing_type)
            && intermissions.equals(o.intermissions)
            && resources.equals(o.resources)
            && Internal.equals(ordinal, o.ordinal);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (service_id != null ? service_id.hashCode() : 0);
          result = result * 37 + (service_duration != null ? service_duration.hashCode() : 0);
          result = result * 37 + (transition_time_duration != null ? transition_time_duration.hashCode() : 0);
          result = result * 37 + (pricing_type != null ? pricing_type.hashCode() : 0);
          result = result * 37 + intermissions.hashCode();
          result = result * 37 + resources.hashCode();
          // ordinal is folded in last. Like the other boxed numbers, null counts as 0 and a set
          // value adds its own hash.
          result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        // service_id is sanitized, while numbers, the enum and the lists print directly.
        if (service_id != null) builder.append(", service_id=").append(Internal.sanitize(service_id));
        if (service_duration != null) builder.append(", service_duration=").append(service_duration);
        if (transition_time_duration != null) builder.append(", transition_time_duration=").append(transition_time_duration);
        if (pricing_type != null) builder.append(", pricing_type=").append(pricing_type);
        if (!intermissions.isEmpty()) builder.append(", intermissions=").append(intermissions);
        if (!resources.isEmpty()) builder.append(", resources=").append(resources);
        if (ordinal != null) builder.append(", ordinal=").append(ordinal);
        return builder.replace(0, 2, "AppointmentsServiceDetails{").append('}').toString();
      }

      /**
       * Two strings per resource: a token at tag 1 and a name at tag 2.
       */
      public static final class ResourceDetails extends Message<ResourceDetails, ResourceDetails.Builder> {
        public static final ProtoAdapter<ResourceDetails> ADAPTER = new ProtoAdapter_ResourceDetails();

        private static final long serialVersionUID = 0L;

        public static final String DEFAULT_RESOURCE_TOKEN = "";

        public static final String DEFAULT_NAME = "";

        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String resource_token;

        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String name;

        public ResourceDetails(String resource_token, String name) {
          this(resource_token, name, ByteString.EMPTY);
        }

        public ResourceDetails(String resource_token, String name, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.resource_token = resource_token;
          this.name = name;
        }

        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.resource_token = resource_token;
          builder.name = name;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof ResourceDetails)) return false;
          ResourceDetails o = (ResourceDetails) other;
          // Both strings and the unknown bytes must match. Null and a set string never match.
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(resource_token, o.resource_token)
              && Internal.equals(name, o.name);
        }

        @Override
        public int hashCode() {
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (resource_token != null ? resource_token.hashCode() : 0);
            // For example, unknown-bytes hash 2, token hash 1 and a null name give (2*37+1)*37+0 =
            // 2775.
            result = result * 37 + (name != null ? name.hashCode() : 0);
            hashCode = result;
          }
          return result;
        }

        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          if (resource_token != null) builder.append(", resource_token=").append(Internal.sanitize(resource_token));
          if (name != null) builder.append(", name=").append(Internal.sanitize(name));
          // Both strings are sanitized before printing.
          return builder.replace(0, 2, "ResourceDetails{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<ResourceDetails, Builder> {
          public String resource_token;

          public String name;

          public Builder() {
          }

          public Builder resource_token(String resource_token) {
            this.resource_token = resource_token;
            return this;
          }

          public Builder name(String name) {
            this.name = name;
            return this;
          }

          @Override
          public ResourceDetails build() {
            return new ResourceDetails(resource_token, name, super.buildUnknownFields());
          }
        }

        private static final class ProtoAdapter_ResourceDetails extends ProtoAdapter<ResourceDetails> {
          public ProtoAdapter_ResourceDetails() {
            super(FieldEncoding.LENGTH_DELIMITED, ResourceDetails.class, "type.googleapis.com/squareup.client.bills.Itemization.FeatureDetails.AppointmentsServiceDetails.ResourceDetails", Syntax.PROTO_2, null);
          }

          @Override
          public int encodedSize(ResourceDetails value) {
            // The two strings are sized independently. A null name adds 0 bytes, and a 4-byte name
            // adds 6 (key, length, body).
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.resource_token)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                + value.unknownFields().size();
          }

          @Override
          public void encode(ProtoWriter writer, ResourceDetails value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.resource_token);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            writer.writeBytes(value.unknownFields());
          }

          @Override
          public ResourceDetails decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
                case 1: builder.resource_token(ProtoAdapter.STRING.decode(reader)); break;
                // A repeated tag 2 keeps the last name.
                case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
                default: {
                  reader.readUnknownField(tag);
                }
              }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
          }

          @Override
          public ResourceDetails redact(ResourceDetails value) {
            // Both strings survive. Only the unknown bytes are removed.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }

      /**
       * Mutable staging area for AppointmentsServiceDetails. The list fields are public and can be
       * appended to directly.
       */
      public static final class Builder extends Message.Builder<AppointmentsServiceDetails, Builder> {
        public String service_id;

        public Long service_duration;

        public Long transition_time_duration;

        public PricingType pricing_type;

        public List<Intermission> intermissions;

        public List<ResourceDetails> resources;

        public Integer ordinal;

        /**
         * Lists start empty so decode can append intermissions and resources as they arrive.
         */
        public Builder() {
          intermissions = Internal.newMutableList();
          resources = Internal.newMutableList();
        }

        public Builder service_id(String service_id) {
          this.service_id = service_id;
          return this;
        }

        public Builder service_duration(Long service_duration) {
          this.service_duration = service_duration;
          return this;
        }

        public Builder transition_time_duration(Long transition_time_duration) {
          this.transition_time_duration = transition_time_duration;
          return this;
        }

        public Builder pricing_type(PricingType pricing_type) {
          this.pricing_type = pricing_type;
          return this;
        }

        public Builder intermissions(List<Intermission> intermissions) {
          // Rejects null elements; the list itself is stored by reference until build() copies it.
          Internal.checkElementsNotNull(intermissions);
          this.intermissions = intermissions;
          return this;
        }

        public Builder resources(List<ResourceDetails> resources) {
          // Same null-element check for resources before the list is stored.
          Internal.checkElementsNotNull(resources);
          this.resources = resources;
          return this;
        }

        public Builder ordinal(Integer ordinal) {
          this.ordinal = ordinal;
          return this;
        }

        @Override
        public AppointmentsServiceDetails build() {
          // Unknown bytes collected during decode are attached here, and the constructor makes the
          // list copies.
          return new AppointmentsServiceDetails(service_id, service_duration,
              transition_time_duration, pricing_type, intermissions, resources, ordinal,
              super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_AppointmentsServiceDetails extends ProtoAdapter<AppointmentsServiceDetails> {
        public ProtoAdapter_AppointmentsServiceDetails() {
          super(FieldEncoding.LENGTH_DELIMITED, AppointmentsServiceDetails.class, "type.googleapis.com/squareup.client.bills.Itemization.FeatureDetails.AppointmentsServiceDetails", Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(AppointmentsServiceDetails value) {
          // Seven fields plus unknown bytes. Two repeated lists are sized per element, and the
          // boxed numbers add 0 when null.
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.service_id)
              + ProtoAdapter.INT64.encodedSizeWithTag(2, value.service_duration)
              + ProtoAdapter.INT64.encodedSizeWithTag(3, value.transition_time_duration)
              + PricingType.ADAPTER.encodedSizeWithTag(4, value.pricing_type)
              + Intermission.ADAPTER.asRepeated().encodedSizeWithTag(5, value.intermissions)
              + ResourceDetails.ADAPTER.asRepeated().encodedSizeWithTag(6, value.resources)
              + ProtoAdapter.INT32.encodedSizeWithTag(7, value.ordinal)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer,
            AppointmentsServiceDetails value) throws IOException {
          // Tag order 1 to 7, then the unknown bytes, matching encodedSize.
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.service_id);
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.service_duration);
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.transition_time_duration);
          PricingType.ADAPTER.encodeWithTag(writer, 4, value.pricing_type);
          Intermission.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.intermissions);
          ResourceDetails.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.resources);
          ProtoAdapter.INT32.encodeWithTag(writer, 7, value.ordinal);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public AppointmentsServiceDetails decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.service_id(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.service_duration(ProtoAdapter.INT64.decode(reader)); break;
              case 3: builder.transition_time_duration(ProtoAdapter.INT64.decode(reader)); break;
              case 4: {
                // pricing_type uses the same fallback as the other enums. A number its adapter
                // does not recognize leaves the field null and keeps the value under tag 4 as an
                // unknown varint.
                try {
                  builder.pricing_type(PricingType.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              // Each tag-5 occurrence appends one intermission, so list order follows the wire.
              case 5: builder.intermissions.add(Intermission.ADAPTER.decode(reader)); break;
              // Each tag-6 occurrence appends one resource in wire order.
              case 6: builder.resources.add(ResourceDetails.ADAPTER.decode(reader)); break;
              case 7: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public AppointmentsServiceDetails redact(AppointmentsServiceDetails value) {
          Builder builder = value.newBuilder();
          // Only the two lists are redacted. service_id, the durations, pricing_type and ordinal
          // are kept as they are.
          Internal.redactElements(builder.intermissions, Intermission.ADAPTER);
          Internal.redactElements(builder.resources, ResourceDetails.ADAPTER);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Wraps a single optional Destination at tag 1.
     */
    public static final class Seating extends Message<Seating, Seating.Builder> {
      public static final ProtoAdapter<Seating> ADAPTER = new ProtoAdapter_Seating();

      private static final long serialVersionUID = 0L;

      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.bills.Itemization$FeatureDetails$Seating$Destination#ADAPTER"
      )
      public final Destination destination;

      public Seating(Destination destination) {
        this(destination, ByteString.EMPTY);
      }

      public Seating(Destination destination, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.destination = destination;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.destination = destination;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Seating)) return false;
        Seating o = (Seating) other;
        // Equal when the destinations match under their own equals and the unknown bytes match.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(destination, o.destination);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (destination != null ? destination.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (destination != null) builder.append(", destination=").append(destination);
        return builder.replace(0, 2, "Seating{").append('}').toString();
      }

      /**
       * Seat placement: an enum Type at tag 1 and a repeated list of seat IdPairs at tag 2.
       */
      public static final class Destination extends Message<Destination, Destination.Builder> {
        public static final ProtoAdapter<Destination> ADAPTER = new ProtoAdapter_Destination();

        private static final long serialVersionUID = 0L;

        /**
         * UNKNOWN, numbered 0, is the default type. Unlike the other enums in this file, 0 is a
         * real constant here, so a 0 on the wire decodes to UNKNOWN instead of being kept as
         * unknown bytes.
         */
        public static final Type DEFAULT_TYPE = Type.UNKNOWN;

        @WireField(
            tag = 1,
            adapter = "com.squareup.protos.client.bills.Itemization$FeatureDetails$Seating$Destination$Type#ADAPTER"
        )
        public final Type type;

        @WireField(
            tag = 2,
            adapter = "com.squareup.protos.client.IdPair#ADAPTER",
            label = WireField.Label.REPEATED
        )
        public final List<IdPair> seat_id_pair;

        public Destination(Type type, List<IdPair> seat_id_pair) {
          this(type, seat_id_pair, ByteString.EMPTY);
        }

        public Destination(Type type, List<IdPair> seat_id_pair, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.type = type;
          // The seat list becomes an unmodifiable, null-free copy.
          this.seat_id_pair = Internal.immutableCopyOf("seat_id_pair", seat_id_pair);
        }

        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.type = type;
          builder.seat_id_pair = Internal.copyOf(seat_id_pair);
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof Destination)) return false;
          Destination o = (Destination) other;
          // The type is compared by constant and the seat list in order.
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(type, o.type)
              && seat_id_pair.equals(o.seat_id_pair);
        }

        @Override
        public int hashCode() {
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + seat_id_pair.hashCode();
            hashCode = result;
          }
          return result;
        }

        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          if (type != null) builder.append(", type=").append(type);
          // The seat list is printed only when non-empty.
          if (!seat_id_pair.isEmpty()) builder.append(", seat_id_pair=").append(seat_id_pair);
          return builder.replace(0, 2, "Destination{").append('}').toString();
        }

        public enum Type implements WireEnum {
          UNKNOWN(0),

          TABLE_SHARE(1),

          SEAT(2);

          public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

          private final int value;

          Type(int value) {
            this.value = value;
          }

          /**
           * Only 0, 1 and 2 map to constants; anything else returns null.
           */
          public static Type fromValue(int value) {
            switch (value) {
              case 0: return UNKNOWN;
              case 1: return TABLE_SHARE;
              case 2: return SEAT;
              default: return null;
            }
          }

          @Override
          public int getValue() {
            return value;
          }

          private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
            ProtoAdapter_Type() {
              // UNKNOWN, the zero-numbered constant, is passed as this adapter's identity value,
              // where the other enum adapters in this file pass null.
              super(Type.class, Syntax.PROTO_2, Type.UNKNOWN);
            }

            @Override
            protected Type fromValue(int value) {
              return Type.fromValue(value);
            }
          }
        }

        public static final class Builder extends Message.Builder<Destination, Builder> {
          public Type type;

          public List<IdPair> seat_id_pair;

          public Builder() {
            // Starts with an empty seat list so decode can append directly.
            seat_id_pair = Internal.newMutableList();
          }

          public Builder type(Type type) {
            this.type = type;
            return this;
          }

          public Builder seat_id_pair(List<IdPair> seat_id_pair) {
            // Rejects null seat ids; the list is copied later by the constructor.
            Internal.checkElementsNotNull(seat_id_pair);
            this.seat_id_pair = seat_id_pair;
            return this;
          }

          @Override
          public Destination build() {
            return new Destination(type, seat_id_pair, super.buildUnknownFields());
          }
        }

        private static final class ProtoAdapter_Destination extends ProtoAdapter<Destination> {
          public ProtoAdapter_Destination() {
            super(FieldEncoding.LENGTH_DELIMITED, Destination.class, "type.googleapis.com/squareup.client.bills.Itemization.FeatureDetails.Seating.Destination", Syntax.PROTO_2, null);
          }

          @Override
          public int encodedSize(Destination value) {
            // A set type costs a key plus one varint byte. Each seat IdPair adds its own key,
            // length and body.
            return Type.ADAPTER.encodedSizeWithTag(1, value.type)
                + IdPair.ADAPTER.asRepeated().encodedSizeWithTag(2, value.seat_id_pair)
                + value.unknownFields().size();
          }

          @Override
          public void encode(ProtoWriter writer, Destination value) throws IOException {
            Type.ADAPTER.encodeWithTag(writer, 1, value.type);
            IdPair.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.seat_id_pair);
            writer.writeBytes(value.unknownFields());
          }

          @Override
          public Destination decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
                case 1: {
                  // An unrecognized type number, for example 5, is kept as an unknown varint under
                  // tag 1 while type stays null.
                  try {
                    builder.type(Type.ADAPTER.decode(reader));
                  } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                  }
                  break;
                }
                // Each tag-2 occurrence appends one seat id in wire order.
                case 2: builder.seat_id_pair.add(IdPair.ADAPTER.decode(reader)); break;
                default: {
                  reader.readUnknownField(tag);
                }
              }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
          }

          @Override
          public Destination redact(Destination value) {
            Builder builder = value.newBuilder();
            // Each seat IdPair is redacted. The type enum is left unchanged.
            Internal.redactElements(builder.seat_id_pair, IdPair.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }

      /**
       * Single-field builder; build() attaches any collected unknown bytes.
       */
      public static final class Builder extends Message.Builder<Seating, Builder> {
        public Destination destination;

        public Builder() {
        }

        public Builder destination(Destination destination) {
          this.destination = destination;
          return this;
        }

        @Override
        public Seating build() {
          return new Seating(destination, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_Seating extends ProtoAdapter<Seating> {
        public ProtoAdapter_Seating() {
          super(FieldEncoding.LENGTH_DELIMITED, Seating.class, "type.googleapis.com/squareup.client.bills.Itemization.FeatureDetails.Seating", Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(Seating value) {
          // Just the destination's tagged size plus unknown bytes; 0 when neither is present.
          return Destination.ADAPTER.encodedSizeWithTag(1, value.destination)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Seating value) throws IOException {
          Destination.ADAPTER.encodeWithTag(writer, 1, value.destination);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public Seating decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.destination(Destination.ADAPTER.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public Seating redact(Seating value) {
          Builder builder = value.newBuilder();
          // Redacting the destination in turn redacts its seat ids and drops its unknown bytes.
          if (builder.destination != null) builder.destination = Destination.ADAPTER.redact(builder.destination);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Message with no known fields. Every tag read into it is kept as unknown bytes, so it writes
     * back exactly the bytes it was decoded from.
     */
    public static final class KitchenDisplay extends Message<KitchenDisplay, KitchenDisplay.Builder> {
      public static final ProtoAdapter<KitchenDisplay> ADAPTER = new ProtoAdapter_KitchenDisplay();

      private static final long serialVersionUID = 0L;

      public KitchenDisplay() {
        this(ByteString.EMPTY);
      }

      public KitchenDisplay(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof KitchenDisplay)) return false;
        // Equality rests entirely on the unknown bytes.
        return unknownFields().equals(((KitchenDisplay) other).unknownFields());
      }

      @Override
      public int hashCode() {
        // Not cached: the hash is simply that of the unknown bytes, computed on each call.
        return unknownFields().hashCode();
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        // The buffer stays empty, so this always returns KitchenDisplay{}, even when unknown bytes
        // are present.
        return builder.replace(0, 2, "KitchenDisplay{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<KitchenDisplay, Builder> {
        public Builder() {
        }

        @Override
        public KitchenDisplay build() {
          // The only content a built instance can have is the unknown bytes gathered by the
          // builder.
          return new KitchenDisplay(super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_KitchenDisplay extends ProtoAdapter<KitchenDisplay> {
        public ProtoAdapter_KitchenDisplay() {
          super(FieldEncoding.LENGTH_DELIMITED, KitchenDisplay.class, "type.googleapis.com/squareup.client.bills.Itemization.FeatureDetails.KitchenDisplay", Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(KitchenDisplay value) {
          // Size is just the unknown bytes. With none, the enclosing field is only a key and a
          // zero length.
          return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, KitchenDisplay value) throws IOException {
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public KitchenDisplay decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            // The switch has only a default branch, so every tag is skipped and recorded as
            // unknown.
            switch (tag) {
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public KitchenDisplay redact(KitchenDisplay value) {
          // Redaction removes all content and leaves an empty instance.
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Same shape as KitchenDisplay: no known fields, with all content carried as unknown bytes,
     * and held by FeatureDetails at tag 6.
     */
    public static final class InheritedItemizationDetails extends Message<InheritedItemizationDetails, InheritedItemizationDetails.Builder> {
      public static final ProtoAdapter<InheritedItemizationDetails> ADAPTER = new ProtoAdapter_InheritedItemizationDetails();

      private static final long serialVersionUID = 0L;

      public InheritedItemizationDetails() {
        this(ByteString.EMPTY);
      }

      public InheritedItemizationDetails(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof InheritedItemizationDetails)) return false;
        // Two instances are equal exactly when their unknown bytes are equal.
        return unknownFields().equals(((InheritedItemizationDetails) other).unknownFields());
      }

      @Override
      public int hashCode() {
        // Hash of the unknown bytes, recomputed each time rather than cached.
        return unknownFields().hashCode();
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        // Always prints InheritedItemizationDetails{} because there are no fields to append.
        return builder.replace(0, 2, "InheritedItemizationDetails{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<InheritedItemizationDetails, Builder> {
        public Builder() {
        }

        @Override
        public InheritedItemizationDetails build() {
          return new InheritedItemizationDetails(super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_InheritedItemizationDetails extends ProtoAdapter<InheritedItemizationDetails> {
        public ProtoAdapter_InheritedItemizationDetails() {
          super(FieldEncoding.LENGTH_DELIMITED, InheritedItemizationDetails.class, "type.googleapis.com/squareup.client.bills.Itemization.FeatureDetails.InheritedItemizationDetails", Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(InheritedItemizationDetails value) {
          // An instance with no unknown bytes sizes to 0, yet its presence still costs the
          // enclosing key and length.
          return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer,
            InheritedItemizationDetails value) throws IOException {
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public InheritedItemizationDetails decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              // Every tag falls through to the default branch and is kept as unknown bytes.
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public InheritedItemizationDetails redact(InheritedItemizationDetails value) {
          // Clearing the unknown bytes empties this message entirely.
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Mutable staging area for FeatureDetails. Setters store references without copying.
     */
    public static final class Builder extends Message.Builder<FeatureDetails, Builder> {
      public AppointmentsServiceDetails appointments_service_details;

      public Seating seating;

      public Cart.FeatureDetails.PricingEngineState pricing_engine_state;

      public IdPair course_id_pair;

      public KitchenDisplay kitchen_display;

      public InheritedItemizationDetails inherited_itemization_details;

      public Builder() {
      }

      public Builder appointments_service_details(AppointmentsServiceDetails appointments_service_details) {
        this.appointments_service_details = appointments_service_details;
        return this;
      }

      public Builder seating(Seating seating) {
        this.seating = seating;
        return this;
      }

      public Builder pricing_engine_state(Cart.FeatureDetails.PricingEngineState pricing_engine_state) {
        this.pricing_engine_state = pricing_engine_state;
        return this;
      }

      public Builder course_id_pair(IdPair course_id_pair) {
        this.course_id_pair = course_id_pair;
        return this;
      }

      public Builder kitchen_display(KitchenDisplay kitchen_display) {
        this.kitchen_display = kitchen_display;
        return this;
      }

      public Builder inherited_itemization_details(InheritedItemizationDetails inherited_itemization_details) {
        this.inherited_itemization_details = inherited_itemization_details;
        return this;
      }

      @Override
      public FeatureDetails build() {
        return new FeatureDetails(appointments_service_details, seating, pricing_engine_state,
            course_id_pair, kitchen_display, inherited_itemization_details,
            super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_FeatureDetails extends ProtoAdapter<FeatureDetails> {
      public ProtoAdapter_FeatureDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, FeatureDetails.class, "type.googleapis.com/squareup.client.bills.Itemization.FeatureDetails", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(FeatureDetails value) {
        // Six optional nested sizes. Empty markers at tags 5 and 6 still count their key and
        // length when set.
        return AppointmentsServiceDetails.ADAPTER.encodedSizeWithTag(1, value.appointments_service_details)
            + Seating.ADAPTER.encodedSizeWithTag(2, value.seating)
            + Cart.FeatureDetails.PricingEngineState.ADAPTER.encodedSizeWithTag(3, value.pricing_engine_state)
            + IdPair.ADAPTER.encodedSizeWithTag(4, value.course_id_pair)
            + KitchenDisplay.ADAPTER.encodedSizeWithTag(5, value.kitchen_display)
            + InheritedItemizationDetails.ADAPTER.encodedSizeWithTag(6, value.inherited_itemization_details)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, FeatureDetails value) throws IOException {
        // Tag order 1 to 6, then the unknown bytes.
        AppointmentsServiceDetails.ADAPTER.encodeWithTag(writer, 1, value.appointments_service_details);
        Seating.ADAPTER.encodeWithTag(writer, 2, value.seating);
        Cart.FeatureDetails.PricingEngineState.ADAPTER.encodeWithTag(writer, 3, value.pricing_engine_state);
        IdPair.ADAPTER.encodeWithTag(writer, 4, value.course_id_pair);
        KitchenDisplay.ADAPTER.encodeWithTag(writer, 5, value.kitchen_display);
        InheritedItemizationDetails.ADAPTER.encodeWithTag(writer, 6, value.inherited_itemization_details);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public FeatureDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.appointments_service_details(AppointmentsServiceDetails.ADAPTER.decode(reader)); break;
            case 2: builder.seating(Seating.ADAPTER.decode(reader)); break;
            // Decoded with the PricingEngineState adapter that belongs to Cart's nested types.
            case 3: builder.pricing_engine_state(Cart.FeatureDetails.PricingEngineState.ADAPTER.decode(reader)); break;
            case 4: builder.course_id_pair(IdPair.ADAPTER.decode(reader)); break;
            case 5: builder.kitchen_display(KitchenDisplay.ADAPTER.decode(reader)); break;
            case 6: builder.inherited_itemization_details(InheritedItemizationDetails.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public FeatureDetails redact(FeatureDetails value) {
        Builder builder = value.newBuilder();
        // Every present part is redacted through its own adapter. The empty markers come back
        // empty.
        if (builder.appointments_service_details != null) builder.appointments_service_details = AppointmentsServiceDetails.ADAPTER.redact(builder.appointments_service_details);
        if (builder.seating != null) builder.seating = Seating.ADAPTER.redact(builder.seating);
        if (builder.pricing_engine_state != null) builder.pricing_engine_state = Cart.FeatureDetails.PricingEngineState.ADAPTER.redact(builder.pricing_engine_state);
        if (builder.course_id_pair != null) builder.course_id_pair = IdPair.ADAPTER.redact(builder.course_id_pair);
        if (builder.kitchen_display != null) builder.kitchen_display = KitchenDisplay.ADAPTER.redact(builder.kitchen_display);
        if (builder.inherited_itemization_details != null) builder.inherited_itemization_details = InheritedItemizationDetails.ADAPTER.redact(builder.inherited_itemization_details);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Wraps one Employee message at tag 1; an Itemization holds a list of these at tag 7.
   */
  public static final class EmployeeAttribution extends Message<EmployeeAttribution, EmployeeAttribution.Builder> {
    public static final ProtoAdapter<EmployeeAttribution> ADAPTER = new ProtoAdapter_EmployeeAttribution();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.Employee#ADAPTER"
    )
    public final Employee employee;

    public EmployeeAttribution(Employee employee) {
      this(employee, ByteString.EMPTY);
    }

    public EmployeeAttribution(Employee employee, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.employee = employee;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.employee = employee;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof EmployeeAttribution)) return false;
      EmployeeAttribution o = (EmployeeAttribution) other;
      // Equal when the employee messages and the unknown bytes match.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(employee, o.employee);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (employee != null ? employee.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The employee prints through its own toString when set.
      if (employee != null) builder.append(", employee=").append(employee);
      return builder.replace(0, 2, "EmployeeAttribution{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<EmployeeAttribution, Builder> {
      public Employee employee;

      public Builder() {
      }

      public Builder employee(Employee employee) {
        this.employee = employee;
        return this;
      }

      @Override
      public EmployeeAttribution build() {
        return new EmployeeAttribution(employee, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_EmployeeAttribution extends ProtoAdapter<EmployeeAttribution> {
      public ProtoAdapter_EmployeeAttribution() {
        super(FieldEncoding.LENGTH_DELIMITED, EmployeeAttribution.class, "type.googleapis.com/squareup.client.bills.Itemization.EmployeeAttribution", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(EmployeeAttribution value) {
        // The employee's tagged size plus unknown bytes; 0 for an empty attribution.
        return Employee.ADAPTER.encodedSizeWithTag(1, value.employee)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, EmployeeAttribution value) throws IOException {
        Employee.ADAPTER.encodeWithTag(writer, 1, value.employee);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public EmployeeAttribution decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag 1 replaces the employee read earlier.
            case 1: builder.employee(Employee.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public EmployeeAttribution redact(EmployeeAttribution value) {
        Builder builder = value.newBuilder();
        // Redacts the employee through Employee.ADAPTER, whose rules decide which employee fields
        // are cleared.
        if (builder.employee != null) builder.employee = Employee.ADAPTER.redact(builder.employee);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Catalog context for the whole line item: item, image, category, menu and the options on offer.
   * It is separate from the variation-level BackingDetails nested in ItemVariationDetails.
   */
  public static final class BackingDetails extends Message<BackingDetails, BackingDetails.Builder> {
    public static final ProtoAdapter<BackingDetails> ADAPTER = new ProtoAdapter_BackingDetails();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.api.items.Item#ADAPTER"
    )
    public final Item item;

    @WireField(
        tag = 2,
        adapter = "com.squareup.api.items.ItemImage#ADAPTER"
    )
    public final ItemImage item_image;

    @WireField(
        tag = 3,
        adapter = "com.squareup.api.items.MenuCategory#ADAPTER"
    )
    public final MenuCategory category;

    @WireField(
        tag = 4,
        adapter = "com.squareup.api.items.Menu#ADAPTER"
    )
    public final Menu menu;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.client.bills.Itemization$BackingDetails$AvailableOptions#ADAPTER"
    )
    public final AvailableOptions available_options;

    public BackingDetails(Item item, ItemImage item_image, MenuCategory category, Menu menu,
        AvailableOptions available_options) {
      this(item, item_image, category, menu, available_options, ByteString.EMPTY);
    }

    public BackingDetails(Item item, ItemImage item_image, MenuCategory category, Menu menu,
        AvailableOptions available_options, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.item = item;
      this.item_image = item_image;
      this.category = category;
      this.menu = menu;
      this.available_options = available_options;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.item = item;
      builder.item_image = item_image;
      builder.category = category;
      builder.menu = menu;
      builder.available_options = available_options;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BackingDetails)) return false;
      BackingDetails o = (BackingDetails) other;
      // Five nested messages and the unknown bytes take part, each message compared by its own
      // equals.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(item, o.item)
          && Internal.equals(item_image, o.item_image)
          && Internal.equals(category, o.category)
          && Internal.equals(menu, o.menu)
          && Internal.equals(available_options, o.available_options);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (item != null ? item.hashCode() : 0);
        result = result * 37 + (item_image != null ? item_image.hashCode() : 0);
        result = result * 37 + (category != null ? category.hashCode() : 0);
        result = result * 37 + (menu != null ? menu.hashCode() : 0);
        // available_options is folded in last, after item, image, category and menu, so moving a
        // field changes every later multiplication.
        result = result * 37 + (available_options != null ? available_options.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (item != null) builder.append(", item=").append(item);
      if (item_image != null) builder.append(", item_image=").append(item_image);
      if (category != null) builder.append(", category=").append(category);
      if (menu != null) builder.append(", menu=").append(menu);
      if (available_options != null) builder.append(", available_options=").append(available_options);
      return builder.replace(0, 2, "BackingDetails{").append('}').toString();
    }

    /**
     * Two repeated lists: catalog variations at tag 1, and modifier lists (each with its options)
     * at tag 2.
     */
    public static final class AvailableOptions extends Message<AvailableOptions, AvailableOptions.Builder> {
      public static final ProtoAdapter<AvailableOptions> ADAPTER = new ProtoAdapter_AvailableOptions();

      private static final long serialVersionUID = 0L;

      @WireField(
          tag = 1,
          adapter = "com.squareup.api.items.ItemVariation#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<ItemVariation> item_variation;

      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.bills.Itemization$BackingDetails$AvailableOptions$ModifierList#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<ModifierList> modifier_list;

      public AvailableOptions(List<ItemVariation> item_variation,
          List<ModifierList> modifier_list) {
        this(item_variation, modifier_list, ByteString.EMPTY);
      }

      public AvailableOptions(List<ItemVariation> item_variation, List<ModifierList> modifier_list,
          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Both lists become unmodifiable, null-free copies.
        this.item_variation = Internal.immutableCopyOf("item_variation", item_variation);
        this.modifier_list = Internal.immutableCopyOf("modifier_list", modifier_list);
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.item_variation = Internal.copyOf(item_variation);
        builder.modifier_list = Internal.copyOf(modifier_list);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AvailableOptions)) return false;
        AvailableOptions o = (AvailableOptions) other;
        // Both lists are compared in order.
        return unknownFields().equals(o.unknownFields())
            && item_variation.equals(o.item_variation)
            && modifier_list.equals(o.modifier_list);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + item_variation.hashCode();
          result = result * 37 + modifier_list.hashCode();
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!item_variation.isEmpty()) builder.append(", item_variation=").append(item_variation);
        if (!modifier_list.isEmpty()) builder.append(", modifier_list=").append(modifier_list);
        return builder.replace(0, 2, "AvailableOptions{").append('}').toString();
      }

      /**
       * Pairs one catalog modifier list with the repeated options that belong to it.
       */
      public static final class ModifierList extends Message<ModifierList, ModifierList.Builder> {
        public static final ProtoAdapter<ModifierList> ADAPTER = new ProtoAdapter_ModifierList();

        private static final long serialVersionUID = 0L;

        @WireField(
            tag = 1,
            adapter = "com.squareup.api.items.ItemModifierList#ADAPTER"
        )
        public final ItemModifierList modifier_list;

        @WireField(
            tag = 2,
            adapter = "com.squareup.api.items.ItemModifierOption#ADAPTER",
            label = WireField.Label.REPEATED
        )
        public final List<ItemModifierOption> modifier_option;

        public ModifierList(ItemModifierList modifier_list,
            List<ItemModifierOption> modifier_option) {
          this(modifier_list, modifier_option, ByteString.EMPTY);
        }

        public ModifierList(ItemModifierList modifier_list, List<ItemModifierOption> modifier_option,
            ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.modifier_list = modifier_list;
          // The option list is copied into an unmodifiable, null-free list.
          this.modifier_option = Internal.immutableCopyOf("modifier_option", modifier_option);
        }

        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.modifier_list = modifier_list;
          builder.modifier_option = Internal.copyOf(modifier_option);
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof ModifierList)) return false;
          ModifierList o = (ModifierList) other;
          // The modifier list message and the ordered option list must both match.
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(modifier_list, o.modifier_list)
              && modifier_option.equals(o.modifier_option);
        }

        @Override
        public int hashCode() {
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (modifier_list != null ? modifier_list.hashCode() : 0);
            // The option list hash follows java.util.List rules and agrees with the ordered
            // equality.
            result = result * 37 + modifier_option.hashCode();
            hashCode = result;
          }
          return result;
        }

        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          if (modifier_list != null) builder.append(", modifier_list=").append(modifier_list);
          if (!modifier_option.isEmpty()) builder.append(", modifier_option=").append(modifier_option);
          return builder.replace(0, 2, "ModifierList{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<ModifierList, Builder> {
          public ItemModifierList modifier_list;

          public List<ItemModifierOption> modifier_option;

          public Builder() {
            // Starts with an empty option list so decode can append.
            modifier_option = Internal.newMutableList();
          }

          public Builder modifier_list(ItemModifierList modifier_list) {
            this.modifier_list = modifier_list;
            return this;
          }

          public Builder modifier_option(List<ItemModifierOption> modifier_option) {
            // Rejects null options before storing the list by reference.
            Internal.checkElementsNotNull(modifier_option);
            this.modifier_option = modifier_option;
            return this;
          }

          @Override
          public ModifierList build() {
            return new ModifierList(modifier_list, modifier_option, super.buildUnknownFields());
          }
        }

        private static final class ProtoAdapter_ModifierList extends ProtoAdapter<ModifierList> {
          public ProtoAdapter_ModifierList() {
            super(FieldEncoding.LENGTH_DELIMITED, ModifierList.class, "type.googleapis.com/squareup.client.bills.Itemization.BackingDetails.AvailableOptions.ModifierList", Syntax.PROTO_2, null);
          }

          @Override
          public int encodedSize(ModifierList value) {
            // The catalog list adds its tagged size, and each option adds its own tagged entry.
            return ItemModifierList.ADAPTER.encodedSizeWithTag(1, value.modifier_list)
                + ItemModifierOption.ADAPTER.asRepeated().encodedSizeWithTag(2, value.modifier_option)
                + value.unknownFields().size();
          }

          @Override
          public void encode(ProtoWriter writer, ModifierList value) throws IOException {
            ItemModifierList.ADAPTER.encodeWithTag(writer, 1, value.modifier_list);
            ItemModifierOption.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.modifier_option);
            writer.writeBytes(value.unknownFields());
          }

          @Override
          public ModifierList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
                case 1: builder.modifier_list(ItemModifierList.ADAPTER.decode(reader)); break;
                // Each tag-2 occurrence appends one option in wire order.
                case 2: builder.modifier_option.add(ItemModifierOption.ADAPTER.decode(reader)); break;
                default: {
                  reader.readUnknownField(tag);
                }
              }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
          }

          @Override
          public ModifierList redact(ModifierList value) {
            Builder builder = value.newBuilder();
            // The modifier list is redacted, and each option is redacted in the builder's copied
            // list.
            if (builder.modifier_list != null) builder.modifier_list = ItemModifierList.ADAPTER.redact(builder.modifier_list);
            Internal.redactElements(builder.modifier_option, ItemModifierOption.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }

      /**
       * Mutable staging area for AvailableOptions, with both lists public for direct appends.
       */
      public static final class Builder extends Message.Builder<AvailableOptions, Builder> {
        public List<ItemVariation> item_variation;

        public List<ModifierList> modifier_list;

        public Builder() {
          // Both lists start empty so decode can append to them.
          item_variation = Internal.newMutableList();
          modifier_list = Internal.newMutableList();
        }

        public Builder item_variation(List<ItemVariation> item_variation) {
          // Null variations are rejected here; the copy happens in the constructor.
          Internal.checkElementsNotNull(item_variation);
          this.item_variation = item_variation;
          return this;
        }

        public Builder modifier_list(List<ModifierList> modifier_list) {
          // Null modifier lists are rejected here; the copy happens in the constructor.
          Internal.checkElementsNotNull(modifier_list);
          this.modifier_list = modifier_list;
          return this;
        }

        @Override
        public AvailableOptions build() {
          return new AvailableOptions(item_variation, modifier_list, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_AvailableOptions extends ProtoAdapter<AvailableOptions> {
        public ProtoAdapter_AvailableOptions() {
          super(FieldEncoding.LENGTH_DELIMITED, AvailableOptions.class, "type.googleapis.com/squareup.client.bills.Itemization.BackingDetails.AvailableOptions", Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(AvailableOptions value) {
          // Each variation and each modifier list is sized as its own tagged entry.
          return ItemVariation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.item_variation)
              + ModifierList.ADAPTER.asRepeated().encodedSizeWithTag(2, value.modifier_list)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AvailableOptions value) throws IOException {
          ItemVariation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.item_variation);
          ModifierList.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.modifier_list);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public AvailableOptions decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              // Variations and modifier lists may be interleaved on the wire, and each goes to its
              // own list.
              case 1: builder.item_variation.add(ItemVariation.ADAPTER.decode(reader)); break;
              case 2: builder.modifier_list.add(ModifierList.ADAPTER.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public AvailableOptions redact(AvailableOptions value) {
          Builder builder = value.newBuilder();
          // Both lists are redacted element by element in the builder's copies.
          Internal.redactElements(builder.item_variation, ItemVariation.ADAPTER);
          Internal.redactElements(builder.modifier_list, ModifierList.ADAPTER);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Mutable staging area for the line-level BackingDetails. Setters store references.
     */
    public static final class Builder extends Message.Builder<BackingDetails, Builder> {
      public Item item;

      public ItemImage item_image;

      public MenuCategory category;

      public Menu menu;

      public AvailableOptions available_options;

      public Builder() {
      }

      public Builder item(Item item) {
        this.item = item;
        return this;
      }

      public Builder item_image(ItemImage item_image) {
        this.item_image = item_image;
        return this;
      }

      public Builder category(MenuCategory category) {
        this.category = category;
        return this;
      }

      public Builder menu(Menu menu) {
        this.menu = menu;
        return this;
      }

      public Builder available_options(AvailableOptions available_options) {
        this.available_options = available_options;
        return this;
      }

      @Override
      public BackingDetails build() {
        return new BackingDetails(item, item_image, category, menu, available_options,
            super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_BackingDetails extends ProtoAdapter<BackingDetails> {
      public ProtoAdapter_BackingDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, BackingDetails.class, "type.googleapis.com/squareup.client.bills.Itemization.BackingDetails", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(BackingDetails value) {
        // Five optional nested sizes plus unknown bytes.
        return Item.ADAPTER.encodedSizeWithTag(1, value.item)
            + ItemImage.ADAPTER.encodedSizeWithTag(2, value.item_image)
            + MenuCategory.ADAPTER.encodedSizeWithTag(3, value.category)
            + Menu.ADAPTER.encodedSizeWithTag(4, value.menu)
            + AvailableOptions.ADAPTER.encodedSizeWithTag(5, value.available_options)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, BackingDetails value) throws IOException {
        Item.ADAPTER.encodeWithTag(writer, 1, value.item);
        ItemImage.ADAPTER.encodeWithTag(writer, 2, value.item_image);
        MenuCategory.ADAPTER.encodeWithTag(writer, 3, value.category);
        Menu.ADAPTER.encodeWithTag(writer, 4, value.menu);
        AvailableOptions.ADAPTER.encodeWithTag(writer, 5, value.available_options);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public BackingDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Tags 1 to 5 map to their setters. A repeated tag overwrites the earlier value.
            case 1: builder.item(Item.ADAPTER.decode(reader)); break;
            case 2: builder.item_image(ItemImage.ADAPTER.decode(reader)); break;
            case 3: builder.category(MenuCategory.ADAPTER.decode(reader)); break;
            case 4: builder.menu(Menu.ADAPTER.decode(reader)); break;
            case 5: builder.available_options(AvailableOptions.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public BackingDetails redact(BackingDetails value) {
        Builder builder = value.newBuilder();
        // Each of the five nested messages is redacted when present.
        if (builder.item != null) builder.item = Item.ADAPTER.redact(builder.item);
        if (builder.item_image != null) builder.item_image = ItemImage.ADAPTER.redact(builder.item_image);
        if (builder.category != null) builder.category = MenuCategory.ADAPTER.redact(builder.category);
        if (builder.menu != null) builder.menu = Menu.ADAPTER.redact(builder.menu);
        if (builder.available_options != null) builder.available_options = AvailableOptions.ADAPTER.redact(builder.available_options);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * A message with no known fields, distinct from the sku-carrying DisplayDetails inside
   * ItemVariationDetails. The itemization holds this one at tag 10.
   */
  public static final class DisplayDetails extends Message<DisplayDetails, DisplayDetails.Builder> {
    public static final ProtoAdapter<DisplayDetails> ADAPTER = new ProtoAdapter_DisplayDetails();

    private static final long serialVersionUID = 0L;

    public DisplayDetails() {
      this(ByteString.EMPTY);
    }

    public DisplayDetails(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof DisplayDetails)) return false;
      // Equality comes down to the unknown bytes alone.
      return unknownFields().equals(((DisplayDetails) other).unknownFields());
    }

    @Override
    public int hashCode() {
      // Uncached hash of the unknown bytes.
      return unknownFields().hashCode();
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Always prints DisplayDetails{} since nothing is appended.
      return builder.replace(0, 2, "DisplayDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<DisplayDetails, Builder> {
      public Builder() {
      }

      @Override
      public DisplayDetails build() {
        return new DisplayDetails(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_DisplayDetails extends ProtoAdapter<DisplayDetails> {
      public ProtoAdapter_DisplayDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, DisplayDetails.class, "type.googleapis.com/squareup.client.bills.Itemization.DisplayDetails", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(DisplayDetails value) {
        // Encoded size equals the unknown bytes, so 0 when there are none.
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, DisplayDetails value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public DisplayDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // All tags are unknown to this type and are recorded as such.
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public DisplayDetails redact(DisplayDetails value) {
        // Redaction leaves an empty instance.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * One entry in an itemization's repeated event list: an id, an enum type, a timestamp, the
   * creator, a free-text reason and, at tag 6, split details.
   */
  public static final class Event extends Message<Event, Event.Builder> {
    public static final ProtoAdapter<Event> ADAPTER = new ProtoAdapter_Event();

    private static final long serialVersionUID = 0L;

    /**
     * CREATION (1) is the default event type, again not filled in automatically.
     */
    public static final EventType DEFAULT_EVENT_TYPE = EventType.CREATION;

    public static final String DEFAULT_REASON = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.IdPair#ADAPTER"
    )
    public final IdPair event_id_pair;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Itemization$Event$EventType#ADAPTER"
    )
    public final EventType event_type;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
    )
    public final ISO8601Date created_at;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER"
    )
    public final CreatorDetails creator_details;

    /**
     * Free text at tag 5, stored and encoded as given.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String reason;

    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.client.bills.Itemization$Event$SplitEventDetails#ADAPTER"
    )
    public final SplitEventDetails split_event_details;

    public Event(IdPair event_id_pair, EventType event_type, ISO8601Date created_at,
        CreatorDetails creator_details, String reason, SplitEventDetails split_event_details) {
      this(event_id_pair, event_type, created_at, creator_details, reason, split_event_details,
          ByteString.EMPTY);
    }

    public Event(IdPair event_id_pair, EventType event_type, ISO8601Date created_at,
        CreatorDetails creator_details, String reason, SplitEventDetails split_event_details,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.event_id_pair = event_id_pair;
      this.event_type = event_type;
      this.created_at = created_at;
      this.creator_details = creator_details;
      this.reason = reason;
      this.split_event_details = split_event_details;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.event_id_pair = event_id_pair;
      builder.event_type = event_type;
      builder.created_at = created_at;
      builder.creator_details = creator_details;
      builder.reason = reason;
      builder.split_event_details = split_event_details;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Event)) return false;
      Event o = (Event) other;
      // All six fields and the unknown bytes take part. reason is compared as a plain string.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(event_id_pair, o.event_id_pair)
          && Internal.equals(event_type, o.event_type)
          && Internal.equals(created_at, o.created_at)
          && Internal.equals(creator_details, o.creator_details)
          && Internal.equals(reason, o.reason)
          && Internal.equals(split_event_details, o.split_event_details);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (event_id_pair != null ? event_id_pair.hashCode() : 0);
        result = result * 37 + (event_type != null ? event_type.hashCode() : 0);
        result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
        result = result * 37 + (creator_details != null ? creator_details.hashCode() : 0);
        result = result * 37 + (reason != null ? reason.hashCode() : 0);
        // split_event_details is folded in last; a null one adds 0.
        result = result * 37 + (split_event_details != null ? split_event_details.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (event_id_pair != null) builder.append(", event_id_pair=").append(event_id_pair);
      if (event_type != null) builder.append(", event_type=").append(event_type);
      if (created_at != null) builder.append(", created_at=").append(created_at);
      if (creator_details != null) builder.append(", creator_details=").append(creator_details);
      // reason is free text and is sanitized when printed.
      if (reason != null) builder.append(", reason=").append(Internal.sanitize(reason));
      if (split_event_details != null) builder.append(", split_event_details=").append(split_event_details);
      return builder.replace(0, 2, "Event{").append('}').toString();
    }

    /**
     * Eight event kinds numbered 1 to 8. The number, not the ordinal, goes on the wire.
     */
    public enum EventType implements WireEnum {
      CREATION(1),

      DELETE(2),

      VOID(3),

      COMP(4),

      UNCOMP(5),

      DISCOUNT(6),

      REMOVE_DISCOUNT(7),

      SPLIT(8);

      public static final ProtoAdapter<EventType> ADAPTER = new ProtoAdapter_EventType();

      private final int value;

      EventType(int value) {
        this.value = value;
      }

      /**
       * Unmatched numbers, including 0 and 9, return null, which the Event decoder turns into an
       * unknown field.
       */
      public static EventType fromValue(int value) {
        switch (value) {
          case 1: return CREATION;
          case 2: return DELETE;
          case 3: return VOID;
          case 4: return COMP;
          case 5: return UNCOMP;
          case 6: return DISCOUNT;
          case 7: return REMOVE_DISCOUNT;
          case 8: return SPLIT;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_EventType extends EnumAdapter<EventType> {
        ProtoAdapter_EventType() {
          // No identity value is given, matching the other proto2 enums here except
          // Destination.Type.
          super(EventType.class, Syntax.PROTO_2, null);
        }

        @Override
        protected EventType fromValue(int value) {
          return EventType.fromValue(value);
        }
      }
    }

    /**
     * Holds the repeated child entries at tag 1, each pairing two IdPairs.
     */
    public static final class SplitEventDetails extends Message<SplitEventDetails, SplitEventDetails.Builder> {
      public static final ProtoAdapter<SplitEventDetails> ADAPTER = new ProtoAdapter_SplitEventDetails();

      private static final long serialVersionUID = 0L;

      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.bills.Itemization$Event$SplitEventDetails$ChildItemization#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<ChildItemization> child_itemization;

      public SplitEventDetails(List<ChildItemization> child_itemization) {
        this(child_itemization, ByteString.EMPTY);
      }

      public SplitEventDetails(List<ChildItemization> child_itemization, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Child entries become an unmodifiable, null-free copy.
        this.child_itemization = Internal.immutableCopyOf("child_itemization", child_itemization);
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.child_itemization = Internal.copyOf(child_itemization);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SplitEventDetails)) return false;
        SplitEventDetails o = (SplitEventDetails) other;
        // The child lists are compared in order.
        return unknownFields().equals(o.unknownFields())
            && child_itemization.equals(o.child_itemization);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + child_itemization.hashCode();
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        // Printed only when at least one child is present.
        if (!child_itemization.isEmpty()) builder.append(", child_itemization=").append(child_itemization);
        return builder.replace(0, 2, "SplitEventDetails{").append('}').toString();
      }

      /**
       * Two IdPairs: one at tag 1 named for a ticket and one at tag 2 named for a child
       * itemization.
       */
      public static final class ChildItemization extends Message<ChildItemization, ChildItemization.Builder> {
        public static final ProtoAdapter<ChildItemization> ADAPTER = new ProtoAdapter_ChildItemization();

        private static final long serialVersionUID = 0L;

        @WireField(
            tag = 1,
            adapter = "com.squareup.protos.client.IdPair#ADAPTER"
        )
        public final IdPair ticket_id_pair;

        @WireField(
            tag = 2,
            adapter = "com.squareup.protos.client.IdPair#ADAPTER"
        )
        public final IdPair child_itemization_id_pair;

        public ChildItemization(IdPair ticket_id_pair, IdPair child_itemization_id_pair) {
          this(ticket_id_pair, child_itemization_id_pair, ByteString.EMPTY);
        }

        public ChildItemization(IdPair ticket_id_pair, IdPair child_itemization_id_pair,
            ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.ticket_id_pair = ticket_id_pair;
          this.child_itemization_id_pair = child_itemization_id_pair;
        }

        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.ticket_id_pair = ticket_id_pair;
          builder.child_itemization_id_pair = child_itemization_id_pair;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof ChildItemization)) return false;
          ChildItemization o = (ChildItemization) other;
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(ticket_id_pair, o.ticket_id_pair)
              && Internal.equals(child_itemization_id_pair, o.child_itemization_id_pair);
        }

        @Override
        public int hashCode() {
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (ticket_id_pair != null ? ticket_id_pair.hashCode() : 0);
            // For example, unknown-bytes hash 1 with ticket hash 2 and child hash 3 gives
            // (1*37+2)*37+3 = 1446.
            result = result * 37 + (child_itemization_id_pair != null ? child_itemization_id_pair.hashCode() : 0);
            hashCode = result;
          }
          return result;
        }

        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          if (ticket_id_pair != null) builder.append(", ticket_id_pair=").append(ticket_id_pair);
          if (child_itemization_id_pair != null) builder.append(", child_itemization_id_pair=").append(child_itemization_id_pair);
          return builder.replace(0, 2, "ChildItemization{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<ChildItemization, Builder> {
          public IdPair ticket_id_pair;

          public IdPair child_itemization_id_pair;

          public Builder() {
          }

          public Builder ticket_id_pair(IdPair ticket_id_pair) {
            this.ticket_id_pair = ticket_id_pair;
            return this;
          }

          public Builder child_itemization_id_pair(IdPair child_itemization_id_pair) {
            this.child_itemization_id_pair = child_itemization_id_pair;
            return this;
          }

          @Override
          public ChildItemization build() {
            return new ChildItemization(ticket_id_pair, child_itemization_id_pair,
                super.buildUnknownFields());
          }
        }

        private static final class ProtoAdapter_ChildItemization extends ProtoAdapter<ChildItemization> {
          public ProtoAdapter_ChildItemization() {
            super(FieldEncoding.LENGTH_DELIMITED, ChildItemization.class, "type.googleapis.com/squareup.client.bills.Itemization.Event.SplitEventDetails.ChildItemization", Syntax.PROTO_2, null);
          }

          @Override
          public int encodedSize(ChildItemization value) {
            // Two IdPair sizes plus unknown bytes; either may be 0 when unset.
            return IdPair.ADAPTER.encodedSizeWithTag(1, value.ticket_id_pair)
                + IdPair.ADAPTER.encodedSizeWithTag(2, value.child_itemization_id_pair)
                + value.unknownFields().size();
          }

          @Override
          public void encode(ProtoWriter writer, ChildItemization value) throws IOException {
            IdPair.ADAPTER.encodeWithTag(writer, 1, value.ticket_id_pair);
            IdPair.ADAPTER.encodeWithTag(writer, 2, value.child_itemization_id_pair);
            writer.writeBytes(value.unknownFields());
          }

          @Override
          public ChildItemization decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
                case 1: builder.ticket_id_pair(IdPair.ADAPTER.decode(reader)); break;
                // A repeated tag 2 overwrites the child id read earlier.
                case 2: builder.child_itemization_id_pair(IdPair.ADAPTER.decode(reader)); break;
                default: {
                  reader.readUnknownField(tag);
                }
              }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
          }

          @Override
          public ChildItemization redact(ChildItemization value) {
            Builder builder = value.newBuilder();
            // Both ids are redacted through IdPair.ADAPTER when present.
            if (builder.ticket_id_pair != null) builder.ticket_id_pair = IdPair.ADAPTER.redact(builder.ticket_id_pair);
            if (builder.child_itemization_id_pair != null) builder.child_itemization_id_pair = IdPair.ADAPTER.redact(builder.child_itemization_id_pair);
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }

      /**
       * Mutable staging area with a public child list.
       */
      public static final class Builder extends Message.Builder<SplitEventDetails, Builder> {
        public List<ChildItemization> child_itemization;

        public Builder() {
          // Starts with an empty child list so decode can append.
          child_itemization = Internal.newMutableList();
        }

        public Builder child_itemization(List<ChildItemization> child_itemization) {
          // Rejects null children before storing the list by reference.
          Internal.checkElementsNotNull(child_itemization);
          this.child_itemization = child_itemization;
          return this;
        }

        @Override
        public SplitEventDetails build() {
          return new SplitEventDetails(child_itemization, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_SplitEventDetails extends ProtoAdapter<SplitEventDetails> {
        public ProtoAdapter_SplitEventDetails() {
          super(FieldEncoding.LENGTH_DELIMITED, SplitEventDetails.class, "type.googleapis.com/squareup.client.bills.Itemization.Event.SplitEventDetails", Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(SplitEventDetails value) {
          // One tagged entry per child; an empty list adds 0.
          return ChildItemization.ADAPTER.asRepeated().encodedSizeWithTag(1, value.child_itemization)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SplitEventDetails value) throws IOException {
          ChildItemization.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.child_itemization);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public SplitEventDetails decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              // Each tag-1 occurrence appends one child in wire order.
              case 1: builder.child_itemization.add(ChildItemization.ADAPTER.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public SplitEventDetails redact(SplitEventDetails value) {
          Builder builder = value.newBuilder();
          // Each child is redacted in the builder's copied list.
          Internal.redactElements(builder.child_itemization, ChildItemization.ADAPTER);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Mutable staging area for Event. Setters store references and return the builder.
     */
    public static final class Builder extends Message.Builder<Event, Builder> {
      public IdPair event_id_pair;

      public EventType event_type;

      public ISO8601Date created_at;

      public CreatorDetails creator_details;

      public String reason;

      public SplitEventDetails split_event_details;

      public Builder() {
      }

      public Builder event_id_pair(IdPair event_id_pair) {
        this.event_id_pair = event_id_pair;
        return this;
      }

      public Builder event_type(EventType event_type) {
        this.event_type = event_type;
        return this;
      }

      public Builder created_at(ISO8601Date created_at) {
        this.created_at = created_at;
        return this;
      }

      public Builder creator_details(CreatorDetails creator_details) {
        this.creator_details = creator_details;
        return this;
      }

      public Builder reason(String reason) {
        this.reason = reason;
        return this;
      }

      public Builder split_event_details(SplitEventDetails split_event_details) {
        this.split_event_details = split_event_details;
        return this;
      }

      @Override
      public Event build() {
        return new Event(event_id_pair, event_type, created_at, creator_details, reason,
            split_event_details, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Event extends ProtoAdapter<Event> {
      public ProtoAdapter_Event() {
        super(FieldEncoding.LENGTH_DELIMITED, Event.class, "type.googleapis.com/squareup.client.bills.Itemization.Event", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Event value) {
        // Six optional fields plus unknown bytes. event_type adds a key and one varint byte when
        // set.
        return IdPair.ADAPTER.encodedSizeWithTag(1, value.event_id_pair)
            + EventType.ADAPTER.encodedSizeWithTag(2, value.event_type)
            + ISO8601Date.ADAPTER.encodedSizeWithTag(3, value.created_at)
            + CreatorDetails.ADAPTER.encodedSizeWithTag(4, value.creator_details)
            + ProtoAdapter.STRING.encodedSizeWithTag(5, value.reason)
            + SplitEventDetails.ADAPTER.encodedSizeWithTag(6, value.split_event_details)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Event value) throws IOException {
        // Tag order 1 to 6, then the unknown bytes.
        IdPair.ADAPTER.encodeWithTag(writer, 1, value.event_id_pair);
        EventType.ADAPTER.encodeWithTag(writer, 2, value.event_type);
        ISO8601Date.ADAPTER.encodeWithTag(writer, 3, value.created_at);
        CreatorDetails.ADAPTER.encodeWithTag(writer, 4, value.creator_details);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.reason);
        SplitEventDetails.ADAPTER.encodeWithTag(writer, 6, value.split_event_details);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Event decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.event_id_pair(IdPair.ADAPTER.decode(reader)); break;
            case 2: {
              // An event type number outside 1 to 8, such as 12, leaves event_type null and keeps
              // 12 as an unknown varint under tag 2.
              try {
                builder.event_type(EventType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 3: builder.created_at(ISO8601Date.ADAPTER.decode(reader)); break;
            case 4: builder.creator_details(CreatorDetails.ADAPTER.decode(reader)); break;
            // A repeated tag 5 keeps the last reason.
            case 5: builder.reason(ProtoAdapter.STRING.decode(reader)); break;
            case 6: builder.split_event_details(SplitEventDetails.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Event redact(Event value) {
        // Four message fields are redacted. event_type and the reason text are kept, and unknown
        // bytes, including any unrecognized event type number, are dropped.
        Builder builder = value.newBuilder();
        if (builder.event_id_pair != null) builder.event_id_pair = IdPair.ADAPTER.redact(builder.event_id_pair);
        if (builder.created_at != null) builder.created_at = ISO8601Date.ADAPTER.redact(builder.created_at);
        if (builder.creator_details != null) builder.creator_details = CreatorDetails.ADAPTER.redact(builder.creator_details);
        if (builder.split_event_details != null) builder.split_event_details = SplitEventDetails.ADAPTER.redact(builder.split_event_details);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Mutable staging area for an itemization. Setters store references and return the builder for
   * chaining, while build() does the list copying and null checks.
   */
  public static final class Builder extends Message.Builder<Itemization, Builder> {
    public IdPair itemization_id_pair;

    public String quantity;

    public String custom_note;

    public Configuration configuration;

    public Amounts amounts;

    public FeatureDetails feature_details;

    public List<EmployeeAttribution> employee_attributions;

    public Boolean write_only_deleted;

    public BackingDetails write_only_backing_details;

    public DisplayDetails read_only_display_details;

    public Order.QuantityUnit measurement_unit;

    public QuantityEntryType quantity_entry_type;

    public ISO8601Date created_at;

    public List<Event> event;

    public Builder() {
      // Both lists start empty so decode can append attributions and events directly.
      employee_attributions = Internal.newMutableList();
      event = Internal.newMutableList();
    }

    public Builder itemization_id_pair(IdPair itemization_id_pair) {
      this.itemization_id_pair = itemization_id_pair;
      return this;
    }

    public Builder quantity(String quantity) {
      this.quantity = quantity;
      return this;
    }

    public Builder custom_note(String custom_note) {
      this.custom_note = custom_note;
      return this;
    }

    public Builder configuration(Configuration configuration) {
      this.configuration = configuration;
      return this;
    }

    public Builder amounts(Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder feature_details(FeatureDetails feature_details) {
      this.feature_details = feature_details;
      return this;
    }

    public Builder employee_attributions(List<EmployeeAttribution> employee_attributions) {
      // Rejects null attributions; the list is copied later by the constructor.
      Internal.checkElementsNotNull(employee_attributions);
      this.employee_attributions = employee_attributions;
      return this;
    }

    public Builder write_only_deleted(Boolean write_only_deleted) {
      this.write_only_deleted = write_only_deleted;
      return this;
    }

    public Builder write_only_backing_details(BackingDetails write_only_backing_details) {
      this.write_only_backing_details = write_only_backing_details;
      return this;
    }

    public Builder read_only_display_details(DisplayDetails read_only_display_details) {
      this.read_only_display_details = read_only_display_details;
      return this;
    }

    public Builder measurement_unit(Order.QuantityUnit measurement_unit) {
      this.measurement_unit = measurement_unit;
      return this;
    }

    public Builder quantity_entry_type(QuantityEntryType quantity_entry_type) {
      this.quantity_entry_type = quantity_entry_type;
      return this;
    }

    public Builder created_at(ISO8601Date created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder event(List<Event> event) {
      // Rejects null events before storing the list by reference.
      Internal.checkElementsNotNull(event);
      this.event = event;
      return this;
    }

    @Override
    public Itemization build() {
      // The constructor copies the builder's lists, so later changes through the builder never
      // reach the built message.
      return new Itemization(itemization_id_pair, quantity, custom_note, configuration, amounts,
          feature_details, employee_attributions, write_only_deleted, write_only_backing_details,
          read_only_display_details, measurement_unit, quantity_entry_type, created_at, event,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Itemization extends ProtoAdapter<Itemization> {
    public ProtoAdapter_Itemization() {
      super(FieldEncoding.LENGTH_DELIMITED, Itemization.class, "type.googleapis.com/squareup.client.bills.Itemization", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Itemization value) {
      // For example, an itemization with only quantity "2" and quantity_entry_type READ_FROM_SCALE
      // sizes to 3 + 2 = 5 bytes: key, length and one character for tag 2, then key 96 and value 2
      // for tag 12.
      return IdPair.ADAPTER.encodedSizeWithTag(1, value.itemization_id_pair)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.quantity)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.custom_note)
          + Configuration.ADAPTER.encodedSizeWithTag(4, value.configuration)
          + Amounts.ADAPTER.encodedSizeWithTag(5, value.amounts)
          + FeatureDetails.ADAPTER.encodedSizeWithTag(6, value.feature_details)
          + EmployeeAttribution.ADAPTER.asRepeated().encodedSizeWithTag(7, value.employee_attributions)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.write_only_deleted)
          + BackingDetails.ADAPTER.encodedSizeWithTag(9, value.write_only_backing_details)
          + DisplayDetails.ADAPTER.encodedSizeWithTag(10, value.read_only_display_details)
          + Order.QuantityUnit.ADAPTER.encodedSizeWithTag(11, value.measurement_unit)
          + QuantityEntryType.ADAPTER.encodedSizeWithTag(12, value.quantity_entry_type)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(13, value.created_at)
          + Event.ADAPTER.asRepeated().encodedSizeWithTag(14, value.event)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Itemization value) throws IOException {
      // encode and encodedSize must cover the same fields with the same tags, or the length prefix
      // an enclosing message writes would not match the bytes.
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.itemization_id_pair);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.quantity);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.custom_note);
      Configuration.ADAPTER.encodeWithTag(writer, 4, value.configuration);
      Amounts.ADAPTER.encodeWithTag(writer, 5, value.amounts);
      FeatureDetails.ADAPTER.encodeWithTag(writer, 6, value.feature_details);
      EmployeeAttribution.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.employee_attributions);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.write_only_deleted);
      BackingDetails.ADAPTER.encodeWithTag(writer, 9, value.write_only_backing_details);
      DisplayDetails.ADAPTER.encodeWithTag(writer, 10, value.read_only_display_details);
      Order.QuantityUnit.ADAPTER.encodeWithTag(writer, 11, value.measurement_unit);
      QuantityEntryType.ADAPTER.encodeWithTag(writer, 12, value.quantity_entry_type);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 13, value.created_at);
      Event.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.event);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Itemization decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.itemization_id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.quantity(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.custom_note(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.configuration(Configuration.ADAPTER.decode(reader)); break;
          case 5: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          case 6: builder.feature_details(FeatureDetails.ADAPTER.decode(reader)); break;
          // Each tag-7 occurrence appends one attribution in wire order.
          case 7: builder.employee_attributions.add(EmployeeAttribution.ADAPTER.decode(reader)); break;
          // write_only_deleted is read as a bool varint. If tag 8 appears twice, the last value
          // wins.
          case 8: builder.write_only_deleted(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.write_only_backing_details(BackingDetails.ADAPTER.decode(reader)); break;
          case 10: builder.read_only_display_details(DisplayDetails.ADAPTER.decode(reader)); break;
          case 11: builder.measurement_unit(Order.QuantityUnit.ADAPTER.decode(reader)); break;
          case 12: {
            // A value of 4, for instance, leaves quantity_entry_type null and keeps 4 under tag 12
            // as an unknown varint, so it is written back on re-encode.
            try {
              builder.quantity_entry_type(QuantityEntryType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 13: builder.created_at(ISO8601Date.ADAPTER.decode(reader)); break;
          // Each tag-14 occurrence appends one event in wire order.
          case 14: builder.event.add(Event.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown bytes, including any enum numbers caught above, are attached before build().
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Itemization redact(Itemization value) {
      Builder builder = value.newBuilder();
      // quantity and custom_note are strings, and write_only_deleted and quantity_entry_type are
      // scalars, so they pass through unchanged. Every present nested message and both lists are
      // redacted.
      if (builder.itemization_id_pair != null) builder.itemization_id_pair = IdPair.ADAPTER.redact(builder.itemization_id_pair);
      if (builder.configuration != null) builder.configuration = Configuration.ADAPTER.redact(builder.configuration);
      if (builder.amounts != null) builder.amounts = Amounts.ADAPTER.redact(builder.amounts);
      if (builder.feature_details != null) builder.feature_details = FeatureDetails.ADAPTER.redact(builder.feature_details);
      Internal.redactElements(builder.employee_attributions, EmployeeAttribution.ADAPTER);
      if (builder.write_only_backing_details != null) builder.write_only_backing_details = BackingDetails.ADAPTER.redact(builder.write_only_backing_details);
      if (builder.read_only_display_details != null) builder.read_only_display_details = DisplayDetails.ADAPTER.redact(builder.read_only_display_details);
      if (builder.measurement_unit != null) builder.measurement_unit = Order.QuantityUnit.ADAPTER.redact(builder.measurement_unit);
      if (builder.created_at != null) builder.created_at = ISO8601Date.ADAPTER.redact(builder.created_at);
      Internal.redactElements(builder.event, Event.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
