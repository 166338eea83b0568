/*
 * An immutable pair of amount and currency, compared by value. Money(100, USD) equals another
 * Money(100, USD) but not Money(1000, USD).
 */
package com.squareup.sdk.reader.checkout;

/** An amount in the smallest unit of its currency: 100 in USD is one dollar. */
public final class Money {
  private final long amount;
  private final CurrencyCode currencyCode;

  public Money(long amount, CurrencyCode currencyCode) {
    // Only the currency is checked; the amount may be any long, including zero or a negative
    // value.
    if (currencyCode == null) throw new NullPointerException("currencyCode == null");
    this.amount = amount;
    this.currencyCode = currencyCode;
  }

  public long getAmount() {
    return amount;
  }

  public CurrencyCode getCurrencyCode() {
    return currencyCode;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Money)) return false;
    Money other = (Money) o;
    return amount == other.amount && currencyCode == other.currencyCode;
  }

  @Override public int hashCode() {
    // Hashes the same two fields that equals compares, so equal values hash alike.
    return 31 * Long.hashCode(amount) + currencyCode.hashCode();
  }

  @Override public String toString() {
    return "Money{amount=" + amount + ", currencyCode=" + currencyCode + "}";
  }
}
