package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import shadow.mortar.MortarScope;

/**
 * The seller skipped the receipt of a payment: unlike a declined receipt, the server is told
 * nothing, so the task ends at once and needs nothing injected.
 */
public class SkipReceipt implements RetrofitTask<Object> {
  final String paymentId;

  public SkipReceipt(String paymentId) {
    this.paymentId = paymentId;
  }

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    callback.call(new SimpleResponse(true));
  }

  @Override public void inject(Object component, MortarScope scope) {
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return "SkipReceipt{paymentId=" + paymentId + "}";
  }
}
