package com.squareup.payment;

import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;
import com.squareup.util.Percentage;

import java.security.InvalidKeyException;

/** A payment in flight for the transaction's order. */
public abstract class Payment {
  protected final Order order;
  /** A coupon the buyer may claim after authorization; null when there is none. */
  private Coupon availableCoupon;

  protected Payment(Order order) {
    this.order = order;
  }

  public Order getOrder() {
    return order;
  }

  /** The customer of the order; null when it has none. */
  /** Whether a customer is on the payment's order. */
  public boolean hasCustomer() {
    return order.hasCustomer();
  }

  public Contact getCustomerContact() {
    return order.getCustomerContact();
  }

  /** The cards on file of the order's customer; null when it has none. */
  public java.util.List<com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails>
      getCustomerInstrumentDetails() {
    return order.getCustomerInstrumentDetails();
  }

  /** Emits now and each time the order's customer changes. */
  public io.reactivex.Observable<kotlin.Unit> onCustomerChanged() {
    return order.onCustomerChanged();
  }

  /** The receipt goes out without asking the buyer: only a card the server knows can say so. */
  public boolean shouldAutoSendReceipt() {
    return false;
  }

  public abstract Money getTip();

  public abstract void setTip(Money tip, Percentage percentage);

  public abstract boolean isCaptured();

  /** Captures the payment; {@code userInitiated} tells whether the seller asked for it. */
  public abstract void capture(boolean userInitiated) throws InvalidKeyException;

  public abstract boolean isLocalPayment();

  public abstract String getUniqueClientId();

  public abstract boolean isStoreAndForward();

  public abstract boolean shouldSkipReceipt();

  /** Everything due is paid and captured. */
  public abstract boolean isComplete();

  /** The number the receipt of the payment shows; null while it has none. */
  public abstract String getReceiptNumber();

  /** The bill's ids on the server. */
  public abstract IdPair getBillId();

  /** How the checkout is logged: the kind of the tender taking the payment. */
  public abstract CheckoutInformationEvent.TenderType getTenderTypeForLogging();

  public Coupon getAvailableCoupon() {
    return availableCoupon;
  }

  public void setAvailableCoupon(Coupon coupon) {
    availableCoupon = coupon;
  }

  /**
   * The buyer claims [coupon]: it goes onto the order (on one item when {@code scopedToItem}), and
   * the amounts due follow.
   */
  public Payment applyCoupon(Coupon coupon, boolean scopedToItem) {
    order.addCoupon(coupon, scopedToItem);
    return this;
  }

  /** What the buyer pays in all: what the order has due and the tip. */
  public Money getTotal() {
    return com.squareup.money.MoneyMath.sumNullSafe(order.getAmountDue(), getTip());
  }

  /** The amount this payment still has due. */
  public Money getAmountDue() {
    return order.getAmountDue();
  }

  /** What the tender being taken pays: a payment of one tender pays all that is due. */
  public Money getTenderAmount() {
    return getAmountDue();
  }

  /** Queues the task that links the order's customer to the bill on the server. */
  public abstract void enqueueAttachContactTask();

  /** Ends the tender in flight and returns the receipt for it. */
  public PaymentReceipt endCurrentTenderAndCreateReceipt() {
    return new PaymentReceipt(this, order.snapshot());
  }
}
