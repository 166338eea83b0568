/*
 * Sends Eventstream v2 events the same way the v1 uploader does, but wrapped in a
 * LogEventStreamV2Request, so the logEvents overload used is chosen by that request type.
 */
package com.squareup.server.analytics;

import com.squareup.eventstream.EventBatchUploader;
import com.squareup.protos.sawmill.EventstreamV2Event;
import com.squareup.protos.sawmill.LogEventStreamV2Request;

import java.util.List;

import javax.inject.Inject;

/**
 * Event Stream 2 client that is able to send V2 events.
 */
public class Es2BatchUploader implements EventBatchUploader<EventstreamV2Event> {

  private final EventStreamService service;

  @Inject Es2BatchUploader(EventStreamService service) {
    this.service = service;
  }

  @Override public Result upload(List<? extends EventstreamV2Event> events) {
    LogEventStreamV2Request request =
        new LogEventStreamV2Request.Builder().events((List<EventstreamV2Event>) events).build();
    return EventStreamHelper.getResult(service.logEvents(request).blocking());
  }

}
