/*
 * Holds one immutable record of how part of a checkout was paid, built only through Builder. Three
 * static entry points choose the Type and which details go with it: card tenders need an id and
 * card details, cash tenders need cash details, and other tenders need neither. The Builder sets a
 * zero tip in the total's currency and a creation time taken when the builder is made, and build()
 * copies its fields into the Tender. Getters for the id and for each kind of details throw
 * IllegalStateException when asked of the wrong type.
 */
package com.squareup.sdk.reader.checkout;

import java.util.Date;

/** One way a checkout was paid: by card, in cash or by another tender. */
public final class Tender {
  public enum Type {
    CARD,
    CASH,
    OTHER
  }

  private final Type type;
  private final String tenderId;
  private final Money totalMoney;
  private final Money tipMoney;
  private final Date createdAt;
  private final TenderCardDetails cardDetails;
  private final TenderCashDetails cashDetails;

  private Tender(Builder builder) {
    type = builder.type;
    tenderId = builder.tenderId;
    totalMoney = builder.totalMoney;
    tipMoney = builder.tipMoney;
    createdAt = builder.createdAt;
    cardDetails = builder.cardDetails;
    cashDetails = builder.cashDetails;
  }

  public static Builder newCardTenderBuilder(String tenderId, Money totalMoney,
      TenderCardDetails cardDetails) {
    // Only card tenders need an id, so it is checked here; totalMoney is checked in the Builder
    // constructor for all three types.
    if (tenderId == null) throw new NullPointerException("tenderId == null");
    if (cardDetails == null) throw new NullPointerException("cardDetails == null");
    return new Builder(Type.CARD, tenderId, totalMoney, cardDetails, null);
  }

  public static Builder newCashTenderBuilder(Money totalMoney, TenderCashDetails cashDetails) {
    if (cashDetails == null) throw new NullPointerException("cashDetails == null");
    // Cash tenders carry no id, and getTenderId throws before this null could be returned.
    return new Builder(Type.CASH, null, totalMoney, null, cashDetails);
  }

  public static Builder newOtherTenderBuilder(Money totalMoney) {
    return new Builder(Type.OTHER, null, totalMoney, null, null);
  }

  public Type getType() {
    return type;
  }

  /** The tender's id on the server; only card tenders have one. */
  public String getTenderId() {
    if (type != Type.CARD) throw new IllegalStateException("Only card tenders have an id: " + type);
    return tenderId;
  }

  /** The amount paid with this tender, tip included. */
  public Money getTotalMoney() {
    return totalMoney;
  }

  public Money getTipMoney() {
    return tipMoney;
  }

  public Date getCreatedAt() {
    return createdAt;
  }

  public TenderCardDetails getCardDetails() {
    if (type != Type.CARD) throw new IllegalStateException("Not a card tender: " + type);
    return cardDetails;
  }

  public TenderCashDetails getCashDetails() {
    if (type != Type.CASH) throw new IllegalStateException("Not a cash tender: " + type);
    return cashDetails;
  }

  @Override public String toString() {
    // Leaves out the id, creation time and details.
    return "Tender{type=" + type + ", totalMoney=" + totalMoney + ", tipMoney=" + tipMoney + "}";
  }

  public static final class Builder {
    private final Type type;
    private final String tenderId;
    private final Money totalMoney;
    private final TenderCardDetails cardDetails;
    private final TenderCashDetails cashDetails;
    private Money tipMoney;
    /**
     * Set when the builder is made, not when build() runs, so a builder kept for five minutes
     * before build() still carries its own creation time unless createdAt(...) replaces it.
     */
    private Date createdAt = new Date();

    private Builder(Type type, String tenderId, Money totalMoney, TenderCardDetails cardDetails,
        TenderCashDetails cashDetails) {
      if (totalMoney == null) throw new NullPointerException("totalMoney == null");
      this.type = type;
      this.tenderId = tenderId;
      this.totalMoney = totalMoney;
      this.cardDetails = cardDetails;
      this.cashDetails = cashDetails;
      // Zero tip in the total's currency is the default, so getTipMoney returns a Money even when
      // tipMoney(...) is never called.
      this.tipMoney = new Money(0, totalMoney.getCurrencyCode());
    }

    public Builder tipMoney(Money tipMoney) {
      if (tipMoney == null) throw new NullPointerException("tipMoney == null");
      this.tipMoney = tipMoney;
      return this;
    }

    public Builder createdAt(Date createdAt) {
      if (createdAt == null) throw new NullPointerException("createdAt == null");
      this.createdAt = createdAt;
      return this;
    }

    public Tender build() {
      // Fields are passed by reference, so two build() calls on one builder give two Tenders
      // sharing the same Money, Date and detail objects.
      return new Tender(this);
    }
  }
}
