package com.squareup.analytics;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** A server call that failed without a response, logged on the ERROR stream. */
public class FailedHttpRequestEvent extends EventStreamEvent {
  private static final String FAILED_HTTP_REQUEST = "Failed HTTP Request";

  final String protocol;
  final String request_uri;
  final String exception_class;
  final String exception_message;
  final long duration_ms;

  FailedHttpRequestEvent(String protocol, String requestUri, Exception error, long durationMs) {
    super(EventStream.Name.ERROR, FAILED_HTTP_REQUEST);
    this.protocol = protocol;
    this.request_uri = requestUri;
    this.exception_class = error.getClass().getName();
    this.exception_message = error.getMessage();
    this.duration_ms = durationMs;
  }

  /** For example "https /1.0/login failed after 30 ms: java.net.SocketTimeoutException: timeout". */
  String asBreadcrumb() {
    return protocol + " " + request_uri + " failed after " + duration_ms + " ms: "
        + exception_class + ": " + exception_message;
  }
}
