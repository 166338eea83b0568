/*
 * Links two objects, each identified by an ObjectId, and adds an enabled flag, a repeated list of
 * per-option override entries, min and max selection counts and a hidden flag, all in one
 * immutable proto2 message. The list is the only field with separate mutable and immutable
 * handling: the constructor stores an immutable copy, newBuilder hands out a mutable copy, and
 * decode appends wire entries one at a time to the Builder's list. ADAPTER writes tags 1 to 8 in
 * order and then any unrecognised bytes. Its decode routes each tag to the matching Builder setter
 * before build(). Scalar fields may be null, but once constructed the list never is.
 */
package com.squareup.api.items;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

import shadow.com.squareup.api.sync.ObjectId;

/**
 * Attaches a modifier list to an item. A min or max of -1 leaves the list's own selection rule.
 */
public final class ItemItemModifierListMembership extends Message<ItemItemModifierListMembership, ItemItemModifierListMembership.Builder> {
  public static final ProtoAdapter<ItemItemModifierListMembership> ADAPTER = new ProtoAdapter_ItemItemModifierListMembership();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  /**
   * The constructors, Builder and decoder never apply any of these DEFAULT_ constants. A field
   * absent from the wire stays null, so readers must fall back to these values themselves.
   */
  public static final Boolean DEFAULT_ENABLED = true;

  /**
   * Both selection counts default to -1. As INT32, a negative number like this is written as a
   * ten-byte varint, which the encodedSize sum must include.
   */
  public static final Integer DEFAULT_MIN_SELECTED_MODIFIERS = -1;

  public static final Integer DEFAULT_MAX_SELECTED_MODIFIERS = -1;

  public static final Boolean DEFAULT_HIDDEN_FROM_CUSTOMER = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId item;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId modifier_list;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enabled;

  /**
   * Repeated field: each element becomes its own tag-5 record, and an empty list writes nothing.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.api.items.ItemItemModifierOptionOverrideMapFieldEntry#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ItemItemModifierOptionOverrideMapFieldEntry> item_modifier_option_overrides;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer min_selected_modifiers;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer max_selected_modifiers;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean hidden_from_customer;

  public ItemItemModifierListMembership(String id, ObjectId item, ObjectId modifier_list,
      Boolean enabled,
      List<ItemItemModifierOptionOverrideMapFieldEntry> item_modifier_option_overrides,
      Integer min_selected_modifiers, Integer max_selected_modifiers, Boolean hidden_from_customer) {
    // Delegates with no unknown fields.
    this(id, item, modifier_list, enabled, item_modifier_option_overrides, min_selected_modifiers,
        max_selected_modifiers, hidden_from_customer, ByteString.EMPTY);
  }

  public ItemItemModifierListMembership(String id, ObjectId item, ObjectId modifier_list,
      Boolean enabled,
      List<ItemItemModifierOptionOverrideMapFieldEntry> item_modifier_option_overrides,
      Integer min_selected_modifiers, Integer max_selected_modifiers, Boolean hidden_from_customer,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.item = item;
    this.modifier_list = modifier_list;
    this.enabled = enabled;
    // Stores an immutable copy. The field name is passed so that an error about a null list or a
    // null element can name the field.
    this.item_modifier_option_overrides = Internal.immutableCopyOf("item_modifier_option_overrides", item_modifier_option_overrides);
    this.min_selected_modifiers = min_selected_modifiers;
    this.max_selected_modifiers = max_selected_modifiers;
    this.hidden_from_customer = hidden_from_customer;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.item = item;
    builder.modifier_list = modifier_list;
    builder.enabled = enabled;
    // The builder gets its own mutable list, so setters and redactElements on the builder never
    // reach this message's immutable list.
    builder.item_modifier_option_overrides = Internal.copyOf(item_modifier_option_overrides);
    builder.min_selected_modifiers = min_selected_modifiers;
    builder.max_selected_modifiers = max_selected_modifiers;
    builder.hidden_from_customer = hidden_from_customer;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemItemModifierListMembership)) return false;
    ItemItemModifierListMembership o = (ItemItemModifierListMembership) other;
    // The list is compared with List.equals, which matches element by element in order. No null
    // check is needed because the constructor guarantees a list. Unknown bytes count as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(item, o.item)
        && Internal.equals(modifier_list, o.modifier_list)
        && Internal.equals(enabled, o.enabled)
        && item_modifier_option_overrides.equals(o.item_modifier_option_overrides)
        && Internal.equals(min_selected_modifiers, o.min_selected_modifiers)
        && Internal.equals(max_selected_modifiers, o.max_selected_modifiers)
        && Internal.equals(hidden_from_customer, o.hidden_from_customer);
  }

  @Override
  public int hashCode() {
    // Cached the same way as the other messages, with 0 meaning not computed. The list adds its
    // List.hashCode, so reordering the same entries changes the hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (item != null ? item.hashCode() : 0);
      result = result * 37 + (modifier_list != null ? modifier_list.hashCode() : 0);
      result = result * 37 + (enabled != null ? enabled.hashCode() : 0);
      result = result * 37 + item_modifier_option_overrides.hashCode();
      result = result * 37 + (min_selected_modifiers != null ? min_selected_modifiers.hashCode() : 0);
      result = result * 37 + (max_selected_modifiers != null ? max_selected_modifiers.hashCode() : 0);
      result = result * 37 + (hidden_from_customer != null ? hidden_from_customer.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (item != null) builder.append(", item=").append(item);
    if (modifier_list != null) builder.append(", modifier_list=").append(modifier_list);
    if (enabled != null) builder.append(", enabled=").append(enabled);
    // An empty list is left out of the text, just as a null scalar is.
    if (!item_modifier_option_overrides.isEmpty()) builder.append(", item_modifier_option_overrides=").append(item_modifier_option_overrides);
    if (min_selected_modifiers != null) builder.append(", min_selected_modifiers=").append(min_selected_modifiers);
    if (max_selected_modifiers != null) builder.append(", max_selected_modifiers=").append(max_selected_modifiers);
    if (hidden_from_customer != null) builder.append(", hidden_from_customer=").append(hidden_from_customer);
    return builder.replace(0, 2, "ItemItemModifierListMembership{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ItemItemModifierListMembership, Builder> {
    public String id;

    public ObjectId item;

    public ObjectId modifier_list;

    public Boolean enabled;

    public List<ItemItemModifierOptionOverrideMapFieldEntry> item_modifier_option_overrides;

    public Integer min_selected_modifiers;

    public Integer max_selected_modifiers;

    public Boolean hidden_from_customer;

    public Builder() {
      // Starts with an empty mutable list so that decode can add entries directly, without a
      // setter.
      item_modifier_option_overrides = Internal.newMutableList();
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder item(ObjectId item) {
      this.item = item;
      return this;
    }

    public Builder modifier_list(ObjectId modifier_list) {
      this.modifier_list = modifier_list;
      return this;
    }

    public Builder enabled(Boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder item_modifier_option_overrides(List<ItemItemModifierOptionOverrideMapFieldEntry> item_modifier_option_overrides) {
      // Null elements are rejected before storing. After that the builder keeps the caller's own
      // list object, so changes the caller makes to it before build() are picked up.
      Internal.checkElementsNotNull(item_modifier_option_overrides);
      this.item_modifier_option_overrides = item_modifier_option_overrides;
      return this;
    }

    public Builder min_selected_modifiers(Integer min_selected_modifiers) {
      this.min_selected_modifiers = min_selected_modifiers;
      return this;
    }

    public Builder max_selected_modifiers(Integer max_selected_modifiers) {
      this.max_selected_modifiers = max_selected_modifiers;
      return this;
    }

    public Builder hidden_from_customer(Boolean hidden_from_customer) {
      this.hidden_from_customer = hidden_from_customer;
      return this;
    }

    @Override
    public ItemItemModifierListMembership build() {
      // The constructor copies the builder's list, so later changes to the builder do not affect
      // the message already built.
      return new ItemItemModifierListMembership(id, item, modifier_list, enabled,
          item_modifier_option_overrides, min_selected_modifiers, max_selected_modifiers,
          hidden_from_customer, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ItemItemModifierListMembership extends ProtoAdapter<ItemItemModifierListMembership> {
    public ProtoAdapter_ItemItemModifierListMembership() {
      super(FieldEncoding.LENGTH_DELIMITED, ItemItemModifierListMembership.class, "type.googleapis.com/squareup.api.items.ItemItemModifierListMembership", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ItemItemModifierListMembership value) {
      // asRepeated() sizes the list as one tag-5 record per element. Every null scalar adds 0, and
      // the total must match what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ObjectId.ADAPTER.encodedSizeWithTag(2, value.item)
          + ObjectId.ADAPTER.encodedSizeWithTag(3, value.modifier_list)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.enabled)
          + ItemItemModifierOptionOverrideMapFieldEntry.ADAPTER.asRepeated().encodedSizeWithTag(5, value.item_modifier_option_overrides)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.min_selected_modifiers)
          + ProtoAdapter.INT32.encodedSizeWithTag(7, value.max_selected_modifiers)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.hidden_from_customer)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItemItemModifierListMembership value) throws IOException {
      // Tags go out in ascending order, with unknown bytes last; decode accepts tags in any order.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ObjectId.ADAPTER.encodeWithTag(writer, 2, value.item);
      ObjectId.ADAPTER.encodeWithTag(writer, 3, value.modifier_list);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.enabled);
      ItemItemModifierOptionOverrideMapFieldEntry.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.item_modifier_option_overrides);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.min_selected_modifiers);
      ProtoAdapter.INT32.encodeWithTag(writer, 7, value.max_selected_modifiers);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.hidden_from_customer);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItemItemModifierListMembership decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.item(ObjectId.ADAPTER.decode(reader)); break;
          case 3: builder.modifier_list(ObjectId.ADAPTER.decode(reader)); break;
          case 4: builder.enabled(ProtoAdapter.BOOL.decode(reader)); break;
          // Each tag-5 record appends one entry, so entries keep their wire order and duplicate
          // keys are all kept. Unlike the scalar tags, a repeated record never replaces an earlier
          // one.
          case 5: builder.item_modifier_option_overrides.add(ItemItemModifierOptionOverrideMapFieldEntry.ADAPTER.decode(reader)); break;
          // A later tag 6 or 7 replaces any earlier value. The ten-byte form of -1 decodes back to
          // -1.
          case 6: builder.min_selected_modifiers(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.max_selected_modifiers(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.hidden_from_customer(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ItemItemModifierListMembership redact(ItemItemModifierListMembership value) {
      Builder builder = value.newBuilder();
      // Both nested ObjectIds are redacted through their own adapter. The id, flags and counts
      // stay as they are.
      if (builder.item != null) builder.item = ObjectId.ADAPTER.redact(builder.item);
      if (builder.modifier_list != null) builder.modifier_list = ObjectId.ADAPTER.redact(builder.modifier_list);
      // Replaces each element of the builder's list with its redacted form, in place, which relies
      // on newBuilder having given the builder its own mutable list.
      Internal.redactElements(builder.item_modifier_option_overrides, ItemItemModifierOptionOverrideMapFieldEntry.ADAPTER);
      // Unknown fields are left out of the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
