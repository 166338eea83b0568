/*
 * Builds an EventDataForwarder around the swipe event logger, which is fetched from its provider
 * at each get.
 */
package com.squareup.wavpool.swipe;

import com.squareup.logging.SwipeEventLogger;
import com.squareup.squarewave.EventDataForwarder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioModule_ProvideEventDataForwarderFactory implements Factory<EventDataForwarder> {
  private final Provider<SwipeEventLogger> loggerProvider;

  public AudioModule_ProvideEventDataForwarderFactory(Provider<SwipeEventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  /**
   * A new forwarder per call; because AudioModule scopes this binding to the reader library
   * component, the same forwarder also ends up serving as the event data listener.
   */
  @Override
  public EventDataForwarder get() {
    return provideEventDataForwarder(loggerProvider.get());
  }

  public static AudioModule_ProvideEventDataForwarderFactory create(Provider<SwipeEventLogger> loggerProvider) {
    return new AudioModule_ProvideEventDataForwarderFactory(loggerProvider);
  }

  /**
   * Fails with an exception if the module returns null.
   */
  public static EventDataForwarder provideEventDataForwarder(SwipeEventLogger logger) {
    return Preconditions.checkNotNullFromProvides(AudioModule.provideEventDataForwarder(logger));
  }
}
