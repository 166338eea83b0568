/*
 * Supplies the AudioPlayer to Dagger. It reads the output sample rate and an AudioTrackFinisher
 * from their providers, passes both to CardreadersModule.provideAudioPlayer, and throws if that
 * returns null. This factory calls the module on every get(), so keeping a single player depends
 * on the component's AppScope caching.
 */
package com.squareup.cdx.cardreaders

import com.squareup.wavpool.swipe.AudioPlayer
import com.squareup.wavpool.swipe.AudioTrackFinisher
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNull
import javax.inject.Provider

public class CardreadersModule_Companion_ProvideAudioPlayerFactory(
  private val outputSampleRateProvider: Provider<Int>,
  private val audioTrackFinisherProvider: Provider<AudioTrackFinisher>
) : Factory<AudioPlayer> {
  /**
   * Both providers are read on each call, the sample rate first.
   */
  override fun get(): AudioPlayer = provideAudioPlayer(outputSampleRateProvider.get(),
      audioTrackFinisherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      outputSampleRateProvider: Provider<Int>,
      audioTrackFinisherProvider: Provider<AudioTrackFinisher>
    ): CardreadersModule_Companion_ProvideAudioPlayerFactory =
        CardreadersModule_Companion_ProvideAudioPlayerFactory(outputSampleRateProvider,
        audioTrackFinisherProvider)

    // Lets the module method be reached without a factory instance. The sample rate arrives here
    // as an already-read Int.
    @JvmStatic
    public fun provideAudioPlayer(outputSampleRate: Int, audioTrackFinisher: AudioTrackFinisher):
        AudioPlayer = checkNotNull(CardreadersModule.provideAudioPlayer(outputSampleRate, audioTrackFinisher),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
