package com.squareup.queue;

import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.payment.PaymentService;
import io.reactivex.Single;

/** Sends the receipt of a payment the server has, where the buyer chose, or records none. */
public abstract class ReceiptTask extends PaymentServiceTask<SimpleResponse> {
  final String paymentId;
  final PaymentService.ReceiptBody body;

  ReceiptTask(String paymentId, PaymentService.ReceiptBody body) {
    this.paymentId = paymentId;
    this.body = body;
  }

  public String getPaymentId() {
    return paymentId;
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    return paymentService.receipt(paymentId, body).receivedResponse();
  }

  /** The payment, not where its receipt goes. */
  @Override public Object secureCopyWithoutPIIForLogs() {
    return getClass().getSimpleName() + "{paymentId=" + paymentId + "}";
  }
}
