/*
 * Defines an analytics event under the fixed catalog name "mobile_click" that carries one
 * description string, and that string alone decides equality, hash code and the printed form.
 */
package com.squareup.analytics.event;

import com.squareup.eventstream.v2.AppEvent;

public class ClickEvent extends AppEvent {
  private static final String CATALOG_NAME = "mobile_click";

  public final String mobile_click_description;

  @SuppressWarnings("WeakerAccess")
  public ClickEvent(String mobileClickDescription) {
    // The catalog name never varies, so two events differ only by description; equals and hashCode
    // call methods on it, so it must be non-null.
    super(CATALOG_NAME);
    mobile_click_description = mobileClickDescription;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ClickEvent that = (ClickEvent) o;
    return mobile_click_description.equals(that.mobile_click_description);
  }

  @Override public int hashCode() {
    return mobile_click_description.hashCode();
  }

  @Override public String toString() {
    return "ClickEvent{"
        + "mobile_click_description='" + mobile_click_description + '\''
        + '}';
  }
}
