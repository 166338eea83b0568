/*
 * Carries one synced object record: an ObjectId under tag 1, a nullable deleted flag under tag 2,
 * and twenty-nine optional payload fields under tags 100 to 128, each holding a message of a
 * different type. The fields are final; values are made through Builder, copied back with
 * newBuilder, and converted to and from protobuf bytes by ADAPTER, whose encodedSize, encode,
 * decode and redact each list every field. Nothing here checks that only one payload field is set,
 * that it matches the type inside object_id, or that any field is set at all. Unknown tags are
 * kept as raw bytes and written back after all known fields.
 */
package shadow.com.squareup.api.sync;

import com.squareup.api.items.Configuration;
import com.squareup.api.items.DiningOption;
import com.squareup.api.items.Discount;
import com.squareup.api.items.FavoritesListPosition;
import com.squareup.api.items.Fee;
import com.squareup.api.items.FloorPlan;
import com.squareup.api.items.FloorPlanTile;
import com.squareup.api.items.Item;
import com.squareup.api.items.ItemFeeMembership;
import com.squareup.api.items.ItemImage;
import com.squareup.api.items.ItemItemModifierListMembership;
import com.squareup.api.items.ItemModifierList;
import com.squareup.api.items.ItemModifierOption;
import com.squareup.api.items.ItemPageMembership;
import com.squareup.api.items.ItemVariation;
import com.squareup.api.items.Menu;
import com.squareup.api.items.MenuCategory;
import com.squareup.api.items.Page;
import com.squareup.api.items.Placeholder;
import com.squareup.api.items.PricingRule;
import com.squareup.api.items.ProductSet;
import com.squareup.api.items.Surcharge;
import com.squareup.api.items.SurchargeFeeMembership;
import com.squareup.api.items.Tag;
import com.squareup.api.items.TaxRule;
import com.squareup.api.items.TicketGroup;
import com.squareup.api.items.TicketTemplate;
import com.squareup.api.items.TimePeriod;
import com.squareup.api.items.VoidReason;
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

/**
 * One synced object: its id, whether it was deleted, and the object itself in the field of its kind.
 */
public final class ObjectWrapper extends Message<ObjectWrapper, ObjectWrapper.Builder> {
  /**
   * The Message superclass and callers use this shared adapter to encode or decode a wrapper. It
   * hands the nested ObjectId at tag 1 to ObjectId.ADAPTER.
   */
  public static final ProtoAdapter<ObjectWrapper> ADAPTER = new ProtoAdapter_ObjectWrapper();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor, the builder and decode never apply this default. A wrapper whose input lacks
   * tag 2 has deleted == null, and equals treats null and false as different, so readers who want
   * false must substitute it.
   */
  public static final Boolean DEFAULT_DELETED = false;

  /**
   * Tag 1. Decode reads it through ObjectId.ADAPTER, and redact replaces it with the redacted copy
   * from that adapter.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId object_id;

  /**
   * Tag 2, a varint boolean with three states: null when absent, and false or true when present.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean deleted;

  /**
   * First of the payload fields, which take consecutive tags 100 to 128 in the order declared
   * here. Every method below lists them in that same order.
   */
  @WireField(
      tag = 100,
      adapter = "com.squareup.api.items.Item#ADAPTER"
  )
  public final Item item;

  @WireField(
      tag = 101,
      adapter = "com.squareup.api.items.ItemImage#ADAPTER"
  )
  public final ItemImage item_image;

  @WireField(
      tag = 102,
      adapter = "com.squareup.api.items.ItemVariation#ADAPTER"
  )
  public final ItemVariation item_variation;

  @WireField(
      tag = 103,
      adapter = "com.squareup.api.items.MenuCategory#ADAPTER"
  )
  public final MenuCategory menu_category;

  @WireField(
      tag = 104,
      adapter = "com.squareup.api.items.Fee#ADAPTER"
  )
  public final Fee fee;

  @WireField(
      tag = 105,
      adapter = "com.squareup.api.items.ItemFeeMembership#ADAPTER"
  )
  public final ItemFeeMembership item_fee_membership;

  @WireField(
      tag = 106,
      adapter = "com.squareup.api.items.ItemModifierList#ADAPTER"
  )
  public final ItemModifierList item_modifier_list;

  @WireField(
      tag = 107,
      adapter = "com.squareup.api.items.ItemModifierOption#ADAPTER"
  )
  public final ItemModifierOption item_modifier_option;

  @WireField(
      tag = 108,
      adapter = "com.squareup.api.items.ItemItemModifierListMembership#ADAPTER"
  )
  public final ItemItemModifierListMembership item_item_modifier_list_membership;

  @WireField(
      tag = 109,
      adapter = "com.squareup.api.items.Discount#ADAPTER"
  )
  public final Discount discount;

  @WireField(
      tag = 110,
      adapter = "com.squareup.api.items.Page#ADAPTER"
  )
  public final Page page;

  @WireField(
      tag = 111,
      adapter = "com.squareup.api.items.ItemPageMembership#ADAPTER"
  )
  public final ItemPageMembership item_page_membership;

  @WireField(
      tag = 112,
      adapter = "com.squareup.api.items.Placeholder#ADAPTER"
  )
  public final Placeholder placeholder;

  @WireField(
      tag = 113,
      adapter = "com.squareup.api.items.Configuration#ADAPTER"
  )
  public final Configuration configuration;

  @WireField(
      tag = 114,
      adapter = "com.squareup.api.items.DiningOption#ADAPTER"
  )
  public final DiningOption dining_option;

  @WireField(
      tag = 115,
      adapter = "com.squareup.api.items.TicketGroup#ADAPTER"
  )
  public final TicketGroup ticket_group;

  @WireField(
      tag = 116,
      adapter = "com.squareup.api.items.TicketTemplate#ADAPTER"
  )
  public final TicketTemplate ticket_template;

  @WireField(
      tag = 117,
      adapter = "com.squareup.api.items.VoidReason#ADAPTER"
  )
  public final VoidReason void_reason;

  @WireField(
      tag = 118,
      adapter = "com.squareup.api.items.Menu#ADAPTER"
  )
  public final Menu menu;

  /**
   * Payload field number 119. In decode, the local int named tag is the wire field number, while
   * the Builder's tag setter stores this field.
   */
  @WireField(
      tag = 119,
      adapter = "com.squareup.api.items.Tag#ADAPTER"
  )
  public final Tag tag;

  @WireField(
      tag = 120,
      adapter = "com.squareup.api.items.FloorPlan#ADAPTER"
  )
  public final FloorPlan floor_plan;

  @WireField(
      tag = 121,
      adapter = "com.squareup.api.items.FloorPlanTile#ADAPTER"
  )
  public final FloorPlanTile floor_plan_tile;

  @WireField(
      tag = 122,
      adapter = "com.squareup.api.items.FavoritesListPosition#ADAPTER"
  )
  public final FavoritesListPosition favorites_list_position;

  @WireField(
      tag = 123,
      adapter = "com.squareup.api.items.TimePeriod#ADAPTER"
  )
  public final TimePeriod time_period;

  @WireField(
      tag = 124,
      adapter = "com.squareup.api.items.PricingRule#ADAPTER"
  )
  public final PricingRule pricing_rule;

  @WireField(
      tag = 125,
      adapter = "com.squareup.api.items.ProductSet#ADAPTER"
  )
  public final ProductSet product_set;

  @WireField(
      tag = 126,
      adapter = "com.squareup.api.items.TaxRule#ADAPTER"
  )
  public final TaxRule tax_rule;

  @WireField(
      tag = 127,
      adapter = "com.squareup.api.items.Surcharge#ADAPTER"
  )
  public final Surcharge surcharge;

  /**
   * Last payload field, at 128. A new field needs matching edits in both constructors, newBuilder,
   * equals, hashCode, toString, the Builder's field, setter and build, and in encodedSize, encode,
   * decode and redact. A method left out simply skips the field, and any gap between encodedSize
   * and encode makes the length prefix wrong.
   */
  @WireField(
      tag = 128,
      adapter = "com.squareup.api.items.SurchargeFeeMembership#ADAPTER"
  )
  public final SurchargeFeeMembership surcharge_fee_membership;

  /**
   * Constructor with no unknown fields. Its thirty-one parameters follow tag order, and each has a
   * distinct declared type.
   */
  public ObjectWrapper(ObjectId object_id, Boolean deleted, Item item, ItemImage item_image,
      ItemVariation item_variation, MenuCategory menu_category, Fee fee,
      ItemFeeMembership item_fee_membership, ItemModifierList item_modifier_list,
      ItemModifierOption item_modifier_option,
      ItemItemModifierListMembership item_item_modifier_list_membership, Discount discount,
      Page page, ItemPageMembership item_page_membership, Placeholder placeholder,
      Configuration configuration, DiningOption dining_option, TicketGroup ticket_group,
      TicketTemplate ticket_template, VoidReason void_reason, Menu menu, Tag tag,
      FloorPlan floor_plan, FloorPlanTile floor_plan_tile,
      FavoritesListPosition favorites_list_position, TimePeriod time_period,
      PricingRule pricing_rule, ProductSet product_set, TaxRule tax_rule, Surcharge surcharge,
      SurchargeFeeMembership surcharge_fee_membership) {
    // Delegates with ByteString.EMPTY, so a value built this way has no unknown fields to write.
    this(object_id, deleted, item, item_image, item_variation, menu_category, fee,
        item_fee_membership, item_modifier_list, item_modifier_option,
        item_item_modifier_list_membership, discount, page, item_page_membership, placeholder,
        configuration, dining_option, ticket_group, ticket_template, void_reason, menu, tag,
        floor_plan, floor_plan_tile, favorites_list_position, time_period, pricing_rule,
        product_set, tax_rule, surcharge, surcharge_fee_membership, ByteString.EMPTY);
  }

  public ObjectWrapper(ObjectId object_id, Boolean deleted, Item item, ItemImage item_image,
      ItemVariation item_variation, MenuCategory menu_category, Fee fee,
      ItemFeeMembership item_fee_membership, ItemModifierList item_modifier_list,
      ItemModifierOption item_modifier_option,
      ItemItemModifierListMembership item_item_modifier_list_membership, Discount discount,
      Page page, ItemPageMembership item_page_membership, Placeholder placeholder,
      Configuration configuration, DiningOption dining_option, TicketGroup ticket_group,
      TicketTemplate ticket_template, VoidReason void_reason, Menu menu, Tag tag,
      FloorPlan floor_plan, FloorPlanTile floor_plan_tile,
      FavoritesListPosition favorites_list_position, TimePeriod time_period,
      PricingRule pricing_rule, ProductSet product_set, TaxRule tax_rule, Surcharge surcharge,
      SurchargeFeeMembership surcharge_fee_membership, ByteString unknownFields) {
    // Message keeps the adapter and the unknown-field bytes. The fields below are stored as given,
    // with no null checks and no check of which payload is set.
    super(ADAPTER, unknownFields);
    this.object_id = object_id;
    this.deleted = deleted;
    this.item = item;
    this.item_image = item_image;
    this.item_variation = item_variation;
    this.menu_category = menu_category;
    this.fee = fee;
    this.item_fee_membership = item_fee_membership;
    this.item_modifier_list = item_modifier_list;
    this.item_modifier_option = item_modifier_option;
    this.item_item_modifier_list_membership = item_item_modifier_list_membership;
    this.discount = discount;
    this.page = page;
    this.item_page_membership = item_page_membership;
    this.placeholder = placeholder;
    this.configuration = configuration;
    this.dining_option = dining_option;
    this.ticket_group = ticket_group;
    this.ticket_template = ticket_template;
    this.void_reason = void_reason;
    this.menu = menu;
    this.tag = tag;
    this.floor_plan = floor_plan;
    this.floor_plan_tile = floor_plan_tile;
    this.favorites_list_position = favorites_list_position;
    this.time_period = time_period;
    this.pricing_rule = pricing_rule;
    this.product_set = product_set;
    this.tax_rule = tax_rule;
    this.surcharge = surcharge;
    this.surcharge_fee_membership = surcharge_fee_membership;
  }

  /**
   * Copies every field reference and the unknown fields into a fresh Builder, so building it
   * unchanged gives a wrapper equal to this one. Nested messages are shared by reference, not
   * copied.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.object_id = object_id;
    builder.deleted = deleted;
    builder.item = item;
    builder.item_image = item_image;
    builder.item_variation = item_variation;
    builder.menu_category = menu_category;
    builder.fee = fee;
    builder.item_fee_membership = item_fee_membership;
    builder.item_modifier_list = item_modifier_list;
    builder.item_modifier_option = item_modifier_option;
    builder.item_item_modifier_list_membership = item_item_modifier_list_membership;
    builder.discount = discount;
    builder.page = page;
    builder.item_page_membership = item_page_membership;
    builder.placeholder = placeholder;
    builder.configuration = configuration;
    builder.dining_option = dining_option;
    builder.ticket_group = ticket_group;
    builder.ticket_template = ticket_template;
    builder.void_reason = void_reason;
    builder.menu = menu;
    builder.tag = tag;
    builder.floor_plan = floor_plan;
    builder.floor_plan_tile = floor_plan_tile;
    builder.favorites_list_position = favorites_list_position;
    builder.time_period = time_period;
    builder.pricing_rule = pricing_rule;
    builder.product_set = product_set;
    builder.tax_rule = tax_rule;
    builder.surcharge = surcharge;
    builder.surcharge_fee_membership = surcharge_fee_membership;
    // Without this step the copy would lose the unknown bytes and compare unequal to this wrapper.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares unknown fields first, then each field with Internal.equals, which treats two nulls as
   * equal. So a wrapper with deleted null is unequal to one with deleted false, and two wrappers
   * that differ only in unknown bytes are unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ObjectWrapper)) return false;
    ObjectWrapper o = (ObjectWrapper) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(object_id, o.object_id)
        && Internal.equals(deleted, o.deleted)
        && Internal.equals(item, o.item)
        && Internal.equals(item_image, o.item_image)
        && Internal.equals(item_variation, o.item_variation)
        && Internal.equals(menu_category, o.menu_category)
        && Internal.equals(fee, o.fee)
        && Internal.equals(item_fee_membership, o.item_fee_membership)
        && Internal.equals(item_modifier_list, o.item_modifier_list)
        && Internal.equals(item_modifier_option, o.item_modifier_option)
        && Internal.equals(item_item_modifier_list_membership, o.item_item_modifier_list_membership)
        && Internal.equals(discount, o.discount)
        && Internal.equals(page, o.page)
        && Internal.equals(item_page_membership, o.item_page_membership)
        && Internal.equals(placeholder, o.placeholder)
        && Internal.equals(configuration, o.configuration)
        && Internal.equals(dining_option, o.dining_option)
        && Internal.equals(ticket_group, o.ticket_group)
        && Internal.equals(ticket_template, o.ticket_template)
        && Internal.equals(void_reason, o.void_reason)
        && Internal.equals(menu, o.menu)
        && Internal.equals(tag, o.tag)
        && Internal.equals(floor_plan, o.floor_plan)
        && Internal.equals(floor_plan_tile, o.floor_plan_tile)
        && Internal.equals(favorites_list_position, o.favorites_list_position)
        && Internal.equals(time_period, o.time_period)
        && Internal.equals(pricing_rule, o.pricing_rule)
        && Internal.equals(product_set, o.product_set)
        && Internal.equals(tax_rule, o.tax_rule)
        && Internal.equals(surcharge, o.surcharge)
        && Internal.equals(surcharge_fee_membership, o.surcharge_fee_membership);
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * hash that really is 0 is recomputed on every call. Each step multiplies by 37 and adds the
   * next field's hash, with null adding 0. With only object_id set, hash H, and unknown hash U,
   * the result is U*37+H multiplied by 37 thirty more times, with int overflow wrapping.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (object_id != null ? object_id.hashCode() : 0);
      result = result * 37 + (deleted != null ? deleted.hashCode() : 0);
      result = result * 37 + (item != null ? item.hashCode() : 0);
      result = result * 37 + (item_image != null ? item_image.hashCode() : 0);
      result = result * 37 + (item_variation != null ? item_variation.hashCode() : 0);
      result = result * 37 + (menu_category != null ? menu_category.hashCode() : 0);
      result = result * 37 + (fee != null ? fee.hashCode() : 0);
      result = result * 37 + (item_fee_membership != null ? item_fee_membership.hashCode() : 0);
      result = result * 37 + (item_modifier_list != null ? item_modifier_list.hashCode() : 0);
      result = result * 37 + (item_modifier_option != null ? item_modifier_option.hashCode() : 0);
      result = result * 37 + (item_item_modifier_list_membership != null ? item_item_modifier_list_membership.hashCode() : 0);
      result = result * 37 + (discount != null ? discount.hashCode() : 0);
      result = result * 37 + (page != null ? page.hashCode() : 0);
      result = result * 37 + (item_page_membership != null ? item_page_membership.hashCode() : 0);
      result = result * 37 + (placeholder != null ? placeholder.hashCode() : 0);
      result = result * 37 + (configuration != null ? configuration.hashCode() : 0);
      result = result * 37 + (dining_option != null ? dining_option.hashCode() : 0);
      result = result * 37 + (ticket_group != null ? ticket_group.hashCode() : 0);
      result = result * 37 + (ticket_template != null ? ticket_template.hashCode() : 0);
      result = result * 37 + (void_reason != null ? void_reason.hashCode() : 0);
      result = result * 37 + (menu != null ? menu.hashCode() : 0);
      result = result * 37 + (tag != null ? tag.hashCode() : 0);
      result = result * 37 + (floor_plan != null ? floor_plan.hashCode() : 0);
      result = result * 37 + (floor_plan_tile != null ? floor_plan_tile.hashCode() : 0);
      result = result * 37 + (favorites_list_position != null ? favorites_list_position.hashCode() : 0);
      result = result * 37 + (time_period != null ? time_period.hashCode() : 0);
      result = result * 37 + (pricing_rule != null ? pricing_rule.hashCode() : 0);
      result = result * 37 + (product_set != null ? product_set.hashCode() : 0);
      result = result * 37 + (tax_rule != null ? tax_rule.hashCode() : 0);
      result = result * 37 + (surcharge != null ? surcharge.hashCode() : 0);
      result = result * 37 + (surcharge_fee_membership != null ? surcharge_fee_membership.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Appends ", name=value" for each non-null field, printing nested messages through their own
   * toString, then replaces the leading ", " with "ObjectWrapper{". Deleted true alone gives
   * "ObjectWrapper{deleted=true}", and all fields null give "ObjectWrapper{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Printed through the toString of ObjectId, so it appears as ObjectId{...} inside the outer
    // braces.
    if (object_id != null) builder.append(", object_id=").append(object_id);
    if (deleted != null) builder.append(", deleted=").append(deleted);
    if (item != null) builder.append(", item=").append(item);
    if (item_image != null) builder.append(", item_image=").append(item_image);
    if (item_variation != null) builder.append(", item_variation=").append(item_variation);
    if (menu_category != null) builder.append(", menu_category=").append(menu_category);
    if (fee != null) builder.append(", fee=").append(fee);
    if (item_fee_membership != null) builder.append(", item_fee_membership=").append(item_fee_membership);
    if (item_modifier_list != null) builder.append(", item_modifier_list=").append(item_modifier_list);
    if (item_modifier_option != null) builder.append(", item_modifier_option=").append(item_modifier_option);
    if (item_item_modifier_list_membership != null) builder.append(", item_item_modifier_list_membership=").append(item_item_modifier_list_membership);
    if (discount != null) builder.append(", discount=").append(discount);
    if (page != null) builder.append(", page=").append(page);
    if (item_page_membership != null) builder.append(", item_page_membership=").append(item_page_membership);
    if (placeholder != null) builder.append(", placeholder=").append(placeholder);
    if (configuration != null) builder.append(", configuration=").append(configuration);
    if (dining_option != null) builder.append(", dining_option=").append(dining_option);
    if (ticket_group != null) builder.append(", ticket_group=").append(ticket_group);
    if (ticket_template != null) builder.append(", ticket_template=").append(ticket_template);
    if (void_reason != null) builder.append(", void_reason=").append(void_reason);
    if (menu != null) builder.append(", menu=").append(menu);
    if (tag != null) builder.append(", tag=").append(tag);
    if (floor_plan != null) builder.append(", floor_plan=").append(floor_plan);
    if (floor_plan_tile != null) builder.append(", floor_plan_tile=").append(floor_plan_tile);
    if (favorites_list_position != null) builder.append(", favorites_list_position=").append(favorites_list_position);
    if (time_period != null) builder.append(", time_period=").append(time_period);
    if (pricing_rule != null) builder.append(", pricing_rule=").append(pricing_rule);
    if (product_set != null) builder.append(", product_set=").append(product_set);
    if (tax_rule != null) builder.append(", tax_rule=").append(tax_rule);
    if (surcharge != null) builder.append(", surcharge=").append(surcharge);
    if (surcharge_fee_membership != null) builder.append(", surcharge_fee_membership=").append(surcharge_fee_membership);
    return builder.replace(0, 2, "ObjectWrapper{").append('}').toString();
  }

  /**
   * Mutable counterpart used by build, newBuilder and decode. Its public fields start null and may
   * be set directly, as redact does, or through the chaining setters.
   */
  public static final class Builder extends Message.Builder<ObjectWrapper, Builder> {
    /**
     * Each field here matches the message field of the same name; build passes them on in the same
     * tag order as the constructor parameters.
     */
    public ObjectId object_id;

    public Boolean deleted;

    public Item item;

    public ItemImage item_image;

    public ItemVariation item_variation;

    public MenuCategory menu_category;

    public Fee fee;

    public ItemFeeMembership item_fee_membership;

    public ItemModifierList item_modifier_list;

    public ItemModifierOption item_modifier_option;

    public ItemItemModifierListMembership item_item_modifier_list_membership;

    public Discount discount;

    public Page page;

    public ItemPageMembership item_page_membership;

    public Placeholder placeholder;

    public Configuration configuration;

    public DiningOption dining_option;

    public TicketGroup ticket_group;

    public TicketTemplate ticket_template;

    public VoidReason void_reason;

    public Menu menu;

    public Tag tag;

    public FloorPlan floor_plan;

    public FloorPlanTile floor_plan_tile;

    public FavoritesListPosition favorites_list_position;

    public TimePeriod time_period;

    public PricingRule pricing_rule;

    public ProductSet product_set;

    public TaxRule tax_rule;

    public Surcharge surcharge;

    public SurchargeFeeMembership surcharge_fee_membership;

    public Builder() {
    }

    /**
     * Each setter stores its argument, null included, and returns this. None of them validates or
     * copies.
     */
    public Builder object_id(ObjectId object_id) {
      this.object_id = object_id;
      return this;
    }

    /**
     * Passing null returns deleted to the absent state, and encode then leaves it out.
     */
    public Builder deleted(Boolean deleted) {
      this.deleted = deleted;
      return this;
    }

    /**
     * Setting one payload does not clear another, so a Builder can hold several at once and build
     * keeps them all.
     */
    public Builder item(Item item) {
      this.item = item;
      return this;
    }

    public Builder item_image(ItemImage item_image) {
      this.item_image = item_image;
      return this;
    }

    public Builder item_variation(ItemVariation item_variation) {
      this.item_variation = item_variation;
      return this;
    }

    public Builder menu_category(MenuCategory menu_category) {
      this.menu_category = menu_category;
      return this;
    }

    public Builder fee(Fee fee) {
      this.fee = fee;
      return this;
    }

    public Builder item_fee_membership(ItemFeeMembership item_fee_membership) {
      this.item_fee_membership = item_fee_membership;
      return this;
    }

    public Builder item_modifier_list(ItemModifierList item_modifier_list) {
      this.item_modifier_list = item_modifier_list;
      return this;
    }

    public Builder item_modifier_option(ItemModifierOption item_modifier_option) {
      this.item_modifier_option = item_modifier_option;
      return this;
    }

    public Builder item_item_modifier_list_membership(ItemItemModifierListMembership item_item_modifier_list_membership) {
      this.item_item_modifier_list_membership = item_item_modifier_list_membership;
      return this;
    }

    public Builder discount(Discount discount) {
      this.discount = discount;
      return this;
    }

    public Builder page(Page page) {
      this.page = page;
      return this;
    }

    public Builder item_page_membership(ItemPageMembership item_page_membership) {
      this.item_page_membership = item_page_membership;
      return this;
    }

    public Builder placeholder(Placeholder placeholder) {
      this.placeholder = placeholder;
      return this;
    }

    public Builder configuration(Configuration configuration) {
      this.configuration = configuration;
      return this;
    }

    public Builder dining_option(DiningOption dining_option) {
      this.dining_option = dining_option;
      return this;
    }

    public Builder ticket_group(TicketGroup ticket_group) {
      this.ticket_group = ticket_group;
      return this;
    }

    public Builder ticket_template(TicketTemplate ticket_template) {
      this.ticket_template = ticket_template;
      return this;
    }

    public Builder void_reason(VoidReason void_reason) {
      this.void_reason = void_reason;
      return this;
    }

    public Builder menu(Menu menu) {
      this.menu = menu;
      return this;
    }

    public Builder tag(Tag tag) {
      this.tag = tag;
      return this;
    }

    public Builder floor_plan(FloorPlan floor_plan) {
      this.floor_plan = floor_plan;
      return this;
    }

    public Builder floor_plan_tile(FloorPlanTile floor_plan_tile) {
      this.floor_plan_tile = floor_plan_tile;
      return this;
    }

    public Builder favorites_list_position(FavoritesListPosition favorites_list_position) {
      this.favorites_list_position = favorites_list_position;
      return this;
    }

    public Builder time_period(TimePeriod time_period) {
      this.time_period = time_period;
      return this;
    }

    public Builder pricing_rule(PricingRule pricing_rule) {
      this.pricing_rule = pricing_rule;
      return this;
    }

    public Builder product_set(ProductSet product_set) {
      this.product_set = product_set;
      return this;
    }

    public Builder tax_rule(TaxRule tax_rule) {
      this.tax_rule = tax_rule;
      return this;
    }

    public Builder surcharge(Surcharge surcharge) {
      this.surcharge = surcharge;
      return this;
    }

    public Builder surcharge_fee_membership(SurchargeFeeMembership surcharge_fee_membership) {
      this.surcharge_fee_membership = surcharge_fee_membership;
      return this;
    }

    /**
     * Builds whatever is set, even when every field is null, and takes the unknown fields
     * collected by addUnknownFields or by decode.
     */
    @Override
    public ObjectWrapper build() {
      return new ObjectWrapper(object_id, deleted, item, item_image, item_variation, menu_category,
          fee, item_fee_membership, item_modifier_list, item_modifier_option,
          item_item_modifier_list_membership, discount, page, item_page_membership, placeholder,
          configuration, dining_option, ticket_group, ticket_template, void_reason, menu, tag,
          floor_plan, floor_plan_tile, favorites_list_position, time_period, pricing_rule,
          product_set, tax_rule, surcharge, surcharge_fee_membership, super.buildUnknownFields());
    }
  }

  /**
   * Reads and writes ObjectWrapper as a length-delimited proto2 message. The type URL names it
   * when it is packed into a google.protobuf.Any.
   */
  private static final class ProtoAdapter_ObjectWrapper extends ProtoAdapter<ObjectWrapper> {
    public ProtoAdapter_ObjectWrapper() {
      super(FieldEncoding.LENGTH_DELIMITED, ObjectWrapper.class, "type.googleapis.com/squareup.api.sync.ObjectWrapper", Syntax.PROTO_2, null);
    }

    /**
     * Sums each field's key-plus-value size, where a null field adds 0, plus the raw unknown
     * bytes. It must equal what encode writes, because an enclosing message uses it as the length
     * prefix of this one. For example, a set deleted field costs 2 bytes: one key byte for tag 2
     * and one for the value.
     */
    @Override
    public int encodedSize(ObjectWrapper value) {
      // A set payload of N encoded bytes adds a two-byte key, the varint length of N, and the N
      // bytes themselves; for N = 10 that is 2 + 1 + 10 = 13.
      return ObjectId.ADAPTER.encodedSizeWithTag(1, value.object_id)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.deleted)
          + Item.ADAPTER.encodedSizeWithTag(100, value.item)
          + ItemImage.ADAPTER.encodedSizeWithTag(101, value.item_image)
          + ItemVariation.ADAPTER.encodedSizeWithTag(102, value.item_variation)
          + MenuCategory.ADAPTER.encodedSizeWithTag(103, value.menu_category)
          + Fee.ADAPTER.encodedSizeWithTag(104, value.fee)
          + ItemFeeMembership.ADAPTER.encodedSizeWithTag(105, value.item_fee_membership)
          + ItemModifierList.ADAPTER.encodedSizeWithTag(106, value.item_modifier_list)
          + ItemModifierOption.ADAPTER.encodedSizeWithTag(107, value.item_modifier_option)
          + ItemItemModifierListMembership.ADAPTER.encodedSizeWithTag(108, value.item_item_modifier_list_membership)
          + Discount.ADAPTER.encodedSizeWithTag(109, value.discount)
          + Page.ADAPTER.encodedSizeWithTag(110, value.page)
          + ItemPageMembership.ADAPTER.encodedSizeWithTag(111, value.item_page_membership)
          + Placeholder.ADAPTER.encodedSizeWithTag(112, value.placeholder)
          + Configuration.ADAPTER.encodedSizeWithTag(113, value.configuration)
          + DiningOption.ADAPTER.encodedSizeWithTag(114, value.dining_option)
          + TicketGroup.ADAPTER.encodedSizeWithTag(115, value.ticket_group)
          + TicketTemplate.ADAPTER.encodedSizeWithTag(116, value.ticket_template)
          + VoidReason.ADAPTER.encodedSizeWithTag(117, value.void_reason)
          + Menu.ADAPTER.encodedSizeWithTag(118, value.menu)
          + Tag.ADAPTER.encodedSizeWithTag(119, value.tag)
          + FloorPlan.ADAPTER.encodedSizeWithTag(120, value.floor_plan)
          + FloorPlanTile.ADAPTER.encodedSizeWithTag(121, value.floor_plan_tile)
          + FavoritesListPosition.ADAPTER.encodedSizeWithTag(122, value.favorites_list_position)
          + TimePeriod.ADAPTER.encodedSizeWithTag(123, value.time_period)
          + PricingRule.ADAPTER.encodedSizeWithTag(124, value.pricing_rule)
          + ProductSet.ADAPTER.encodedSizeWithTag(125, value.product_set)
          + TaxRule.ADAPTER.encodedSizeWithTag(126, value.tax_rule)
          + Surcharge.ADAPTER.encodedSizeWithTag(127, value.surcharge)
          + SurchargeFeeMembership.ADAPTER.encodedSizeWithTag(128, value.surcharge_fee_membership)
          + value.unknownFields().size();
    }

    /**
     * Writes the fields in ascending tag order, skipping nulls, and then the unknown fields as raw
     * bytes. This list has to stay identical to the one in encodedSize.
     */
    @Override
    public void encode(ProtoWriter writer, ObjectWrapper value) throws IOException {
      ObjectId.ADAPTER.encodeWithTag(writer, 1, value.object_id);
      // A null deleted writes nothing, so the output cannot tell null apart from input that
      // omitted tag 2. False is written as the value 0.
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.deleted);
      // Payload tags of 100 and above need a two-byte key, while tags 1 and 2 need only one.
      Item.ADAPTER.encodeWithTag(writer, 100, value.item);
      ItemImage.ADAPTER.encodeWithTag(writer, 101, value.item_image);
      ItemVariation.ADAPTER.encodeWithTag(writer, 102, value.item_variation);
      MenuCategory.ADAPTER.encodeWithTag(writer, 103, value.menu_category);
      Fee.ADAPTER.encodeWithTag(writer, 104, value.fee);
      ItemFeeMembership.ADAPTER.encodeWithTag(writer, 105, value.item_fee_membership);
      ItemModifierList.ADAPTER.encodeWithTag(writer, 106, value.item_modifier_list);
      ItemModifierOption.ADAPTER.encodeWithTag(writer, 107, value.item_modifier_option);
      ItemItemModifierListMembership.ADAPTER.encodeWithTag(writer, 108, value.item_item_modifier_list_membership);
      Discount.ADAPTER.encodeWithTag(writer, 109, value.discount);
      Page.ADAPTER.encodeWithTag(writer, 110, value.page);
      ItemPageMembership.ADAPTER.encodeWithTag(writer, 111, value.item_page_membership);
      Placeholder.ADAPTER.encodeWithTag(writer, 112, value.placeholder);
      Configuration.ADAPTER.encodeWithTag(writer, 113, value.configuration);
      DiningOption.ADAPTER.encodeWithTag(writer, 114, value.dining_option);
      TicketGroup.ADAPTER.encodeWithTag(writer, 115, value.ticket_group);
      TicketTemplate.ADAPTER.encodeWithTag(writer, 116, value.ticket_template);
      VoidReason.ADAPTER.encodeWithTag(writer, 117, value.void_reason);
      Menu.ADAPTER.encodeWithTag(writer, 118, value.menu);
      Tag.ADAPTER.encodeWithTag(writer, 119, value.tag);
      FloorPlan.ADAPTER.encodeWithTag(writer, 120, value.floor_plan);
      FloorPlanTile.ADAPTER.encodeWithTag(writer, 121, value.floor_plan_tile);
      FavoritesListPosition.ADAPTER.encodeWithTag(writer, 122, value.favorites_list_position);
      TimePeriod.ADAPTER.encodeWithTag(writer, 123, value.time_period);
      PricingRule.ADAPTER.encodeWithTag(writer, 124, value.pricing_rule);
      ProductSet.ADAPTER.encodeWithTag(writer, 125, value.product_set);
      TaxRule.ADAPTER.encodeWithTag(writer, 126, value.tax_rule);
      Surcharge.ADAPTER.encodeWithTag(writer, 127, value.surcharge);
      SurchargeFeeMembership.ADAPTER.encodeWithTag(writer, 128, value.surcharge_fee_membership);
      // Unknown bytes always go last, so a wrapper that is decoded and then encoded may place its
      // unknown fields somewhere other than where the input had them.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until nextTag returns -1 at the end of this message, setting one builder field
     * for each known tag. Absent tags leave their fields null, and a tag seen twice keeps only its
     * last value.
     */
    @Override
    public ObjectWrapper decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message started and must be handed back to
      // endMessageAndGetUnknownFields after the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each nested message is read by its own adapter, and an IOException from any of them
          // aborts the whole decode.
          case 1: builder.object_id(ObjectId.ADAPTER.decode(reader)); break;
          case 2: builder.deleted(ProtoAdapter.BOOL.decode(reader)); break;
          // Payload cases 100 to 128 map one to one onto the fields in tag order, so input
          // carrying two different payload tags ends with both fields set.
          case 100: builder.item(Item.ADAPTER.decode(reader)); break;
          case 101: builder.item_image(ItemImage.ADAPTER.decode(reader)); break;
          case 102: builder.item_variation(ItemVariation.ADAPTER.decode(reader)); break;
          case 103: builder.menu_category(MenuCategory.ADAPTER.decode(reader)); break;
          case 104: builder.fee(Fee.ADAPTER.decode(reader)); break;
          case 105: builder.item_fee_membership(ItemFeeMembership.ADAPTER.decode(reader)); break;
          case 106: builder.item_modifier_list(ItemModifierList.ADAPTER.decode(reader)); break;
          case 107: builder.item_modifier_option(ItemModifierOption.ADAPTER.decode(reader)); break;
          case 108: builder.item_item_modifier_list_membership(ItemItemModifierListMembership.ADAPTER.decode(reader)); break;
          case 109: builder.discount(Discount.ADAPTER.decode(reader)); break;
          case 110: builder.page(Page.ADAPTER.decode(reader)); break;
          case 111: builder.item_page_membership(ItemPageMembership.ADAPTER.decode(reader)); break;
          case 112: builder.placeholder(Placeholder.ADAPTER.decode(reader)); break;
          case 113: builder.configuration(Configuration.ADAPTER.decode(reader)); break;
          case 114: builder.dining_option(DiningOption.ADAPTER.decode(reader)); break;
          case 115: builder.ticket_group(TicketGroup.ADAPTER.decode(reader)); break;
          case 116: builder.ticket_template(TicketTemplate.ADAPTER.decode(reader)); break;
          case 117: builder.void_reason(VoidReason.ADAPTER.decode(reader)); break;
          case 118: builder.menu(Menu.ADAPTER.decode(reader)); break;
          case 119: builder.tag(Tag.ADAPTER.decode(reader)); break;
          case 120: builder.floor_plan(FloorPlan.ADAPTER.decode(reader)); break;
          case 121: builder.floor_plan_tile(FloorPlanTile.ADAPTER.decode(reader)); break;
          case 122: builder.favorites_list_position(FavoritesListPosition.ADAPTER.decode(reader)); break;
          case 123: builder.time_period(TimePeriod.ADAPTER.decode(reader)); break;
          case 124: builder.pricing_rule(PricingRule.ADAPTER.decode(reader)); break;
          case 125: builder.product_set(ProductSet.ADAPTER.decode(reader)); break;
          case 126: builder.tax_rule(TaxRule.ADAPTER.decode(reader)); break;
          case 127: builder.surcharge(Surcharge.ADAPTER.decode(reader)); break;
          case 128: builder.surcharge_fee_membership(SurchargeFeeMembership.ADAPTER.decode(reader)); break;
          // Tags without a case, such as 3 to 99 or anything above 128, are skipped by
          // readUnknownField, which buffers their bytes in the reader.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This must run after the loop: it ends the message started with token and returns the
      // buffered unknown bytes for build to keep.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Replaces every non-null nested message, object_id included, with the redacted copy from its
     * own adapter, and copies deleted unchanged. It then clears the unknown fields, which this
     * class cannot interpret. The result is a new wrapper, and value itself is not changed.
     */
    @Override
    public ObjectWrapper redact(ObjectWrapper value) {
      Builder builder = value.newBuilder();
      // The redact of ObjectId in turn redacts its type and clears its own unknown fields.
      if (builder.object_id != null) builder.object_id = ObjectId.ADAPTER.redact(builder.object_id);
      if (builder.item != null) builder.item = Item.ADAPTER.redact(builder.item);
      if (builder.item_image != null) builder.item_image = ItemImage.ADAPTER.redact(builder.item_image);
      if (builder.item_variation != null) builder.item_variation = ItemVariation.ADAPTER.redact(builder.item_variation);
      if (builder.menu_category != null) builder.menu_category = MenuCategory.ADAPTER.redact(builder.menu_category);
      if (builder.fee != null) builder.fee = Fee.ADAPTER.redact(builder.fee);
      if (builder.item_fee_membership != null) builder.item_fee_membership = ItemFeeMembership.ADAPTER.redact(builder.item_fee_membership);
      if (builder.item_modifier_list != null) builder.item_modifier_list = ItemModifierList.ADAPTER.redact(builder.item_modifier_list);
      if (builder.item_modifier_option != null) builder.item_modifier_option = ItemModifierOption.ADAPTER.redact(builder.item_modifier_option);
      if (builder.item_item_modifier_list_membership != null) builder.item_item_modifier_list_membership = ItemItemModifierListMembership.ADAPTER.redact(builder.item_item_modifier_list_membership);
      if (builder.discount != null) builder.discount = Discount.ADAPTER.redact(builder.discount);
      if (builder.page != null) builder.page = Page.ADAPTER.redact(builder.page);
      if (builder.item_page_membership != null) builder.item_page_membership = ItemPageMembership.ADAPTER.redact(builder.item_page_membership);
      if (builder.placeholder != null) builder.placeholder = Placeholder.ADAPTER.redact(builder.placeholder);
      if (builder.configuration != null) builder.configuration = Configuration.ADAPTER.redact(builder.configuration);
      if (builder.dining_option != null) builder.dining_option = DiningOption.ADAPTER.redact(builder.dining_option);
      if (builder.ticket_group != null) builder.ticket_group = TicketGroup.ADAPTER.redact(builder.ticket_group);
      if (builder.ticket_template != null) builder.ticket_template = TicketTemplate.ADAPTER.redact(builder.ticket_template);
      if (builder.void_reason != null) builder.void_reason = VoidReason.ADAPTER.redact(builder.void_reason);
      if (builder.menu != null) builder.menu = Menu.ADAPTER.redact(builder.menu);
      if (builder.tag != null) builder.tag = Tag.ADAPTER.redact(builder.tag);
      if (builder.floor_plan != null) builder.floor_plan = FloorPlan.ADAPTER.redact(builder.floor_plan);
      if (builder.floor_plan_tile != null) builder.floor_plan_tile = FloorPlanTile.ADAPTER.redact(builder.floor_plan_tile);
      if (builder.favorites_list_position != null) builder.favorites_list_position = FavoritesListPosition.ADAPTER.redact(builder.favorites_list_position);
      if (builder.time_period != null) builder.time_period = TimePeriod.ADAPTER.redact(builder.time_period);
      if (builder.pricing_rule != null) builder.pricing_rule = PricingRule.ADAPTER.redact(builder.pricing_rule);
      if (builder.product_set != null) builder.product_set = ProductSet.ADAPTER.redact(builder.product_set);
      if (builder.tax_rule != null) builder.tax_rule = TaxRule.ADAPTER.redact(builder.tax_rule);
      if (builder.surcharge != null) builder.surcharge = Surcharge.ADAPTER.redact(builder.surcharge);
      if (builder.surcharge_fee_membership != null) builder.surcharge_fee_membership = SurchargeFeeMembership.ADAPTER.redact(builder.surcharge_fee_membership);
      // Cleared last so that the unknown fields copied in by newBuilder are dropped from the
      // result.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
