package com.squareup.api;

import com.squareup.util.Clock;

/** An API request to store a card that stored one. */
class StoreCardSucceededEvent extends ApiEvent {
  StoreCardSucceededEvent(Clock clock, String sequenceUuid, String clientId,
      long requestStartTime) {
    super("Api: Store Card Succeeded", clock, sequenceUuid, clientId, requestStartTime);
  }
}
