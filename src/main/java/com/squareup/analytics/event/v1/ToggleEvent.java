package com.squareup.analytics.event.v1;

import com.squareup.analytics.RegisterActionName;

/** A switch turned on or off, logged as the action it names with its new state. */
public class ToggleEvent extends ActionEvent {
  public final boolean toggle_value;

  public ToggleEvent(RegisterActionName actionName, boolean toggleValue) {
    super(actionName);
    toggle_value = toggleValue;
  }
}
