package com.squareup.payment;

import com.squareup.protos.common.Money;
import com.squareup.util.Percentage;

import java.security.InvalidKeyException;

/** A payment in flight for the transaction's order. */
public abstract class Payment {
  protected final Order order;

  protected Payment(Order order) {
    this.order = order;
  }

  public Order getOrder() {
    return order;
  }

  public abstract Money getTip();

  public abstract void setTip(Money tip, Percentage percentage);

  public abstract boolean isCaptured();

  /** Nothing more is to be paid: the payment is captured. */
  public boolean isComplete() {
    return isCaptured();
  }

  /** Captures the payment; {@code userInitiated} tells whether the seller asked for it. */
  public abstract void capture(boolean userInitiated) throws InvalidKeyException;

  public abstract boolean isLocalPayment();

  public abstract String getUniqueClientId();

  public abstract boolean isStoreAndForward();

  public abstract boolean shouldSkipReceipt();

  /** Ends the tender in flight and returns the receipt for it. */
  public PaymentReceipt endCurrentTenderAndCreateReceipt() {
    return new PaymentReceipt(this, order.snapshot());
  }
}
