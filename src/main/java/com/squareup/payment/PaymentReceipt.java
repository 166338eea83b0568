package com.squareup.payment;

import com.squareup.protos.client.bills.AddedTender;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;
import java.text.NumberFormat;
import java.util.Currency;

import com.squareup.payment.tender.BaseTender;
import com.squareup.protos.client.IdPair;
import javax.inject.Inject;

/** The receipt of a payment: the payment and its order as it stood when the tender ended. */
public class PaymentReceipt {
  private final Payment payment;
  private final OrderSnapshot orderSnapshot;
  private final BaseTender tender;

  public PaymentReceipt(Payment payment, OrderSnapshot orderSnapshot) {
    this(payment, orderSnapshot, null);
  }

  PaymentReceipt(Payment payment, OrderSnapshot orderSnapshot, BaseTender tender) {
    this.payment = payment;
    this.orderSnapshot = orderSnapshot;
    this.tender = tender;
  }

  public Payment getPayment() {
    return payment;
  }

  public OrderSnapshot getOrderSnapshot() {
    return orderSnapshot;
  }

  public String getTicketName() {
    return orderSnapshot.getOpenTicketName();
  }

  /** The tender this receipt is for; null on a receipt of no tender. */
  public BaseTender getTender() {
    return tender;
  }

  /** The ids of the tender this receipt is for; null on a receipt of no tender. */
  public IdPair getTenderIdPair() {
    return tender == null ? null : tender.getIdPair();
  }

  /** The buyer chose the language of their receipt: the tender keeps it. */
  public void updateBuyerLanguage(java.util.Locale locale) {
    if (tender != null) tender.setBuyerSelectedLanguage(locale);
  }

  /** The tender as one that hands change back (cash); null for any other. */
  public BaseTender.ReturnsChange asReturnsChange() {
    return tender instanceof BaseTender.ReturnsChange ? (BaseTender.ReturnsChange) tender : null;
  }

  /** What the bill still has due after this tender; null once nothing is. */
  public Money getRemainingBalance() {
    if (!(payment instanceof BillPayment) || payment.isComplete()) return null;
    Money remaining = ((BillPayment) payment).getRemainingAmountDue();
    return remaining == null || remaining.amount == null || remaining.amount <= 0 ? null : remaining;
  }

  /** The remaining balance as the buyer reads it ("$5.00 remaining"); null once nothing is due. */
  public CharSequence getRemainingBalanceText(com.squareup.util.Res res) {
    Money remaining = getRemainingBalance();
    if (remaining == null) return null;
    NumberFormat format = NumberFormat.getCurrencyInstance();
    Currency currency = Currency.getInstance(remaining.currency_code.name());
    format.setCurrency(currency);
    double divisor = Math.pow(10, Math.max(0, currency.getDefaultFractionDigits()));
    return res.phrase(com.squareup.sdk.reader.api.R.string.buyer_remaining_payment_due)
        .put("amount", format.format(remaining.amount / divisor))
        .format();
  }

  /** The payment is complete: nothing more is due on it. */
  public boolean paymentComplete() {
    return payment != null && payment.isComplete();
  }

  /** The phone the server keeps for this card's receipts, obfuscated; null when none. */
  public Obfuscated getDefaultSms() {
    AddedTender.ReceiptDetails details = tender == null ? null : tender.getReceiptDetails();
    return details == null || details.phone == null ? null
        : new Obfuscated(details.phone.phone_id, details.phone.obfuscated_phone);
  }

  /** The email the server keeps for this card's receipts, obfuscated; null when none. */
  public Obfuscated getDefaultEmail() {
    AddedTender.ReceiptDetails details = tender == null ? null : tender.getReceiptDetails();
    return details == null || details.email == null ? null
        : new Obfuscated(details.email.email_id, details.email.obfuscated_email);
  }

  /** A receipt destination the server knows by {@link #id}, shown as its obfuscated {@link #value}. */
  public static final class Obfuscated {
    public final String id;
    public final String value;

    public Obfuscated(String id, String value) {
      this.id = id;
      this.value = value;
    }
  }

  /** The name the order goes by on printouts: its ticket's or the cart's display name. */
  public String getOrderDisplayName() {
    String ticketName = getTicketName();
    return ticketName != null ? ticketName : orderSnapshot.getDisplayName();
  }

  /** The customer of the order has an email address to send the receipt to. */
  public boolean hasDefaultEmail() {
    if (getDefaultEmail() != null) return true;
    Contact contact = orderSnapshot.getCustomerContact();
    return contact != null && contact.profile != null && contact.profile.email_address != null
        && !contact.profile.email_address.isEmpty();
  }

  /**
   * What the bill still has due after this tender, for the HUD of a split tender ("$5.00 remaining");
   * null once the bill is paid.
   */
  public CharSequence getRemainingBalanceTextForHud() {
    if (!(payment instanceof BillPayment) || payment.isComplete()) return null;
    Money remaining = ((BillPayment) payment).getRemainingAmountDue();
    if (remaining == null || remaining.amount == null || remaining.amount <= 0) return null;
    NumberFormat format = NumberFormat.getCurrencyInstance();
    Currency currency = Currency.getInstance(remaining.currency_code.name());
    format.setCurrency(currency);
    double divisor = Math.pow(10, Math.max(0, currency.getDefaultFractionDigits()));
    return format.format(remaining.amount / divisor) + " remaining";
  }

  /** The receipt of a payment that ended with no tender of its own, like a voided bill. */
  public static class NoTenderReceipt extends PaymentReceipt {
    NoTenderReceipt(Payment payment, OrderSnapshot orderSnapshot) {
      super(payment, orderSnapshot, null);
    }
  }

  /** Makes the receipt of a tender as it ends. */
  public interface Factory {
    PaymentReceipt createTenderReceipt(Payment payment, BaseTender tender, OrderSnapshot order);

    PaymentReceipt createNoTenderReceipt(Payment payment, OrderSnapshot order);
  }

  public static class RealFactory implements Factory {
    @Inject public RealFactory() {
    }

    @Override public PaymentReceipt createTenderReceipt(Payment payment, BaseTender tender,
        OrderSnapshot order) {
      return new PaymentReceipt(payment, order, tender);
    }

    @Override public PaymentReceipt createNoTenderReceipt(Payment payment, OrderSnapshot order) {
      return new NoTenderReceipt(payment, order);
    }
  }
}
