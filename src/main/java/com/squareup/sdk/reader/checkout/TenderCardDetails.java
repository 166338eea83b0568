/*
 * Holds an immutable record of a card tender's card, how it was entered and its optional receipt
 * details, made through newBuilder and Builder. The Builder constructor rejects a null card or
 * entry method at once, so bad input fails at newBuilder rather than at build(), while receipt
 * details may be null.
 */
package com.squareup.sdk.reader.checkout;

/** The card of a card tender, how it was entered and what its receipt shows. */
public final class TenderCardDetails {
  public enum EntryMethod {
    MANUALLY_ENTERED,
    SWIPE,
    CHIP,
    CONTACTLESS
  }

  private final Card card;
  private final EntryMethod entryMethod;
  private final CardReceiptDetails cardReceiptDetails;

  private TenderCardDetails(Builder builder) {
    card = builder.card;
    entryMethod = builder.entryMethod;
    cardReceiptDetails = builder.cardReceiptDetails;
  }

  public static Builder newBuilder(Card card, EntryMethod entryMethod,
      CardReceiptDetails cardReceiptDetails) {
    // Builder has no setters, so all three values are fixed here and build() only copies them.
    return new Builder(card, entryMethod, cardReceiptDetails);
  }

  public Card getCard() {
    return card;
  }

  public EntryMethod getEntryMethod() {
    return entryMethod;
  }

  /** Null when the receipt needs no card details. */
  public CardReceiptDetails getCardReceiptDetails() {
    return cardReceiptDetails;
  }

  public static final class Builder {
    private final Card card;
    private final EntryMethod entryMethod;
    private final CardReceiptDetails cardReceiptDetails;

    private Builder(Card card, EntryMethod entryMethod, CardReceiptDetails cardReceiptDetails) {
      if (card == null) throw new NullPointerException("card == null");
      if (entryMethod == null) throw new NullPointerException("entryMethod == null");
      this.card = card;
      this.entryMethod = entryMethod;
      // Not checked, so a null here reaches getCardReceiptDetails unchanged.
      this.cardReceiptDetails = cardReceiptDetails;
    }

    public TenderCardDetails build() {
      return new TenderCardDetails(this);
    }
  }
}
