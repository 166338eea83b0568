/*
 * Builds ACTION-stream events named from an EventNamedAction's name, optionally with a Subject,
 * through the EventStreamEvent constructors.
 */
package com.squareup.analytics.event.v1;

import com.squareup.analytics.EventNamedAction;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.protos.eventstream.v1.Subject;

public class ActionEvent extends EventStreamEvent {
  public ActionEvent(EventNamedAction event) {
    this(event.getName());
  }

  private ActionEvent(String name) {
    super(EventStream.Name.ACTION, name);
  }

  public ActionEvent(EventNamedAction event, Subject subject) {
    super(EventStream.Name.ACTION, event.getName(), null, subject);
  }

  @Deprecated
  public static ActionEvent forLegacy(String name) {
    // The name gets a prefix, so "checkout" is logged as "legacy:checkout".
    return new ActionEvent("legacy:" + name);
  }
}
