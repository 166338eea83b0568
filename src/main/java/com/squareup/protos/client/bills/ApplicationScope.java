/*
 * Defines the five wire values of a PROTO_2 enum, plus a Wire adapter that turns an integer read
 * off the wire back into a constant through fromValue.
 */
package com.squareup.protos.client.bills;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum ApplicationScope implements WireEnum {
  UNKNOWN(0),

  ITEMIZATION_LEVEL(1),

  CART_LEVEL(2),

  CART_LEVEL_FIXED(3),

  ITEMIZATION_LEVEL_PER_QUANTITY(4);

  public static final ProtoAdapter<ApplicationScope> ADAPTER = new ProtoAdapter_ApplicationScope();

  private final int value;

  ApplicationScope(int value) {
    this.value = value;
  }

  public static ApplicationScope fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return ITEMIZATION_LEVEL;
      case 2: return CART_LEVEL;
      case 3: return CART_LEVEL_FIXED;
      case 4: return ITEMIZATION_LEVEL_PER_QUANTITY;
      // Any other number, such as 7, gives null, and the adapter reports that to its caller
      // instead of picking a constant.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ApplicationScope extends EnumAdapter<ApplicationScope> {
    ProtoAdapter_ApplicationScope() {
      // UNKNOWN, value 0, is given to the base adapter as this enum's identity value.
      super(ApplicationScope.class, Syntax.PROTO_2, ApplicationScope.UNKNOWN);
    }

    @Override
    protected ApplicationScope fromValue(int value) {
      return ApplicationScope.fromValue(value);
    }
  }
}
