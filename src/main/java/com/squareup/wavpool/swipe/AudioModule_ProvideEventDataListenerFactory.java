/*
 * Exposes the forwarder under the EventDataListener type: the module returns the very forwarder it
 * is given, with no wrapping.
 */
package com.squareup.wavpool.swipe;

import com.squareup.squarewave.EventDataForwarder;
import com.squareup.squarewave.EventDataListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioModule_ProvideEventDataListenerFactory implements Factory<EventDataListener> {
  private final Provider<EventDataForwarder> forwarderProvider;

  public AudioModule_ProvideEventDataListenerFactory(Provider<EventDataForwarder> forwarderProvider) {
    this.forwarderProvider = forwarderProvider;
  }

  /**
   * Whatever forwarderProvider returns is the listener, so events sent here reach the forwarder's
   * own handling.
   */
  @Override
  public EventDataListener get() {
    return provideEventDataListener(forwarderProvider.get());
  }

  /**
   * Only keeps the provider; the forwarder is fetched at get.
   */
  public static AudioModule_ProvideEventDataListenerFactory create(Provider<EventDataForwarder> forwarderProvider) {
    return new AudioModule_ProvideEventDataListenerFactory(forwarderProvider);
  }

  public static EventDataListener provideEventDataListener(EventDataForwarder forwarder) {
    return Preconditions.checkNotNullFromProvides(AudioModule.provideEventDataListener(forwarder));
  }
}
