package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitTask;
import shadow.mortar.MortarScope;

/** Once the server has the payment, sends its receipt to the email address the buyer gave. */
public class EnqueueEmailReceipt extends PostPaymentTask {
  final String email;

  public EnqueueEmailReceipt(boolean localPayment, String email) {
    super(localPayment);
    this.email = email;
  }

  @Override protected RetrofitTask<?> createTaskFor(String paymentId) {
    return new EmailReceipt(paymentId, email);
  }

  @Override public void inject(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
