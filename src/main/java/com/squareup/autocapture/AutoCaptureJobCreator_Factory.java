/*
 * Builds AutoCaptureJobCreator from a job manager provider and a provider of jobs.
 */
package com.squareup.autocapture;

import com.squareup.backgroundjob.RealBackgroundJobManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new AutoCaptureJobCreator.
 */
public final class AutoCaptureJobCreator_Factory implements Factory<AutoCaptureJobCreator> {
  private final Provider<RealBackgroundJobManager> jobManagerProvider;
  private final Provider<AutoCaptureJob> jobProviderProvider;

  public AutoCaptureJobCreator_Factory(Provider<RealBackgroundJobManager> jobManagerProvider,
      Provider<AutoCaptureJob> jobProviderProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.jobProviderProvider = jobProviderProvider;
  }

  @Override
  public AutoCaptureJobCreator get() {
    // The job manager is read now, but the job provider is passed on unread, so no AutoCaptureJob
    // is built until the creator's create() meets the auto-capture tag, and each such call asks
    // the provider again.
    return newInstance(jobManagerProvider.get(), jobProviderProvider);
  }

  public static AutoCaptureJobCreator_Factory create(Provider<RealBackgroundJobManager> jobManagerProvider,
      Provider<AutoCaptureJob> jobProviderProvider) {
    return new AutoCaptureJobCreator_Factory(jobManagerProvider, jobProviderProvider);
  }

  /**
   * Takes the job provider itself, not a job, as the creator's constructor does.
   */
  public static AutoCaptureJobCreator newInstance(RealBackgroundJobManager jobManager,
      Provider<AutoCaptureJob> jobProvider) {
    return new AutoCaptureJobCreator(jobManager, jobProvider);
  }
}
