/*
 * Builds CorruptQueueRecorder instances from two providers, the stored per-user corruption map and
 * analytics, and asks both at each get().
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.analytics.Analytics;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new recorder.
 */
public final class CorruptQueueRecorder_Factory implements Factory<CorruptQueueRecorder> {
  /**
   * Preference holding a map from user id to true once a queue of that user was found corrupt; the
   * recorder reads it and writes back a copy with the user added.
   */
  private final Provider<Preference<Map<String, Boolean>>> usersWithCorruptQueueProvider;

  private final Provider<Analytics> analyticsProvider;

  public CorruptQueueRecorder_Factory(Provider<Preference<Map<String, Boolean>>> usersWithCorruptQueueProvider,
      Provider<Analytics> analyticsProvider) {
    this.usersWithCorruptQueueProvider = usersWithCorruptQueueProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override public CorruptQueueRecorder get() {
    return newInstance(usersWithCorruptQueueProvider.get(), analyticsProvider.get());
  }

  /**
   * Wraps the providers without asking them for anything.
   */
  public static CorruptQueueRecorder_Factory create(
      Provider<Preference<Map<String, Boolean>>> usersWithCorruptQueueProvider,
      Provider<Analytics> analyticsProvider) {
    return new CorruptQueueRecorder_Factory(usersWithCorruptQueueProvider, analyticsProvider);
  }

  /**
   * Builds one recorder directly from values already in hand.
   */
  public static CorruptQueueRecorder newInstance(Preference<Map<String, Boolean>> usersWithCorruptQueue, Analytics analytics) {
    return new CorruptQueueRecorder(usersWithCorruptQueue, analytics);
  }
}
