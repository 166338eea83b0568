/*
 * Dagger factory for Es1BatchUploader: get asks the provider for a service and builds a new
 * uploader on every call, while newInstance builds one directly from a given service.
 */
package com.squareup.server.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Es1BatchUploader_Factory implements Factory<Es1BatchUploader> {
  private final Provider<EventStreamService> serviceProvider;

  public Es1BatchUploader_Factory(Provider<EventStreamService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override public Es1BatchUploader get() {
    // Nothing is cached, so each get call gives a separate uploader.
    return newInstance(serviceProvider.get());
  }

  public static Es1BatchUploader_Factory create(Provider<EventStreamService> serviceProvider) {
    return new Es1BatchUploader_Factory(serviceProvider);
  }

  public static Es1BatchUploader newInstance(EventStreamService service) {
    return new Es1BatchUploader(service);
  }
}
