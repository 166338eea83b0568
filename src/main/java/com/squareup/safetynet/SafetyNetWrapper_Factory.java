/*
 * Builds a SafetyNetWrapper from providers of the application, the SafetyNet client, the Play
 * Services availability check and the task waiter, in constructor order. create and the
 * constructor only store the providers; each get takes one value from each and builds a new
 * wrapper. newInstance skips the providers, so a caller holding the four values can build a
 * wrapper directly.
 */
package com.squareup.safetynet;

import android.app.Application;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.safetynet.SafetyNetClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new SafetyNetWrapper.
 */
public final class SafetyNetWrapper_Factory implements Factory<SafetyNetWrapper> {
  private final Provider<Application> applicationProvider;
  private final Provider<SafetyNetClient> clientProvider;
  private final Provider<GoogleApiAvailability> googleApiAvailabilityProvider;
  /**
   * The waiter whose blocking await, with its timeout, the wrapper uses for the attestation task.
   */
  private final Provider<TaskWaiter> taskWaiterProvider;

  public SafetyNetWrapper_Factory(Provider<Application> applicationProvider,
      Provider<SafetyNetClient> clientProvider,
      Provider<GoogleApiAvailability> googleApiAvailabilityProvider,
      Provider<TaskWaiter> taskWaiterProvider) {
    this.applicationProvider = applicationProvider;
    this.clientProvider = clientProvider;
    this.googleApiAvailabilityProvider = googleApiAvailabilityProvider;
    this.taskWaiterProvider = taskWaiterProvider;
  }

  @Override
  public SafetyNetWrapper get() {
    // Each call asks all four providers again, so a wrapper gets a new TaskWaiter unless that
    // binding is scoped.
    return newInstance(applicationProvider.get(), clientProvider.get(), googleApiAvailabilityProvider.get(), taskWaiterProvider.get());
  }

  public static SafetyNetWrapper_Factory create(Provider<Application> applicationProvider,
      Provider<SafetyNetClient> clientProvider,
      Provider<GoogleApiAvailability> googleApiAvailabilityProvider,
      Provider<TaskWaiter> taskWaiterProvider) {
    return new SafetyNetWrapper_Factory(applicationProvider, clientProvider, googleApiAvailabilityProvider, taskWaiterProvider);
  }

  public static SafetyNetWrapper newInstance(Application application,
      SafetyNetClient client,
      GoogleApiAvailability googleApiAvailability,
      TaskWaiter taskWaiter) {
    return new SafetyNetWrapper(application, client, googleApiAvailability, taskWaiter);
  }
}
