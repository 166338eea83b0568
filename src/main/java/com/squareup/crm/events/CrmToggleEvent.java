package com.squareup.crm.events;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ToggleEvent;

/** A customer management setting turned on or off. */
public class CrmToggleEvent extends ToggleEvent {
  public CrmToggleEvent(RegisterActionName actionName, boolean toggleValue) {
    super(actionName, toggleValue);
  }
}
