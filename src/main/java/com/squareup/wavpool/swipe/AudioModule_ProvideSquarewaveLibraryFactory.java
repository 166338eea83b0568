/*
 * Joins a recorder and an event data listener into one SquarewaveLibrary; both come from providers
 * resolved at each get.
 */
package com.squareup.wavpool.swipe;

import com.squareup.squarewave.EventDataListener;
import com.squareup.squarewave.library.SquarewaveLibrary;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioModule_ProvideSquarewaveLibraryFactory implements Factory<SquarewaveLibrary> {
  private final Provider<Recorder> recorderProvider;

  private final Provider<EventDataListener> listenerProvider;

  public AudioModule_ProvideSquarewaveLibraryFactory(Provider<Recorder> recorderProvider, Provider<EventDataListener> listenerProvider) {
    this.recorderProvider = recorderProvider;
    this.listenerProvider = listenerProvider;
  }

  /**
   * Each call returns a new anonymous SquarewaveLibrary whose recorder and eventDataListener are
   * the objects fetched for that call, so two calls give two wrappers around whatever the
   * providers return.
   */
  @Override
  public SquarewaveLibrary get() {
    return provideSquarewaveLibrary(recorderProvider.get(), listenerProvider.get());
  }

  /**
   * Nothing is fetched here.
   */
  public static AudioModule_ProvideSquarewaveLibraryFactory create(Provider<Recorder> recorderProvider, Provider<EventDataListener> listenerProvider) {
    return new AudioModule_ProvideSquarewaveLibraryFactory(recorderProvider, listenerProvider);
  }

  /**
   * Static form for callers that already hold both parts.
   */
  public static SquarewaveLibrary provideSquarewaveLibrary(Recorder recorder, EventDataListener listener) {
    return Preconditions.checkNotNullFromProvides(AudioModule.provideSquarewaveLibrary(recorder, listener));
  }
}
