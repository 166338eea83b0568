/*
 * Builds a DeviceSettingsSettingsInitializer from a Boolean preference and the serial file-thread
 * executor. get() resolves both providers in order and hands the values to newInstance, so each
 * call yields a new initializer; create() only stores the two providers.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.thread.executor.SerialExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSettingsSettingsInitializer_Factory implements Factory<DeviceSettingsSettingsInitializer> {
  private final Provider<Preference<Boolean>> deviceInitializedProvider;
  private final Provider<SerialExecutor> fileThreadExecutorProvider;

  public DeviceSettingsSettingsInitializer_Factory(Provider<Preference<Boolean>> deviceInitializedProvider,
      Provider<SerialExecutor> fileThreadExecutorProvider) {
    this.deviceInitializedProvider = deviceInitializedProvider;
    this.fileThreadExecutorProvider = fileThreadExecutorProvider;
  }

  @Override
  public DeviceSettingsSettingsInitializer get() {
    return newInstance(deviceInitializedProvider.get(), fileThreadExecutorProvider.get());
  }

  public static DeviceSettingsSettingsInitializer_Factory create(Provider<Preference<Boolean>> deviceInitializedProvider,
      Provider<SerialExecutor> fileThreadExecutorProvider) {
    return new DeviceSettingsSettingsInitializer_Factory(deviceInitializedProvider, fileThreadExecutorProvider);
  }

  /**
   * Calls the package-private injected constructor, which is reachable only because this factory
   * sits in the same package; moving either class would break this call.
   */
  public static DeviceSettingsSettingsInitializer newInstance(Preference<Boolean> deviceInitialized,
      SerialExecutor fileThreadExecutor) {
    return new DeviceSettingsSettingsInitializer(deviceInitialized, fileThreadExecutor);
  }
}
