/*
 * Creates RealBrandAudioPlayer objects from five providers. The constructor and create() only
 * store the providers, and nothing is resolved until get(). get() pulls one value from each
 * provider and passes them to newInstance, which calls the player's constructor. newInstance can
 * also be called directly when all five dependencies are already at hand.
 */
package com.squareup.brandaudio;

import android.app.Application;

import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.SerialExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBrandAudioPlayer_Factory implements Factory<RealBrandAudioPlayer> {
  private final Provider<Application> contextProvider;

  private final Provider<SerialExecutor> audioExecutorProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<BrandAudioSettingsController> brandAudioSettingsControllerProvider;

  private final Provider<MediaPlayerFactory> mediaPlayerFactoryProvider;

  /**
   * Providers are stored as given with no null check, so a null provider only fails, with a
   * NullPointerException, once get() reaches it.
   */
  public RealBrandAudioPlayer_Factory(
      Provider<Application> contextProvider,
      Provider<SerialExecutor> audioExecutorProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<BrandAudioSettingsController> brandAudioSettingsControllerProvider,
      Provider<MediaPlayerFactory> mediaPlayerFactoryProvider) {
    this.contextProvider = contextProvider;
    this.audioExecutorProvider = audioExecutorProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.brandAudioSettingsControllerProvider = brandAudioSettingsControllerProvider;
    this.mediaPlayerFactoryProvider = mediaPlayerFactoryProvider;
  }

  @Override
  public RealBrandAudioPlayer get() {
    // Arguments are evaluated left to right, so the providers are resolved in parameter order. If
    // one throws, the ones after it are never asked and no player is built. Each call returns a
    // new player.
    return newInstance(
        contextProvider.get(),
        audioExecutorProvider.get(),
        threadEnforcerProvider.get(),
        brandAudioSettingsControllerProvider.get(),
        mediaPlayerFactoryProvider.get());
  }

  public static RealBrandAudioPlayer_Factory create(
      Provider<Application> contextProvider,
      Provider<SerialExecutor> audioExecutorProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<BrandAudioSettingsController> brandAudioSettingsControllerProvider,
      Provider<MediaPlayerFactory> mediaPlayerFactoryProvider) {
    return new RealBrandAudioPlayer_Factory(
        contextProvider,
        audioExecutorProvider,
        threadEnforcerProvider,
        brandAudioSettingsControllerProvider,
        mediaPlayerFactoryProvider);
  }

  public static RealBrandAudioPlayer newInstance(
      Application context,
      SerialExecutor audioExecutor,
      ThreadEnforcer threadEnforcer,
      BrandAudioSettingsController brandAudioSettingsController,
      MediaPlayerFactory mediaPlayerFactory) {
    return new RealBrandAudioPlayer(
        context,
        audioExecutor,
        threadEnforcer,
        brandAudioSettingsController,
        mediaPlayerFactory);
  }
}
