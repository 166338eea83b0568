/*
 * Lets callers ask whether magnetic-swipe failures should be filtered. The nested implementation
 * always answers false, and its setEnabled throws IllegalAccessError for any argument, even false.
 */
package com.squareup.cardreader;

import javax.inject.Inject;

public interface MagSwipeFailureFilter {
  boolean shouldFilter();
  void setEnabled(boolean enabled);

  class NeverFilterMagSwipeFailures implements MagSwipeFailureFilter {
    @Inject
    NeverFilterMagSwipeFailures() {}

    @Override public boolean shouldFilter() {
      return false;
    }

    @Override public void setEnabled(boolean val) {
      throw new IllegalAccessError("Should never try to enable MagSwipeFailureFilter");
    }
  }
}
