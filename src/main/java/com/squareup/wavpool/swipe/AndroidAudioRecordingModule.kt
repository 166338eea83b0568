/*
 * Builds the one MicRecorder kept per reader library component and brings in the device params and
 * headset modules whose bindings it needs. The input sample rate and audio filter go in as
 * providers, so MicRecorder fetches them when it calls get rather than when it is built.
 */
package com.squareup.wavpool.swipe

import android.telephony.TelephonyManager
import com.squareup.badbus.BadEventSink
import com.squareup.crashnado.Crashnado
import com.squareup.squarewave.AudioFilter
import com.squareup.squarewave.wav.InputSampleRate
import com.squareup.thread.executor.MainThread
import com.squareup.dagger.SingleIn
import com.squareup.squarewave.library.SquarewaveLibraryComponent
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/** The microphone recording, at the device's input sample rate, while a reader is in the jack. */
@Module(includes = [AndroidDeviceParamsModule::class, HeadsetModule::class])
object AndroidAudioRecordingModule {
  /**
   * Scoping means the first request builds the recorder and every later request in that component
   * gets the same instance.
   */
  @SingleIn(SquarewaveLibraryComponent::class)
  @JvmStatic @Provides
  fun provideMicRecorder(
    crashnado: Crashnado,
    @InputSampleRate sampleRate: Provider<Int>,
    audioFilter: Provider<AudioFilter>,
    deviceParams: AndroidDeviceParams,
    mainThread: MainThread,
    telephonyManager: TelephonyManager,
    bus: BadEventSink,
    headsetListener: HeadsetConnectionListener
  ): MicRecorder = MicRecorder(
    crashnado, sampleRate, audioFilter, deviceParams, mainThread, telephonyManager, bus, headsetListener
  )
}
