/*
 * Supplies EventStreamAnalytics to Dagger from six dependencies: the v1 and v2 event streams, a
 * locale source, a string preference, touch metrics and the hold status. get() resolves five of
 * the providers and passes the Locale provider through unresolved, and newInstance hands
 * everything to the constructor in the same order.
 */
package com.squareup.analytics;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v2.EventstreamV2;
import com.squareup.perf.TouchMetrics;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

@SuppressWarnings("unchecked") public final class EventStreamAnalytics_Factory
    implements Factory<EventStreamAnalytics> {
 private final Provider<EventStream> eventstreamProvider;

 private final Provider<EventstreamV2> eventStreamV2Provider;

 /**
  * Kept as a Provider all the way to EventStreamAnalytics, so this class never calls get() on it
  * and no Locale is fixed here when the analytics object is built.
  */
 private final Provider<Locale> localeProvider;

 /**
  * Resolved once per get(); the Preference wrapper itself is passed on, not its current string
  * value.
  */
 private final Provider<Preference<String>> onboardRedirectSettingsProvider;

 private final Provider<TouchMetrics> touchMetricsProvider;

 private final Provider<HoldLogEventsStatus> holdLogEventsStatusProvider;

 public EventStreamAnalytics_Factory(Provider<EventStream> eventstreamProvider,
     Provider<EventstreamV2> eventStreamV2Provider, Provider<Locale> localeProvider,
     Provider<Preference<String>> onboardRedirectSettingsProvider,
     Provider<TouchMetrics> touchMetricsProvider,
     Provider<HoldLogEventsStatus> holdLogEventsStatusProvider) {
  this.eventstreamProvider = eventstreamProvider;
  this.eventStreamV2Provider = eventStreamV2Provider;
  this.localeProvider = localeProvider;
  this.onboardRedirectSettingsProvider = onboardRedirectSettingsProvider;
  this.touchMetricsProvider = touchMetricsProvider;
  this.holdLogEventsStatusProvider = holdLogEventsStatusProvider;
 }

 @Override public EventStreamAnalytics get() {
  // Passing localeProvider rather than localeProvider.get() matches the newInstance signature,
  // whose third parameter is Provider<Locale>; changing one requires changing the other.
  return newInstance(eventstreamProvider.get(), eventStreamV2Provider.get(), localeProvider,
      onboardRedirectSettingsProvider.get(), touchMetricsProvider.get(),
      holdLogEventsStatusProvider.get());
 }

 public static EventStreamAnalytics_Factory create(Provider<EventStream> eventstreamProvider,
     Provider<EventstreamV2> eventStreamV2Provider, Provider<Locale> localeProvider,
     Provider<Preference<String>> onboardRedirectSettingsProvider,
     Provider<TouchMetrics> touchMetricsProvider,
     Provider<HoldLogEventsStatus> holdLogEventsStatusProvider) {
  return new EventStreamAnalytics_Factory(eventstreamProvider, eventStreamV2Provider, localeProvider,
      onboardRedirectSettingsProvider, touchMetricsProvider, holdLogEventsStatusProvider);
 }

 /**
  * Takes resolved values for every dependency except the locale, which stays a Provider.
  */
 public static EventStreamAnalytics newInstance(EventStream eventstream,
     EventstreamV2 eventStreamV2, Provider<Locale> localeProvider,
     Preference<String> onboardRedirectSettings, TouchMetrics touchMetrics,
     HoldLogEventsStatus holdLogEventsStatus) {
  return new EventStreamAnalytics(eventstream, eventStreamV2, localeProvider,
      onboardRedirectSettings, touchMetrics, holdLogEventsStatus);
 }
}
