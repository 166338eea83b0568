package com.squareup.billhistory.model;

import com.squareup.money.MoneyMath;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import com.squareup.util.Times;

import java.util.Date;
import java.util.Locale;

/** One tender of a bill in the history: how much was paid, how, and when. */
public class TenderHistory {
  /** The ways a tender is paid, as the history tells them apart. */
  public enum Type {
    UNKNOWN,
    CARD,
    CASH,
    OTHER,
    NO_SALE
  }

  /** The tender's own id pair. */
  public final IdPair id;
  /** The id pair of the bill the tender belongs to. */
  public final IdPair billId;
  public final Type type;
  /** What the tender charged, tip included. */
  public final Money amount;
  /** The tip on the tender, or null when it has none. */
  private final Money tip;
  public final Percentage tipPercentage;
  /** When the tender was taken, or null when the tender does not say. */
  public final Date timestamp;
  public final String receiptNumber;
  /**
   * How the tender's printed receipt showed the tip, kept when the buyer tipped on paper; null when
   * the history doesn't tell (the server's tenders carry no display details).
   */
  public final Tender.CompleteTenderDetails.ReceiptDisplayDetails receiptDisplayDetails;
  /**
   * The employee who took the tender, and the tender's number in the seller's sequence: null while
   * the bills' tender proto carries neither (the receipt then prints no employee and no number).
   */
  public final String employeeToken;
  public final String sequentialTenderNumber;
  /** The tender's state as the server tells it (LOST: the payment never reached it), or null. */
  public final Tender.State state;
  /** The loyalty the buyer earned on the tender, or null when the server tells none. */
  public final Tender.LoyaltyDetails loyaltyDetails;
  /** The customer who paid: the customer of the bill the tender is in (set by it), or null. */
  public String contactToken;
  /** What processing the tender cost: no proto of the tree carries it, so no fee. */
  public final ProcessingFeeInfo processingFeeInfo = new ProcessingFeeInfo(null);

  protected TenderHistory(Tender tender, IdPair billId, Type type, Money tip, Money amount,
      Percentage tipPercentage) {
    this.id = tender.tender_id_pair;
    this.billId = billId;
    this.type = type;
    this.amount = amount;
    this.tip = tip;
    this.tipPercentage = tipPercentage;
    this.timestamp =
        tender.tendered_at == null ? null : Times.tryParseIso8601Date(tender.tendered_at.date_string);
    this.receiptNumber = tender.read_only_receipt_number;
    this.state = tender.state;
    this.loyaltyDetails = tender.loyalty_details;
    this.receiptDisplayDetails = null;
    this.employeeToken = null;
    this.sequentialTenderNumber = null;
  }

  /**
   * The history's form of a tender of the bill [billId] that charged [totalCharged], [tip] of it a
   * tip given as [tipPercentage] (each null when there is none).
   */
  public static TenderHistory fromTender(Tender tender, IdPair billId, Money tip,
      Money totalCharged, Percentage tipPercentage) {
    Tender.Type type = tender.type == null ? Tender.Type.UNKNOWN : tender.type;
    switch (type) {
      case CARD:
        return new CreditCardTenderHistory(tender, billId, tip, totalCharged, tipPercentage);
      case CASH:
        return new CashTenderHistory(tender, billId, tip, totalCharged, tipPercentage);
      case OTHER:
        return new OtherTenderHistory(tender, billId, tip, totalCharged, tipPercentage);
      default:
        return new TenderHistory(tender, billId, Type.UNKNOWN, tip, totalCharged, tipPercentage);
    }
  }

  /** The tip on the tender, or null when it has none. */
  public Money tip() {
    return tip;
  }

  /** Whether the buyer wrote the tip on the printed receipt. */
  public boolean didTipOnPaperReceipt() {
    return receiptDisplayDetails != null;
  }

  public boolean hasReceiptDisplayDetails() {
    return receiptDisplayDetails != null;
  }

  /** Whether the receipt offered the quick tip options rather than a blank tip line. */
  public boolean shouldDisplayQuickTipOptions() {
    return receiptDisplayDetails != null && receiptDisplayDetails.paper_signature_tip_type
        == Tender.CompleteTenderDetails.ReceiptDisplayDetails.PaperSignatureTipType.QUICK_TIP;
  }

  /** A history tender's amounts name no auto gratuity: its whole tip was the buyer's. */
  public boolean hasAutoGratuity() {
    return false;
  }

  /** What the tender charged before its tip. */
  public Money amountExcludingTip() {
    return MoneyMath.subtractNullSafe(amount, tip);
  }

  /** The seller's note on the tender; the history's tenders carry none, so null. */
  public String getNote() {
    return null;
  }

  /** The tender's name on a receipt, in the language of [res]. */
  public String getReceiptTenderName(Res res) {
    return getDescription(res).toString();
  }

  /** The kind of the tender, in the language of [res]. */
  public CharSequence getDescription(Res res) {
    return res.getString(type == Type.CASH ? R.string.tender_cash : R.string.tender_other);
  }

  /** The buyer's language for the receipt: the history keeps none, so [defaultLocale]. */
  public Locale getBuyerSelectedLocale(Locale defaultLocale) {
    return defaultLocale;
  }
}
