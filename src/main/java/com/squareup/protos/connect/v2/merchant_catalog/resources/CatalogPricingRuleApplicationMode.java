/*
 * Defines the single mode AUTOMATIC with wire number 1, and an adapter that converts between that
 * number and the constant through fromValue and getValue.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum CatalogPricingRuleApplicationMode implements WireEnum {
  AUTOMATIC(1);

  public static final ProtoAdapter<CatalogPricingRuleApplicationMode> ADAPTER = new ProtoAdapter_CatalogPricingRuleApplicationMode();

  private final int value;

  CatalogPricingRuleApplicationMode(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CatalogPricingRuleApplicationMode fromValue(int value) {
    // Only 1 is recognized; 0, 2 or any other number returns null.
    switch (value) {
      case 1: return AUTOMATIC;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CatalogPricingRuleApplicationMode extends EnumAdapter<CatalogPricingRuleApplicationMode> {
    ProtoAdapter_CatalogPricingRuleApplicationMode() {
      super(CatalogPricingRuleApplicationMode.class, Syntax.PROTO_2, null);
    }

    @Override
    protected CatalogPricingRuleApplicationMode fromValue(int value) {
      // Decoding goes through the static lookup, so a new constant needs both a case there and its
      // own number.
      return CatalogPricingRuleApplicationMode.fromValue(value);
    }
  }
}
