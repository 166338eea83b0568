package com.squareup.api;

import com.squareup.util.Clock;

/** An API request for the reader settings that ended with an error. */
class ReaderSettingsFlowFailureEvent extends ApiEvent {
  @SuppressWarnings("unused") final String error;

  ReaderSettingsFlowFailureEvent(Clock clock, String sequenceUuid, String clientId,
      ApiErrorResult errorResult, long requestStartTime) {
    super("Api: Reader Settings Failed", clock, sequenceUuid, clientId, requestStartTime);
    this.error = errorResult.name();
  }
}
