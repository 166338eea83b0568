/*
 * Builds WorkflowTracing objects for dependency injection from an Application provider and a
 * Features provider. get() fetches one value from each provider on every call and passes them to
 * newInstance, which calls the WorkflowTracing constructor. create wraps the two providers in a
 * new factory, and newInstance can be used directly when both values are already at hand.
 */
package com.squareup.container;

import android.app.Application;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkflowTracing_Factory implements Factory<WorkflowTracing> {
  private final Provider<Application> contextProvider;

  private final Provider<Features> featuresProvider;

  public WorkflowTracing_Factory(
      Provider<Application> contextProvider, Provider<Features> featuresProvider) {
    this.contextProvider = contextProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public WorkflowTracing get() {
    return newInstance(contextProvider.get(), featuresProvider.get());
  }

  public static WorkflowTracing_Factory create(
      Provider<Application> contextProvider, Provider<Features> featuresProvider) {
    return new WorkflowTracing_Factory(contextProvider, featuresProvider);
  }

  public static WorkflowTracing newInstance(Application application, Features features) {
    return new WorkflowTracing(application, features);
  }
}
