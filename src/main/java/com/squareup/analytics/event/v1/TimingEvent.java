package com.squareup.analytics.event.v1;

import com.squareup.analytics.RegisterTimingName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** A timed operation, logged under its name on the TIMING stream; subclasses add the times. */
public class TimingEvent extends EventStreamEvent {
  public TimingEvent(RegisterTimingName name) {
    super(EventStream.Name.TIMING, name.value);
  }
}
