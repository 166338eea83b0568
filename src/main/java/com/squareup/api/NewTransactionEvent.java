/*
 * Records the start of a charge API request under its own event name.
 */
package com.squareup.api;

import android.content.Intent;
import com.squareup.util.Clock;

/** An API request to take a payment. */
class NewTransactionEvent extends ApiRequestStartedEvent {
  NewTransactionEvent(Clock clock, Intent intent, String sequenceUuid, boolean isFirstCall,
      long timeSinceProcessStart, long requestStartTime, RequestParams requestParams) {
    // The client id is read from requestParams.clientInfo, so requestParams must not be null here.
    super("Api: Transaction Requested", clock, intent, sequenceUuid,
        requestParams.clientInfo.clientId, isFirstCall, timeSinceProcessStart, requestStartTime,
        requestParams);
  }
}
