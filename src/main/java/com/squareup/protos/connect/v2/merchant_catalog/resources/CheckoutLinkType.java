/*
 * Maps wire number 0 to its only constant, CHECKOUT_LINK_TYPE_DO_NOT_USE, and back again. ADAPTER
 * resolves each number it reads through the static fromValue, which returns null for any other
 * number.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum CheckoutLinkType implements WireEnum {
  CHECKOUT_LINK_TYPE_DO_NOT_USE(0);

  public static final ProtoAdapter<CheckoutLinkType> ADAPTER = new ProtoAdapter_CheckoutLinkType();

  private final int value;

  CheckoutLinkType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CheckoutLinkType fromValue(int value) {
    switch (value) {
      case 0: return CHECKOUT_LINK_TYPE_DO_NOT_USE;
      // Every number other than 0 gives null; fromValue(1) is null, for example.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CheckoutLinkType extends EnumAdapter<CheckoutLinkType> {
    ProtoAdapter_CheckoutLinkType() {
      // This is the only enum here that passes its zero-valued constant as the adapter's identity
      // value; the others pass null.
      super(CheckoutLinkType.class, Syntax.PROTO_2, CHECKOUT_LINK_TYPE_DO_NOT_USE);
    }

    @Override
    protected CheckoutLinkType fromValue(int value) {
      return CheckoutLinkType.fromValue(value);
    }
  }
}
