/*
 * Dagger factory for Es2BatchUploader: get asks the provider for a service and builds a new
 * uploader on every call, while newInstance builds one directly from a given service.
 */
package com.squareup.server.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Es2BatchUploader_Factory implements Factory<Es2BatchUploader> {
  private final Provider<EventStreamService> serviceProvider;

  public Es2BatchUploader_Factory(Provider<EventStreamService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override public Es2BatchUploader get() {
    // Nothing is cached, so each get call gives a separate uploader.
    return newInstance(serviceProvider.get());
  }

  public static Es2BatchUploader_Factory create(Provider<EventStreamService> serviceProvider) {
    return new Es2BatchUploader_Factory(serviceProvider);
  }

  public static Es2BatchUploader newInstance(EventStreamService service) {
    return new Es2BatchUploader(service);
  }
}
