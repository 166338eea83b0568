package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitTask;
import shadow.mortar.MortarScope;

/** Once the server has the payment, notes that its receipt was skipped. */
public class EnqueueSkipReceipt extends PostPaymentTask {
  public EnqueueSkipReceipt(boolean localPayment) {
    super(localPayment);
  }

  @Override protected RetrofitTask<?> createTaskFor(String paymentId) {
    return new SkipReceipt(paymentId);
  }

  @Override public void inject(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
