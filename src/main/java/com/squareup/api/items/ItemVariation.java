/*
 * Defines an immutable proto2 message of 28 optional fields, four of them repeated lists. It comes
 * with a Builder, a nested InventoryAlertType enum and the Wire ProtoAdapter that converts it to
 * and from protobuf bytes. Decoding fills a Builder tag by tag; build() then runs the full
 * constructor, which freezes the four lists into immutable copies. newBuilder() reverses this,
 * copying every field out for editing. Unrecognised tags and unrecognised enum numbers are kept as
 * raw unknownFields, which encode() writes after the known fields and which equals() and
 * hashCode() also compare.
 */
package com.squareup.api.items;

import com.squareup.protos.common.dinero.Money;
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

import shadow.com.squareup.api.sync.ObjectId;

public final class ItemVariation extends Message<ItemVariation, ItemVariation.Builder> {
  /**
   * The single adapter instance that every message passes to Message through super(ADAPTER, ...);
   * it is used to encode, decode and redact.
   */
  public static final ProtoAdapter<ItemVariation> ADAPTER = new ProtoAdapter_ItemVariation();

  private static final long serialVersionUID = 0L;

  /**
   * These DEFAULT_ values are never filled in by the constructor, the builder or the decoder here:
   * a field absent from the input stays null, so readers must fall back to the matching constant
   * themselves. DEFAULT_SELLABLE and DEFAULT_STOCKABLE are true, unlike the other boolean
   * defaults.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final Integer DEFAULT_ORDINAL = 0;

  /**
   * Only a constant. A message lacking tag 6, or holding an unrecognised number there, has a null
   * pricing_type.
   */
  public static final PricingType DEFAULT_PRICING_TYPE = PricingType.FIXED_PRICING;

  public static final String DEFAULT_SKU = "";

  public static final String DEFAULT_GTIN = "";

  public static final Boolean DEFAULT_TRACK_INVENTORY = false;

  public static final Boolean DEFAULT_SOLD_OUT = false;

  /**
   * NONE is wire number 0. Like the other defaults, it is not assigned to the field automatically.
   */
  public static final InventoryAlertType DEFAULT_INVENTORY_ALERT_TYPE = InventoryAlertType.NONE;

  public static final Long DEFAULT_INVENTORY_ALERT_THRESHOLD = 0L;

  public static final Long DEFAULT_SERVICE_DURATION = 0L;

  public static final String DEFAULT_PRICE_DESCRIPTION = "";

  public static final Long DEFAULT_TRANSITION_TIME = 0L;

  public static final Boolean DEFAULT_AVAILABLE_ON_ONLINE_BOOKING_SITE = false;

  public static final String DEFAULT_MEASUREMENT_UNIT_TOKEN = "";

  public static final Boolean DEFAULT_SELLABLE = true;

  public static final Boolean DEFAULT_STOCKABLE = true;

  public static final String DEFAULT_STOCKABLE_QUANTITY = "";

  public static final String DEFAULT_NONSTOCKABLE_QUANTITY = "";

  /**
   * Tag numbers here are repeated by hand in encodedSize, encode and decode of the adapter below,
   * so a change must be made in all four places.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId item;

  /**
   * Encoded as an int32 varint. A negative ordinal is sign-extended to 64 bits and costs ten bytes
   * on the wire.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.dinero.Money#ADAPTER"
  )
  public final Money price;

  @WireField(
      tag = 6,
      adapter = "com.squareup.api.items.PricingType#ADAPTER"
  )
  public final PricingType pricing_type;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sku;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String gtin;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean track_inventory;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sold_out;

  @WireField(
      tag = 11,
      adapter = "com.squareup.api.items.ItemVariation$InventoryAlertType#ADAPTER"
  )
  public final InventoryAlertType inventory_alert_type;

  /**
   * Stored as int64 varints, like tags 13 and 15. A negative value takes ten bytes on the wire.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long inventory_alert_threshold;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long service_duration;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String price_description;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long transition_time;

  @WireField(
      tag = 16,
      adapter = "com.squareup.protos.common.dinero.Money#ADAPTER"
  )
  public final Money no_show_fee_money;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean available_on_online_booking_site;

  /**
   * Repeated fields always hold an immutable, non-null list; absence on the wire shows up as an
   * empty list rather than null.
   */
  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> employee_tokens;

  @WireField(
      tag = 19,
      adapter = "com.squareup.api.items.Intermission#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Intermission> intermissions;

  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> resource_tokens;

  @WireField(
      tag = 21,
      adapter = "com.squareup.api.items.ItemOptionValueForItemVariation#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ItemOptionValueForItemVariation> item_option_values;

  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String measurement_unit_token;

  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sellable;

  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean stockable;

  @WireField(
      tag = 25,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId stockable_item_variation;

  /**
   * Quantities travel as plain strings; this message does no parsing or checking of their content.
   */
  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String stockable_quantity;

  @WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String nonstockable_quantity;

  @WireField(
      tag = 28,
      adapter = "com.squareup.api.items.MerchantCatalogObjectReference#ADAPTER"
  )
  public final MerchantCatalogObjectReference catalog_object_reference;

  /**
   * Passes ByteString.EMPTY to the full constructor, so the message carries no unknown fields.
   * Arguments are positional and many share a type, so swapping two Strings or two Longs still
   * compiles.
   */
  public ItemVariation(String id, String name, ObjectId item, Integer ordinal, Money price,
      PricingType pricing_type, String sku, String gtin, Boolean track_inventory, Boolean sold_out,
      InventoryAlertType inventory_alert_type, Long inventory_alert_threshold,
      Long service_duration, String price_description, Long transition_time,
      Money no_show_fee_money, Boolean available_on_online_booking_site,
      List<String> employee_tokens, List<Intermission> intermissions, List<String> resource_tokens,
      List<ItemOptionValueForItemVariation> item_option_values, String measurement_unit_token,
      Boolean sellable, Boolean stockable, ObjectId stockable_item_variation,
      String stockable_quantity, String nonstockable_quantity,
      MerchantCatalogObjectReference catalog_object_reference) {
    this(id, name, item, ordinal, price, pricing_type, sku, gtin, track_inventory, sold_out,
        inventory_alert_type, inventory_alert_threshold, service_duration, price_description,
        transition_time, no_show_fee_money, available_on_online_booking_site, employee_tokens,
        intermissions, resource_tokens, item_option_values, measurement_unit_token, sellable,
        stockable, stockable_item_variation, stockable_quantity, nonstockable_quantity,
        catalog_object_reference, ByteString.EMPTY);
  }

  /**
   * The unknownFields argument goes to Message; it is returned by unknownFields() and written
   * after the known fields on encode.
   */
  public ItemVariation(String id, String name, ObjectId item, Integer ordinal, Money price,
      PricingType pricing_type, String sku, String gtin, Boolean track_inventory, Boolean sold_out,
      InventoryAlertType inventory_alert_type, Long inventory_alert_threshold,
      Long service_duration, String price_description, Long transition_time,
      Money no_show_fee_money, Boolean available_on_online_booking_site,
      List<String> employee_tokens, List<Intermission> intermissions, List<String> resource_tokens,
      List<ItemOptionValueForItemVariation> item_option_values, String measurement_unit_token,
      Boolean sellable, Boolean stockable, ObjectId stockable_item_variation,
      String stockable_quantity, String nonstockable_quantity,
      MerchantCatalogObjectReference catalog_object_reference, ByteString unknownFields) {
    // Scalar and message fields are stored as given, nulls included; only the four lists are
    // copied.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.item = item;
    this.ordinal = ordinal;
    this.price = price;
    this.pricing_type = pricing_type;
    this.sku = sku;
    this.gtin = gtin;
    this.track_inventory = track_inventory;
    this.sold_out = sold_out;
    this.inventory_alert_type = inventory_alert_type;
    this.inventory_alert_threshold = inventory_alert_threshold;
    this.service_duration = service_duration;
    this.price_description = price_description;
    this.transition_time = transition_time;
    this.no_show_fee_money = no_show_fee_money;
    this.available_on_online_booking_site = available_on_online_booking_site;
    // Each list becomes an immutable copy named after its field, so Wire's error for a null list
    // or a null element names the offending field. Later edits to a builder's list cannot change
    // this message.
    this.employee_tokens = Internal.immutableCopyOf("employee_tokens", employee_tokens);
    this.intermissions = Internal.immutableCopyOf("intermissions", intermissions);
    this.resource_tokens = Internal.immutableCopyOf("resource_tokens", resource_tokens);
    this.item_option_values = Internal.immutableCopyOf("item_option_values", item_option_values);
    this.measurement_unit_token = measurement_unit_token;
    this.sellable = sellable;
    this.stockable = stockable;
    this.stockable_item_variation = stockable_item_variation;
    this.stockable_quantity = stockable_quantity;
    this.nonstockable_quantity = nonstockable_quantity;
    this.catalog_object_reference = catalog_object_reference;
  }

  @Override
  public Builder newBuilder() {
    // Every field is carried over. The four lists get mutable copies so the builder can append
    // without touching this message, and unknown fields are added so a rebuilt message keeps them.
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.item = item;
    builder.ordinal = ordinal;
    builder.price = price;
    builder.pricing_type = pricing_type;
    builder.sku = sku;
    builder.gtin = gtin;
    builder.track_inventory = track_inventory;
    builder.sold_out = sold_out;
    builder.inventory_alert_type = inventory_alert_type;
    builder.inventory_alert_threshold = inventory_alert_threshold;
    builder.service_duration = service_duration;
    builder.price_description = price_description;
    builder.transition_time = transition_time;
    builder.no_show_fee_money = no_show_fee_money;
    builder.available_on_online_booking_site = available_on_online_booking_site;
    builder.employee_tokens = Internal.copyOf(employee_tokens);
    builder.intermissions = Internal.copyOf(intermissions);
    builder.resource_tokens = Internal.copyOf(resource_tokens);
    builder.item_option_values = Internal.copyOf(item_option_values);
    builder.measurement_unit_token = measurement_unit_token;
    builder.sellable = sellable;
    builder.stockable = stockable;
    builder.stockable_item_variation = stockable_item_variation;
    builder.stockable_quantity = stockable_quantity;
    builder.nonstockable_quantity = nonstockable_quantity;
    builder.catalog_object_reference = catalog_object_reference;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemVariation)) return false;
    ItemVariation o = (ItemVariation) other;
    // Equality needs identical unknown fields as well as all 28 known fields. Lists compare in
    // order, so the same tokens in a different order make two variations unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(item, o.item)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(price, o.price)
        && Internal.equals(pricing_type, o.pricing_type)
        && Internal.equals(sku, o.sku)
        && Internal.equals(gtin, o.gtin)
        && Internal.equals(track_inventory, o.track_inventory)
        && Internal.equals(sold_out, o.sold_out)
        && Internal.equals(inventory_alert_type, o.inventory_alert_type)
        && Internal.equals(inventory_alert_threshold, o.inventory_alert_threshold)
        && Internal.equals(service_duration, o.service_duration)
        && Internal.equals(price_description, o.price_description)
        && Internal.equals(transition_time, o.transition_time)
        && Internal.equals(no_show_fee_money, o.no_show_fee_money)
        && Internal.equals(available_on_online_booking_site, o.available_on_online_booking_site)
        && employee_tokens.equals(o.employee_tokens)
        && intermissions.equals(o.intermissions)
        && resource_tokens.equals(o.resource_tokens)
        && item_option_values.equals(o.item_option_values)
        && Internal.equals(measurement_unit_token, o.measurement_unit_token)
        && Internal.equals(sellable, o.sellable)
        && Internal.equals(stockable, o.stockable)
        && Internal.equals(stockable_item_variation, o.stockable_item_variation)
        && Internal.equals(stockable_quantity, o.stockable_quantity)
        && Internal.equals(nonstockable_quantity, o.nonstockable_quantity)
        && Internal.equals(catalog_object_reference, o.catalog_object_reference);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the inherited hashCode field; 0 means not yet computed, so a
    // result of exactly 0 is recomputed each call. The fields are folded in tag order as result *
    // 37 + hash, with null as 0. For example, from an unknown-field hash h, a null id and a name
    // hashing to 5 give (h*37 + 0)*37 + 5.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (item != null ? item.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (price != null ? price.hashCode() : 0);
      result = result * 37 + (pricing_type != null ? pricing_type.hashCode() : 0);
      result = result * 37 + (sku != null ? sku.hashCode() : 0);
      result = result * 37 + (gtin != null ? gtin.hashCode() : 0);
      result = result * 37 + (track_inventory != null ? track_inventory.hashCode() : 0);
      result = result * 37 + (sold_out != null ? sold_out.hashCode() : 0);
      result = result * 37 + (inventory_alert_type != null ? inventory_alert_type.hashCode() : 0);
      result = result * 37 + (inventory_alert_threshold != null ? inventory_alert_threshold.hashCode() : 0);
      result = result * 37 + (service_duration != null ? service_duration.hashCode() : 0);
      result = result * 37 + (price_description != null ? price_description.hashCode() : 0);
      result = result * 37 + (transition_time != null ? transition_time.hashCode() : 0);
      result = result * 37 + (no_show_fee_money != null ? no_show_fee_money.hashCode() : 0);
      result = result * 37 + (available_on_online_booking_site != null ? available_on_online_booking_site.hashCode() : 0);
      result = result * 37 + employee_tokens.hashCode();
      result = result * 37 + intermissions.hashCode();
      result = result * 37 + resource_tokens.hashCode();
      result = result * 37 + item_option_values.hashCode();
      result = result * 37 + (measurement_unit_token != null ? measurement_unit_token.hashCode() : 0);
      result = result * 37 + (sellable != null ? sellable.hashCode() : 0);
      result = result * 37 + (stockable != null ? stockable.hashCode() : 0);
      result = result * 37 + (stockable_item_variation != null ? stockable_item_variation.hashCode() : 0);
      result = result * 37 + (stockable_quantity != null ? stockable_quantity.hashCode() : 0);
      result = result * 37 + (nonstockable_quantity != null ? nonstockable_quantity.hashCode() : 0);
      result = result * 37 + (catalog_object_reference != null ? catalog_object_reference.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // String fields and string lists pass through Internal.sanitize before being appended.
    // Numbers, booleans, enums and nested messages use their own toString(). Null fields and empty
    // lists are left out entirely.
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (item != null) builder.append(", item=").append(item);
    if (ordinal != null) builder.append(", ordinal=").append(ordinal);
    if (price != null) builder.append(", price=").append(price);
    if (pricing_type != null) builder.append(", pricing_type=").append(pricing_type);
    if (sku != null) builder.append(", sku=").append(Internal.sanitize(sku));
    if (gtin != null) builder.append(", gtin=").append(Internal.sanitize(gtin));
    if (track_inventory != null) builder.append(", track_inventory=").append(track_inventory);
    if (sold_out != null) builder.append(", sold_out=").append(sold_out);
    if (inventory_alert_type != null) builder.append(", inventory_alert_type=").append(inventory_alert_type);
    if (inventory_alert_threshold != null) builder.append(", inventory_alert_threshold=").append(inventory_alert_threshold);
    if (service_duration != null) builder.append(", service_duration=").append(service_duration);
    if (price_description != null) builder.append(", price_description=").append(Internal.sanitize(price_description));
    if (transition_time != null) builder.append(", transition_time=").append(transition_time);
    if (no_show_fee_money != null) builder.append(", no_show_fee_money=").append(no_show_fee_money);
    if (available_on_online_booking_site != null) builder.append(", available_on_online_booking_site=").append(available_on_online_booking_site);
    if (!employee_tokens.isEmpty()) builder.append(", employee_tokens=").append(Internal.sanitize(employee_tokens));
    if (!intermissions.isEmpty()) builder.append(", intermissions=").append(intermissions);
    if (!resource_tokens.isEmpty()) builder.append(", resource_tokens=").append(Internal.sanitize(resource_tokens));
    if (!item_option_values.isEmpty()) builder.append(", item_option_values=").append(item_option_values);
    if (measurement_unit_token != null) builder.append(", measurement_unit_token=").append(Internal.sanitize(measurement_unit_token));
    if (sellable != null) builder.append(", sellable=").append(sellable);
    if (stockable != null) builder.append(", stockable=").append(stockable);
    if (stockable_item_variation != null) builder.append(", stockable_item_variation=").append(stockable_item_variation);
    if (stockable_quantity != null) builder.append(", stockable_quantity=").append(Internal.sanitize(stockable_quantity));
    if (nonstockable_quantity != null) builder.append(", nonstockable_quantity=").append(Internal.sanitize(nonstockable_quantity));
    if (catalog_object_reference != null) builder.append(", catalog_object_reference=").append(catalog_object_reference);
    // Swaps the leading ", " of the first field for "ItemVariation{": ", id=A, ordinal=2" becomes
    // "ItemVariation{id=A, ordinal=2}". With nothing appended, the result is "ItemVariation{}".
    return builder.replace(0, 2, "ItemVariation{").append('}').toString();
  }

  /**
   * Mutable counterpart of the message. Fields may be set directly or through the chained setters,
   * and each build() call makes a new ItemVariation from the current state.
   */
  public static final class Builder extends Message.Builder<ItemVariation, Builder> {
    public String id;

    public String name;

    public ObjectId item;

    public Integer ordinal;

    public Money price;

    public PricingType pricing_type;

    public String sku;

    public String gtin;

    public Boolean track_inventory;

    public Boolean sold_out;

    public InventoryAlertType inventory_alert_type;

    public Long inventory_alert_threshold;

    public Long service_duration;

    public String price_description;

    public Long transition_time;

    public Money no_show_fee_money;

    public Boolean available_on_online_booking_site;

    public List<String> employee_tokens;

    public List<Intermission> intermissions;

    public List<String> resource_tokens;

    public List<ItemOptionValueForItemVariation> item_option_values;

    public String measurement_unit_token;

    public Boolean sellable;

    public Boolean stockable;

    public ObjectId stockable_item_variation;

    public String stockable_quantity;

    public String nonstockable_quantity;

    public MerchantCatalogObjectReference catalog_object_reference;

    /**
     * The four lists start empty and mutable, so decode() can append to them directly and a fresh
     * builder never hands build() a null list.
     */
    public Builder() {
      employee_tokens = Internal.newMutableList();
      intermissions = Internal.newMutableList();
      resource_tokens = Internal.newMutableList();
      item_option_values = Internal.newMutableList();
    }

    /**
     * Scalar setters store the value unchecked and return this for chaining; passing null clears a
     * field so it is left out when encoded.
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder item(ObjectId item) {
      this.item = item;
      return this;
    }

    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    public Builder price(Money price) {
      this.price = price;
      return this;
    }

    public Builder pricing_type(PricingType pricing_type) {
      this.pricing_type = pricing_type;
      return this;
    }

    public Builder sku(String sku) {
      this.sku = sku;
      return this;
    }

    public Builder gtin(String gtin) {
      this.gtin = gtin;
      return this;
    }

    public Builder track_inventory(Boolean track_inventory) {
      this.track_inventory = track_inventory;
      return this;
    }

    public Builder sold_out(Boolean sold_out) {
      this.sold_out = sold_out;
      return this;
    }

    public Builder inventory_alert_type(InventoryAlertType inventory_alert_type) {
      this.inventory_alert_type = inventory_alert_type;
      return this;
    }

    public Builder inventory_alert_threshold(Long inventory_alert_threshold) {
      this.inventory_alert_threshold = inventory_alert_threshold;
      return this;
    }

    public Builder service_duration(Long service_duration) {
      this.service_duration = service_duration;
      return this;
    }

    public Builder price_description(String price_description) {
      this.price_description = price_description;
      return this;
    }

    public Builder transition_time(Long transition_time) {
      this.transition_time = transition_time;
      return this;
    }

    public Builder no_show_fee_money(Money no_show_fee_money) {
      this.no_show_fee_money = no_show_fee_money;
      return this;
    }

    public Builder available_on_online_booking_site(Boolean available_on_online_booking_site) {
      this.available_on_online_booking_site = available_on_online_booking_site;
      return this;
    }

    /**
     * The list setters reject null elements here rather than at build(), but they keep the
     * caller's list by reference, so the caller's changes before build() are included.
     */
    public Builder employee_tokens(List<String> employee_tokens) {
      Internal.checkElementsNotNull(employee_tokens);
      this.employee_tokens = employee_tokens;
      return this;
    }

    public Builder intermissions(List<Intermission> intermissions) {
      Internal.checkElementsNotNull(intermissions);
      this.intermissions = intermissions;
      return this;
    }

    public Builder resource_tokens(List<String> resource_tokens) {
      Internal.checkElementsNotNull(resource_tokens);
      this.resource_tokens = resource_tokens;
      return this;
    }

    public Builder item_option_values(List<ItemOptionValueForItemVariation> item_option_values) {
      Internal.checkElementsNotNull(item_option_values);
      this.item_option_values = item_option_values;
      return this;
    }

    public Builder measurement_unit_token(String measurement_unit_token) {
      this.measurement_unit_token = measurement_unit_token;
      return this;
    }

    public Builder sellable(Boolean sellable) {
      this.sellable = sellable;
      return this;
    }

    public Builder stockable(Boolean stockable) {
      this.stockable = stockable;
      return this;
    }

    public Builder stockable_item_variation(ObjectId stockable_item_variation) {
      this.stockable_item_variation = stockable_item_variation;
      return this;
    }

    public Builder stockable_quantity(String stockable_quantity) {
      this.stockable_quantity = stockable_quantity;
      return this;
    }

    public Builder nonstockable_quantity(String nonstockable_quantity) {
      this.nonstockable_quantity = nonstockable_quantity;
      return this;
    }

    public Builder catalog_object_reference(MerchantCatalogObjectReference catalog_object_reference) {
      this.catalog_object_reference = catalog_object_reference;
      return this;
    }

    @Override
    public ItemVariation build() {
      // Passes the unknown fields gathered by buildUnknownFields(). The constructor copies the
      // lists, so the builder can keep being edited after this call.
      return new ItemVariation(id, name, item, ordinal, price, pricing_type, sku, gtin,
          track_inventory, sold_out, inventory_alert_type, inventory_alert_threshold,
          service_duration, price_description, transition_time, no_show_fee_money,
          available_on_online_booking_site, employee_tokens, intermissions, resource_tokens,
          item_option_values, measurement_unit_token, sellable, stockable, stockable_item_variation,
          stockable_quantity, nonstockable_quantity, catalog_object_reference,
          super.buildUnknownFields());
    }
  }

  /**
   * Proto2 enum for tag 11, pairing each constant with its wire number: NONE is 0 and LOW_QUANTITY
   * is 1.
   */
  public enum InventoryAlertType implements WireEnum {
    NONE(0),

    LOW_QUANTITY(1);

    public static final ProtoAdapter<InventoryAlertType> ADAPTER = new ProtoAdapter_InventoryAlertType();

    private final int value;

    private InventoryAlertType(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number other than 0 or 1. The enum adapter turns that null into an
     * EnumConstantNotFoundException, which decode() below catches.
     */
    public static InventoryAlertType fromValue(int value) {
      switch (value) {
        case 0: return NONE;
        case 1: return LOW_QUANTITY;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_InventoryAlertType extends EnumAdapter<InventoryAlertType> {
      ProtoAdapter_InventoryAlertType() {
        // NONE is handed to the adapter as this enum's identity value.
        super(InventoryAlertType.class, Syntax.PROTO_2, InventoryAlertType.NONE);
      }

      @Override
      protected InventoryAlertType fromValue(int value) {
        return InventoryAlertType.fromValue(value);
      }
    }
  }

  /**
   * Adapter for the whole message. Its superclass is given length-delimited encoding, the type URL
   * and proto2 syntax.
   */
  private static final class ProtoAdapter_ItemVariation extends ProtoAdapter<ItemVariation> {
    public ProtoAdapter_ItemVariation() {
      super(FieldEncoding.LENGTH_DELIMITED, ItemVariation.class, "type.googleapis.com/squareup.api.items.ItemVariation", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ItemVariation value) {
      // Must add up to exactly what encode() writes, because an enclosing message uses this size
      // as the length prefix. Null fields and empty lists add nothing, and unknown fields add
      // their raw byte count. For example, an id of "A" adds 3 bytes: one key byte for tag 1, one
      // length byte and one data byte.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ObjectId.ADAPTER.encodedSizeWithTag(3, value.item)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.ordinal)
          + Money.ADAPTER.encodedSizeWithTag(5, value.price)
          + PricingType.ADAPTER.encodedSizeWithTag(6, value.pricing_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.sku)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.gtin)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.track_inventory)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.sold_out)
          + InventoryAlertType.ADAPTER.encodedSizeWithTag(11, value.inventory_alert_type)
          + ProtoAdapter.INT64.encodedSizeWithTag(12, value.inventory_alert_threshold)
          + ProtoAdapter.INT64.encodedSizeWithTag(13, value.service_duration)
          + ProtoAdapter.STRING.encodedSizeWithTag(14, value.price_description)
          + ProtoAdapter.INT64.encodedSizeWithTag(15, value.transition_time)
          + Money.ADAPTER.encodedSizeWithTag(16, value.no_show_fee_money)
          + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.available_on_online_booking_site)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(18, value.employee_tokens)
          + Intermission.ADAPTER.asRepeated().encodedSizeWithTag(19, value.intermissions)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(20, value.resource_tokens)
          + ItemOptionValueForItemVariation.ADAPTER.asRepeated().encodedSizeWithTag(21, value.item_option_values)
          + ProtoAdapter.STRING.encodedSizeWithTag(22, value.measurement_unit_token)
          + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.sellable)
          + ProtoAdapter.BOOL.encodedSizeWithTag(24, value.stockable)
          + ObjectId.ADAPTER.encodedSizeWithTag(25, value.stockable_item_variation)
          + ProtoAdapter.STRING.encodedSizeWithTag(26, value.stockable_quantity)
          + ProtoAdapter.STRING.encodedSizeWithTag(27, value.nonstockable_quantity)
          + MerchantCatalogObjectReference.ADAPTER.encodedSizeWithTag(28, value.catalog_object_reference)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItemVariation value) throws IOException {
      // Fields are written in ascending tag order with nulls skipped. Protobuf parsers accept
      // fields in any order, so the order affects only the exact output bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ObjectId.ADAPTER.encodeWithTag(writer, 3, value.item);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.ordinal);
      Money.ADAPTER.encodeWithTag(writer, 5, value.price);
      PricingType.ADAPTER.encodeWithTag(writer, 6, value.pricing_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.sku);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.gtin);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.track_inventory);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.sold_out);
      InventoryAlertType.ADAPTER.encodeWithTag(writer, 11, value.inventory_alert_type);
      ProtoAdapter.INT64.encodeWithTag(writer, 12, value.inventory_alert_threshold);
      ProtoAdapter.INT64.encodeWithTag(writer, 13, value.service_duration);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.price_description);
      ProtoAdapter.INT64.encodeWithTag(writer, 15, value.transition_time);
      Money.ADAPTER.encodeWithTag(writer, 16, value.no_show_fee_money);
      ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.available_on_online_booking_site);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.employee_tokens);
      Intermission.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.intermissions);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 20, value.resource_tokens);
      ItemOptionValueForItemVariation.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.item_option_values);
      ProtoAdapter.STRING.encodeWithTag(writer, 22, value.measurement_unit_token);
      ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.sellable);
      ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.stockable);
      ObjectId.ADAPTER.encodeWithTag(writer, 25, value.stockable_item_variation);
      ProtoAdapter.STRING.encodeWithTag(writer, 26, value.stockable_quantity);
      ProtoAdapter.STRING.encodeWithTag(writer, 27, value.nonstockable_quantity);
      MerchantCatalogObjectReference.ADAPTER.encodeWithTag(writer, 28, value.catalog_object_reference);
      // Unknown fields are written out verbatim, so data this class does not model survives a
      // decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItemVariation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned here is required by endMessageAndGetUnknownFields below; the two calls
      // bracket this message's bytes.
      long token = reader.beginMessage();
      // Loops until nextTag() returns -1 at the end of this message. If a non-repeated field
      // appears more than once, the later setter call overwrites the earlier one, so the last
      // value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.item(ObjectId.ADAPTER.decode(reader)); break;
          case 4: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.price(Money.ADAPTER.decode(reader)); break;
          // An unrecognised PricingType number leaves pricing_type null and is stored as an
          // unknown varint under tag 6, so re-encoding writes the same number back.
          case 6: {
            try {
              builder.pricing_type(PricingType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: builder.sku(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.gtin(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.track_inventory(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.sold_out(ProtoAdapter.BOOL.decode(reader)); break;
          // Handled like tag 6. For example, a value of 2 leaves inventory_alert_type null and is
          // kept as an unknown varint under tag 11, which encode() re-emits as tag 11 with value
          // 2.
          case 11: {
            try {
              builder.inventory_alert_type(InventoryAlertType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 12: builder.inventory_alert_threshold(ProtoAdapter.INT64.decode(reader)); break;
          case 13: builder.service_duration(ProtoAdapter.INT64.decode(reader)); break;
          case 14: builder.price_description(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.transition_time(ProtoAdapter.INT64.decode(reader)); break;
          case 16: builder.no_show_fee_money(Money.ADAPTER.decode(reader)); break;
          case 17: builder.available_on_online_booking_site(ProtoAdapter.BOOL.decode(reader)); break;
          // Repeated tags 18 to 21 append one element per occurrence to the builder's own list,
          // keeping the order in which they were read.
          case 18: builder.employee_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
          case 19: builder.intermissions.add(Intermission.ADAPTER.decode(reader)); break;
          case 20: builder.resource_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.item_option_values.add(ItemOptionValueForItemVariation.ADAPTER.decode(reader)); break;
          case 22: builder.measurement_unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 23: builder.sellable(ProtoAdapter.BOOL.decode(reader)); break;
          case 24: builder.stockable(ProtoAdapter.BOOL.decode(reader)); break;
          case 25: builder.stockable_item_variation(ObjectId.ADAPTER.decode(reader)); break;
          case 26: builder.stockable_quantity(ProtoAdapter.STRING.decode(reader)); break;
          case 27: builder.nonstockable_quantity(ProtoAdapter.STRING.decode(reader)); break;
          case 28: builder.catalog_object_reference(MerchantCatalogObjectReference.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is skipped and its bytes are held by the reader until
            // endMessageAndGetUnknownFields returns them.
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the skipped bytes after any unknown enum values added above; together they become
      // the message's unknownFields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ItemVariation redact(ItemVariation value) {
      // Works on a fresh builder from newBuilder(), whose lists are mutable copies, so the
      // in-place list redaction below never touches the message passed in.
      Builder builder = value.newBuilder();
      // Each nested message is replaced by its own adapter's redacted copy; scalar fields and the
      // string lists are kept as they are.
      if (builder.item != null) builder.item = ObjectId.ADAPTER.redact(builder.item);
      if (builder.price != null) builder.price = Money.ADAPTER.redact(builder.price);
      if (builder.no_show_fee_money != null) builder.no_show_fee_money = Money.ADAPTER.redact(builder.no_show_fee_money);
      // Replaces each Intermission, and below each option value, with its redacted form inside the
      // builder's list.
      Internal.redactElements(builder.intermissions, Intermission.ADAPTER);
      Internal.redactElements(builder.item_option_values, ItemOptionValueForItemVariation.ADAPTER);
      if (builder.stockable_item_variation != null) builder.stockable_item_variation = ObjectId.ADAPTER.redact(builder.stockable_item_variation);
      if (builder.catalog_object_reference != null) builder.catalog_object_reference = MerchantCatalogObjectReference.ADAPTER.redact(builder.catalog_object_reference);
      // Unknown fields are dropped from the redacted copy entirely.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
