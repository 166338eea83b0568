/*
 * Builds RealSinglePlayBrandAudioPlayer objects from an Application, a SerialExecutor and a
 * MediaPlayerFactory. The providers stay unresolved until get(), which fetches one value from each
 * and forwards them through newInstance to the constructor, producing a new player per call.
 */
package com.squareup.brandaudio;

import android.app.Application;

import com.squareup.thread.executor.SerialExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSinglePlayBrandAudioPlayer_Factory
    implements Factory<RealSinglePlayBrandAudioPlayer> {
  private final Provider<Application> contextProvider;

  private final Provider<SerialExecutor> audioExecutorProvider;

  private final Provider<MediaPlayerFactory> mediaPlayerFactoryProvider;

  public RealSinglePlayBrandAudioPlayer_Factory(
      Provider<Application> contextProvider,
      Provider<SerialExecutor> audioExecutorProvider,
      Provider<MediaPlayerFactory> mediaPlayerFactoryProvider) {
    this.contextProvider = contextProvider;
    this.audioExecutorProvider = audioExecutorProvider;
    this.mediaPlayerFactoryProvider = mediaPlayerFactoryProvider;
  }

  @Override
  public RealSinglePlayBrandAudioPlayer get() {
    // Resolution follows the argument list: context, then executor, then media player factory. A
    // failure in any provider stops the call before the player is constructed.
    return newInstance(
        contextProvider.get(), audioExecutorProvider.get(), mediaPlayerFactoryProvider.get());
  }

  public static RealSinglePlayBrandAudioPlayer_Factory create(
      Provider<Application> contextProvider,
      Provider<SerialExecutor> audioExecutorProvider,
      Provider<MediaPlayerFactory> mediaPlayerFactoryProvider) {
    return new RealSinglePlayBrandAudioPlayer_Factory(
        contextProvider, audioExecutorProvider, mediaPlayerFactoryProvider);
  }

  /**
   * Static entry point that skips the providers, for callers already holding all three values.
   */
  public static RealSinglePlayBrandAudioPlayer newInstance(
      Application context, SerialExecutor audioExecutor, MediaPlayerFactory mediaPlayerFactory) {
    return new RealSinglePlayBrandAudioPlayer(context, audioExecutor, mediaPlayerFactory);
  }
}
