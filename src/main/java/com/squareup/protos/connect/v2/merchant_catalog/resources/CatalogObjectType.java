/*
 * Lists the catalog object kinds with their wire numbers and supplies ADAPTER, which reads and
 * writes them as protobuf enum values by mapping numbers through fromValue and constants back
 * through getValue.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * The kind of a catalog object, which says which of its *_data fields is set. The numbers are
 * stored as the objects' stable type identifiers.
 */
public enum CatalogObjectType implements WireEnum {
  ITEM(1),

  ITEM_VARIATION(2),

  CATEGORY(3),

  TAX(4),

  DISCOUNT(5),

  MODIFIER_LIST(6),

  MEASUREMENT_UNIT(7),

  ITEM_OPTION(8),

  ITEM_OPTION_VAL(9),

  QUICK_AMOUNTS_SETTINGS(10),

  RESOURCE(11),

  COMPONENT(12),

  COMPOSITION(13),

  SUBSCRIPTION_PLAN(14);

  public static final ProtoAdapter<CatalogObjectType> ADAPTER = new ProtoAdapter_CatalogObjectType();

  private final int value;

  CatalogObjectType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CatalogObjectType fromValue(int value) {
    // The numbers 1 to 14 map one-to-one onto the constants; any other number, such as 0 or 15,
    // yields null, so callers must handle an unrecognized kind.
    switch (value) {
      case 1: return ITEM;
      case 2: return ITEM_VARIATION;
      case 3: return CATEGORY;
      case 4: return TAX;
      case 5: return DISCOUNT;
      case 6: return MODIFIER_LIST;
      case 7: return MEASUREMENT_UNIT;
      case 8: return ITEM_OPTION;
      case 9: return ITEM_OPTION_VAL;
      case 10: return QUICK_AMOUNTS_SETTINGS;
      case 11: return RESOURCE;
      case 12: return COMPONENT;
      case 13: return COMPOSITION;
      case 14: return SUBSCRIPTION_PLAN;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    // This number, not the ordinal, is what gets written: ITEM has ordinal 0 but is written as 1.
    return value;
  }

  private static final class ProtoAdapter_CatalogObjectType extends EnumAdapter<CatalogObjectType> {
    ProtoAdapter_CatalogObjectType() {
      super(CatalogObjectType.class, Syntax.PROTO_2, null);
    }

    @Override
    protected CatalogObjectType fromValue(int value) {
      // Decoding relies on this switch, so a new constant needs a case there as well.
      return CatalogObjectType.fromValue(value);
    }
  }
}
