/*
 * Records the start of a store card API request under its own event name.
 */
package com.squareup.api;

import android.content.Intent;
import com.squareup.util.Clock;

/** An API request to store a customer's card on file. */
class NewStoreCardEvent extends ApiRequestStartedEvent {
  NewStoreCardEvent(Clock clock, Intent intent, String sequenceUuid, boolean isFirstCall,
      long timeSinceProcessStart, long requestStartTime, RequestParams requestParams) {
    // The client id is read from requestParams.clientInfo, so requestParams must not be null here.
    super("Api: Store Card Requested", clock, intent, sequenceUuid,
        requestParams.clientInfo.clientId, isFirstCall, timeSinceProcessStart, requestStartTime,
        requestParams);
  }
}
