/*
 * Makes a card tender from a card that was swiped or keyed in. The builder holds the card, and
 * build refuses to run without one. The tender reports the card to the bill in two places.
 * getMethod gives the brand, the last digits and the entry method. getPaymentInstrument gives the
 * card data that the factory's card converter produces. One test, card.isManual(), picks both the
 * entry method (KEYED or SWIPED) and the logging type (CARD_NP or CARD).
 */
package com.squareup.payment.tender;

import com.squareup.card.CardBrands;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.payment.CardConverter;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.PaymentInstrument;
import com.squareup.protos.client.bills.Tender;
import shadow.com.squareup.Card;

/** A card swiped on a reader, or its number typed in: the card's data go to the bill as read. */
public class MagStripeTender extends BaseCardTender {
  private final Card card;
  private final CardConverter cardConverter;

  private MagStripeTender(Builder builder) {
    super(builder);
    card = builder.card;
    // The converter is taken from the builder's factory, so all tenders built from one
    // TenderFactory share it.
    cardConverter = builder.factory.cardConverter;
  }

  @Override public Tender.Method getMethod() {
    // The same isManual test as in getTenderTypeForLogging, so a keyed card is KEYED here and
    // CARD_NP there.
    CardTender.Card.EntryMethod entryMethod = card.isManual() ? CardTender.Card.EntryMethod.KEYED
        : CardTender.Card.EntryMethod.SWIPED;
    return new Tender.Method.Builder()
        .card_tender(new CardTender.Builder()
            .card(new CardTender.Card.Builder()
                .brand(CardBrands.toBillsBrand(card.getBrand()))
                .pan_suffix(card.getUnmaskedDigits())
                .entry_method(entryMethod)
                .build())
            .build())
        .build();
  }

  /** The card's data, encrypted by the card converter when typed in. */
  @Override public PaymentInstrument getPaymentInstrument() {
    return new PaymentInstrument.Builder().card_data(cardConverter.getCardData(card)).build();
  }

  @Override public Card getCard() {
    return card;
  }

  @Override public CheckoutInformationEvent.TenderType getTenderTypeForLogging() {
    return card.isManual() ? CheckoutInformationEvent.TenderType.CARD_NP
        : CheckoutInformationEvent.TenderType.CARD;
  }

  public static class Builder extends BaseCardTender.Builder {
    private Card card;

    Builder(TenderFactory factory) {
      super(factory, null);
    }

    public Builder setCard(Card card) {
      this.card = card;
      return this;
    }

    public Card getCard() {
      return card;
    }

    /** Throws without a card. */
    @Override public MagStripeTender build() {
      // The constructor is private, so this check is the only gate; setCard(null) is accepted and
      // fails only here.
      if (card == null) throw new IllegalStateException("No card swiped or keyed");
      return new MagStripeTender(this);
    }
  }
}
