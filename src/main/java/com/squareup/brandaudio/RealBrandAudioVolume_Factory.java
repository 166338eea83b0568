/*
 * Supplies RealBrandAudioVolume instances: get() resolves the AudioManager provider on every call
 * and passes it to newInstance, which constructs a fresh volume object, while create() and the
 * constructor only keep the provider for later.
 */
package com.squareup.brandaudio;

import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBrandAudioVolume_Factory implements Factory<RealBrandAudioVolume> {
  private final Provider<AudioManager> audioManagerProvider;

  public RealBrandAudioVolume_Factory(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public RealBrandAudioVolume get() {
    return newInstance(audioManagerProvider.get());
  }

  public static RealBrandAudioVolume_Factory create(Provider<AudioManager> audioManagerProvider) {
    return new RealBrandAudioVolume_Factory(audioManagerProvider);
  }

  public static RealBrandAudioVolume newInstance(AudioManager audioManager) {
    return new RealBrandAudioVolume(audioManager);
  }
}
