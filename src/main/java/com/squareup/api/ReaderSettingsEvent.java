/*
 * Records the start of a reader settings API request.
 */
package com.squareup.api;

import com.squareup.util.Clock;

/** An API request to open the reader settings. */
class ReaderSettingsEvent extends ApiRequestStartedEvent {
  ReaderSettingsEvent(Clock clock, String sequenceUuid, String clientId, boolean isFirstCall,
      long timeSinceProcessStart, long requestStartTime) {
    // No intent or request params are passed, so the client id must come in as its own argument.
    super("Api: Reader Settings Requested", clock, null, sequenceUuid, clientId, isFirstCall,
        timeSinceProcessStart, requestStartTime, null);
  }
}
