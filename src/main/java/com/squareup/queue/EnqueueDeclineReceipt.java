package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitTask;
import shadow.mortar.MortarScope;

/** Once the server has the payment, records that the buyer declined a receipt. */
public class EnqueueDeclineReceipt extends PostPaymentTask {
  public EnqueueDeclineReceipt(boolean localPayment) {
    super(localPayment);
  }

  @Override protected RetrofitTask<?> createTaskFor(String paymentId) {
    return new DeclineReceipt(paymentId);
  }

  @Override public void inject(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
