package com.squareup.queue;

import com.squareup.server.payment.PaymentService;
import shadow.mortar.MortarScope;

/** Sends the receipt of a payment to the phone number the buyer gave. */
public class SmsReceipt extends ReceiptTask {
  public SmsReceipt(String paymentId, String phone) {
    super(paymentId, new PaymentService.ReceiptBody(null, null, phone, null, false));
  }

  @Override protected void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
