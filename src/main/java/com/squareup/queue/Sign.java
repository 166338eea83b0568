/*
 * Sends a buyer's signature for a payment through the payment service, wrapped in a sign body;
 * logs get only the payment id, and the task is injected through the transaction tasks component.
 */
package com.squareup.queue;

import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.payment.PaymentService;
import io.reactivex.Single;
import shadow.mortar.MortarScope;

/** Sends the buyer's signature of a captured card payment. */
public class Sign extends PaymentServiceTask<SimpleResponse> {
  final String paymentId;
  final String signature;

  public Sign(String paymentId, String signature) {
    this.paymentId = paymentId;
    this.signature = signature;
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    return paymentService.sign(paymentId, new PaymentService.SignBody(signature))
        .receivedResponse();
  }

  /** The payment, not the signature. */
  @Override public Object secureCopyWithoutPIIForLogs() {
    return "Sign{paymentId=" + paymentId + "}";
  }

  @Override protected void injectTask(TransactionTasksComponent component, MortarScope scope) {
    // Calls the component's overload that takes a Sign; receivedResponse needs paymentService set
    // before the task runs.
    component.inject(this);
  }
}
