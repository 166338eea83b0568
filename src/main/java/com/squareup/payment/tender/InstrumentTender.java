/*
 * Charges a customer's saved card by its instrument token, with no card present. The tender's
 * method records the card as ON_FILE with the brand from the display details, if any. The payment
 * instrument carries only the token, and the card it reports has only a brand. Its builder refuses
 * to build until an instrument is set; a contact is optional.
 */
package com.squareup.payment.tender;

import com.squareup.card.CardBrands;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.PaymentInstrument;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.client.rolodex.Contact;
import shadow.com.squareup.Card;

/** A customer's card on file, charged by its instrument token with no card present. */
public class InstrumentTender extends BaseCardTender {
  private final Cart.FeatureDetails.InstrumentDetails instrument;
  private final Contact contact;

  private InstrumentTender(Builder builder) {
    super(builder);
    instrument = builder.instrument;
    contact = builder.contact;
  }

  @Override public Tender.Method getMethod() {
    // BaseCardTender.askForSignature turns this entry method's name into a
    // SignatureDeterminer.CardEntryMethod.
    CardTender.Card.Builder card = new CardTender.Card.Builder()
        .entry_method(CardTender.Card.EntryMethod.ON_FILE);
    // Without display details the card proto carries no brand.
    if (instrument.display_details != null) card.brand(instrument.display_details.brand);
    return new Tender.Method.Builder()
        .card_tender(new CardTender.Builder().card(card.build()).build())
        .build();
  }

  @Override public PaymentInstrument getPaymentInstrument() {
    // Only the token goes to the server, with no card data.
    return new PaymentInstrument.Builder().instrument_token(instrument.instrument_token).build();
  }

  /** The card as its display details name it; its number stays with the server. */
  @Override public Card getCard() {
    CardTender.Card.Brand brand =
        instrument.display_details == null ? null : instrument.display_details.brand;
    // A card with only a brand, so tender glyphs and brand names follow the saved card's brand.
    return new Card.Builder().brand(CardBrands.toCardBrand(brand)).build();
  }

  @Override public CheckoutInformationEvent.TenderType getTenderTypeForLogging() {
    // Logged as card-not-present.
    return CheckoutInformationEvent.TenderType.CARD_NP;
  }

  public Contact getContact() {
    return contact;
  }

  public static class Builder extends BaseCardTender.Builder {
    private Cart.FeatureDetails.InstrumentDetails instrument;
    private Contact contact;

    Builder(TenderFactory factory) {
      // A null client id makes BaseTender.Builder assign a random UUID.
      super(factory, null);
    }

    public Builder setInstrument(Cart.FeatureDetails.InstrumentDetails instrument) {
      this.instrument = instrument;
      return this;
    }

    public Cart.FeatureDetails.InstrumentDetails getInstrument() {
      return instrument;
    }

    public void setContact(Contact contact) {
      this.contact = contact;
    }

    /** Throws until a card on file is chosen. */
    @Override public InstrumentTender build() {
      // getMethod, getPaymentInstrument and getCard all read the instrument, so a tender built
      // without one could not work; the contact may stay null.
      if (instrument == null) throw new IllegalStateException("No card on file chosen");
      return new InstrumentTender(this);
    }
  }
}
