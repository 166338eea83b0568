/*
 * Supplies AggregatedAnalyticsEnvironment to Dagger, built from the Analytics instance and a
 * CdpAnalyticsFactory; get() resolves both providers and newInstance passes them to the
 * constructor in that order.
 */
package com.squareup.analytics;

import com.squareup.cdphelper.CdpAnalyticsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked") public final class AggregatedAnalyticsEnvironment_Factory
    implements Factory<AggregatedAnalyticsEnvironment> {
 /**
  * Provides the Analytics interface, which the environment receives as its first constructor
  * argument.
  */
 private final Provider<Analytics> esAnalyticsProvider;

 private final Provider<CdpAnalyticsFactory> cdpProvider;

 public AggregatedAnalyticsEnvironment_Factory(Provider<Analytics> esAnalyticsProvider,
     Provider<CdpAnalyticsFactory> cdpProvider) {
  this.esAnalyticsProvider = esAnalyticsProvider;
  this.cdpProvider = cdpProvider;
 }

 /**
  * Resolves the Analytics provider before the CDP one on each call.
  */
 @Override public AggregatedAnalyticsEnvironment get() {
  return newInstance(esAnalyticsProvider.get(), cdpProvider.get());
 }

 public static AggregatedAnalyticsEnvironment_Factory create(
     Provider<Analytics> esAnalyticsProvider, Provider<CdpAnalyticsFactory> cdpProvider) {
  return new AggregatedAnalyticsEnvironment_Factory(esAnalyticsProvider, cdpProvider);
 }

 public static AggregatedAnalyticsEnvironment newInstance(Analytics esAnalytics,
     CdpAnalyticsFactory cdp) {
  return new AggregatedAnalyticsEnvironment(esAnalytics, cdp);
 }
}
