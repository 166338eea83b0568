package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.settings.LastCapturePaymentId;
import java.util.List;
import javax.inject.Inject;

/**
 * What follows a card payment's capture: its server id saved for the receipt tasks queued behind
 * it, and the tasks that need that id (its signature, its items) queued.
 */
public class AfterCapture {
  private final Preference<String> lastCapturePaymentId;
  private final RetrofitQueue taskQueue;

  @Inject public AfterCapture(@LastCapturePaymentId Preference<String> lastCapturePaymentId,
      @Tasks RetrofitQueue taskQueue) {
    this.lastCapturePaymentId = lastCapturePaymentId;
    this.taskQueue = taskQueue;
  }

  public void onCaptured(String paymentId, List<RetrofitTask> followUps) {
    lastCapturePaymentId.set(paymentId);
    for (RetrofitTask task : followUps) {
      taskQueue.add(task);
    }
  }
}
