package com.squareup.api;

import android.content.Intent;
import com.squareup.util.Clock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A new API request: whether it is the first of its process, how long after the process (or the
 * previous request) it came, and, for a request that has them, the API version and the extras
 * (names only) it was sent with.
 */
abstract class ApiRequestStartedEvent extends ApiEvent {
  @SuppressWarnings("unused") final boolean is_first_call;
  @SuppressWarnings("unused") final long time_since_process_start_ms;
  @SuppressWarnings("unused") final String api_version;
  @SuppressWarnings("unused") final String sdk_version;
  @SuppressWarnings("unused") final List<String> extras;

  ApiRequestStartedEvent(String value, Clock clock, Intent intent, String sequenceUuid,
      String clientId, boolean isFirstCall, long timeSinceProcessStart, long requestStartTime,
      RequestParams requestParams) {
    super(value, clock, sequenceUuid, clientId, requestStartTime);
    this.is_first_call = isFirstCall;
    this.time_since_process_start_ms = timeSinceProcessStart;
    this.api_version = requestParams == null ? null : requestParams.apiVersionString;
    this.sdk_version = requestParams == null ? null : requestParams.sdkVersion;
    List<String> names = new ArrayList<>();
    if (intent != null && intent.getExtras() != null) names.addAll(intent.getExtras().keySet());
    Collections.sort(names);
    this.extras = names;
  }
}
