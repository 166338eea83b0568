/*
 * Wire message that wraps catalog data. It holds an enum type, a string id, an int64 version, two
 * flags, two repeated string lists and a repeated CatalogV1Id list, followed by thirteen optional
 * nested messages under tags 9 to 21. Decode reads each tag into a Builder, delegating nested tags
 * to each nested type's own ADAPTER, and build() calls the full constructor, which freezes the
 * three lists. Encode and encodedSize walk the 21 tags in order, then the unknown bytes. Redact
 * recurses into the CatalogV1Id elements and every non-null nested message before clearing the
 * unknown bytes.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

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

/**
 * An object of the catalog. type says which one of the *_data fields holds its data.
 */
public final class CatalogObject extends Message<CatalogObject, CatalogObject.Builder> {
  /**
   * Shared adapter handed to super, so Message's encoding methods use ProtoAdapter_CatalogObject.
   */
  public static final ProtoAdapter<CatalogObject> ADAPTER = new ProtoAdapter_CatalogObject();

  private static final long serialVersionUID = 0L;

  /**
   * None of these DEFAULT_ constants is applied by the constructor, the Builder or decode in this
   * class. An absent field stays null, so readers must map null to the default themselves, for
   * example a null version to 0 and a null present_at_all_locations to true.
   */
  public static final CatalogObjectType DEFAULT_TYPE = CatalogObjectType.ITEM;

  public static final String DEFAULT_ID = "";

  public static final Long DEFAULT_VERSION = 0L;

  public static final Boolean DEFAULT_IS_DELETED = false;

  public static final Boolean DEFAULT_PRESENT_AT_ALL_LOCATIONS = true;

  /**
   * Enum under tag 1. An input number with no CatalogObjectType constant does not set this field
   * and is kept among the unknown bytes instead. Nothing in this class checks that type matches
   * the *_data field that is set.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType#ADAPTER"
  )
  public final CatalogObjectType type;

  /**
   * String id under tag 2; Internal.sanitize is applied to it only in toString.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * int64 written as a plain varint: version 5 takes two bytes, key 24 and value 5, while a
   * negative version needs ten value bytes.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long version;

  /**
   * Null means tag 4 was absent, and encode then writes nothing; an explicit false is written and
   * costs two bytes.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_deleted;

  /**
   * Boxed so that null, not false, marks an absent tag 5. The declared default is true, so a
   * reader applying it must treat null and false differently.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean present_at_all_locations;

  /**
   * Repeated string under tag 6: each occurrence on the wire adds one id, duplicates included, in
   * input order. Strings cannot be packed, so each element is written with its own key and length.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> present_at_location_ids;

  /**
   * Same shape as present_at_location_ids, under tag 7; nothing here checks that an id appears in
   * only one of the two lists.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> absent_at_location_ids;

  /**
   * Repeated nested message under tag 8; redact passes each element through CatalogV1Id.ADAPTER.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogV1Id#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogV1Id> catalog_v1_ids;

  /**
   * First of the thirteen nested message fields, tags 9 to 21. Each is null unless its tag was
   * read or set, and the Builder and decode allow any number of them to be non-null at once.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItem#ADAPTER"
  )
  public final CatalogItem item_data;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogCategory#ADAPTER"
  )
  public final CatalogCategory category_data;

  /**
   * Holds a CatalogItemVariation, so it is written as that message's bytes behind a tag-11 key and
   * a length prefix computed by CatalogItemVariation.ADAPTER.encodedSize.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemVariation#ADAPTER"
  )
  public final CatalogItemVariation item_variation_data;

  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogTax#ADAPTER"
  )
  public final CatalogTax tax_data;

  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogDiscount#ADAPTER"
  )
  public final CatalogDiscount discount_data;

  /**
   * CatalogModifierList declares no fields, so whatever it carries lives in its unknown bytes, and
   * redact on this object leaves it empty.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogModifierList#ADAPTER"
  )
  public final CatalogModifierList modifier_list_data;

  @WireField(
      tag = 15,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogMeasurementUnit#ADAPTER"
  )
  public final CatalogMeasurementUnit measurement_unit_data;

  /**
   * From tag 16 on, the key takes two bytes: a key is the tag shifted left three bits plus the
   * wire type, and 16 << 3 = 128 no longer fits in one seven-bit varint group.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOption#ADAPTER"
  )
  public final CatalogItemOption item_option_data;

  @WireField(
      tag = 17,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionValue#ADAPTER"
  )
  public final CatalogItemOptionValue item_option_value_data;

  @WireField(
      tag = 18,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogQuickAmountsSettings#ADAPTER"
  )
  public final CatalogQuickAmountsSettings quick_amounts_settings_data;

  @WireField(
      tag = 19,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.Resource#ADAPTER"
  )
  public final Resource resource_data;

  @WireField(
      tag = 20,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogComponent#ADAPTER"
  )
  public final CatalogComponent component_data;

  /**
   * Tag 21 is the highest known tag; decode keeps any higher tag as unknown bytes.
   */
  @WireField(
      tag = 21,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogComposition#ADAPTER"
  )
  public final CatalogComposition composition_data;

  /**
   * Shorter constructor that supplies ByteString.EMPTY for the unknown bytes. Its 21 arguments
   * follow tag order, and many share a type (String, Boolean, List), so swapping two positional
   * arguments still compiles.
   */
  public CatalogObject(CatalogObjectType type, String id, Long version, Boolean is_deleted, Boolean present_at_all_locations, List<String> present_at_location_ids, List<String> absent_at_location_ids, List<CatalogV1Id> catalog_v1_ids, CatalogItem item_data, CatalogCategory category_data, CatalogItemVariation item_variation_data, CatalogTax tax_data, CatalogDiscount discount_data, CatalogModifierList modifier_list_data, CatalogMeasurementUnit measurement_unit_data, CatalogItemOption item_option_data, CatalogItemOptionValue item_option_value_data, CatalogQuickAmountsSettings quick_amounts_settings_data, Resource resource_data, CatalogComponent component_data, CatalogComposition composition_data) {
    this(type, id, version, is_deleted, present_at_all_locations, present_at_location_ids, absent_at_location_ids, catalog_v1_ids, item_data, category_data, item_variation_data, tax_data, discount_data, modifier_list_data, measurement_unit_data, item_option_data, item_option_value_data, quick_amounts_settings_data, resource_data, component_data, composition_data, ByteString.EMPTY);
  }

  /**
   * Full constructor used by build(), and therefore by decode. The unknown bytes passed in are
   * kept for re-encoding and take part in equals.
   */
  public CatalogObject(CatalogObjectType type, String id, Long version, Boolean is_deleted, Boolean present_at_all_locations, List<String> present_at_location_ids, List<String> absent_at_location_ids, List<CatalogV1Id> catalog_v1_ids, CatalogItem item_data, CatalogCategory category_data, CatalogItemVariation item_variation_data, CatalogTax tax_data, CatalogDiscount discount_data, CatalogModifierList modifier_list_data, CatalogMeasurementUnit measurement_unit_data, CatalogItemOption item_option_data, CatalogItemOptionValue item_option_value_data, CatalogQuickAmountsSettings quick_amounts_settings_data, Resource resource_data, CatalogComponent component_data, CatalogComposition composition_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.id = id;
    this.version = version;
    this.is_deleted = is_deleted;
    this.present_at_all_locations = present_at_all_locations;
    // The three lists go through Internal.immutableCopyOf, while every other field, including the
    // nested messages, is stored by reference. equals, hashCode and toString call the lists'
    // methods without a null check.
    this.present_at_location_ids = Internal.immutableCopyOf("present_at_location_ids", present_at_location_ids);
    this.absent_at_location_ids = Internal.immutableCopyOf("absent_at_location_ids", absent_at_location_ids);
    this.catalog_v1_ids = Internal.immutableCopyOf("catalog_v1_ids", catalog_v1_ids);
    this.item_data = item_data;
    this.category_data = category_data;
    this.item_variation_data = item_variation_data;
    this.tax_data = tax_data;
    this.discount_data = discount_data;
    this.modifier_list_data = modifier_list_data;
    this.measurement_unit_data = measurement_unit_data;
    this.item_option_data = item_option_data;
    this.item_option_value_data = item_option_value_data;
    this.quick_amounts_settings_data = quick_amounts_settings_data;
    this.resource_data = resource_data;
    this.component_data = component_data;
    this.composition_data = composition_data;
  }

  @Override
  public Builder newBuilder() {
    // Copies each field into a new Builder: nested messages are shared by reference, and the lists
    // go through Internal.copyOf, so redact can rewrite catalog_v1_ids in place on the builder.
    Builder builder = new Builder();
    builder.type = type;
    builder.id = id;
    builder.version = version;
    builder.is_deleted = is_deleted;
    builder.present_at_all_locations = present_at_all_locations;
    builder.present_at_location_ids = Internal.copyOf(present_at_location_ids);
    builder.absent_at_location_ids = Internal.copyOf(absent_at_location_ids);
    builder.catalog_v1_ids = Internal.copyOf(catalog_v1_ids);
    builder.item_data = item_data;
    builder.category_data = category_data;
    builder.item_variation_data = item_variation_data;
    builder.tax_data = tax_data;
    builder.discount_data = discount_data;
    builder.modifier_list_data = modifier_list_data;
    builder.measurement_unit_data = measurement_unit_data;
    builder.item_option_data = item_option_data;
    builder.item_option_value_data = item_option_value_data;
    builder.quick_amounts_settings_data = quick_amounts_settings_data;
    builder.resource_data = resource_data;
    builder.component_data = component_data;
    builder.composition_data = composition_data;
    // Carrying the unknown bytes over keeps data this class cannot parse, including unmatched type
    // numbers, through an edit and rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogObject)) return false;
    CatalogObject o = (CatalogObject) other;
    // Compares the unknown bytes first, then the 21 fields in tag order. Internal.equals handles
    // null on either side. The lists compare with List.equals, so the same location ids in a
    // different order make two objects unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(id, o.id)
        && Internal.equals(version, o.version)
        && Internal.equals(is_deleted, o.is_deleted)
        && Internal.equals(present_at_all_locations, o.present_at_all_locations)
        && present_at_location_ids.equals(o.present_at_location_ids)
        && absent_at_location_ids.equals(o.absent_at_location_ids)
        && catalog_v1_ids.equals(o.catalog_v1_ids)
        && Internal.equals(item_data, o.item_data)
        && Internal.equals(category_data, o.category_data)
        && Internal.equals(item_variation_data, o.item_variation_data)
        && Internal.equals(tax_data, o.tax_data)
        && Internal.equals(discount_data, o.discount_data)
        && Internal.equals(modifier_list_data, o.modifier_list_data)
        && Internal.equals(measurement_unit_data, o.measurement_unit_data)
        && Internal.equals(item_option_data, o.item_option_data)
        && Internal.equals(item_option_value_data, o.item_option_value_data)
        && Internal.equals(quick_amounts_settings_data, o.quick_amounts_settings_data)
        && Internal.equals(resource_data, o.resource_data)
        && Internal.equals(component_data, o.component_data)
        && Internal.equals(composition_data, o.composition_data);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the inherited hashCode field. Starting from the unknown-field
    // hash u, each of the 21 fields is folded in as result * 37 + hash, with null counting as 0,
    // so u is scaled by 37 to the 21st power with int wraparound. A result of exactly 0 is
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (is_deleted != null ? is_deleted.hashCode() : 0);
      result = result * 37 + (present_at_all_locations != null ? present_at_all_locations.hashCode() : 0);
      result = result * 37 + present_at_location_ids.hashCode();
      result = result * 37 + absent_at_location_ids.hashCode();
      result = result * 37 + catalog_v1_ids.hashCode();
      result = result * 37 + (item_data != null ? item_data.hashCode() : 0);
      result = result * 37 + (category_data != null ? category_data.hashCode() : 0);
      result = result * 37 + (item_variation_data != null ? item_variation_data.hashCode() : 0);
      result = result * 37 + (tax_data != null ? tax_data.hashCode() : 0);
      result = result * 37 + (discount_data != null ? discount_data.hashCode() : 0);
      result = result * 37 + (modifier_list_data != null ? modifier_list_data.hashCode() : 0);
      result = result * 37 + (measurement_unit_data != null ? measurement_unit_data.hashCode() : 0);
      result = result * 37 + (item_option_data != null ? item_option_data.hashCode() : 0);
      result = result * 37 + (item_option_value_data != null ? item_option_value_data.hashCode() : 0);
      result = result * 37 + (quick_amounts_settings_data != null ? quick_amounts_settings_data.hashCode() : 0);
      result = result * 37 + (resource_data != null ? resource_data.hashCode() : 0);
      result = result * 37 + (component_data != null ? component_data.hashCode() : 0);
      result = result * 37 + (composition_data != null ? composition_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Builds ", name=value" pieces for the set fields and replaces the first two characters with
    // the class prefix. An object with only version 3 and is_deleted false prints as
    // CatalogObject{version=3, is_deleted=false}.
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (version != null) builder.append(", version=").append(version);
    if (is_deleted != null) builder.append(", is_deleted=").append(is_deleted);
    if (present_at_all_locations != null) builder.append(", present_at_all_locations=").append(present_at_all_locations);
    // The id lists are passed to Internal.sanitize as whole lists, while nested messages are
    // appended through their own toString, so item_variation_data shows in CatalogItemVariation's
    // format.
    if (!present_at_location_ids.isEmpty()) builder.append(", present_at_location_ids=").append(Internal.sanitize(present_at_location_ids));
    if (!absent_at_location_ids.isEmpty()) builder.append(", absent_at_location_ids=").append(Internal.sanitize(absent_at_location_ids));
    if (!catalog_v1_ids.isEmpty()) builder.append(", catalog_v1_ids=").append(catalog_v1_ids);
    if (item_data != null) builder.append(", item_data=").append(item_data);
    if (category_data != null) builder.append(", category_data=").append(category_data);
    if (item_variation_data != null) builder.append(", item_variation_data=").append(item_variation_data);
    if (tax_data != null) builder.append(", tax_data=").append(tax_data);
    if (discount_data != null) builder.append(", discount_data=").append(discount_data);
    if (modifier_list_data != null) builder.append(", modifier_list_data=").append(modifier_list_data);
    if (measurement_unit_data != null) builder.append(", measurement_unit_data=").append(measurement_unit_data);
    if (item_option_data != null) builder.append(", item_option_data=").append(item_option_data);
    if (item_option_value_data != null) builder.append(", item_option_value_data=").append(item_option_value_data);
    if (quick_amounts_settings_data != null) builder.append(", quick_amounts_settings_data=").append(quick_amounts_settings_data);
    if (resource_data != null) builder.append(", resource_data=").append(resource_data);
    if (component_data != null) builder.append(", component_data=").append(component_data);
    if (composition_data != null) builder.append(", composition_data=").append(composition_data);
    return builder.replace(0, 2, "CatalogObject{").append('}').toString();
  }

  /**
   * Mutable counterpart used by decode, by redact and by callers. Scalar and nested setters accept
   * null, which clears that field, and setting one *_data field leaves the others as they are.
   */
  public static final class Builder extends Message.Builder<CatalogObject, Builder> {
    public CatalogObjectType type;

    public String id;

    public Long version;

    public Boolean is_deleted;

    public Boolean present_at_all_locations;

    public List<String> present_at_location_ids;

    public List<String> absent_at_location_ids;

    public List<CatalogV1Id> catalog_v1_ids;

    public CatalogItem item_data;

    public CatalogCategory category_data;

    public CatalogItemVariation item_variation_data;

    public CatalogTax tax_data;

    public CatalogDiscount discount_data;

    public CatalogModifierList modifier_list_data;

    public CatalogMeasurementUnit measurement_unit_data;

    public CatalogItemOption item_option_data;

    public CatalogItemOptionValue item_option_value_data;

    public CatalogQuickAmountsSettings quick_amounts_settings_data;

    public Resource resource_data;

    public CatalogComponent component_data;

    public CatalogComposition composition_data;

    public Builder() {
      // The three lists start mutable so decode can append one element per repeated record;
      // newBuilder replaces them with copies of the message's lists.
      present_at_location_ids = Internal.newMutableList();
      absent_at_location_ids = Internal.newMutableList();
      catalog_v1_ids = Internal.newMutableList();
    }

    public Builder type(CatalogObjectType type) {
      this.type = type;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder version(Long version) {
      this.version = version;
      return this;
    }

    public Builder is_deleted(Boolean is_deleted) {
      this.is_deleted = is_deleted;
      return this;
    }

    public Builder present_at_all_locations(Boolean present_at_all_locations) {
      this.present_at_all_locations = present_at_all_locations;
      return this;
    }

    public Builder present_at_location_ids(List<String> present_at_location_ids) {
      // Rejects lists with null elements, then stores the caller's list object itself; build()
      // later passes it to the constructor's Internal.immutableCopyOf.
      Internal.checkElementsNotNull(present_at_location_ids);
      this.present_at_location_ids = present_at_location_ids;
      return this;
    }

    public Builder absent_at_location_ids(List<String> absent_at_location_ids) {
      Internal.checkElementsNotNull(absent_at_location_ids);
      this.absent_at_location_ids = absent_at_location_ids;
      return this;
    }

    public Builder catalog_v1_ids(List<CatalogV1Id> catalog_v1_ids) {
      Internal.checkElementsNotNull(catalog_v1_ids);
      this.catalog_v1_ids = catalog_v1_ids;
      return this;
    }

    /**
     * Sets only item_data and does not clear category_data or any other *_data field, so the
     * caller must keep these consistent with type.
     */
    public Builder item_data(CatalogItem item_data) {
      this.item_data = item_data;
      return this;
    }

    public Builder category_data(CatalogCategory category_data) {
      this.category_data = category_data;
      return this;
    }

    public Builder item_variation_data(CatalogItemVariation item_variation_data) {
      this.item_variation_data = item_variation_data;
      return this;
    }

    public Builder tax_data(CatalogTax tax_data) {
      this.tax_data = tax_data;
      return this;
    }

    public Builder discount_data(CatalogDiscount discount_data) {
      this.discount_data = discount_data;
      return this;
    }

    public Builder modifier_list_data(CatalogModifierList modifier_list_data) {
      this.modifier_list_data = modifier_list_data;
      return this;
    }

    public Builder measurement_unit_data(CatalogMeasurementUnit measurement_unit_data) {
      this.measurement_unit_data = measurement_unit_data;
      return this;
    }

    public Builder item_option_data(CatalogItemOption item_option_data) {
      this.item_option_data = item_option_data;
      return this;
    }

    public Builder item_option_value_data(CatalogItemOptionValue item_option_value_data) {
      this.item_option_value_data = item_option_value_data;
      return this;
    }

    public Builder quick_amounts_settings_data(CatalogQuickAmountsSettings quick_amounts_settings_data) {
      this.quick_amounts_settings_data = quick_amounts_settings_data;
      return this;
    }

    public Builder resource_data(Resource resource_data) {
      this.resource_data = resource_data;
      return this;
    }

    public Builder component_data(CatalogComponent component_data) {
      this.component_data = component_data;
      return this;
    }

    public Builder composition_data(CatalogComposition composition_data) {
      this.composition_data = composition_data;
      return this;
    }

    @Override
    public CatalogObject build() {
      // Hands all 21 fields, plus the unknown bytes gathered so far, to the full constructor.
      return new CatalogObject(type, id, version, is_deleted, present_at_all_locations, present_at_location_ids, absent_at_location_ids, catalog_v1_ids, item_data, category_data, item_variation_data, tax_data, discount_data, modifier_list_data, measurement_unit_data, item_option_data, item_option_value_data, quick_amounts_settings_data, resource_data, component_data, composition_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogObject extends ProtoAdapter<CatalogObject> {
    public ProtoAdapter_CatalogObject() {
      // Length-delimited, because a nested CatalogObject is written as key, length and body. The
      // type URL is in the form used when packing into google.protobuf.Any.
      super(FieldEncoding.LENGTH_DELIMITED, CatalogObject.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogObject", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogObject value) {
      // Adds each field's tagged size in the same order and with the same adapters as encode, plus
      // the unknown bytes. Nested messages contribute a key, a length prefix and their own
      // encodedSize, while null fields and empty lists add 0. The keys for tags 16 to 21 count two
      // bytes each.
      return CatalogObjectType.ADAPTER.encodedSizeWithTag(1, value.type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.version)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_deleted)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.present_at_all_locations)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.present_at_location_ids)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.absent_at_location_ids)
          + CatalogV1Id.ADAPTER.asRepeated().encodedSizeWithTag(8, value.catalog_v1_ids)
          + CatalogItem.ADAPTER.encodedSizeWithTag(9, value.item_data)
          + CatalogCategory.ADAPTER.encodedSizeWithTag(10, value.category_data)
          + CatalogItemVariation.ADAPTER.encodedSizeWithTag(11, value.item_variation_data)
          + CatalogTax.ADAPTER.encodedSizeWithTag(12, value.tax_data)
          + CatalogDiscount.ADAPTER.encodedSizeWithTag(13, value.discount_data)
          + CatalogModifierList.ADAPTER.encodedSizeWithTag(14, value.modifier_list_data)
          + CatalogMeasurementUnit.ADAPTER.encodedSizeWithTag(15, value.measurement_unit_data)
          + CatalogItemOption.ADAPTER.encodedSizeWithTag(16, value.item_option_data)
          + CatalogItemOptionValue.ADAPTER.encodedSizeWithTag(17, value.item_option_value_data)
          + CatalogQuickAmountsSettings.ADAPTER.encodedSizeWithTag(18, value.quick_amounts_settings_data)
          + Resource.ADAPTER.encodedSizeWithTag(19, value.resource_data)
          + CatalogComponent.ADAPTER.encodedSizeWithTag(20, value.component_data)
          + CatalogComposition.ADAPTER.encodedSizeWithTag(21, value.composition_data)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogObject value) throws IOException {
      // Tag order is fixed here. The unknown bytes, including any unmatched type number, are
      // written after tag 21, wherever they appeared in the input.
      CatalogObjectType.ADAPTER.encodeWithTag(writer, 1, value.type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.version);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_deleted);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.present_at_all_locations);
      // Each list element gets its own tag-6 or tag-7 key and length. An empty list writes
      // nothing, so an empty list and an absent field look the same after a round trip.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.present_at_location_ids);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.absent_at_location_ids);
      CatalogV1Id.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.catalog_v1_ids);
      CatalogItem.ADAPTER.encodeWithTag(writer, 9, value.item_data);
      CatalogCategory.ADAPTER.encodeWithTag(writer, 10, value.category_data);
      CatalogItemVariation.ADAPTER.encodeWithTag(writer, 11, value.item_variation_data);
      CatalogTax.ADAPTER.encodeWithTag(writer, 12, value.tax_data);
      CatalogDiscount.ADAPTER.encodeWithTag(writer, 13, value.discount_data);
      CatalogModifierList.ADAPTER.encodeWithTag(writer, 14, value.modifier_list_data);
      CatalogMeasurementUnit.ADAPTER.encodeWithTag(writer, 15, value.measurement_unit_data);
      CatalogItemOption.ADAPTER.encodeWithTag(writer, 16, value.item_option_data);
      CatalogItemOptionValue.ADAPTER.encodeWithTag(writer, 17, value.item_option_value_data);
      CatalogQuickAmountsSettings.ADAPTER.encodeWithTag(writer, 18, value.quick_amounts_settings_data);
      Resource.ADAPTER.encodeWithTag(writer, 19, value.resource_data);
      CatalogComponent.ADAPTER.encodeWithTag(writer, 20, value.component_data);
      CatalogComposition.ADAPTER.encodeWithTag(writer, 21, value.composition_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogObject decode(ProtoReader reader) throws IOException {
      // A fresh Builder collects the fields, and the token from beginMessage marks where this
      // message's bytes end, so the loop stops at its own boundary.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // An unmatched type number is stored as a VARINT unknown field under tag 1 instead of
          // failing the whole decode. The type field keeps its previous value, which is null if
          // this is the first occurrence.
          case 1: {
            try {
              builder.type(CatalogObjectType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          // Scalar and nested tags go through setters, so when a tag repeats, the later value
          // replaces the earlier one; nested messages are not merged.
          case 3: builder.version(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.is_deleted(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.present_at_all_locations(ProtoAdapter.BOOL.decode(reader)); break;
          // Repeated tags append: three tag-6 records with ids a, b, a give
          // present_at_location_ids [a, b, a].
          case 6: builder.present_at_location_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.absent_at_location_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.catalog_v1_ids.add(CatalogV1Id.ADAPTER.decode(reader)); break;
          case 9: builder.item_data(CatalogItem.ADAPTER.decode(reader)); break;
          case 10: builder.category_data(CatalogCategory.ADAPTER.decode(reader)); break;
          // Delegates to CatalogItemVariation's adapter, whose own decode loop reads that nested
          // message's bytes and returns a built instance.
          case 11: builder.item_variation_data(CatalogItemVariation.ADAPTER.decode(reader)); break;
          case 12: builder.tax_data(CatalogTax.ADAPTER.decode(reader)); break;
          case 13: builder.discount_data(CatalogDiscount.ADAPTER.decode(reader)); break;
          case 14: builder.modifier_list_data(CatalogModifierList.ADAPTER.decode(reader)); break;
          case 15: builder.measurement_unit_data(CatalogMeasurementUnit.ADAPTER.decode(reader)); break;
          case 16: builder.item_option_data(CatalogItemOption.ADAPTER.decode(reader)); break;
          case 17: builder.item_option_value_data(CatalogItemOptionValue.ADAPTER.decode(reader)); break;
          case 18: builder.quick_amounts_settings_data(CatalogQuickAmountsSettings.ADAPTER.decode(reader)); break;
          case 19: builder.resource_data(Resource.ADAPTER.decode(reader)); break;
          case 20: builder.component_data(CatalogComponent.ADAPTER.decode(reader)); break;
          case 21: builder.composition_data(CatalogComposition.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag, such as one above 21, is read and retained by the reader for
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // Ends the message with the same token; the returned unknown bytes are appended after any
      // that the type fallback added during the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogObject redact(CatalogObject value) {
      // Keeps every top-level scalar and both string lists; redaction works on a builder copy, so
      // the input message is not modified.
      Builder builder = value.newBuilder();
      // Redacts each CatalogV1Id in place in the builder's copied list.
      Internal.redactElements(builder.catalog_v1_ids, CatalogV1Id.ADAPTER);
      // Each nested message is replaced by its adapter's redacted copy only when present; the null
      // check keeps absent fields null.
      if (builder.item_data != null) builder.item_data = CatalogItem.ADAPTER.redact(builder.item_data);
      if (builder.category_data != null) builder.category_data = CatalogCategory.ADAPTER.redact(builder.category_data);
      if (builder.item_variation_data != null) builder.item_variation_data = CatalogItemVariation.ADAPTER.redact(builder.item_variation_data);
      if (builder.tax_data != null) builder.tax_data = CatalogTax.ADAPTER.redact(builder.tax_data);
      if (builder.discount_data != null) builder.discount_data = CatalogDiscount.ADAPTER.redact(builder.discount_data);
      if (builder.modifier_list_data != null) builder.modifier_list_data = CatalogModifierList.ADAPTER.redact(builder.modifier_list_data);
      if (builder.measurement_unit_data != null) builder.measurement_unit_data = CatalogMeasurementUnit.ADAPTER.redact(builder.measurement_unit_data);
      if (builder.item_option_data != null) builder.item_option_data = CatalogItemOption.ADAPTER.redact(builder.item_option_data);
      if (builder.item_option_value_data != null) builder.item_option_value_data = CatalogItemOptionValue.ADAPTER.redact(builder.item_option_value_data);
      if (builder.quick_amounts_settings_data != null) builder.quick_amounts_settings_data = CatalogQuickAmountsSettings.ADAPTER.redact(builder.quick_amounts_settings_data);
      if (builder.resource_data != null) builder.resource_data = Resource.ADAPTER.redact(builder.resource_data);
      if (builder.component_data != null) builder.component_data = CatalogComponent.ADAPTER.redact(builder.component_data);
      if (builder.composition_data != null) builder.composition_data = CatalogComposition.ADAPTER.redact(builder.composition_data);
      // The unknown bytes are dropped last, after the nested redaction, so the result carries only
      // fields this class declares.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
