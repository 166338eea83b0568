package com.squareup.queue;

import com.squareup.server.payment.PaymentService;
import shadow.mortar.MortarScope;

/** Sends the receipt of a payment to the phone number the server keeps for the buyer, by its id, the buyer gave. */
public class SmsReceiptById extends ReceiptTask {
  public SmsReceiptById(String paymentId, String phoneId) {
    super(paymentId, new PaymentService.ReceiptBody(null, null, null, phoneId, false));
  }

  @Override protected void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
