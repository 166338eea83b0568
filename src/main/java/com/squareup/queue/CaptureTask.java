package com.squareup.queue;

/** A queued task that captures an authorized payment. */
public interface CaptureTask extends PaymentTask, EnqueueableTask {
  /** The server id of the authorization that the task captures. */
  String getAuthorizationId();
}
