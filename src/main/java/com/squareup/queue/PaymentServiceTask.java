package com.squareup.queue;

import com.squareup.server.SimpleResponse;
import com.squareup.server.payment.PaymentService;
import javax.inject.Inject;

/** A queued call of the first payments API ({@link PaymentService}). */
public abstract class PaymentServiceTask<R extends SimpleResponse>
    extends TransactionRetrofit2Task<R> {
  @Inject transient PaymentService paymentService;
}
