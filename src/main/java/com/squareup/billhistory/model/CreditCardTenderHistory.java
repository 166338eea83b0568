package com.squareup.billhistory.model;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.transactionhistory.mappings.CardBrandMapping;
import com.squareup.util.Percentage;

import shadow.com.squareup.Card;

/** A tender paid by card: which card, and how it was read. */
public final class CreditCardTenderHistory extends TenderHistory {
  /** The card's brand, or null when the tender does not say. */
  public final Card.Brand brand;
  public final CardTender.Card.FelicaBrand felicaBrand;
  public final CardTender.Card.EntryMethod entryMethod;
  public final String authorizationCode;

  CreditCardTenderHistory(Tender tender, IdPair billId, Money tip, Money amount,
      Percentage tipPercentage) {
    super(tender, billId, Type.CARD, tip, amount, tipPercentage);
    CardTender cardTender = tender.method == null ? null : tender.method.card_tender;
    CardTender.Card card = cardTender == null ? null : cardTender.card;
    this.brand = card == null || card.brand == null ? null : brandOf(card.brand);
    this.felicaBrand = card == null ? null : card.felica_brand;
    this.entryMethod = card == null ? null : card.entry_method;
    this.authorizationCode = cardTender == null || cardTender.read_only_authorization == null ? null
        : cardTender.read_only_authorization.authorization_code;
  }

  private static Card.Brand brandOf(CardTender.Card.Brand brand) {
    for (CardBrandMapping mapping : CardBrandMapping.values()) {
      if (mapping.getProtoCardBrand() == brand && mapping.getBillsCardBrand() != null) {
        return mapping.getBillsCardBrand();
      }
    }
    return Card.Brand.UNKNOWN;
  }
}
