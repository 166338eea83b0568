/*
 * Records the cash of a cash tender as an immutable pair: the amount handed over, which newBuilder
 * requires, and the change given back, which the Builder sets to zero in that amount's currency
 * until changeBackMoney(...) replaces it.
 */
package com.squareup.sdk.reader.checkout;

/** The cash a buyer handed over for a cash tender and the change given back. */
public final class TenderCashDetails {
  private final Money buyerTenderedMoney;
  private final Money changeBackMoney;

  private TenderCashDetails(Builder builder) {
    buyerTenderedMoney = builder.buyerTenderedMoney;
    changeBackMoney = builder.changeBackMoney;
  }

  public static Builder newBuilder(Money buyerTenderedMoney) {
    return new Builder(buyerTenderedMoney);
  }

  public Money getBuyerTenderedMoney() {
    return buyerTenderedMoney;
  }

  public Money getChangeBackMoney() {
    return changeBackMoney;
  }

  public static final class Builder {
    private final Money buyerTenderedMoney;
    private Money changeBackMoney;

    private Builder(Money buyerTenderedMoney) {
      if (buyerTenderedMoney == null) throw new NullPointerException("buyerTenderedMoney == null");
      this.buyerTenderedMoney = buyerTenderedMoney;
      // A buyer who paid the exact amount needs no further call; tendered money in USD gives
      // change of 0 in USD.
      this.changeBackMoney = new Money(0, buyerTenderedMoney.getCurrencyCode());
    }

    public Builder changeBackMoney(Money changeBackMoney) {
      if (changeBackMoney == null) throw new NullPointerException("changeBackMoney == null");
      this.changeBackMoney = changeBackMoney;
      return this;
    }

    public TenderCashDetails build() {
      return new TenderCashDetails(this);
    }
  }
}
