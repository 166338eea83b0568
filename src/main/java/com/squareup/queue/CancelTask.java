package com.squareup.queue;

/** A queued task that takes back tenders or a bill the server already has. */
public interface CancelTask extends EnqueueableTask {
}
