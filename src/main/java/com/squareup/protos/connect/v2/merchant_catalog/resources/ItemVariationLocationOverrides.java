/*
 * Holds a variation's per-location values as an immutable proto2 message with five optional
 * fields, each null when unset. Builder collects field values and unknown fields, and build()
 * passes them to the full constructor; newBuilder() goes the other way so that a copy can be
 * edited. The nested adapter writes tags 1 to 5 in order, followed by any unknown-field bytes, and
 * reads them back in any order. Redaction keeps every field but redacts price_money and drops
 * unknown fields.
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

import okio.ByteString;

/**
 * Values of a variation that differ at one location.
 */
public final class ItemVariationLocationOverrides extends Message<ItemVariationLocationOverrides, ItemVariationLocationOverrides.Builder> {
  public static final ProtoAdapter<ItemVariationLocationOverrides> ADAPTER = new ProtoAdapter_ItemVariationLocationOverrides();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructor nor the builder applies these DEFAULT_ constants. An unset field stays
   * null, and a reader that wants the default must substitute it.
   */
  public static final String DEFAULT_LOCATION_ID = "";

  public static final CatalogPricingType DEFAULT_PRICING_TYPE = CatalogPricingType.FIXED_PRICING;

  public static final String DEFAULT_PRICE_DESCRIPTION = "";

  public static final Boolean DEFAULT_TRACK_INVENTORY = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String location_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money price_money;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogPricingType#ADAPTER"
  )
  public final CatalogPricingType pricing_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String price_description;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean track_inventory;

  /**
   * Shortcut for a message with no unknown fields.
   */
  public ItemVariationLocationOverrides(String location_id, Money price_money, CatalogPricingType pricing_type, String price_description, Boolean track_inventory) {
    this(location_id, price_money, pricing_type, price_description, track_inventory, ByteString.EMPTY);
  }

  public ItemVariationLocationOverrides(String location_id, Money price_money, CatalogPricingType pricing_type, String price_description, Boolean track_inventory, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.location_id = location_id;
    this.price_money = price_money;
    this.pricing_type = pricing_type;
    this.price_description = price_description;
    this.track_inventory = track_inventory;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Hands over the field references as they are and carries the unknown-field bytes along, so
    // calling build() on an unchanged builder gives an equal message.
    builder.location_id = location_id;
    builder.price_money = price_money;
    builder.pricing_type = pricing_type;
    builder.price_description = price_description;
    builder.track_inventory = track_inventory;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemVariationLocationOverrides)) return false;
    ItemVariationLocationOverrides o = (ItemVariationLocationOverrides) other;
    // Unknown fields take part in equality. Two messages with the same five field values but
    // different unknown bytes are therefore not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(location_id, o.location_id)
        && Internal.equals(price_money, o.price_money)
        && Internal.equals(pricing_type, o.pricing_type)
        && Internal.equals(price_description, o.price_description)
        && Internal.equals(track_inventory, o.track_inventory);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A hash
    // that genuinely works out to 0 is recomputed on every call. A null field contributes 0 before
    // the next multiply by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (location_id != null ? location_id.hashCode() : 0);
      result = result * 37 + (price_money != null ? price_money.hashCode() : 0);
      result = result * 37 + (pricing_type != null ? pricing_type.hashCode() : 0);
      result = result * 37 + (price_description != null ? price_description.hashCode() : 0);
      result = result * 37 + (track_inventory != null ? track_inventory.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each set field is prefixed with ", ", and the first two characters are later replaced by the
    // class name. With only location_id "L1" set, this gives
    // ItemVariationLocationOverrides{location_id=L1}; with nothing set, it gives
    // ItemVariationLocationOverrides{}.
    if (location_id != null) builder.append(", location_id=").append(Internal.sanitize(location_id));
    if (price_money != null) builder.append(", price_money=").append(price_money);
    if (pricing_type != null) builder.append(", pricing_type=").append(pricing_type);
    if (price_description != null) builder.append(", price_description=").append(Internal.sanitize(price_description));
    if (track_inventory != null) builder.append(", track_inventory=").append(track_inventory);
    return builder.replace(0, 2, "ItemVariationLocationOverrides{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ItemVariationLocationOverrides, Builder> {
    public String location_id;

    public Money price_money;

    public CatalogPricingType pricing_type;

    public String price_description;

    public Boolean track_inventory;

    public Builder() {
    }

    public Builder location_id(String location_id) {
      this.location_id = location_id;
      return this;
    }

    public Builder price_money(Money price_money) {
      this.price_money = price_money;
      return this;
    }

    public Builder pricing_type(CatalogPricingType pricing_type) {
      this.pricing_type = pricing_type;
      return this;
    }

    public Builder price_description(String price_description) {
      this.price_description = price_description;
      return this;
    }

    public Builder track_inventory(Boolean track_inventory) {
      this.track_inventory = track_inventory;
      return this;
    }

    @Override
    public ItemVariationLocationOverrides build() {
      // Attaches the unknown fields gathered by addUnknownField and addUnknownFields, which is how
      // decode keeps data it could not map.
      return new ItemVariationLocationOverrides(location_id, price_money, pricing_type, price_description, track_inventory, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ItemVariationLocationOverrides extends ProtoAdapter<ItemVariationLocationOverrides> {
    public ProtoAdapter_ItemVariationLocationOverrides() {
      super(FieldEncoding.LENGTH_DELIMITED, ItemVariationLocationOverrides.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.ItemVariationLocationOverrides", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ItemVariationLocationOverrides value) {
      // This must count exactly the bytes that encode writes. Null fields add nothing here and are
      // skipped there, so a new field must be added to both methods with the same tag and adapter.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.location_id)
          + Money.ADAPTER.encodedSizeWithTag(2, value.price_money)
          + CatalogPricingType.ADAPTER.encodedSizeWithTag(3, value.pricing_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.price_description)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.track_inventory)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItemVariationLocationOverrides value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.location_id);
      Money.ADAPTER.encodeWithTag(writer, 2, value.price_money);
      CatalogPricingType.ADAPTER.encodeWithTag(writer, 3, value.pricing_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.price_description);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.track_inventory);
      // Unknown fields are written after the known tags. Input whose fields came in another order
      // therefore re-encodes with the known fields first.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItemVariationLocationOverrides decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Tags may arrive in any order, and a tag
      // that repeats overwrites the earlier value through its builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.location_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.price_money(Money.ADAPTER.decode(reader)); break;
          case 3: {
            // A number that CatalogPricingType does not define raises
            // EnumConstantNotFoundException. The number is kept as a varint unknown field under
            // tag 3 instead of failing the decode, so encoding the result writes the same number
            // back.
            try {
              builder.pricing_type(CatalogPricingType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.price_description(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.track_inventory(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // The reader consumes and records any other tag; those bytes come back from
            // endMessageAndGetUnknownFields after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      // Needs the token returned by beginMessage. The bytes are added to any unknown field already
      // added by the enum catch above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ItemVariationLocationOverrides redact(ItemVariationLocationOverrides value) {
      Builder builder = value.newBuilder();
      // Only price_money is redacted, through Money's adapter. The string, enum and boolean fields
      // are kept as they are, and unknown fields are dropped.
      if (builder.price_money != null) builder.price_money = Money.ADAPTER.redact(builder.price_money);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
