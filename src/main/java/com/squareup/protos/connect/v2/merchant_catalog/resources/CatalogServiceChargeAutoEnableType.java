/*
 * Defines a protobuf enum whose single constant is numbered 0, plus an adapter that turns wire
 * numbers into that constant or into null for any other number.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum CatalogServiceChargeAutoEnableType implements WireEnum {
  AUTO_ENABLE_TYPE_DO_NOT_USE(0);

  public static final ProtoAdapter<CatalogServiceChargeAutoEnableType> ADAPTER = new ProtoAdapter_CatalogServiceChargeAutoEnableType();

  private final int value;

  CatalogServiceChargeAutoEnableType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CatalogServiceChargeAutoEnableType fromValue(int value) {
    switch (value) {
      // Only 0 resolves to a constant; every other number, negative ones included, gives null, and
      // the adapter treats that as an unrecognized value.
      case 0: return AUTO_ENABLE_TYPE_DO_NOT_USE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CatalogServiceChargeAutoEnableType extends EnumAdapter<CatalogServiceChargeAutoEnableType> {
    ProtoAdapter_CatalogServiceChargeAutoEnableType() {
      // The constant numbered 0 is passed as the adapter's identity value.
      super(CatalogServiceChargeAutoEnableType.class, Syntax.PROTO_2, AUTO_ENABLE_TYPE_DO_NOT_USE);
    }

    @Override
    protected CatalogServiceChargeAutoEnableType fromValue(int value) {
      return CatalogServiceChargeAutoEnableType.fromValue(value);
    }
  }
}
