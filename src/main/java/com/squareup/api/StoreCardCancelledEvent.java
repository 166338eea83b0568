package com.squareup.api;

import com.squareup.util.Clock;

/** An API request to store a card that ended without one. */
class StoreCardCancelledEvent extends ApiEvent {
  StoreCardCancelledEvent(Clock clock, String sequenceUuid, String clientId,
      long requestStartTime) {
    super("Api: Store Card Cancelled", clock, sequenceUuid, clientId, requestStartTime);
  }
}
