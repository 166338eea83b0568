/*
 * Wraps a list of events in one LogEventStreamRequest, sends it through EventStreamService, waits
 * for the outcome, and lets EventStreamHelper turn that outcome into success, retry or failure.
 */
package com.squareup.server.analytics;

import com.squareup.eventstream.EventBatchUploader;
import com.squareup.protos.eventstream.v1.Event;
import com.squareup.protos.sawmill.LogEventStreamRequest;

import java.util.List;

import javax.inject.Inject;

/**
 * Uploads Eventstream v1 event batches.
 */
public class Es1BatchUploader implements EventBatchUploader<Event> {

  private final EventStreamService service;

  @Inject Es1BatchUploader(EventStreamService service) {
    this.service = service;
  }

  @Override public Result upload(List<? extends Event> events) {
    LogEventStreamRequest request =
        new LogEventStreamRequest.Builder().events((List<Event>) events).build();
    return EventStreamHelper.getResult(service.logEvents(request).blocking());
  }
}
