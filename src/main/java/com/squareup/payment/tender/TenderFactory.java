package com.squareup.payment.tender;

import com.squareup.money.MoneyBuilder;
import com.squareup.payment.CardConverter;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.server.account.status.OtherTenderType;
import com.squareup.util.Res;
import java.util.UUID;
import javax.inject.Inject;
import shadow.com.squareup.Card;

/** Makes the builders of each kind of tender. */
public class TenderFactory {
  final Res res;
  private final CurrencyCode currencyCode;
  final CardConverter cardConverter;

  @Inject public TenderFactory(Res res, CurrencyCode currencyCode, CardConverter cardConverter) {
    this.res = res;
    this.currencyCode = currencyCode;
    this.cardConverter = cardConverter;
  }

  /** A cash tender paying amount, from the tendered cash. */
  public CashTender.Builder createCash(Money amount, Money tendered) {
    CashTender.Builder builder = new CashTender.Builder(this);
    builder.setAmount(amount);
    return builder.setTendered(tendered);
  }

  /** A tender of the seller's own kind paying amount, with the seller's note (may be null). */
  public OtherTender.Builder createOther(OtherTenderType type, String note, Money amount) {
    OtherTender.Builder builder = new OtherTender.Builder(this, type, note);
    builder.setAmount(amount);
    return builder;
  }

  /** A tender of zero, put where a card tender was once nothing is left to pay. */
  public ZeroTender.Builder createZeroToReplaceCard() {
    ZeroTender.Builder builder = new ZeroTender.Builder(this);
    builder.setAmount(MoneyBuilder.of(0, currencyCode));
    return builder;
  }

  /** A no-sale: a tender of zero, taken to open the cash drawer without selling anything. */
  public ZeroTender.Builder createNoSale() {
    return createZeroToReplaceCard();
  }

  /** A chip card tender, its amount and card data set as the reader reads the card. */
  public SmartCardTenderBuilder createSmartCard() {
    return new SmartCardTenderBuilder(this);
  }

  /** A swiped or typed-in card. */
  public MagStripeTender.Builder createMagStripe(Card card) {
    return new MagStripeTender.Builder(this).setCard(card);
  }

  /** A card on file, its instrument chosen later. */
  public InstrumentTender.Builder createInstrument() {
    return new InstrumentTender.Builder(this);
  }

  public EmoneyTender.Builder createEmoney() {
    return new EmoneyTender.Builder(this, UUID.randomUUID().toString());
  }
}
