package com.squareup.queue;

import com.squareup.server.payment.PaymentService;
import shadow.mortar.MortarScope;

/** Records that the buyer declined a receipt for the payment. */
public class DeclineReceipt extends ReceiptTask {
  public DeclineReceipt(String paymentId) {
    super(paymentId, new PaymentService.ReceiptBody(null, null, null, null, true));
  }

  @Override protected void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
