package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitTask;
import shadow.mortar.MortarScope;

/** Once the server has the payment, sends its receipt to the buyer's email address the server keeps, by its id. */
public class EnqueueEmailReceiptById extends PostPaymentTask {
  final String emailId;

  public EnqueueEmailReceiptById(boolean localPayment, String emailId) {
    super(localPayment);
    this.emailId = emailId;
  }

  @Override protected RetrofitTask<?> createTaskFor(String paymentId) {
    return new EmailReceiptById(paymentId, emailId);
  }

  @Override public void inject(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
