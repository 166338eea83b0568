package com.squareup.crm.events;

import com.google.gson.annotations.SerializedName;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

/** A customer screen left because nobody acted on it in time. */
public class CrmScreenTimeoutEvent extends ActionEvent {
  @SerializedName("screen") final String screen;

  public CrmScreenTimeoutEvent(String screen) {
    super(RegisterActionName.CRM_SCREEN_TIMEOUT);
    this.screen = screen;
  }
}
