package com.squareup.api;

import com.squareup.util.Clock;

/** An API request for the reader settings that the seller finished. */
class ReaderSettingsFlowCompletedEvent extends ApiEvent {
  ReaderSettingsFlowCompletedEvent(Clock clock, String sequenceUuid, String clientId,
      long requestStartTime) {
    super("Api: Reader Settings Completed", clock, sequenceUuid, clientId, requestStartTime);
  }
}
