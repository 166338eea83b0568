package com.squareup.autocapture;

import com.squareup.badbus.BadBus;
import com.squareup.thread.executor.MainThread;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new AutoCaptureControl.
 */
public final class AutoCaptureControl_Factory implements Factory<AutoCaptureControl> {
  private final Provider<AutoCaptureControlTimer> timerProvider;
  private final Provider<BadBus> busProvider;
  private final Provider<MainThread> mainThreadProvider;

  public AutoCaptureControl_Factory(Provider<AutoCaptureControlTimer> timerProvider,
      Provider<BadBus> busProvider,
      Provider<MainThread> mainThreadProvider) {
    this.timerProvider = timerProvider;
    this.busProvider = busProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public AutoCaptureControl get() {
    return newInstance(timerProvider.get(), busProvider.get(), mainThreadProvider.get());
  }

  public static AutoCaptureControl_Factory create(Provider<AutoCaptureControlTimer> timerProvider,
      Provider<BadBus> busProvider,
      Provider<MainThread> mainThreadProvider) {
    return new AutoCaptureControl_Factory(timerProvider, busProvider, mainThreadProvider);
  }

  public static AutoCaptureControl newInstance(AutoCaptureControlTimer timer,
      BadBus bus,
      MainThread mainThread) {
    return new AutoCaptureControl(timer, bus, mainThread);
  }
}
