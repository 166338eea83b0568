package com.squareup.payment;

/** The receipt of a payment: the payment and its order as it stood when the tender ended. */
public class PaymentReceipt {
  private final Payment payment;
  private final OrderSnapshot orderSnapshot;

  public PaymentReceipt(Payment payment, OrderSnapshot orderSnapshot) {
    this.payment = payment;
    this.orderSnapshot = orderSnapshot;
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
}
