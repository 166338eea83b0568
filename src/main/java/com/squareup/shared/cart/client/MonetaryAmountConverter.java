package com.squareup.shared.cart.client;

import com.squareup.protos.common.Money;
import com.squareup.shared.cart.models.MonetaryAmount;

import java.util.Currency;

/** Converts money protos to the engines' MonetaryAmount. */
public final class MonetaryAmountConverter {
  private MonetaryAmountConverter() {
  }

  /** Null for null money; an unset amount counts as 0. */
  public static MonetaryAmount convert(Money money) {
    if (money == null) {
      return null;
    }
    long amount = money.amount == null ? 0L : money.amount;
    return new MonetaryAmount(amount, Currency.getInstance(money.currency_code.name()));
  }
}
