/*
 * Dagger members injector that fills BillTask's transient fields. It sets the main scheduler
 * through Retrofit2Task_MembersInjector, then tickets, analytics and features. Its static inject
 * methods are also called by subclass injectors, so the BillTask fields are set in one place.
 */
package com.squareup.queue.bills;

import com.squareup.analytics.Analytics;
import com.squareup.queue.Retrofit2Task_MembersInjector;
import com.squareup.settings.server.Features;
import com.squareup.tickets.Tickets;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BillTask_MembersInjector implements MembersInjector<BillTask> {
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<Tickets> ticketsProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Features> featuresProvider;

  public BillTask_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<Tickets> ticketsProvider, Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ticketsProvider = ticketsProvider;
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
  }

  public static MembersInjector<BillTask> create(Provider<Scheduler> mainSchedulerProvider,
      Provider<Tickets> ticketsProvider, Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider) {
    // The providers are kept, not resolved, so each injection asks them for fresh instances.
    return new BillTask_MembersInjector(mainSchedulerProvider, ticketsProvider, analyticsProvider, featuresProvider);
  }

  @Override
  public void injectMembers(BillTask instance) {
    // Each provider's get is called once for each injected instance, and the inherited scheduler
    // is set before the BillTask fields.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectTickets(instance, ticketsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectFeatures(instance, featuresProvider.get());
  }

  public static void injectTickets(BillTask instance, Tickets tickets) {
    instance.tickets = tickets;
  }

  public static void injectAnalytics(BillTask instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFeatures(BillTask instance, Features features) {
    instance.features = features;
  }
}
