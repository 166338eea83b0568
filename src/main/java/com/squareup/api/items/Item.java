/*
 * Describes a catalog item as a proto2 message with fourteen optional fields and one repeated list
 * of options, plus a Builder for construction and an adapter for protobuf bytes. Decoding fills a
 * fresh Builder tag by tag and calls build(). Encoding writes tags 1 to 15 in order, then the
 * unknown fields. If type or visibility carries an integer with no matching constant, decode keeps
 * it as an unknown field instead of failing, so it survives re-encoding. redact hands the nested
 * references and each option to their own adapters and clears this message's unknown fields.
 */
package com.squareup.api.items;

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

public final class Item extends Message<Item, Item.Builder> {
  public static final ProtoAdapter<Item> ADAPTER = new ProtoAdapter_Item();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are only published values; nothing in this class applies them. A field
   * missing from the input stays null after decode, not "" or false.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_DESCRIPTION = "";

  /**
   * An item decoded without tag 4 has type null, not REGULAR. A reader that wants the proto2
   * default must fall back to this constant itself.
   */
  public static final Type DEFAULT_TYPE = Type.REGULAR;

  public static final String DEFAULT_ABBREVIATION = "";

  public static final String DEFAULT_COLOR = "";

  /**
   * Visibility works the same way: when tag 9 is absent the field is null, and PRIVATE applies
   * only if a caller chooses it.
   */
  public static final Visibility DEFAULT_VISIBILITY = Visibility.PRIVATE;

  public static final Boolean DEFAULT_AVAILABLE_FOR_PICKUP = false;

  public static final Boolean DEFAULT_SKIPS_MODIFIER_SCREEN = false;

  public static final Boolean DEFAULT_ECOM_AVAILABLE = false;

  public static final String DEFAULT_SORT_NAME = "";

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
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  @WireField(
      tag = 4,
      adapter = "com.squareup.api.items.Item$Type#ADAPTER"
  )
  public final Type type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String abbreviation;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String color;

  /**
   * image and menu_category are nested ObjectId messages, not plain strings, so they are sized,
   * written, read and redacted through ObjectId.ADAPTER.
   */
  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId image;

  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId menu_category;

  @WireField(
      tag = 9,
      adapter = "com.squareup.api.items.Visibility#ADAPTER"
  )
  public final Visibility visibility;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean available_for_pickup;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean skips_modifier_screen;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean ecom_available;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sort_name;

  /**
   * Each tag-14 record on the wire becomes one element, in input order. An item decoded with no
   * tag 14 gets the Builder's empty list rather than null.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.api.items.ItemOptionForItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ItemOptionForItem> item_options;

  @WireField(
      tag = 15,
      adapter = "com.squareup.api.items.MerchantCatalogObjectReference#ADAPTER"
  )
  public final MerchantCatalogObjectReference catalog_object_reference;

  /**
   * Same as the full constructor below, with no unknown fields.
   */
  public Item(String id, String name, String description, Type type, String abbreviation,
      String color, ObjectId image, ObjectId menu_category, Visibility visibility,
      Boolean available_for_pickup, Boolean skips_modifier_screen, Boolean ecom_available,
      String sort_name, List<ItemOptionForItem> item_options,
      MerchantCatalogObjectReference catalog_object_reference) {
    this(id, name, description, type, abbreviation, color, image, menu_category, visibility,
        available_for_pickup, skips_modifier_screen, ecom_available, sort_name, item_options,
        catalog_object_reference, ByteString.EMPTY);
  }

  public Item(String id, String name, String description, Type type, String abbreviation,
      String color, ObjectId image, ObjectId menu_category, Visibility visibility,
      Boolean available_for_pickup, Boolean skips_modifier_screen, Boolean ecom_available,
      String sort_name, List<ItemOptionForItem> item_options,
      MerchantCatalogObjectReference catalog_object_reference, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.description = description;
    this.type = type;
    this.abbreviation = abbreviation;
    this.color = color;
    this.image = image;
    this.menu_category = menu_category;
    this.visibility = visibility;
    this.available_for_pickup = available_for_pickup;
    this.skips_modifier_screen = skips_modifier_screen;
    this.ecom_available = ecom_available;
    this.sort_name = sort_name;
    // Unlike the other fields, the list goes through Internal.immutableCopyOf instead of plain
    // assignment. equals, hashCode and toString later call methods on it with no null check.
    this.item_options = Internal.immutableCopyOf("item_options", item_options);
    this.catalog_object_reference = catalog_object_reference;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.description = description;
    builder.type = type;
    builder.abbreviation = abbreviation;
    builder.color = color;
    builder.image = image;
    builder.menu_category = menu_category;
    builder.visibility = visibility;
    builder.available_for_pickup = available_for_pickup;
    builder.skips_modifier_screen = skips_modifier_screen;
    builder.ecom_available = ecom_available;
    builder.sort_name = sort_name;
    // redact below changes builder.item_options in place, so this builder needs a list it is free
    // to modify.
    builder.item_options = Internal.copyOf(item_options);
    builder.catalog_object_reference = catalog_object_reference;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Item)) return false;
    Item o = (Item) other;
    // Unknown fields are compared first. Two items with identical modelled fields but different
    // unrecognised enum values stored there are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(description, o.description)
        && Internal.equals(type, o.type)
        && Internal.equals(abbreviation, o.abbreviation)
        && Internal.equals(color, o.color)
        && Internal.equals(image, o.image)
        && Internal.equals(menu_category, o.menu_category)
        && Internal.equals(visibility, o.visibility)
        && Internal.equals(available_for_pickup, o.available_for_pickup)
        && Internal.equals(skips_modifier_screen, o.skips_modifier_screen)
        && Internal.equals(ecom_available, o.ecom_available)
        && Internal.equals(sort_name, o.sort_name)
        && item_options.equals(o.item_options)
        && Internal.equals(catalog_object_reference, o.catalog_object_reference);
  }

  @Override
  public int hashCode() {
    // The same lazy cache as the other messages, with 0 meaning not yet computed. Each step
    // multiplies by 37 and adds the next field's hash, counting null as 0, so order matters:
    // swapping the values of name and description usually changes the result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (abbreviation != null ? abbreviation.hashCode() : 0);
      result = result * 37 + (color != null ? color.hashCode() : 0);
      result = result * 37 + (image != null ? image.hashCode() : 0);
      result = result * 37 + (menu_category != null ? menu_category.hashCode() : 0);
      result = result * 37 + (visibility != null ? visibility.hashCode() : 0);
      result = result * 37 + (available_for_pickup != null ? available_for_pickup.hashCode() : 0);
      result = result * 37 + (skips_modifier_screen != null ? skips_modifier_screen.hashCode() : 0);
      result = result * 37 + (ecom_available != null ? ecom_available.hashCode() : 0);
      result = result * 37 + (sort_name != null ? sort_name.hashCode() : 0);
      // An empty option list still adds 1 here, because that is what List.hashCode returns for no
      // elements.
      result = result * 37 + item_options.hashCode();
      result = result * 37 + (catalog_object_reference != null ? catalog_object_reference.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // String fields pass through Internal.sanitize before being appended. Enum, Boolean and nested
    // message values are appended with their own toString.
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (description != null) builder.append(", description=").append(Internal.sanitize(description));
    if (type != null) builder.append(", type=").append(type);
    if (abbreviation != null) builder.append(", abbreviation=").append(Internal.sanitize(abbreviation));
    if (color != null) builder.append(", color=").append(Internal.sanitize(color));
    if (image != null) builder.append(", image=").append(image);
    if (menu_category != null) builder.append(", menu_category=").append(menu_category);
    if (visibility != null) builder.append(", visibility=").append(visibility);
    if (available_for_pickup != null) builder.append(", available_for_pickup=").append(available_for_pickup);
    if (skips_modifier_screen != null) builder.append(", skips_modifier_screen=").append(skips_modifier_screen);
    if (ecom_available != null) builder.append(", ecom_available=").append(ecom_available);
    if (sort_name != null) builder.append(", sort_name=").append(Internal.sanitize(sort_name));
    // Options appear only when the list is non-empty, in the same way that null fields are left
    // out above.
    if (!item_options.isEmpty()) builder.append(", item_options=").append(item_options);
    if (catalog_object_reference != null) builder.append(", catalog_object_reference=").append(catalog_object_reference);
    // As with the other messages, the leading ", " becomes the header. An item with only name
    // "Tea" set prints "Item{name=Tea}", and an item with nothing set prints "Item{}".
    return builder.replace(0, 2, "Item{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Item, Builder> {
    /**
     * Builder fields are public; decode and redact read and write some of them directly rather
     * than through the setters.
     */
    public String id;

    public String name;

    public String description;

    public Type type;

    public String abbreviation;

    public String color;

    public ObjectId image;

    public ObjectId menu_category;

    public Visibility visibility;

    public Boolean available_for_pickup;

    public Boolean skips_modifier_screen;

    public Boolean ecom_available;

    public String sort_name;

    public List<ItemOptionForItem> item_options;

    public MerchantCatalogObjectReference catalog_object_reference;

    public Builder() {
      // Starting with an empty mutable list lets decode append one option per tag-14 record
      // without first checking for null.
      item_options = Internal.newMutableList();
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    public Builder abbreviation(String abbreviation) {
      this.abbreviation = abbreviation;
      return this;
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    public Builder image(ObjectId image) {
      this.image = image;
      return this;
    }

    public Builder menu_category(ObjectId menu_category) {
      this.menu_category = menu_category;
      return this;
    }

    public Builder visibility(Visibility visibility) {
      this.visibility = visibility;
      return this;
    }

    public Builder available_for_pickup(Boolean available_for_pickup) {
      this.available_for_pickup = available_for_pickup;
      return this;
    }

    public Builder skips_modifier_screen(Boolean skips_modifier_screen) {
      this.skips_modifier_screen = skips_modifier_screen;
      return this;
    }

    public Builder ecom_available(Boolean ecom_available) {
      this.ecom_available = ecom_available;
      return this;
    }

    public Builder sort_name(String sort_name) {
      this.sort_name = sort_name;
      return this;
    }

    public Builder item_options(List<ItemOptionForItem> item_options) {
      // Elements are checked with Internal.checkElementsNotNull. The list reference is then stored
      // as given, so if the caller edits it before build(), the builder sees those edits.
      Internal.checkElementsNotNull(item_options);
      this.item_options = item_options;
      return this;
    }

    public Builder catalog_object_reference(MerchantCatalogObjectReference catalog_object_reference) {
      this.catalog_object_reference = catalog_object_reference;
      return this;
    }

    @Override
    public Item build() {
      // The builder's list goes to the constructor, which handles it through immutableCopyOf.
      return new Item(id, name, description, type, abbreviation, color, image, menu_category,
          visibility, available_for_pickup, skips_modifier_screen, ecom_available, sort_name,
          item_options, catalog_object_reference, super.buildUnknownFields());
    }
  }

  /**
   * Each constant carries the integer written on the wire. 1, 2 and 3 are the only values that map
   * to a constant.
   */
  public enum Type implements WireEnum {
    REGULAR(1),

    GIFT_CARD(2),

    APPOINTMENTS_SERVICE(3);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    private Type(int value) {
      this.value = value;
    }

    public static Type fromValue(int value) {
      // Any other integer, such as 0 or 4, yields null. The enum adapter reports that as
      // EnumConstantNotFoundException, which the Item decoder catches.
      switch (value) {
        case 1: return REGULAR;
        case 2: return GIFT_CARD;
        case 3: return APPOINTMENTS_SERVICE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_Item extends ProtoAdapter<Item> {
    public ProtoAdapter_Item() {
      // Declares length-delimited encoding, the type URL used when this message is packed inside
      // an Any, and proto2 syntax.
      super(FieldEncoding.LENGTH_DELIMITED, Item.class, "type.googleapis.com/squareup.api.items.Item", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Item value) {
      // Must equal the byte count that encode produces. The repeated adapter sums one tagged
      // record per option, and unknown fields add their raw length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
          + Type.ADAPTER.encodedSizeWithTag(4, value.type)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.abbreviation)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.color)
          + ObjectId.ADAPTER.encodedSizeWithTag(7, value.image)
          + ObjectId.ADAPTER.encodedSizeWithTag(8, value.menu_category)
          + Visibility.ADAPTER.encodedSizeWithTag(9, value.visibility)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.available_for_pickup)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.skips_modifier_screen)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.ecom_available)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.sort_name)
          + ItemOptionForItem.ADAPTER.asRepeated().encodedSizeWithTag(14, value.item_options)
          + MerchantCatalogObjectReference.ADAPTER.encodedSizeWithTag(15, value.catalog_object_reference)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Item value) throws IOException {
      // Fields are written in tag order 1 to 15, then the unknown fields. Any enum value that
      // decode could not map reaches the output through that last step.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description);
      Type.ADAPTER.encodeWithTag(writer, 4, value.type);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.abbreviation);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.color);
      ObjectId.ADAPTER.encodeWithTag(writer, 7, value.image);
      ObjectId.ADAPTER.encodeWithTag(writer, 8, value.menu_category);
      Visibility.ADAPTER.encodeWithTag(writer, 9, value.visibility);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.available_for_pickup);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.skips_modifier_screen);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.ecom_available);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.sort_name);
      // Each option is written as its own tag-14 record, which matches decode adding one element
      // per tag.
      ItemOptionForItem.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.item_options);
      MerchantCatalogObjectReference.ADAPTER.encodeWithTag(writer, 15, value.catalog_object_reference);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Item decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes run out. For singular fields a repeated tag
      // overwrites the earlier value, because the setters only assign.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 4: {
            try {
              builder.type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Suppose tag 4 holds 7. Type.fromValue(7) is null, so the adapter throws. This
              // catch records tag 4 as VARINT 7 in the unknown fields and leaves type null, and
              // encode writes that 7 back out unchanged.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.abbreviation(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.color(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.image(ObjectId.ADAPTER.decode(reader)); break;
          case 8: builder.menu_category(ObjectId.ADAPTER.decode(reader)); break;
          case 9: {
            try {
              builder.visibility(Visibility.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unmapped visibility integer is kept the same way, under tag 9.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 10: builder.available_for_pickup(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.skips_modifier_screen(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.ecom_available(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.sort_name(ProtoAdapter.STRING.decode(reader)); break;
          // The option is appended to the list rather than replacing it, so several tag-14 records
          // accumulate. A repeated tag 2, by contrast, leaves only the last name.
          case 14: builder.item_options.add(ItemOptionForItem.ADAPTER.decode(reader)); break;
          case 15: builder.catalog_object_reference(MerchantCatalogObjectReference.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are skipped here and later come back from
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // Adds the skipped tags after any that the enum catch blocks already added to the builder.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Item redact(Item value) {
      Builder builder = value.newBuilder();
      // Each nested reference is passed to its own adapter's redact. The null checks keep absent
      // references absent.
      if (builder.image != null) builder.image = ObjectId.ADAPTER.redact(builder.image);
      if (builder.menu_category != null) builder.menu_category = ObjectId.ADAPTER.redact(builder.menu_category);
      // The option list is handed to Internal.redactElements together with the option adapter, and
      // this works on the builder's list, not on the original message.
      Internal.redactElements(builder.item_options, ItemOptionForItem.ADAPTER);
      if (builder.catalog_object_reference != null) builder.catalog_object_reference = MerchantCatalogObjectReference.ADAPTER.redact(builder.catalog_object_reference);
      // String, enum and Boolean fields such as name keep their values. At this level only the
      // unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
