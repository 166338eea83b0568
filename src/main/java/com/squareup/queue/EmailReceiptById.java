package com.squareup.queue;

import com.squareup.server.payment.PaymentService;
import shadow.mortar.MortarScope;

/** Sends the receipt of a payment to the email address the server keeps for the buyer, by its id, the buyer gave. */
public class EmailReceiptById extends ReceiptTask {
  public EmailReceiptById(String paymentId, String emailId) {
    super(paymentId, new PaymentService.ReceiptBody(null, emailId, null, null, false));
  }

  @Override protected void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
