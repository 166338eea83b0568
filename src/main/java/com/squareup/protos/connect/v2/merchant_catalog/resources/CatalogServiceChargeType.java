/*
 * Defines a protobuf enum with a single zero-numbered constant, plus an adapter that converts
 * between wire numbers and the constant.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum CatalogServiceChargeType implements WireEnum {
  SERVICE_CHARGE_TYPE_DO_NOT_USE(0);

  public static final ProtoAdapter<CatalogServiceChargeType> ADAPTER = new ProtoAdapter_CatalogServiceChargeType();

  private final int value;

  CatalogServiceChargeType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CatalogServiceChargeType fromValue(int value) {
    // Only 0 resolves to a constant; any other number yields null, which the adapter treats as an
    // unrecognized value.
    switch (value) {
      case 0: return SERVICE_CHARGE_TYPE_DO_NOT_USE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CatalogServiceChargeType extends EnumAdapter<CatalogServiceChargeType> {
    ProtoAdapter_CatalogServiceChargeType() {
      // The zero-numbered constant is passed as the adapter's identity value.
      super(CatalogServiceChargeType.class, Syntax.PROTO_2, SERVICE_CHARGE_TYPE_DO_NOT_USE);
    }

    @Override
    protected CatalogServiceChargeType fromValue(int value) {
      return CatalogServiceChargeType.fromValue(value);
    }
  }
}
