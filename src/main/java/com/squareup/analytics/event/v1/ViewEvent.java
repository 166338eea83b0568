package com.squareup.analytics.event.v1;

import com.squareup.analytics.RegisterViewName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.protos.eventstream.v1.Subject;

/**
 * A screen shown, logged under its name on the VIEW stream; a non-null subject stands in for the
 * signed-in user's.
 */
public class ViewEvent extends EventStreamEvent {
  public ViewEvent(RegisterViewName viewName, Subject subject) {
    super(EventStream.Name.VIEW, viewName.value, null, subject);
  }
}
