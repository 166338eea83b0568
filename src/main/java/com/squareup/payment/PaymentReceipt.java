package com.squareup.payment;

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

  /** The ids of the tender this receipt is for; null on a receipt of no tender. */
  public IdPair getTenderIdPair() {
    return tender == null ? null : tender.getIdPair();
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
