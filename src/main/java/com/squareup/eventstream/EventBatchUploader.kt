package com.squareup.eventstream

/** Sends a batch of events to the server. */
interface EventBatchUploader<T> {
  fun upload(events: List<T>): Result

  enum class Result {
    /** The server took the batch. */
    SUCCESS,

    /** The batch could not be sent now; it stays queued for a later try. */
    RETRY,

    /** The server refused the batch; it is dropped. */
    FAILURE
  }
}
