/*
 * Builds RealSoftInputPresenter for Dagger. The factory keeps a Device provider, and each get()
 * takes a device from that provider and passes it through newInstance to the constructor.
 */
package com.squareup.ui;

import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSoftInputPresenter_Factory implements Factory<RealSoftInputPresenter> {
  private final Provider<Device> deviceProvider;

  public RealSoftInputPresenter_Factory(Provider<Device> deviceProvider) {
    this.deviceProvider = deviceProvider;
  }

  @Override public RealSoftInputPresenter get() {
    // The provider is asked again on each call, so each presenter gets whatever Device the
    // provider returns at that moment.
    return newInstance(deviceProvider.get());
  }

  public static RealSoftInputPresenter_Factory create(Provider<Device> deviceProvider) {
    return new RealSoftInputPresenter_Factory(deviceProvider);
  }

  public static RealSoftInputPresenter newInstance(Device device) {
    return new RealSoftInputPresenter(device);
  }
}
