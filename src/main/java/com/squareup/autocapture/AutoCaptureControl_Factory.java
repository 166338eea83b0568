/*
 * Builds AutoCaptureControl from six providers, one per constructor argument. create() wraps the
 * providers in a factory, get() reads them all, and newInstance() takes values already in hand and
 * calls the constructor directly.
 */
package com.squareup.autocapture;

import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.badbus.BadEventSink;
import com.squareup.thread.executor.MainThread;
import com.squareup.thread.executor.StoppableSerialExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new AutoCaptureControl.
 */
public final class AutoCaptureControl_Factory implements Factory<AutoCaptureControl> {
  /**
   * The providers are only held here; none is read until get(), so making the factory builds none
   * of the control's parts.
   */
  private final Provider<AutoCaptureControlTimer> timerProvider;
  private final Provider<AutoCaptureControlAlarm> alarmProvider;
  private final Provider<BackgroundJobManager> jobManagerProvider;
  private final Provider<StoppableSerialExecutor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<BadEventSink> busProvider;

  public AutoCaptureControl_Factory(Provider<AutoCaptureControlTimer> timerProvider,
      Provider<AutoCaptureControlAlarm> alarmProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<StoppableSerialExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BadEventSink> busProvider) {
    this.timerProvider = timerProvider;
    this.alarmProvider = alarmProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.busProvider = busProvider;
  }

  @Override
  public AutoCaptureControl get() {
    // Every get() reads all six providers again, so what those providers hand out decides whether
    // two controls share a timer, alarm, executor or bus.
    return newInstance(timerProvider.get(), alarmProvider.get(), jobManagerProvider.get(), executorProvider.get(), mainThreadProvider.get(), busProvider.get());
  }

  /**
   * Does the same as the constructor; it is the static way in for code that holds only providers.
   */
  public static AutoCaptureControl_Factory create(Provider<AutoCaptureControlTimer> timerProvider,
      Provider<AutoCaptureControlAlarm> alarmProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<StoppableSerialExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BadEventSink> busProvider) {
    return new AutoCaptureControl_Factory(timerProvider, alarmProvider, jobManagerProvider, executorProvider, mainThreadProvider, busProvider);
  }

  public static AutoCaptureControl newInstance(AutoCaptureControlTimer timer,
      AutoCaptureControlAlarm alarm,
      BackgroundJobManager jobManager,
      StoppableSerialExecutor executor,
      MainThread mainThread,
      BadEventSink bus) {
    // Arguments go in the constructor's order: timer, alarm, job manager, executor, main thread,
    // bus. The executor passed here is the one the control cancels its timeouts on and stops when
    // its scope exits.
    return new AutoCaptureControl(timer, alarm, jobManager, executor, mainThread, bus);
  }
}
