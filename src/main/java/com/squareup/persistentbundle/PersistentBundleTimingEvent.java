package com.squareup.persistentbundle;

import com.squareup.analytics.RegisterTimingName;
import com.squareup.analytics.event.v1.TimingEvent;

/** How long one step of saving a persistent bundle took, from the start of the save. */
class PersistentBundleTimingEvent extends TimingEvent {
  enum EventType {
    START, SERIALIZE, PERSIST
  }

  @SuppressWarnings("unused") final String event_type;
  @SuppressWarnings("unused") final long duration_ms;
  @SuppressWarnings("unused") final int bundle_size;

  PersistentBundleTimingEvent(EventType eventType, long durationMs, int bundleSize) {
    super(RegisterTimingName.PERSISTENT_BUNDLE);
    this.event_type = eventType.name();
    this.duration_ms = durationMs;
    this.bundle_size = bundleSize;
  }
}
