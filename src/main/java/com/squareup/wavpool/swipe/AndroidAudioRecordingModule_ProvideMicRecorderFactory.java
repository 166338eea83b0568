/*
 * Builds a MicRecorder for the container by pulling each dependency from its provider and calling
 * the module's provideMicRecorder. Six providers are resolved at each get, while the sample rate
 * and audio filter providers are passed on unresolved, so MicRecorder decides when to read them.
 * The static methods let callers skip an instance: create wraps the providers, and
 * provideMicRecorder builds directly from ready values.
 */
package com.squareup.wavpool.swipe;

import android.telephony.TelephonyManager;
import com.squareup.badbus.BadEventSink;
import com.squareup.crashnado.Crashnado;
import com.squareup.squarewave.AudioFilter;
import com.squareup.thread.executor.MainThread;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds only providers, so building the factory resolves nothing; all the work happens in get.
 */
public final class AndroidAudioRecordingModule_ProvideMicRecorderFactory implements Factory<MicRecorder> {
  private final Provider<Crashnado> crashnadoProvider;

  /**
   * Kept as a provider and never resolved here; MicRecorder receives it as it is.
   */
  private final Provider<Integer> sampleRateProvider;

  /**
   * Like the sample rate, this is passed to MicRecorder without a get call.
   */
  private final Provider<AudioFilter> audioFilterProvider;

  private final Provider<AndroidDeviceParams> deviceParamsProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  private final Provider<BadEventSink> busProvider;

  private final Provider<HeadsetConnectionListener> headsetListenerProvider;

  public AndroidAudioRecordingModule_ProvideMicRecorderFactory(Provider<Crashnado> crashnadoProvider, Provider<Integer> sampleRateProvider, Provider<AudioFilter> audioFilterProvider, Provider<AndroidDeviceParams> deviceParamsProvider, Provider<MainThread> mainThreadProvider, Provider<TelephonyManager> telephonyManagerProvider, Provider<BadEventSink> busProvider, Provider<HeadsetConnectionListener> headsetListenerProvider) {
    this.crashnadoProvider = crashnadoProvider;
    this.sampleRateProvider = sampleRateProvider;
    this.audioFilterProvider = audioFilterProvider;
    this.deviceParamsProvider = deviceParamsProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.busProvider = busProvider;
    this.headsetListenerProvider = headsetListenerProvider;
  }

  /**
   * Each call builds a new MicRecorder from freshly fetched dependencies; nothing here caches the
   * result.
   */
  @Override
  public MicRecorder get() {
    return provideMicRecorder(crashnadoProvider.get(), sampleRateProvider, audioFilterProvider, deviceParamsProvider.get(), mainThreadProvider.get(), telephonyManagerProvider.get(), busProvider.get(), headsetListenerProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is fetched until get.
   */
  public static AndroidAudioRecordingModule_ProvideMicRecorderFactory create(Provider<Crashnado> crashnadoProvider, Provider<Integer> sampleRateProvider, Provider<AudioFilter> audioFilterProvider, Provider<AndroidDeviceParams> deviceParamsProvider, Provider<MainThread> mainThreadProvider, Provider<TelephonyManager> telephonyManagerProvider, Provider<BadEventSink> busProvider, Provider<HeadsetConnectionListener> headsetListenerProvider) {
    return new AndroidAudioRecordingModule_ProvideMicRecorderFactory(crashnadoProvider, sampleRateProvider, audioFilterProvider, deviceParamsProvider, mainThreadProvider, telephonyManagerProvider, busProvider, headsetListenerProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null, so a null recorder never reaches
   * callers.
   */
  public static MicRecorder provideMicRecorder(Crashnado crashnado, Provider<Integer> sampleRateProvider, Provider<AudioFilter> audioFilterProvider, AndroidDeviceParams deviceParams, MainThread mainThread, TelephonyManager telephonyManager, BadEventSink bus, HeadsetConnectionListener headsetListener) {
    return Preconditions.checkNotNullFromProvides(AndroidAudioRecordingModule.provideMicRecorder(crashnado, sampleRateProvider, audioFilterProvider, deviceParams, mainThread, telephonyManager, bus, headsetListener));
  }
}
