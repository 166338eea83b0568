/*
 * Two amounts are equal only when both the amount and the currency match, so 100 in USD differs
 * from 100 in CAD; toString gives "100 USD".
 */
package com.squareup.shared.cart.models;

import java.util.Currency;

/** An amount of money in the smallest unit of its currency, such as cents. */
public final class MonetaryAmount {
  /**
   * Boxed from the primitive constructor argument, so equals and hashCode never meet a null
   * amount.
   */
  private final Long amount;
  private final Currency currency;

  public MonetaryAmount(long amount, Currency currency) {
    this.amount = amount;
    this.currency = currency;
  }

  public Long getAmount() {
    return amount;
  }

  public Currency getCurrency() {
    return currency;
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof MonetaryAmount)) {
      return false;
    }
    MonetaryAmount other = (MonetaryAmount) o;
    return amount.equals(other.amount) && currency.equals(other.currency);
  }

  @Override public int hashCode() {
    return 31 * amount.hashCode() + currency.hashCode();
  }

  @Override public String toString() {
    return amount + " " + currency.getCurrencyCode();
  }
}
