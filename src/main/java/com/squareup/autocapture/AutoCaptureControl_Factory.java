package com.squareup.autocapture;

import com.squareup.badbus.BadBus;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new AutoCaptureControl.
 */
public final class AutoCaptureControl_Factory implements Factory<AutoCaptureControl> {
  private final Provider<BadBus> busProvider;
  private final Provider<AutoCaptureControlTimer> timerProvider;

  public AutoCaptureControl_Factory(Provider<BadBus> busProvider,
      Provider<AutoCaptureControlTimer> timerProvider) {
    this.busProvider = busProvider;
    this.timerProvider = timerProvider;
  }

  @Override
  public AutoCaptureControl get() {
    return newInstance(busProvider.get(), timerProvider.get());
  }

  public static AutoCaptureControl_Factory create(Provider<BadBus> busProvider,
      Provider<AutoCaptureControlTimer> timerProvider) {
    return new AutoCaptureControl_Factory(busProvider, timerProvider);
  }

  public static AutoCaptureControl newInstance(BadBus bus,
      AutoCaptureControlTimer timer) {
    return new AutoCaptureControl(bus, timer);
  }
}
