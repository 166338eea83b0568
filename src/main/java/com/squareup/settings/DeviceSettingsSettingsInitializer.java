package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.thread.executor.SerialExecutor;

import javax.inject.Inject;

/**
 * Sets the device settings up once per installation: the first start on a device marks them
 * initialized. The device preferences are read and written on the file thread.
 */
public final class DeviceSettingsSettingsInitializer {
  private final Preference<Boolean> deviceInitialized;
  private final SerialExecutor fileThreadExecutor;

  @Inject DeviceSettingsSettingsInitializer(Preference<Boolean> deviceInitialized,
      SerialExecutor fileThreadExecutor) {
    this.deviceInitialized = deviceInitialized;
    this.fileThreadExecutor = fileThreadExecutor;
  }

  public void initialize() {
    fileThreadExecutor.execute(() -> {
      if (!deviceInitialized.get()) {
        deviceInitialized.set(true);
      }
    });
  }
}
