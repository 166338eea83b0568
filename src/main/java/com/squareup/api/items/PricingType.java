/*
 * Maps the two pricing kinds to their wire numbers 1 and 2 and back, and supplies the adapter that
 * reads and writes them as protobuf enum values.
 */
package com.squareup.api.items;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum PricingType implements WireEnum {
  FIXED_PRICING(1),

  VARIABLE_PRICING(2);

  public static final ProtoAdapter<PricingType> ADAPTER = new ProtoAdapter_PricingType();

  private final int value;

  private PricingType(int value) {
    this.value = value;
  }

  public static PricingType fromValue(int value) {
    switch (value) {
      case 1: return FIXED_PRICING;
      case 2: return VARIABLE_PRICING;
      // Any other number, 0 included, gives null rather than a constant.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_PricingType extends EnumAdapter<PricingType> {
    ProtoAdapter_PricingType() {
      super(PricingType.class, Syntax.PROTO_2, null);
    }

    @Override
    protected PricingType fromValue(int value) {
      // Delegates to the static lookup, so an unknown number reaches the adapter as null.
      return PricingType.fromValue(value);
    }
  }
}
