package com.squareup.payment.tender;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.money.MoneyMath;
import com.squareup.payment.RequiresCardAgreement;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.PaymentInstrument;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.signature.SignatureDeterminer;
import com.squareup.text.CardBrandResources;
import shadow.com.squareup.Card;

/**
 * A tender paid by a card: it hands the card's data to the bill as a payment instrument, and the
 * server's authorization may approve less than was asked (a partial authorization).
 */
public abstract class BaseCardTender extends BaseTender implements RequiresCardAgreement {
  /** What the server approved, the tip left out; null until authorized. */
  private Money authorizedAmount;

  protected BaseCardTender(Builder builder) {
    super(builder);
  }

  public abstract PaymentInstrument getPaymentInstrument();

  public abstract Card getCard();

  public abstract CheckoutInformationEvent.TenderType getTenderTypeForLogging();

  /** The approved amount once authorized, else the amount asked. */
  @Override public Money getAmount() {
    return authorizedAmount != null ? authorizedAmount : super.getAmount();
  }

  /**
   * Takes the server's answer: the tender as added to the bill. Its total, less the tip, is the
   * amount the card will pay; less than was asked makes this a partial authorization.
   */
  public void onAuthorized(Tender authorized) {
    setTender(authorized);
    Money total = authorized.amounts == null ? null : authorized.amounts.total_money;
    if (total == null) return;
    Money approved = getTip() == null ? total : MoneyMath.subtract(total, getTip());
    authorizedAmount = approved.amount < super.getAmount().amount ? approved : super.getAmount();
  }

  /** The approval code of the server's authorization, from the tender as added to the bill. */
  @Override public String getAuthorizationCode() {
    Tender tender = isAuthorized() ? requireTender() : null;
    if (tender == null || tender.method == null || tender.method.card_tender == null) return null;
    CardTender.Authorization authorization = tender.method.card_tender.read_only_authorization;
    return authorization == null ? null : authorization.authorization_code;
  }

  public boolean isAuthorized() {
    return authorizedAmount != null;
  }

  public boolean isPartiallyAuthorized() {
    return authorizedAmount != null && authorizedAmount.amount < super.getAmount().amount;
  }

  /** The amount asked of the card before the server approved only part of it. */
  public Money getOriginalAmountInPartialAuth() {
    if (!isPartiallyAuthorized()) throw new IllegalStateException("Not partially authorized");
    return super.getAmount();
  }

  public CardBrandResources getCardBrandResources() {
    Card card = getCard();
    return CardBrandResources.forBrand(card == null ? null : card.getBrand());
  }

  /** The card's brand; a card not read yet shows the chip. */
  @Override public GlyphTypeface.Glyph getTenderTypeGlyph() {
    Card card = getCard();
    return card == null ? GlyphTypeface.Glyph.CARD_CHIP : GlyphTypeface.Glyph.pinCard(card.getBrand());
  }

  @Override public boolean askForTip() {
    return getTip() == null;
  }

  @Override public boolean supportsPaperSigAndTip() {
    return true;
  }

  /**
   * Asks as the signature rule says: {@code rule} holds the bill's overrides, this card adds whether it
   * is a gift card, how it was entered (a chip card's fallback swipe as SWIPED) and whether its
   * reader asked ({@link #askForSignature()}).
   */
  public boolean askForSignature(SignatureDeterminer.Builder rule) {
    Card card = getCard();
    return rule.isGiftCard(card != null && card.getBrand() == Card.Brand.SQUARE_GIFT_CARD_V2)
        .cardEntryMethod(SignatureDeterminer.CardEntryMethod.valueOf(
            getMethod().card_tender.card.entry_method.name()))
        .isFallbackSwipe(false)
        .hasIssuerRequestForSignature(false)
        .smartReaderPresentAndRequestsSignature(askForSignature())
        .build()
        .shouldAskForSignature(getAmount());
  }

  @Override public String getShortTenderMessage() {
    Card card = getCard();
    String digits = card == null ? null : card.getUnmaskedDigits();
    String brand = res.getString(getCardBrandResources().shortBrandNameId);
    return digits == null ? brand : brand + " " + digits;
  }

  public abstract static class Builder extends BaseTender.Builder {
    protected Builder(TenderFactory factory, String clientId) {
      super(factory, Tender.Type.CARD, clientId);
    }
  }
}
