/*
 * Binds Recorder to MicRecorder: the module returns the microphone recorder it is handed, so the
 * reader library records from the microphone.
 */
package com.squareup.wavpool.swipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioModule_Real_ProvideRecorderFactory implements Factory<Recorder> {
  private final Provider<MicRecorder> micRecorderProvider;

  public AudioModule_Real_ProvideRecorderFactory(Provider<MicRecorder> micRecorderProvider) {
    this.micRecorderProvider = micRecorderProvider;
  }

  /**
   * Returns whatever micRecorderProvider gives; since MicRecorder is scoped to the reader library
   * component, each call yields the same recorder.
   */
  @Override
  public Recorder get() {
    return provideRecorder(micRecorderProvider.get());
  }

  public static AudioModule_Real_ProvideRecorderFactory create(Provider<MicRecorder> micRecorderProvider) {
    return new AudioModule_Real_ProvideRecorderFactory(micRecorderProvider);
  }

  public static Recorder provideRecorder(MicRecorder micRecorder) {
    return Preconditions.checkNotNullFromProvides(AudioModule.Real.provideRecorder(micRecorder));
  }
}
