/*
 * Builds a UsbDiscoverer for Dagger from providers of its application, USB manager and main
 * thread. create() only stores the providers, and they are asked for their values at each get().
 * newInstance calls the constructor directly, for callers that already hold the three values.
 */
package com.squareup.usb;

import android.app.Application;
import com.squareup.hardware.usb.UsbManager;
import com.squareup.thread.executor.MainThread;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new UsbDiscoverer.
 */
public final class UsbDiscoverer_Factory implements Factory<UsbDiscoverer> {
  private final Provider<Application> applicationProvider;
  private final Provider<UsbManager> usbManagerProvider;
  private final Provider<MainThread> mainThreadProvider;

  public UsbDiscoverer_Factory(Provider<Application> applicationProvider,
      Provider<UsbManager> usbManagerProvider,
      Provider<MainThread> mainThreadProvider) {
    this.applicationProvider = applicationProvider;
    this.usbManagerProvider = usbManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public UsbDiscoverer get() {
    // Each provider is asked once per get(), so a provider that makes new objects gives each
    // discoverer its own.
    return newInstance(applicationProvider.get(), usbManagerProvider.get(), mainThreadProvider.get());
  }

  public static UsbDiscoverer_Factory create(Provider<Application> applicationProvider,
      Provider<UsbManager> usbManagerProvider,
      Provider<MainThread> mainThreadProvider) {
    return new UsbDiscoverer_Factory(applicationProvider, usbManagerProvider, mainThreadProvider);
  }

  public static UsbDiscoverer newInstance(Application application,
      UsbManager usbManager,
      MainThread mainThread) {
    return new UsbDiscoverer(application, usbManager, mainThread);
  }
}
