package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitTask;
import shadow.mortar.MortarScope;

/** Once the server has the payment, sends its receipt to the phone number the buyer gave. */
public class EnqueueSmsReceipt extends PostPaymentTask {
  final String phone;

  public EnqueueSmsReceipt(boolean localPayment, String phone) {
    super(localPayment);
    this.phone = phone;
  }

  @Override protected RetrofitTask<?> createTaskFor(String paymentId) {
    return new SmsReceipt(paymentId, phone);
  }

  @Override public void inject(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
