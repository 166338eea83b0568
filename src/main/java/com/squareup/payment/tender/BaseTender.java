package com.squareup.payment.tender;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.money.MoneyMath;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CompleteTender;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.util.Percentage;
import com.squareup.util.ProtoGlyphs;
import com.squareup.util.Res;
import java.util.UUID;

/**
 * One tender of a bill payment: the amount it pays, its tip, and the tender proto once the bill
 * holds it.
 */
public abstract class BaseTender {
  /** A tender that hands change back, like cash. */
  public interface ReturnsChange {
    Money getTendered();

    Money getChange();
  }

  protected final Res res;
  private final TenderProtoFactory tenderProtoFactory;
  private final String employeeToken;
  private final Tender.Type tenderType;
  private final String clientId;
  private final Money amount;
  private Money tip;
  private Percentage tipPercentage;
  /** Null until the bill has built the tender proto. */
  protected Tender tender;
  private boolean autoGratuity;

  protected BaseTender(Builder builder) {
    res = builder.factory.res;
    tenderProtoFactory = builder.factory.tenderProtoFactory;
    employeeToken = builder.factory.employeeManagement.getCurrentEmployeeToken();
    tenderType = builder.type;
    clientId = builder.clientId;
    amount = builder.amount;
    tip = builder.tip;
    tipPercentage = builder.tipPercentage;
    buyerSelectedLocale = builder.buyerSelectedLocale;
  }

  /** The tender can be taken while offline, to be forwarded later: cards can, by default. */
  public boolean offlineCompatible() {
    return this instanceof BaseCardTender;
  }

  /** What the server keeps of the buyer for receipts (their phone and email), once authorized. */
  private com.squareup.protos.client.bills.AddedTender.ReceiptDetails receiptDetails;

  public com.squareup.protos.client.bills.AddedTender.ReceiptDetails getReceiptDetails() {
    return receiptDetails;
  }

  public void setReceiptDetails(com.squareup.protos.client.bills.AddedTender.ReceiptDetails details) {
    receiptDetails = details;
  }

  /** Whether the buyer gets the seller's marketing email, as the server tells once authorized. */
  private com.squareup.protos.client.bills.AddedTender.MarketingStatus marketingStatus;

  public com.squareup.protos.client.bills.AddedTender.MarketingStatus getMarketingStatus() {
    return marketingStatus;
  }

  public void setMarketingStatus(com.squareup.protos.client.bills.AddedTender.MarketingStatus status) {
    marketingStatus = status;
  }

  /** The language the buyer chose for their screens and receipt; null for the device's. */
  private java.util.Locale buyerSelectedLocale;

  public java.util.Locale getBuyerSelectedLocale() {
    return buyerSelectedLocale;
  }

  /** The buyer's language, or [defaultLocale] when the buyer chose none. */
  public java.util.Locale getBuyerSelectedLocale(java.util.Locale defaultLocale) {
    return buyerSelectedLocale == null ? defaultLocale : buyerSelectedLocale;
  }

  public void setBuyerSelectedLanguage(java.util.Locale locale) {
    buyerSelectedLocale = locale;
  }

  public abstract Tender.Method getMethod();

  public abstract String getShortTenderMessage();

  public String getReceiptTenderName(Res res) {
    return getShortTenderMessage();
  }

  /** The tender's kind alone, as a receipt lists it beside the amount. */
  public String getReceiptTenderShortName(Res res) {
    return getReceiptTenderName(res);
  }

  /** The number the server gave the tender for its receipt, or null before it is added. */
  public String getReceiptNumber() {
    return tender == null ? null : tender.read_only_receipt_number;
  }

  /** The employee signed in when the tender was taken, or null without employee management. */
  public String getEmployeeToken() {
    return employeeToken;
  }

  /** What is left on a stored-value card after it paid; only such tenders have a balance. */
  public Money getRemainingBalanceMinusTip() {
    return null;
  }

  /** Whether the bill the tender pays carries an auto gratuity. */
  public boolean hasAutoGratuity() {
    return autoGratuity;
  }

  public void setHasAutoGratuity(boolean autoGratuity) {
    this.autoGratuity = autoGratuity;
  }

  public boolean canQuickCapture() {
    return false;
  }

  public boolean askForTip() {
    return false;
  }

  public boolean supportsPaperSigAndTip() {
    return false;
  }

  public boolean askForSignature() {
    return false;
  }

  public Tender.Type getTenderType() {
    return tenderType;
  }

  public Money getAmount() {
    return amount;
  }

  public String getClientId() {
    return clientId;
  }

  /** The glyph a list of tenders shows beside this one: cash by its currency, else other. */
  public GlyphTypeface.Glyph getTenderTypeGlyph() {
    return tenderType == Tender.Type.CASH ? ProtoGlyphs.cash(amount.currency_code)
        : GlyphTypeface.Glyph.OTHER_TENDER;
  }

  public Money getTip() {
    return tip;
  }

  public Percentage getTipPercentage() {
    return tipPercentage;
  }

  public void setTip(Money tip, Percentage tipPercentage) {
    this.tip = tip;
    this.tipPercentage = tipPercentage;
  }

  /** The amount plus the tip, if any. */
  public Money getTotal() {
    return MoneyMath.sumNullSafe(getAmount(), tip);
  }

  /** The ids of the built tender, else the client id alone. */
  public IdPair getIdPair() {
    return tender != null ? tender.tender_id_pair : new IdPair.Builder().client_id(clientId).build();
  }

  /** The tender proto a bill sends for this tender, as it stands now. */
  public Tender createTenderProto() {
    return tenderProtoFactory.createTender(getIdPair(), tenderType, getMethod(), getTotal(), tip);
  }

  public void setTender(Tender tender) {
    this.tender = tender;
  }

  public Tender requireTender() {
    if (tender == null) throw new IllegalStateException("Tender " + clientId + " not built yet");
    return tender;
  }

  /** The built tender with its final amounts, tip included. */
  public Tender requireTenderForHistory() {
    return requireTender().newBuilder()
        .amounts(new Tender.Amounts.Builder().total_money(getTotal()).tip_money(tip).build())
        .build();
  }

  public CompleteTender.CompleteDetails getCompleteDetails() {
    return null;
  }

  public Tender.CompleteTenderDetails getCompleteTenderDetails() {
    return null;
  }

  public abstract static class Builder {
    protected final TenderFactory factory;
    private final Tender.Type type;
    /** A null client id gets a new random one. */
    private final String clientId;
    private Money amount;
    private Money tip;
    private Percentage tipPercentage;
    private Money autoGratuityAmount;
    private java.util.Locale buyerSelectedLocale;

    protected Builder(TenderFactory factory, Tender.Type type, String clientId) {
      this.factory = factory;
      this.type = type;
      this.clientId = clientId != null ? clientId : UUID.randomUUID().toString();
    }

    public Money getAmount() {
      return amount;
    }

    public void setAmount(Money amount) {
      this.amount = amount;
    }

    public void setTip(Money tip, Percentage tipPercentage) {
      this.tip = tip;
      this.tipPercentage = tipPercentage;
    }

    public Money getTip() {
      return tip;
    }

    /** The part of the amount that is the bill's auto gratuity; null when it carries none. */
    public Money getAutoGratuityAmount() {
      return autoGratuityAmount;
    }

    public void setAutoGratuityAmount(Money autoGratuityAmount) {
      this.autoGratuityAmount = autoGratuityAmount;
    }

    public void setBuyerSelectedLocale(java.util.Locale locale) {
      buyerSelectedLocale = locale;
    }

    public abstract BaseTender build();
  }
}
