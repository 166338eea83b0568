/*
 * Maps wire numbers 1 and 2 to LINE_ITEM and WHOLE_PURCHASE and back again. ADAPTER turns numbers
 * it reads into constants by delegating to the static fromValue.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum DiscountTargetScope implements WireEnum {
  LINE_ITEM(1),

  WHOLE_PURCHASE(2);

  public static final ProtoAdapter<DiscountTargetScope> ADAPTER = new ProtoAdapter_DiscountTargetScope();

  private final int value;

  DiscountTargetScope(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static DiscountTargetScope fromValue(int value) {
    switch (value) {
      case 1: return LINE_ITEM;
      case 2: return WHOLE_PURCHASE;
      // Any other number, including 0 and 3, gives null. ItemVariationLocationOverrides shows the
      // adapter raising EnumConstantNotFoundException for such a number rather than returning a
      // value.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_DiscountTargetScope extends EnumAdapter<DiscountTargetScope> {
    ProtoAdapter_DiscountTargetScope() {
      // Passes null as the identity value, unlike CheckoutLinkType.
      super(DiscountTargetScope.class, Syntax.PROTO_2, null);
    }

    @Override
    protected DiscountTargetScope fromValue(int value) {
      return DiscountTargetScope.fromValue(value);
    }
  }
}
