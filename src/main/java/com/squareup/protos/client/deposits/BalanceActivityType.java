/*
 * Defines balance activity kinds as wire enum constants, here only DEBIT_CARD_PAY_IN with number
 * 1, plus an adapter that maps wire numbers back through fromValue.
 */
package com.squareup.protos.client.deposits;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum BalanceActivityType implements WireEnum {
  DEBIT_CARD_PAY_IN(1);

  public static final ProtoAdapter<BalanceActivityType> ADAPTER = new ProtoAdapter_BalanceActivityType();

  private final int value;

  BalanceActivityType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static BalanceActivityType fromValue(int value) {
    switch (value) {
      case 1: return DEBIT_CARD_PAY_IN;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_BalanceActivityType extends EnumAdapter<BalanceActivityType> {
    ProtoAdapter_BalanceActivityType() {
      super(BalanceActivityType.class, Syntax.PROTO_2, null);
    }

    @Override
    protected BalanceActivityType fromValue(int value) {
      // A null result, returned for any number but 1, makes the adapter report an unknown
      // constant, which EligibilityDetails.decode keeps as an unknown field.
      return BalanceActivityType.fromValue(value);
    }
  }
}
