package com.squareup.analytics.event.v1;

import com.squareup.analytics.RegisterTapName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** A tap, logged under its name on the TAP stream; subclasses add what was tapped. */
public class TapEvent extends EventStreamEvent {
  public TapEvent(RegisterTapName tapName) {
    super(EventStream.Name.TAP, tapName.value);
  }
}
