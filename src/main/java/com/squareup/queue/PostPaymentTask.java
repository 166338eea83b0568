package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import com.squareup.settings.LastCapturePaymentId;
import com.squareup.settings.LastLocalPaymentServerId;
import javax.inject.Inject;

/**
 * Work on a payment queued before the server named it: queued behind the task that sends the
 * payment, it runs once that task has saved the payment's server id, and queues the real task for
 * that id. The payment is the last one taken on this device ({@code localPayment}) or the last card
 * payment captured.
 */
public abstract class PostPaymentTask implements RetrofitTask<TransactionTasksComponent> {
  @Inject @LastLocalPaymentServerId transient Preference<String> lastLocalPaymentServerId;
  @Inject @LastCapturePaymentId transient Preference<String> lastCapturePaymentId;
  @Inject @Tasks transient RetrofitQueue taskQueue;
  final boolean localPayment;

  protected PostPaymentTask(boolean localPayment) {
    this.localPayment = localPayment;
  }

  /** The task to run for the payment, now that its server id is known. */
  protected abstract RetrofitTask<?> createTaskFor(String paymentId);

  /** Without a payment id (the payment never reached the server), there is nothing to do. */
  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    String paymentId = (localPayment ? lastLocalPaymentServerId : lastCapturePaymentId).get();
    if (paymentId == null || paymentId.isEmpty()) {
      callback.call(new SimpleResponse(false, null, "No payment was sent to follow up"));
      return;
    }
    taskQueue.add(createTaskFor(paymentId));
    callback.call(new SimpleResponse(true));
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return getClass().getSimpleName() + "{localPayment=" + localPayment + "}";
  }
}
