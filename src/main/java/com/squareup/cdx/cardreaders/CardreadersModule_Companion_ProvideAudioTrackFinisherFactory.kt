/*
 * Supplies AudioTrackFinisher instances. get() reads MainThread from its provider, but hands the
 * sample-rate Provider to CardreadersModule.provideAudioTrackFinisher without reading it. It
 * throws if the module returns null. Nothing is cached, so each get() returns whatever the module
 * builds on that call.
 */
package com.squareup.cdx.cardreaders

import com.squareup.thread.executor.MainThread
import com.squareup.wavpool.swipe.AudioTrackFinisher
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNull
import javax.inject.Provider

public class CardreadersModule_Companion_ProvideAudioTrackFinisherFactory(
  private val mainThreadProvider: Provider<MainThread>,
  private val sampleRateProvider: Provider<Int>
) : Factory<AudioTrackFinisher> {
  /**
   * sampleRateProvider is passed without calling get(), matching the module method's Provider
   * parameter. The rate is never read in this class.
   */
  override fun get(): AudioTrackFinisher = provideAudioTrackFinisher(mainThreadProvider.get(),
      sampleRateProvider)

  public companion object {
    @JvmStatic
    public fun create(
      mainThreadProvider: Provider<MainThread>,
      sampleRateProvider: Provider<Int>
    ): CardreadersModule_Companion_ProvideAudioTrackFinisherFactory =
        CardreadersModule_Companion_ProvideAudioTrackFinisherFactory(mainThreadProvider,
        sampleRateProvider)

    @JvmStatic
    public fun provideAudioTrackFinisher(mainThread: MainThread,
        sampleRateProvider: Provider<Int>): AudioTrackFinisher =
        checkNotNull(CardreadersModule.provideAudioTrackFinisher(mainThread, sampleRateProvider),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
