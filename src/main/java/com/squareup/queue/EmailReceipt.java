package com.squareup.queue;

import com.squareup.server.payment.PaymentService;
import shadow.mortar.MortarScope;

/** Sends the receipt of a payment to the email address the buyer gave. */
public class EmailReceipt extends ReceiptTask {
  public EmailReceipt(String paymentId, String address) {
    super(paymentId, new PaymentService.ReceiptBody(address, null, null, null, false));
  }

  @Override protected void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
