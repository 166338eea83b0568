/*
 * Maps a received response to an upload result: Okay means success, and an error means retry or
 * failure.
 */
package com.squareup.server.analytics;

import com.squareup.eventstream.EventBatchUploader;
import com.squareup.protos.common.messages.Empty;
import com.squareup.receiving.ReceivedResponse;

class EventStreamHelper {
  static EventBatchUploader.Result getResult(ReceivedResponse<Empty> okay) {
    if (okay instanceof ReceivedResponse.Okay) {
      return EventBatchUploader.Result.SUCCESS;
    }

    // Any response that is not Okay is assumed to be an Error; any other subtype would throw
    // ClassCastException here.
    ReceivedResponse.Error error = (ReceivedResponse.Error) okay;
    // An expired session is retried even when the error itself is not marked retryable.
    if (error.getRetryable() || error instanceof ReceivedResponse.Error.SessionExpired) {
      return EventBatchUploader.Result.RETRY;
    }
    return EventBatchUploader.Result.FAILURE;
  }
}
