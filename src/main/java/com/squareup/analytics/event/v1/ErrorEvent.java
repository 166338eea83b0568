package com.squareup.analytics.event.v1;

import com.squareup.analytics.RegisterErrorName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** An error shown to the seller, logged under its name on the ERROR stream. */
public class ErrorEvent extends EventStreamEvent {
  public ErrorEvent(RegisterErrorName errorName) {
    super(EventStream.Name.ERROR, errorName.value);
  }
}
