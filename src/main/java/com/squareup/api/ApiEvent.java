package com.squareup.api;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.util.Clock;

/**
 * An event of one API request, on the ES1 action stream: which request (its sequence id) of which
 * client, and how long after the request came in it was logged.
 */
abstract class ApiEvent extends EventStreamEvent {
  @SuppressWarnings("unused") final String sequence_uuid;
  @SuppressWarnings("unused") final String client_id;
  @SuppressWarnings("unused") final long elapsed_since_request_ms;

  ApiEvent(String value, Clock clock, String sequenceUuid, String clientId,
      long requestStartTime) {
    super(EventStream.Name.ACTION, value);
    this.sequence_uuid = sequenceUuid;
    this.client_id = clientId;
    this.elapsed_since_request_ms = clock.getUptimeMillis() - requestStartTime;
  }
}
