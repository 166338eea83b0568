/*
 * Reports each completed or failed HTTP call twice: always as a SERVER_CALL breadcrumb, and as an
 * analytics event unless the relative path is one of the eventstream upload paths. afterCall
 * builds a ServerRequest timing event, and afterError builds a FailedHttpRequestEvent. Analytics
 * is held lazily and resolved only when an event is sent.
 */
package com.squareup.analytics;

import android.os.SystemClock;

import com.squareup.analytics.event.v1.TimingEvent;
import com.squareup.crash.Breadcrumb;
import com.squareup.http.HttpProfiler;

import dagger.Lazy;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Drops a breadcrumb for every server call and reports calls to analytics, except calls to
 * the eventstream upload paths.
 */
public class LoggingHttpProfiler implements HttpProfiler<Void> {

  /**
   * Matched by exact string equality against relativePath, so a variant such as
   * "/1.0/log/eventstream/" with a trailing slash is still reported.
   */
  private static final List<String> EXEMPTED_PATHS =
      Arrays.asList("/1.0/log/eventstream", "/2.0/log/eventstream");

  private final Lazy<Analytics> analytics;

  @Inject LoggingHttpProfiler(Lazy<Analytics> analytics) {
    this.analytics = analytics;
  }

  /**
   * No per-call state is needed, so the Void data passed back to afterCall and afterError is
   * always null.
   */
  @Override public Void beforeCall() {
    return null;
  }

  @Override
  public void afterCall(CallInformation call, long timeInMs, int statusCode, Void data) {
    // LinkedHashMap keeps insertion order, so the breadcrumb lists path, status, base URL, request
    // size, time and speleo id in that order.
    Map<String, String> message = new LinkedHashMap<>();
    message.put("path", call.relativePath);
    message.put("statusCode", Integer.toString(statusCode));
    message.put("baseUrl", call.baseUrl);
    message.put("requestLength", call.requestLength + " bytes");
    message.put("elapsedTimeMs", timeInMs + " ms");
    // A null speleoId becomes "Not Set", and that substituted text is also what the ServerRequest
    // event records.
    String speleoId = call.speleoId == null ? "Not Set" : call.speleoId;
    message.put("speleoId", speleoId);

    Breadcrumb.drop("SERVER_CALL", message);

    if (shouldSendRequestInfo(call)) {
      analytics.get().logEvent(
          new ServerRequest(call.method, call.relativePath, call.contentType, call.baseUrl,
              call.requestLength, call.responseLength, statusCode, timeInMs, speleoId));
    }
  }

  /**
   * Unlike afterCall, no status code or sizes are recorded; the breadcrumb text comes from the
   * event's asBreadcrumb().
   */
  @Override public void afterError(CallInformation call, Exception error, long time, Void data) {
    FailedHttpRequestEvent event =
        new FailedHttpRequestEvent(call.protocol, call.relativePath, error, time);
    Breadcrumb.drop("SERVER_CALL - " + event.asBreadcrumb());

    if (shouldSendRequestInfo(call)) {
      analytics.get().logEvent(event);
    }
  }

  private static boolean shouldSendRequestInfo(CallInformation call) {
    return !EXEMPTED_PATHS.contains(call.relativePath);
  }

  public static class ServerRequest extends TimingEvent {
    /** Device uptime when the event is created. */
    @SuppressWarnings("unused") final long log_uptime_ms = SystemClock.uptimeMillis();

    @SuppressWarnings("unused") final String http_method;
    @SuppressWarnings("unused") final String request_uri;
    @SuppressWarnings("unused") final String content_type;
    @SuppressWarnings("unused") final long request_size;
    @SuppressWarnings("unused") final String base_url;
    @SuppressWarnings("unused") final long response_size;
    @SuppressWarnings("unused") final int response_status;
    @SuppressWarnings("unused") final long duration_ms;
    @SuppressWarnings("unused") final String speleo_id;

    ServerRequest(String method, String requestUri, String contentType, String baseUrl,
        long requestSize, long responseSize, int responseStatus, long durationMs, String speleoId) {
      // Tags the event with the SERVER_CALL timing name; log_uptime_ms is captured during
      // construction, right after the call finishes.
      super(RegisterTimingName.SERVER_CALL);
      this.http_method = method;
      this.request_uri = requestUri;
      this.content_type = contentType;
      this.request_size = requestSize;
      this.base_url = baseUrl;
      this.response_size = responseSize;
      this.response_status = responseStatus;
      this.duration_ms = durationMs;
      this.speleo_id = speleoId;
    }
  }
}
