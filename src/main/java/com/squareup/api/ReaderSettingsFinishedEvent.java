package com.squareup.api;

import com.squareup.util.Clock;

/** An API request for the reader settings that ended as the seller left them. */
class ReaderSettingsFinishedEvent extends ApiEvent {
  ReaderSettingsFinishedEvent(Clock clock, String sequenceUuid, String clientId,
      long requestStartTime) {
    super("Api: Reader Settings Finished", clock, sequenceUuid, clientId, requestStartTime);
  }
}
