/*
 * Dagger Factory that builds a RealVolumeControl from an AudioManager and a float volume
 * adjustment. get() reads both providers and constructs a new instance on each call. create()
 * wraps the two providers, and newInstance() constructs directly from plain values without any
 * providers.
 */
package com.squareup.wavpool.swipe;

import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealVolumeControl_Factory implements Factory<RealVolumeControl> {
  private final Provider<AudioManager> audioManagerProvider;

  /**
   * Boxed Float; unboxing it for newInstance throws NullPointerException if the provider yields
   * null.
   */
  private final Provider<Float> volumeAdjustmentProvider;

  public RealVolumeControl_Factory(
      Provider<AudioManager> audioManagerProvider, Provider<Float> volumeAdjustmentProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.volumeAdjustmentProvider = volumeAdjustmentProvider;
  }

  @Override
  public RealVolumeControl get() {
    // Each call reads both providers again and returns a new RealVolumeControl.
    return newInstance(audioManagerProvider.get(), volumeAdjustmentProvider.get());
  }

  public static RealVolumeControl_Factory create(
      Provider<AudioManager> audioManagerProvider, Provider<Float> volumeAdjustmentProvider) {
    return new RealVolumeControl_Factory(audioManagerProvider, volumeAdjustmentProvider);
  }

  /**
   * Static so that callers holding plain values can build the object without providers.
   */
  public static RealVolumeControl newInstance(
      AudioManager audioManager, float volumeAdjustment) {
    return new RealVolumeControl(audioManager, volumeAdjustment);
  }
}
