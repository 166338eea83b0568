package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitTask;
import shadow.mortar.MortarScope;

/** Once the server has the payment, sends its receipt to the buyer's phone number the server keeps, by its id. */
public class EnqueueSmsReceiptById extends PostPaymentTask {
  final String phoneId;

  public EnqueueSmsReceiptById(boolean localPayment, String phoneId) {
    super(localPayment);
    this.phoneId = phoneId;
  }

  @Override protected RetrofitTask<?> createTaskFor(String paymentId) {
    return new SmsReceiptById(paymentId, phoneId);
  }

  @Override public void inject(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
