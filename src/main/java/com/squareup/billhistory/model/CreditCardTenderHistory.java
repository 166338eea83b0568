package com.squareup.billhistory.model;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.text.CardBrandResources;
import com.squareup.transactionhistory.mappings.CardBrandMapping;
import com.squareup.util.Res;
import com.squareup.util.Percentage;

import shadow.com.squareup.Card;

/** A tender paid by card: which card, and how it was read. */
public final class CreditCardTenderHistory extends TenderHistory {
  /** The card's brand, or null when the tender does not say. */
  public final Card.Brand brand;
  public final CardTender.Card.FelicaBrand felicaBrand;
  public final CardTender.Card.EntryMethod entryMethod;
  public final String authorizationCode;
  /** What the chip card told of itself, when it was dipped or tapped. */
  public final String applicationPreferredName;
  public final String applicationId;
  public final CardTender.Emv.CardholderVerificationMethod cardholderVerificationMethod;
  /** The chip's counter and sequence number, and the account the buyer chose: not in the proto. */
  public final String applicationTransactionCounter;
  public final String primaryApplicationSequenceNumber;
  public final String buyerSelectedAccountName;
  /** An e-money card's masked number, and the terminal that read it (its SPRWID). */
  public final String felicaMaskedCardNumber;
  public final String felicaTerminalId;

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
    CardTender.Emv emv = cardTender == null ? null : cardTender.emv;
    this.applicationPreferredName = emv == null ? null : emv.read_only_application_preferred_name;
    this.applicationId = emv == null ? null : emv.read_only_chip_card_application_id;
    this.cardholderVerificationMethod = emv == null ? null : emv.cardholder_verification_method_used;
    this.applicationTransactionCounter = null;
    this.primaryApplicationSequenceNumber = null;
    this.buyerSelectedAccountName = null;
    this.felicaMaskedCardNumber = card == null ? null : card.felica_masked_card_number;
    this.felicaTerminalId = card == null ? null : card.felica_sprwid;
    this.panSuffix = card == null ? null : card.pan_suffix;
  }

  private final String panSuffix;

  /** The card's brand and last digits, as a receipt names the tender. */
  @Override public String getReceiptTenderName(Res res) {
    String brandName = getDescription(res).toString();
    return panSuffix == null ? brandName : brandName + " " + panSuffix;
  }

  @Override public CharSequence getDescription(Res res) {
    return res.getString(CardBrandResources.forBrand(brand).shortBrandNameId);
  }

  /** What a stored-value card kept after it paid: the bills' card tender does not tell it. */
  public Money getRemainingBalanceMinusTip() {
    return null;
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
