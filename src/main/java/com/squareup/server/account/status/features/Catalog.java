/*
 * Holds a set of optional boolean feature flags as an immutable Wire protocol buffer message that
 * can also be passed through Android parcels. Values come in through the nested Builder or through
 * the adapter's decode loop. Each of these paths ends in the fifteen-argument constructor, which
 * also keeps the bytes of tags this class does not know. The adapter writes the same flags back
 * out with those unknown bytes appended, so a message that is read and rewritten keeps fields it
 * could not interpret. populateDefaults and overlay never mutate; they copy into a Builder only
 * when something changes and otherwise return the same instance. A null flag means the field was
 * absent, and that is treated as distinct from false in equality, hashing, encoding and printing.
 */
package com.squareup.server.account.status.features;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

/**
 * The type parameters tie AndroidMessage to this class and its Builder, so newBuilder and the
 * adapter are typed to Catalog; the two interfaces are met by populateDefaults and overlay below.
 */
public final class Catalog extends AndroidMessage<Catalog, Catalog.Builder>
    implements PopulatesDefaults<Catalog>, OverlaysMessage<Catalog> {
  /**
   * Shared codec for this message; each instance hands it to the superclass in the constructor,
   * and CREATOR is built from it, so it must be initialized before CREATOR, which the textual
   * order of these static fields guarantees.
   */
  public static final ProtoAdapter<Catalog> ADAPTER = new ProtoAdapter_Catalog();
  /**
   * Parcels are written and read through ADAPTER, so a message survives a parcel round trip with
   * the same flags and unknown bytes as an encode and decode round trip.
   */
  public static final Parcelable.Creator<Catalog> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Fixed Java serialization version; changing it would make previously serialized instances fail
   * to deserialize.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Fallback values applied by populateDefaults when a flag is absent; all fourteen are false, so
   * after populateDefaults an unset flag reads as false rather than null.
   */
  public static final Boolean DEFAULT_SHOULD_DISALLOW_ITEMSFE_INVENTORY_API = false;
  public static final Boolean DEFAULT_X2_PERFORM_BACKGROUND_SYNC_AFTER_TRANSACTION = false;
  public static final Boolean DEFAULT_DUPLICATE_SKU_ITEMS_APPLET = false;
  public static final Boolean DEFAULT_LIMIT_VARIATIONS_PER_ITEM = false;
  public static final Boolean DEFAULT_CI_RELEASE1_CONVERSIONS_SELL_BY = false;
  public static final Boolean DEFAULT_CI_RELEASE1_POS_SYNC = false;
  public static final Boolean DEFAULT_CI_RELEASE1_POS_READ_ONLY = false;
  public static final Boolean DEFAULT_MARK_VARIATION_AS_SOLD_OUT = false;
  public static final Boolean DEFAULT_SYNC_CONNECT_CATEGORY = false;
  public static final Boolean DEFAULT_MIGRATE_CATEGORY_TO_CONNECT = false;
  public static final Boolean DEFAULT_USE_WORKFLOW_ON_MODIFIER_SET_AND_CATEGORY_LIST = false;
  public static final Boolean DEFAULT_STOP_DEFAULTING_VARIATION_NAME = false;
  public static final Boolean DEFAULT_USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS_MASTER_FLAG = false;
  public static final Boolean DEFAULT_USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS_POS = false;

  /**
   * Each flag is a nullable Boolean bound to a fixed wire tag. The tag, not the field name or
   * declaration position, identifies the field on the wire, so changing a tag makes existing
   * encoded data decode into a different field or into unknown bytes. Null means the tag was not
   * present.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean should_disallow_itemsfe_inventory_api;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean x2_perform_background_sync_after_transaction;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean duplicate_sku_items_applet;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean limit_variations_per_item;

  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean ci_release1_conversions_sell_by;

  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean ci_release1_pos_sync;

  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean ci_release1_pos_read_only;

  /**
   * Declared before tag 22, sync_connect_category; declaration order only sets the order of
   * writing and printing, while decode dispatches by tag and accepts fields in any order.
   */
  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean mark_variation_as_sold_out;

  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sync_connect_category;

  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean migrate_category_to_connect;

  @WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_workflow_on_modifier_set_and_category_list;

  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean stop_defaulting_variation_name;

  @WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_alternate_sort_for_japanese_merchants_master_flag;

  @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_alternate_sort_for_japanese_merchants_pos;

  /**
   * Convenience constructor for messages with no unknown fields; it delegates with
   * ByteString.EMPTY, so unknownFields() is never null for instances made this way.
   */
  public Catalog(Boolean should_disallow_itemsfe_inventory_api,
      Boolean x2_perform_background_sync_after_transaction,
      Boolean duplicate_sku_items_applet,
      Boolean limit_variations_per_item,
      Boolean ci_release1_conversions_sell_by,
      Boolean ci_release1_pos_sync,
      Boolean ci_release1_pos_read_only,
      Boolean mark_variation_as_sold_out,
      Boolean sync_connect_category,
      Boolean migrate_category_to_connect,
      Boolean use_workflow_on_modifier_set_and_category_list,
      Boolean stop_defaulting_variation_name,
      Boolean use_alternate_sort_for_japanese_merchants_master_flag,
      Boolean use_alternate_sort_for_japanese_merchants_pos) {
    this(should_disallow_itemsfe_inventory_api, x2_perform_background_sync_after_transaction,
        duplicate_sku_items_applet, limit_variations_per_item, ci_release1_conversions_sell_by,
        ci_release1_pos_sync, ci_release1_pos_read_only, mark_variation_as_sold_out,
        sync_connect_category, migrate_category_to_connect,
        use_workflow_on_modifier_set_and_category_list, stop_defaulting_variation_name,
        use_alternate_sort_for_japanese_merchants_master_flag,
        use_alternate_sort_for_japanese_merchants_pos, ByteString.EMPTY);
  }

  /**
   * Canonical constructor reached by Builder.build and by the other constructor; it stores the
   * arguments as given, without replacing nulls, so absent flags stay null until populateDefaults.
   */
  public Catalog(Boolean should_disallow_itemsfe_inventory_api,
      Boolean x2_perform_background_sync_after_transaction,
      Boolean duplicate_sku_items_applet,
      Boolean limit_variations_per_item,
      Boolean ci_release1_conversions_sell_by,
      Boolean ci_release1_pos_sync,
      Boolean ci_release1_pos_read_only,
      Boolean mark_variation_as_sold_out,
      Boolean sync_connect_category,
      Boolean migrate_category_to_connect,
      Boolean use_workflow_on_modifier_set_and_category_list,
      Boolean stop_defaulting_variation_name,
      Boolean use_alternate_sort_for_japanese_merchants_master_flag,
      Boolean use_alternate_sort_for_japanese_merchants_pos,
      ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown-field bytes; those bytes feed equals,
    // hashCode, encoding and newBuilder.
    super(ADAPTER, unknownFields);
    this.should_disallow_itemsfe_inventory_api = should_disallow_itemsfe_inventory_api;
    this.x2_perform_background_sync_after_transaction = x2_perform_background_sync_after_transaction;
    this.duplicate_sku_items_applet = duplicate_sku_items_applet;
    this.limit_variations_per_item = limit_variations_per_item;
    this.ci_release1_conversions_sell_by = ci_release1_conversions_sell_by;
    this.ci_release1_pos_sync = ci_release1_pos_sync;
    this.ci_release1_pos_read_only = ci_release1_pos_read_only;
    this.mark_variation_as_sold_out = mark_variation_as_sold_out;
    this.sync_connect_category = sync_connect_category;
    this.migrate_category_to_connect = migrate_category_to_connect;
    this.use_workflow_on_modifier_set_and_category_list = use_workflow_on_modifier_set_and_category_list;
    this.stop_defaulting_variation_name = stop_defaulting_variation_name;
    this.use_alternate_sort_for_japanese_merchants_master_flag = use_alternate_sort_for_japanese_merchants_master_flag;
    this.use_alternate_sort_for_japanese_merchants_pos = use_alternate_sort_for_japanese_merchants_pos;
  }

  /**
   * Returns a fresh mutable Builder seeded with this message's flags; since the message fields are
   * final and Boolean is immutable, changing the builder never changes this instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.should_disallow_itemsfe_inventory_api = should_disallow_itemsfe_inventory_api;
    builder.x2_perform_background_sync_after_transaction = x2_perform_background_sync_after_transaction;
    builder.duplicate_sku_items_applet = duplicate_sku_items_applet;
    builder.limit_variations_per_item = limit_variations_per_item;
    builder.ci_release1_conversions_sell_by = ci_release1_conversions_sell_by;
    builder.ci_release1_pos_sync = ci_release1_pos_sync;
    builder.ci_release1_pos_read_only = ci_release1_pos_read_only;
    builder.mark_variation_as_sold_out = mark_variation_as_sold_out;
    builder.sync_connect_category = sync_connect_category;
    builder.migrate_category_to_connect = migrate_category_to_connect;
    builder.use_workflow_on_modifier_set_and_category_list = use_workflow_on_modifier_set_and_category_list;
    builder.stop_defaulting_variation_name = stop_defaulting_variation_name;
    builder.use_alternate_sort_for_japanese_merchants_master_flag = use_alternate_sort_for_japanese_merchants_master_flag;
    builder.use_alternate_sort_for_japanese_merchants_pos = use_alternate_sort_for_japanese_merchants_pos;
    // Carries the unknown-field bytes over so that a copy rebuilt from this builder still
    // re-encodes the fields this class does not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // instanceof also rejects null, so equals(null) returns false.
    if (!(other instanceof Catalog)) return false;
    Catalog o = (Catalog) other;
    // Unknown fields are compared first, so two messages with identical flags still differ if one
    // carried extra unrecognized tags. Internal.equals treats two nulls as equal but null and
    // false as different, so a flag absent in one message and explicitly false in the other makes
    // them unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(should_disallow_itemsfe_inventory_api, o.should_disallow_itemsfe_inventory_api)
        && Internal.equals(x2_perform_background_sync_after_transaction, o.x2_perform_background_sync_after_transaction)
        && Internal.equals(duplicate_sku_items_applet, o.duplicate_sku_items_applet)
        && Internal.equals(limit_variations_per_item, o.limit_variations_per_item)
        && Internal.equals(ci_release1_conversions_sell_by, o.ci_release1_conversions_sell_by)
        && Internal.equals(ci_release1_pos_sync, o.ci_release1_pos_sync)
        && Internal.equals(ci_release1_pos_read_only, o.ci_release1_pos_read_only)
        && Internal.equals(mark_variation_as_sold_out, o.mark_variation_as_sold_out)
        && Internal.equals(sync_connect_category, o.sync_connect_category)
        && Internal.equals(migrate_category_to_connect, o.migrate_category_to_connect)
        && Internal.equals(use_workflow_on_modifier_set_and_category_list, o.use_workflow_on_modifier_set_and_category_list)
        && Internal.equals(stop_defaulting_variation_name, o.stop_defaulting_variation_name)
        && Internal.equals(use_alternate_sort_for_japanese_merchants_master_flag, o.use_alternate_sort_for_japanese_merchants_master_flag)
        && Internal.equals(use_alternate_sort_for_japanese_merchants_pos, o.use_alternate_sort_for_japanese_merchants_pos);
  }

  @Override
  public int hashCode() {
    // hashCode here is the cache field inherited from the Wire message base; zero means not yet
    // computed.
    int result = hashCode;
    // A computed hash that happens to be zero cannot be told apart from "not computed", so such a
    // message recomputes on each call; the value returned is the same each time.
    if (result == 0) {
      // Seeds with the unknown fields so the hash agrees with equals, which compares them too.
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, with null adding 0; Boolean hashes
      // are 1231 for true and 1237 for false, so absent, true and false all mix in differently.
      // Because of the repeated multiplication, field order matters, and int overflow wraps
      // silently as Java defines.
      result = result * 37 + (should_disallow_itemsfe_inventory_api != null ? should_disallow_itemsfe_inventory_api.hashCode() : 0);
      result = result * 37 + (x2_perform_background_sync_after_transaction != null ? x2_perform_background_sync_after_transaction.hashCode() : 0);
      result = result * 37 + (duplicate_sku_items_applet != null ? duplicate_sku_items_applet.hashCode() : 0);
      result = result * 37 + (limit_variations_per_item != null ? limit_variations_per_item.hashCode() : 0);
      result = result * 37 + (ci_release1_conversions_sell_by != null ? ci_release1_conversions_sell_by.hashCode() : 0);
      result = result * 37 + (ci_release1_pos_sync != null ? ci_release1_pos_sync.hashCode() : 0);
      result = result * 37 + (ci_release1_pos_read_only != null ? ci_release1_pos_read_only.hashCode() : 0);
      result = result * 37 + (mark_variation_as_sold_out != null ? mark_variation_as_sold_out.hashCode() : 0);
      result = result * 37 + (sync_connect_category != null ? sync_connect_category.hashCode() : 0);
      result = result * 37 + (migrate_category_to_connect != null ? migrate_category_to_connect.hashCode() : 0);
      result = result * 37 + (use_workflow_on_modifier_set_and_category_list != null ? use_workflow_on_modifier_set_and_category_list.hashCode() : 0);
      result = result * 37 + (stop_defaulting_variation_name != null ? stop_defaulting_variation_name.hashCode() : 0);
      result = result * 37 + (use_alternate_sort_for_japanese_merchants_master_flag != null ? use_alternate_sort_for_japanese_merchants_master_flag.hashCode() : 0);
      result = result * 37 + (use_alternate_sort_for_japanese_merchants_pos != null ? use_alternate_sort_for_japanese_merchants_pos.hashCode() : 0);
      // Cached because the message is immutable, so its hash cannot change after construction.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present flag adds a leading ", " separator; absent flags are omitted entirely rather
    // than printed as null.
    StringBuilder builder = new StringBuilder();
    if (should_disallow_itemsfe_inventory_api != null) builder.append(", should_disallow_itemsfe_inventory_api=").append(should_disallow_itemsfe_inventory_api);
    if (x2_perform_background_sync_after_transaction != null) builder.append(", x2_perform_background_sync_after_transaction=").append(x2_perform_background_sync_after_transaction);
    if (duplicate_sku_items_applet != null) builder.append(", duplicate_sku_items_applet=").append(duplicate_sku_items_applet);
    if (limit_variations_per_item != null) builder.append(", limit_variations_per_item=").append(limit_variations_per_item);
    if (ci_release1_conversions_sell_by != null) builder.append(", ci_release1_conversions_sell_by=").append(ci_release1_conversions_sell_by);
    if (ci_release1_pos_sync != null) builder.append(", ci_release1_pos_sync=").append(ci_release1_pos_sync);
    if (ci_release1_pos_read_only != null) builder.append(", ci_release1_pos_read_only=").append(ci_release1_pos_read_only);
    if (mark_variation_as_sold_out != null) builder.append(", mark_variation_as_sold_out=").append(mark_variation_as_sold_out);
    if (sync_connect_category != null) builder.append(", sync_connect_category=").append(sync_connect_category);
    if (migrate_category_to_connect != null) builder.append(", migrate_category_to_connect=").append(migrate_category_to_connect);
    if (use_workflow_on_modifier_set_and_category_list != null) builder.append(", use_workflow_on_modifier_set_and_category_list=").append(use_workflow_on_modifier_set_and_category_list);
    if (stop_defaulting_variation_name != null) builder.append(", stop_defaulting_variation_name=").append(stop_defaulting_variation_name);
    if (use_alternate_sort_for_japanese_merchants_master_flag != null) builder.append(", use_alternate_sort_for_japanese_merchants_master_flag=").append(use_alternate_sort_for_japanese_merchants_master_flag);
    if (use_alternate_sort_for_japanese_merchants_pos != null) builder.append(", use_alternate_sort_for_japanese_merchants_pos=").append(use_alternate_sort_for_japanese_merchants_pos);
    // Replaces the first two characters, the leading ", ", with the prefix. For example, if only
    // ci_release1_pos_sync is true the buffer holds ", ci_release1_pos_sync=true" and becomes
    // "Catalog{ci_release1_pos_sync=true}". When every flag is null the buffer is empty,
    // StringBuilder.replace clamps the end index to the length, and the result is "Catalog{}".
    // Unknown fields are never printed.
    return builder.replace(0, 2, "Catalog{").append('}').toString();
  }

  /**
   * Fills each null flag with its DEFAULT_ constant and leaves set flags, including explicit
   * false, as they are.
   */
  @Override public Catalog populateDefaults() {
    // The builder is created lazily through requireBuilder, so a message with no null flags causes
    // no allocation.
    Builder b = null;
    // Each line passes the current b through requireBuilder and reassigns it, so the first null
    // flag creates one builder from newBuilder and later lines reuse it.
    if (should_disallow_itemsfe_inventory_api == null) b = requireBuilder(b).should_disallow_itemsfe_inventory_api(DEFAULT_SHOULD_DISALLOW_ITEMSFE_INVENTORY_API);
    if (x2_perform_background_sync_after_transaction == null) b = requireBuilder(b).x2_perform_background_sync_after_transaction(DEFAULT_X2_PERFORM_BACKGROUND_SYNC_AFTER_TRANSACTION);
    if (duplicate_sku_items_applet == null) b = requireBuilder(b).duplicate_sku_items_applet(DEFAULT_DUPLICATE_SKU_ITEMS_APPLET);
    if (limit_variations_per_item == null) b = requireBuilder(b).limit_variations_per_item(DEFAULT_LIMIT_VARIATIONS_PER_ITEM);
    if (ci_release1_conversions_sell_by == null) b = requireBuilder(b).ci_release1_conversions_sell_by(DEFAULT_CI_RELEASE1_CONVERSIONS_SELL_BY);
    if (ci_release1_pos_sync == null) b = requireBuilder(b).ci_release1_pos_sync(DEFAULT_CI_RELEASE1_POS_SYNC);
    if (ci_release1_pos_read_only == null) b = requireBuilder(b).ci_release1_pos_read_only(DEFAULT_CI_RELEASE1_POS_READ_ONLY);
    if (mark_variation_as_sold_out == null) b = requireBuilder(b).mark_variation_as_sold_out(DEFAULT_MARK_VARIATION_AS_SOLD_OUT);
    if (sync_connect_category == null) b = requireBuilder(b).sync_connect_category(DEFAULT_SYNC_CONNECT_CATEGORY);
    if (migrate_category_to_connect == null) b = requireBuilder(b).migrate_category_to_connect(DEFAULT_MIGRATE_CATEGORY_TO_CONNECT);
    if (use_workflow_on_modifier_set_and_category_list == null) b = requireBuilder(b).use_workflow_on_modifier_set_and_category_list(DEFAULT_USE_WORKFLOW_ON_MODIFIER_SET_AND_CATEGORY_LIST);
    if (stop_defaulting_variation_name == null) b = requireBuilder(b).stop_defaulting_variation_name(DEFAULT_STOP_DEFAULTING_VARIATION_NAME);
    if (use_alternate_sort_for_japanese_merchants_master_flag == null) b = requireBuilder(b).use_alternate_sort_for_japanese_merchants_master_flag(DEFAULT_USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS_MASTER_FLAG);
    if (use_alternate_sort_for_japanese_merchants_pos == null) b = requireBuilder(b).use_alternate_sort_for_japanese_merchants_pos(DEFAULT_USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS_POS);
    // With no null flags, b stays null and the same instance is returned; otherwise a new message
    // is built that keeps this one's unknown fields via newBuilder. Example: if only
    // limit_variations_per_item is null, the result equals this message with that flag set to
    // false.
    return b == null ? this : b.build();
  }

  /**
   * Layers other on top of this: each flag that is non-null in other replaces this message's
   * value, and each flag null in other keeps this message's value. other must not be null; a null
   * argument throws NullPointerException at the first field read. Unknown fields of the result
   * come from this message through newBuilder, not from other.
   */
  @Override public Catalog overlay(Catalog other) {
    Builder b = null;
    // Example: if this has duplicate_sku_items_applet true and ci_release1_pos_sync null, and
    // other has duplicate_sku_items_applet false with everything else null, the result has
    // duplicate_sku_items_applet false and ci_release1_pos_sync still null.
    if (other.should_disallow_itemsfe_inventory_api != null) b = requireBuilder(b).should_disallow_itemsfe_inventory_api(other.should_disallow_itemsfe_inventory_api);
    if (other.x2_perform_background_sync_after_transaction != null) b = requireBuilder(b).x2_perform_background_sync_after_transaction(other.x2_perform_background_sync_after_transaction);
    if (other.duplicate_sku_items_applet != null) b = requireBuilder(b).duplicate_sku_items_applet(other.duplicate_sku_items_applet);
    if (other.limit_variations_per_item != null) b = requireBuilder(b).limit_variations_per_item(other.limit_variations_per_item);
    if (other.ci_release1_conversions_sell_by != null) b = requireBuilder(b).ci_release1_conversions_sell_by(other.ci_release1_conversions_sell_by);
    if (other.ci_release1_pos_sync != null) b = requireBuilder(b).ci_release1_pos_sync(other.ci_release1_pos_sync);
    if (other.ci_release1_pos_read_only != null) b = requireBuilder(b).ci_release1_pos_read_only(other.ci_release1_pos_read_only);
    if (other.mark_variation_as_sold_out != null) b = requireBuilder(b).mark_variation_as_sold_out(other.mark_variation_as_sold_out);
    if (other.sync_connect_category != null) b = requireBuilder(b).sync_connect_category(other.sync_connect_category);
    if (other.migrate_category_to_connect != null) b = requireBuilder(b).migrate_category_to_connect(other.migrate_category_to_connect);
    if (other.use_workflow_on_modifier_set_and_category_list != null) b = requireBuilder(b).use_workflow_on_modifier_set_and_category_list(other.use_workflow_on_modifier_set_and_category_list);
    if (other.stop_defaulting_variation_name != null) b = requireBuilder(b).stop_defaulting_variation_name(other.stop_defaulting_variation_name);
    if (other.use_alternate_sort_for_japanese_merchants_master_flag != null) b = requireBuilder(b).use_alternate_sort_for_japanese_merchants_master_flag(other.use_alternate_sort_for_japanese_merchants_master_flag);
    if (other.use_alternate_sort_for_japanese_merchants_pos != null) b = requireBuilder(b).use_alternate_sort_for_japanese_merchants_pos(other.use_alternate_sort_for_japanese_merchants_pos);
    // Returns this unchanged when other has no set flags, so callers may get back the same
    // reference they called on.
    return b == null ? this : b.build();
  }

  /**
   * Lazily creates the single builder shared across one populateDefaults or overlay call; a
   * non-null builder is returned unchanged, so earlier edits in the same call are kept.
   */
  private Builder requireBuilder(Builder b) {
    return b == null ? newBuilder() : b;
  }

  /**
   * Codec between Catalog and the protocol buffer wire format; it has no fields, so the one
   * ADAPTER instance serves every message.
   */
  private static final class ProtoAdapter_Catalog extends ProtoAdapter<Catalog> {
    public ProtoAdapter_Catalog() {
      // LENGTH_DELIMITED is how a message is framed when nested inside another message; the class
      // argument ties the adapter to Catalog.
      super(FieldEncoding.LENGTH_DELIMITED, Catalog.class);
    }

    /**
     * Must agree byte for byte with encode, because writers use it to size a nested message before
     * writing it.
     */
    @Override
    public int encodedSize(Catalog value) {
      // encodedSizeWithTag gives 0 for a null value, so absent flags cost nothing. A present
      // boolean costs its key plus one byte; keys for tags 1 to 15 fit in one byte, and tags 16
      // and up need two. Example: should_disallow_itemsfe_inventory_api true (tag 2) and
      // ci_release1_pos_sync false (tag 20) give 2 + 3 = 5 bytes, plus the raw length of any
      // unknown fields.
      return ProtoAdapter.BOOL.encodedSizeWithTag(2, value.should_disallow_itemsfe_inventory_api)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.x2_perform_background_sync_after_transaction)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.duplicate_sku_items_applet)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.limit_variations_per_item)
          + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.ci_release1_conversions_sell_by)
          + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.ci_release1_pos_sync)
          + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.ci_release1_pos_read_only)
          + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.mark_variation_as_sold_out)
          + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.sync_connect_category)
          + ProtoAdapter.BOOL.encodedSizeWithTag(24, value.migrate_category_to_connect)
          + ProtoAdapter.BOOL.encodedSizeWithTag(25, value.use_workflow_on_modifier_set_and_category_list)
          + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.stop_defaulting_variation_name)
          + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.use_alternate_sort_for_japanese_merchants_master_flag)
          + ProtoAdapter.BOOL.encodedSizeWithTag(28, value.use_alternate_sort_for_japanese_merchants_pos)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in declaration order rather than strict tag order; protocol buffer parsers,
     * including decode below, accept fields in any order.
     */
    @Override
    public void encode(ProtoWriter writer, Catalog value) throws IOException {
      // encodeWithTag skips null values, so absent flags stay absent after a round trip while an
      // explicit false is written out.
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.should_disallow_itemsfe_inventory_api);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.x2_perform_background_sync_after_transaction);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.duplicate_sku_items_applet);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.limit_variations_per_item);
      ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.ci_release1_conversions_sell_by);
      ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.ci_release1_pos_sync);
      ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.ci_release1_pos_read_only);
      ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.mark_variation_as_sold_out);
      ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.sync_connect_category);
      ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.migrate_category_to_connect);
      ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.use_workflow_on_modifier_set_and_category_list);
      ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.stop_defaulting_variation_name);
      ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.use_alternate_sort_for_japanese_merchants_master_flag);
      ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.use_alternate_sort_for_japanese_merchants_pos);
      // Appends the preserved unknown bytes verbatim after the known fields, keeping tags this
      // class cannot read intact when a message is re-encoded.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads one message between beginMessage and endMessageAndGetUnknownFields, sending each tag
     * to its builder setter.
     */
    @Override
    public Catalog decode(ProtoReader reader) throws IOException {
      // Starts from an empty builder, so every tag missing from the input stays null in the
      // result.
      Builder builder = new Builder();
      // The token marks this message's bounds and must be passed back to
      // endMessageAndGetUnknownFields after the loop.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the setter simply overwrites, so the last occurrence
          // wins.
          case 2: builder.should_disallow_itemsfe_inventory_api(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.x2_perform_background_sync_after_transaction(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.duplicate_sku_items_applet(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.limit_variations_per_item(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.ci_release1_conversions_sell_by(ProtoAdapter.BOOL.decode(reader)); break;
          case 20: builder.ci_release1_pos_sync(ProtoAdapter.BOOL.decode(reader)); break;
          case 21: builder.ci_release1_pos_read_only(ProtoAdapter.BOOL.decode(reader)); break;
          case 23: builder.mark_variation_as_sold_out(ProtoAdapter.BOOL.decode(reader)); break;
          case 22: builder.sync_connect_category(ProtoAdapter.BOOL.decode(reader)); break;
          case 24: builder.migrate_category_to_connect(ProtoAdapter.BOOL.decode(reader)); break;
          case 25: builder.use_workflow_on_modifier_set_and_category_list(ProtoAdapter.BOOL.decode(reader)); break;
          case 26: builder.stop_defaulting_variation_name(ProtoAdapter.BOOL.decode(reader)); break;
          case 27: builder.use_alternate_sort_for_japanese_merchants_master_flag(ProtoAdapter.BOOL.decode(reader)); break;
          case 28: builder.use_alternate_sort_for_japanese_merchants_pos(ProtoAdapter.BOOL.decode(reader)); break;
          // Unrecognized tags are kept by the reader rather than dropped, and come back below as
          // unknown-field bytes.
          default: reader.readUnknownField(tag); break;
        }
      }
      // Collects the unknown bytes gathered during the loop and closes the message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Keeps every flag and drops only the unknown fields, since none of the WireField annotations
     * here sets redacted.
     */
    @Override
    public Catalog redact(Catalog value) {
      Builder builder = value.newBuilder();
      // Without this the copy would still carry the original unknown bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable counterpart used to assemble a Catalog; its fields are public and may be assigned
   * directly or through the chaining setters.
   */
  public static final class Builder extends Message.Builder<Catalog, Builder> {
    /**
     * Null here means the flag will be absent in the built message.
     */
    public Boolean should_disallow_itemsfe_inventory_api;

    public Boolean x2_perform_background_sync_after_transaction;

    public Boolean duplicate_sku_items_applet;

    public Boolean limit_variations_per_item;

    public Boolean ci_release1_conversions_sell_by;

    public Boolean ci_release1_pos_sync;

    public Boolean ci_release1_pos_read_only;

    public Boolean mark_variation_as_sold_out;

    public Boolean sync_connect_category;

    public Boolean migrate_category_to_connect;

    public Boolean use_workflow_on_modifier_set_and_category_list;

    public Boolean stop_defaulting_variation_name;

    public Boolean use_alternate_sort_for_japanese_merchants_master_flag;

    public Boolean use_alternate_sort_for_japanese_merchants_pos;

    public Builder() {
    }

    /**
     * Each setter assigns without checks, accepts null to clear a flag, and returns this so calls
     * can be chained.
     */
    public Builder should_disallow_itemsfe_inventory_api(Boolean should_disallow_itemsfe_inventory_api) {
      this.should_disallow_itemsfe_inventory_api = should_disallow_itemsfe_inventory_api;
      return this;
    }

    public Builder x2_perform_background_sync_after_transaction(Boolean x2_perform_background_sync_after_transaction) {
      this.x2_perform_background_sync_after_transaction = x2_perform_background_sync_after_transaction;
      return this;
    }

    public Builder duplicate_sku_items_applet(Boolean duplicate_sku_items_applet) {
      this.duplicate_sku_items_applet = duplicate_sku_items_applet;
      return this;
    }

    public Builder limit_variations_per_item(Boolean limit_variations_per_item) {
      this.limit_variations_per_item = limit_variations_per_item;
      return this;
    }

    public Builder ci_release1_conversions_sell_by(Boolean ci_release1_conversions_sell_by) {
      this.ci_release1_conversions_sell_by = ci_release1_conversions_sell_by;
      return this;
    }

    public Builder ci_release1_pos_sync(Boolean ci_release1_pos_sync) {
      this.ci_release1_pos_sync = ci_release1_pos_sync;
      return this;
    }

    public Builder ci_release1_pos_read_only(Boolean ci_release1_pos_read_only) {
      this.ci_release1_pos_read_only = ci_release1_pos_read_only;
      return this;
    }

    public Builder mark_variation_as_sold_out(Boolean mark_variation_as_sold_out) {
      this.mark_variation_as_sold_out = mark_variation_as_sold_out;
      return this;
    }

    public Builder sync_connect_category(Boolean sync_connect_category) {
      this.sync_connect_category = sync_connect_category;
      return this;
    }

    public Builder migrate_category_to_connect(Boolean migrate_category_to_connect) {
      this.migrate_category_to_connect = migrate_category_to_connect;
      return this;
    }

    public Builder use_workflow_on_modifier_set_and_category_list(Boolean use_workflow_on_modifier_set_and_category_list) {
      this.use_workflow_on_modifier_set_and_category_list = use_workflow_on_modifier_set_and_category_list;
      return this;
    }

    public Builder stop_defaulting_variation_name(Boolean stop_defaulting_variation_name) {
      this.stop_defaulting_variation_name = stop_defaulting_variation_name;
      return this;
    }

    public Builder use_alternate_sort_for_japanese_merchants_master_flag(Boolean use_alternate_sort_for_japanese_merchants_master_flag) {
      this.use_alternate_sort_for_japanese_merchants_master_flag = use_alternate_sort_for_japanese_merchants_master_flag;
      return this;
    }

    public Builder use_alternate_sort_for_japanese_merchants_pos(Boolean use_alternate_sort_for_japanese_merchants_pos) {
      this.use_alternate_sort_for_japanese_merchants_pos = use_alternate_sort_for_japanese_merchants_pos;
      return this;
    }

    /**
     * Copies the current flag values into a new immutable Catalog; later changes to the builder do
     * not affect messages already built.
     */
    @Override
    public Catalog build() {
      // Argument order must match the canonical constructor's parameter order exactly; since every
      // flag parameter is Boolean, a swap would still compile and would silently move values
      // between flags.
      return new Catalog(should_disallow_itemsfe_inventory_api, x2_perform_background_sync_after_transaction, duplicate_sku_items_applet, limit_variations_per_item, ci_release1_conversions_sell_by, ci_release1_pos_sync, ci_release1_pos_read_only, mark_variation_as_sold_out, sync_connect_category, migrate_category_to_connect, use_workflow_on_modifier_set_and_category_list, stop_defaulting_variation_name, use_alternate_sort_for_japanese_merchants_master_flag, use_alternate_sort_for_japanese_merchants_pos, super.buildUnknownFields());
    }
  }
}
