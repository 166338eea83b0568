/*
 * Defines a protobuf enum with one constant, numbered 1, and an adapter that maps wire numbers to
 * it; every other number maps to null.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum CatalogServiceChargeCalculationType implements WireEnum {
  SURCHARGE_FIXED(1);

  public static final ProtoAdapter<CatalogServiceChargeCalculationType> ADAPTER = new ProtoAdapter_CatalogServiceChargeCalculationType();

  private final int value;

  CatalogServiceChargeCalculationType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CatalogServiceChargeCalculationType fromValue(int value) {
    // Only 1 resolves to a constant. 0 and every other number return null, which the adapter
    // treats as an unrecognized value.
    switch (value) {
      case 1: return SURCHARGE_FIXED;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CatalogServiceChargeCalculationType extends EnumAdapter<CatalogServiceChargeCalculationType> {
    ProtoAdapter_CatalogServiceChargeCalculationType() {
      // No constant has number 0, so null is passed as the adapter's identity value.
      super(CatalogServiceChargeCalculationType.class, Syntax.PROTO_2, null);
    }

    @Override
    protected CatalogServiceChargeCalculationType fromValue(int value) {
      return CatalogServiceChargeCalculationType.fromValue(value);
    }
  }
}
