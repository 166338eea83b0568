/*
 * Models an immutable protocol-buffer message with eleven tagged fields, using the Wire runtime,
 * together with its Builder and its ProtoAdapter. The fields are plain strings, a pricing enum, a
 * Money amount, a Boolean flag and two repeated nested-message lists. Decoding reads tags one at a
 * time into a fresh Builder, and build() hands the builder's fields to the full constructor, which
 * freezes both lists. Encoding walks the fields in tag order and appends any unrecognised bytes
 * last. Redaction goes through newBuilder, the nested adapters and build, in that order, and the
 * static ADAPTER is shared by every instance.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.protos.connect.v2.common.Money;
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

public final class CatalogItemVariation extends Message<CatalogItemVariation, CatalogItemVariation.Builder> {
  /**
   * Shared adapter handed to super by the constructor, so Message's encoding methods delegate to
   * ProtoAdapter_CatalogItemVariation below; CatalogObject uses this same field when it nests the
   * message under tag 11.
   */
  public static final ProtoAdapter<CatalogItemVariation> ADAPTER = new ProtoAdapter_CatalogItemVariation();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the constructor, the Builder or decode in this
   * class. A scalar or nested field that the input lacks stays null, so a caller who wants the
   * default must substitute it, for example reading a null track_inventory as false.
   */
  public static final String DEFAULT_ITEM_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_SKU = "";

  public static final String DEFAULT_UPC = "";

  public static final CatalogPricingType DEFAULT_PRICING_TYPE = CatalogPricingType.FIXED_PRICING;

  public static final String DEFAULT_PRICE_DESCRIPTION = "";

  public static final Boolean DEFAULT_TRACK_INVENTORY = false;

  public static final String DEFAULT_MEASUREMENT_UNIT_ID = "";

  /**
   * Tag 1, a length-delimited string that is null when the tag is absent. As a size example,
   * item_id "abc" costs one key byte, one length byte and three data bytes, five in all.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String item_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sku;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String upc;

  /**
   * Holds only enum values the adapter recognises. A number on the wire with no matching constant
   * does not set this field; decode keeps it as an unknown field instead.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogPricingType#ADAPTER"
  )
  public final CatalogPricingType pricing_type;

  /**
   * Nested message stored by reference; redact replaces it with the redacted copy from
   * Money.ADAPTER rather than dropping it.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money price_money;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String price_description;

  /**
   * Repeated field: each tag-8 record on the wire becomes one element, in wire order, and encode
   * writes one tag-8 record per element. Element order therefore matters to equals and hashCode.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.ItemVariationLocationOverrides#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ItemVariationLocationOverrides> location_overrides;

  /**
   * Boxed so that null can mean the tag was absent, in which case encode skips it. On the wire,
   * true takes two bytes: key 72 (tag 9 shifted left three bits, wire type 0) plus the value 1.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean track_inventory;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String measurement_unit_id;

  /**
   * Repeated like location_overrides: elements arrive one per tag-11 record, and the Builder
   * setter rejects lists that contain null elements.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionValueForItemVariation#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogItemOptionValueForItemVariation> item_option_values;

  /**
   * Convenience constructor for building messages by hand; it supplies ByteString.EMPTY, so the
   * message carries no unrecognised bytes.
   */
  public CatalogItemVariation(String item_id, String name, String sku, String upc, CatalogPricingType pricing_type, Money price_money, String price_description, List<ItemVariationLocationOverrides> location_overrides, Boolean track_inventory, String measurement_unit_id, List<CatalogItemOptionValueForItemVariation> item_option_values) {
    this(item_id, name, sku, upc, pricing_type, price_money, price_description, location_overrides, track_inventory, measurement_unit_id, item_option_values, ByteString.EMPTY);
  }

  public CatalogItemVariation(String item_id, String name, String sku, String upc, CatalogPricingType pricing_type, Money price_money, String price_description, List<ItemVariationLocationOverrides> location_overrides, Boolean track_inventory, String measurement_unit_id, List<CatalogItemOptionValueForItemVariation> item_option_values, ByteString unknownFields) {
    // super stores the adapter and the unknown bytes that unknownFields(), equals and encode read
    // later.
    super(ADAPTER, unknownFields);
    this.item_id = item_id;
    this.name = name;
    this.sku = sku;
    this.upc = upc;
    this.pricing_type = pricing_type;
    this.price_money = price_money;
    this.price_description = price_description;
    // Both lists pass through Internal.immutableCopyOf, while the nine other fields, including the
    // nested Money, are stored by reference. equals, hashCode and toString call methods on these
    // two lists without a null check, so they rely on this call producing a list.
    this.location_overrides = Internal.immutableCopyOf("location_overrides", location_overrides);
    this.track_inventory = track_inventory;
    this.measurement_unit_id = measurement_unit_id;
    this.item_option_values = Internal.immutableCopyOf("item_option_values", item_option_values);
  }

  @Override
  public Builder newBuilder() {
    // Builds an editable copy: scalars and the Money reference are shared, while the lists go
    // through Internal.copyOf. This lets redact change the builder's lists in place without
    // touching this message's own fields.
    Builder builder = new Builder();
    builder.item_id = item_id;
    builder.name = name;
    builder.sku = sku;
    builder.upc = upc;
    builder.pricing_type = pricing_type;
    builder.price_money = price_money;
    builder.price_description = price_description;
    builder.location_overrides = Internal.copyOf(location_overrides);
    builder.track_inventory = track_inventory;
    builder.measurement_unit_id = measurement_unit_id;
    builder.item_option_values = Internal.copyOf(item_option_values);
    // The unknown bytes are carried into the builder, so a decode, edit, build and encode round
    // trip keeps fields this class does not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogItemVariation)) return false;
    CatalogItemVariation o = (CatalogItemVariation) other;
    // Unknown bytes are compared first, so two messages with the same known fields but different
    // unrecognised data are unequal. Lists use List.equals, which makes element order significant,
    // and the other fields go through Internal.equals because any of them may be null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(item_id, o.item_id)
        && Internal.equals(name, o.name)
        && Internal.equals(sku, o.sku)
        && Internal.equals(upc, o.upc)
        && Internal.equals(pricing_type, o.pricing_type)
        && Internal.equals(price_money, o.price_money)
        && Internal.equals(price_description, o.price_description)
        && location_overrides.equals(o.location_overrides)
        && Internal.equals(track_inventory, o.track_inventory)
        && Internal.equals(measurement_unit_id, o.measurement_unit_id)
        && item_option_values.equals(o.item_option_values);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really comes out as 0 is recomputed on each call. The fold is result * 37 +
    // fieldHash in declaration order, with null counting as 0. The unknown-field hash therefore
    // ends up scaled by 37 to the eleventh power, with ordinary int wraparound.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (item_id != null ? item_id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (sku != null ? sku.hashCode() : 0);
      result = result * 37 + (upc != null ? upc.hashCode() : 0);
      result = result * 37 + (pricing_type != null ? pricing_type.hashCode() : 0);
      result = result * 37 + (price_money != null ? price_money.hashCode() : 0);
      result = result * 37 + (price_description != null ? price_description.hashCode() : 0);
      result = result * 37 + location_overrides.hashCode();
      result = result * 37 + (track_inventory != null ? track_inventory.hashCode() : 0);
      result = result * 37 + (measurement_unit_id != null ? measurement_unit_id.hashCode() : 0);
      result = result * 37 + item_option_values.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each non-null field or non-empty list appends ", name=value", and replace(0, 2, ...) then
    // swaps the leading ", " of the first entry for the class name and brace. With only
    // track_inventory set to true, the result is CatalogItemVariation{track_inventory=true}.
    // String fields pass through Internal.sanitize; the enum, the Money, the Boolean and the lists
    // are appended through their own toString.
    StringBuilder builder = new StringBuilder();
    if (item_id != null) builder.append(", item_id=").append(Internal.sanitize(item_id));
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (sku != null) builder.append(", sku=").append(Internal.sanitize(sku));
    if (upc != null) builder.append(", upc=").append(Internal.sanitize(upc));
    if (pricing_type != null) builder.append(", pricing_type=").append(pricing_type);
    if (price_money != null) builder.append(", price_money=").append(price_money);
    if (price_description != null) builder.append(", price_description=").append(Internal.sanitize(price_description));
    if (!location_overrides.isEmpty()) builder.append(", location_overrides=").append(location_overrides);
    if (track_inventory != null) builder.append(", track_inventory=").append(track_inventory);
    if (measurement_unit_id != null) builder.append(", measurement_unit_id=").append(Internal.sanitize(measurement_unit_id));
    if (!item_option_values.isEmpty()) builder.append(", item_option_values=").append(item_option_values);
    return builder.replace(0, 2, "CatalogItemVariation{").append('}').toString();
  }

  /**
   * Mutable counterpart whose public fields decode and redact assign directly, and which other
   * callers fill through the fluent setters. The scalar setters accept any value, including null.
   */
  public static final class Builder extends Message.Builder<CatalogItemVariation, Builder> {
    public String item_id;

    public String name;

    public String sku;

    public String upc;

    public CatalogPricingType pricing_type;

    public Money price_money;

    public String price_description;

    public List<ItemVariationLocationOverrides> location_overrides;

    public Boolean track_inventory;

    public String measurement_unit_id;

    public List<CatalogItemOptionValueForItemVariation> item_option_values;

    public Builder() {
      // Both lists start mutable so that decode can append to them with add() for each repeated
      // record. A builder made by newBuilder gets its lists from Internal.copyOf instead.
      location_overrides = Internal.newMutableList();
      item_option_values = Internal.newMutableList();
    }

    public Builder item_id(String item_id) {
      this.item_id = item_id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder sku(String sku) {
      this.sku = sku;
      return this;
    }

    public Builder upc(String upc) {
      this.upc = upc;
      return this;
    }

    public Builder pricing_type(CatalogPricingType pricing_type) {
      this.pricing_type = pricing_type;
      return this;
    }

    public Builder price_money(Money price_money) {
      this.price_money = price_money;
      return this;
    }

    public Builder price_description(String price_description) {
      this.price_description = price_description;
      return this;
    }

    public Builder location_overrides(List<ItemVariationLocationOverrides> location_overrides) {
      // Rejects a list that contains null elements, then keeps the caller's list object itself.
      // Changes the caller makes to that list before build() are therefore seen by build(), and
      // calling this setter discards any elements added earlier.
      Internal.checkElementsNotNull(location_overrides);
      this.location_overrides = location_overrides;
      return this;
    }

    public Builder track_inventory(Boolean track_inventory) {
      this.track_inventory = track_inventory;
      return this;
    }

    public Builder measurement_unit_id(String measurement_unit_id) {
      this.measurement_unit_id = measurement_unit_id;
      return this;
    }

    public Builder item_option_values(List<CatalogItemOptionValueForItemVariation> item_option_values) {
      Internal.checkElementsNotNull(item_option_values);
      this.item_option_values = item_option_values;
      return this;
    }

    @Override
    public CatalogItemVariation build() {
      // Passes the current field values, plus the unknown bytes gathered by addUnknownField or
      // addUnknownFields, to the full constructor, which makes the immutable list copies.
      return new CatalogItemVariation(item_id, name, sku, upc, pricing_type, price_money, price_description, location_overrides, track_inventory, measurement_unit_id, item_option_values, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogItemVariation extends ProtoAdapter<CatalogItemVariation> {
    public ProtoAdapter_CatalogItemVariation() {
      // Registered as length-delimited, because a nested message is written as key, length and
      // body. The type URL names the message and proto2 is its syntax.
      super(FieldEncoding.LENGTH_DELIMITED, CatalogItemVariation.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogItemVariation", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogItemVariation value) {
      // Sums each field's tagged size in the same order and with the same adapters as encode, plus
      // the raw unknown bytes. The two must stay in step, because a parent such as CatalogObject
      // uses this size as the length prefix. Null fields and empty lists add 0; a message holding
      // only item_id "abc" and no unknown bytes gives 5.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.item_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.sku)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.upc)
          + CatalogPricingType.ADAPTER.encodedSizeWithTag(5, value.pricing_type)
          + Money.ADAPTER.encodedSizeWithTag(6, value.price_money)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.price_description)
          + ItemVariationLocationOverrides.ADAPTER.asRepeated().encodedSizeWithTag(8, value.location_overrides)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.track_inventory)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.measurement_unit_id)
          + CatalogItemOptionValueForItemVariation.ADAPTER.asRepeated().encodedSizeWithTag(11, value.item_option_values)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogItemVariation value) throws IOException {
      // Writes fields in ascending tag order, skipping nulls, then appends the unknown bytes
      // verbatim. Unrecognised fields therefore move behind the known ones on re-encoding, even if
      // they came earlier in the input.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sku);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.upc);
      CatalogPricingType.ADAPTER.encodeWithTag(writer, 5, value.pricing_type);
      Money.ADAPTER.encodeWithTag(writer, 6, value.price_money);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.price_description);
      ItemVariationLocationOverrides.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.location_overrides);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.track_inventory);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.measurement_unit_id);
      CatalogItemOptionValueForItemVariation.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.item_option_values);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogItemVariation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that bounds this message, and nextTag returns -1 at its end.
      // The same token must be passed to endMessageAndGetUnknownFields.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Scalar and single-message tags go through setters, so when a tag repeats, the later
          // value replaces the earlier one; only tags 8 and 11 accumulate.
          case 1: builder.item_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.sku(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.upc(ProtoAdapter.STRING.decode(reader)); break;
          case 5: {
            // An enum number with no constant raises EnumConstantNotFoundException. Rather than
            // fail, the raw number is kept as a VARINT unknown field under tag 5, so encode writes
            // it back unchanged. If 7 had no constant, pricing_type would keep its prior value and
            // 5:7 would be re-emitted after the known fields.
            try {
              builder.pricing_type(CatalogPricingType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.price_money(Money.ADAPTER.decode(reader)); break;
          case 7: builder.price_description(ProtoAdapter.STRING.decode(reader)); break;
          // Appends straight to the builder's list, bypassing the setter's null check; each
          // element is a fully decoded nested message.
          case 8: builder.location_overrides.add(ItemVariationLocationOverrides.ADAPTER.decode(reader)); break;
          case 9: builder.track_inventory(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.measurement_unit_id(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.item_option_values.add(CatalogItemOptionValueForItemVariation.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are skipped here and captured by the reader, which returns them
            // from endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // Appended after any unknown field that the enum fallback added during the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogItemVariation redact(CatalogItemVariation value) {
      // No field of this message is removed. Redaction works on a builder copy: it swaps in a
      // redacted Money only when one is present, and redacts each list element in place with the
      // element adapters. It drops all unknown bytes, since their meaning is not known to this
      // class.
      Builder builder = value.newBuilder();
      if (builder.price_money != null) builder.price_money = Money.ADAPTER.redact(builder.price_money);
      Internal.redactElements(builder.location_overrides, ItemVariationLocationOverrides.ADAPTER);
      Internal.redactElements(builder.item_option_values, CatalogItemOptionValueForItemVariation.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
