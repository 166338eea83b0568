/*
 * Defines fixed and variable pricing with wire numbers 1 and 2, plus an adapter that turns those
 * numbers into constants through fromValue and back through getValue.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum CatalogPricingType implements WireEnum {
  FIXED_PRICING(1),

  VARIABLE_PRICING(2);

  public static final ProtoAdapter<CatalogPricingType> ADAPTER = new ProtoAdapter_CatalogPricingType();

  private final int value;

  CatalogPricingType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CatalogPricingType fromValue(int value) {
    // Numbers other than 1 and 2 return null rather than throwing.
    switch (value) {
      case 1: return FIXED_PRICING;
      case 2: return VARIABLE_PRICING;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    // The number given in the constant is what gets written, so VARIABLE_PRICING goes out as 2
    // although its ordinal is 1.
    return value;
  }

  private static final class ProtoAdapter_CatalogPricingType extends EnumAdapter<CatalogPricingType> {
    ProtoAdapter_CatalogPricingType() {
      super(CatalogPricingType.class, Syntax.PROTO_2, null);
    }

    @Override
    protected CatalogPricingType fromValue(int value) {
      return CatalogPricingType.fromValue(value);
    }
  }
}
