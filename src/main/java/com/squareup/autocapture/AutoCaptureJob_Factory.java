/*
 * Builds AutoCaptureJob, the work run when the auto-capture alarm goes off, from eight providers,
 * one per constructor argument. get() reads them all and hands the values to newInstance(), which
 * calls the constructor directly; create() wraps the providers in a new factory.
 */
package com.squareup.autocapture;

import android.app.Application;
import com.squareup.account.FileBackedAuthenticator;
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;
import com.squareup.badbus.BadBus;
import com.squareup.payment.AutoVoid;
import com.squareup.payment.Transaction;
import com.squareup.thread.executor.MainThread;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new AutoCaptureJob.
 */
public final class AutoCaptureJob_Factory implements Factory<AutoCaptureJob> {
  /**
   * Each provider is kept unread until get(), so making the factory builds none of the job's
   * parts.
   */
  private final Provider<Application> contextProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<BadBus> busProvider;
  private final Provider<BackgroundJobNotificationManager> notificationManagerProvider;
  private final Provider<AutoCaptureControl> autoCaptureControlProvider;
  private final Provider<AutoVoid> autoVoidProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<FileBackedAuthenticator> authenticatorProvider;

  public AutoCaptureJob_Factory(Provider<Application> contextProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BadBus> busProvider,
      Provider<BackgroundJobNotificationManager> notificationManagerProvider,
      Provider<AutoCaptureControl> autoCaptureControlProvider,
      Provider<AutoVoid> autoVoidProvider,
      Provider<Transaction> transactionProvider,
      Provider<FileBackedAuthenticator> authenticatorProvider) {
    this.contextProvider = contextProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.busProvider = busProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.autoCaptureControlProvider = autoCaptureControlProvider;
    this.autoVoidProvider = autoVoidProvider;
    this.transactionProvider = transactionProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public AutoCaptureJob get() {
    // All eight providers are read at this call, not before, so the job gets the transaction,
    // control, authenticator and bus that the providers give at the moment it is built. The order
    // of reads follows the constructor's parameters.
    return newInstance(contextProvider.get(), mainThreadProvider.get(), busProvider.get(), notificationManagerProvider.get(), autoCaptureControlProvider.get(), autoVoidProvider.get(), transactionProvider.get(), authenticatorProvider.get());
  }

  /**
   * Does the same as the constructor; it is the static way in for code that holds only providers.
   */
  public static AutoCaptureJob_Factory create(Provider<Application> contextProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BadBus> busProvider,
      Provider<BackgroundJobNotificationManager> notificationManagerProvider,
      Provider<AutoCaptureControl> autoCaptureControlProvider,
      Provider<AutoVoid> autoVoidProvider,
      Provider<Transaction> transactionProvider,
      Provider<FileBackedAuthenticator> authenticatorProvider) {
    return new AutoCaptureJob_Factory(contextProvider, mainThreadProvider, busProvider, notificationManagerProvider, autoCaptureControlProvider, autoVoidProvider, transactionProvider, authenticatorProvider);
  }

  /**
   * For callers that already hold each value and need no providers.
   */
  public static AutoCaptureJob newInstance(Application context,
      MainThread mainThread,
      BadBus bus,
      BackgroundJobNotificationManager notificationManager,
      AutoCaptureControl autoCaptureControl,
      AutoVoid autoVoid,
      Transaction transaction,
      FileBackedAuthenticator authenticator) {
    // Arguments go in the constructor's order. The Application's package name goes into the void
    // reason, the authenticator decides whether the job acts at all, and the transaction decides
    // between capture and void.
    return new AutoCaptureJob(context, mainThread, bus, notificationManager, autoCaptureControl, autoVoid, transaction, authenticator);
  }
}
