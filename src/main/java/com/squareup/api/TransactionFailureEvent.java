package com.squareup.api;

import com.squareup.util.Clock;

/** An API request for a payment that ended with an error. */
class TransactionFailureEvent extends ApiEvent {
  @SuppressWarnings("unused") final String error;

  TransactionFailureEvent(Clock clock, String sequenceUuid, String clientId,
      ApiErrorResult errorResult, long requestStartTime) {
    super("Api: Transaction Failed", clock, sequenceUuid, clientId, requestStartTime);
    this.error = errorResult.name();
  }
}
