/*
 * create() hands out one shared factory instead of a new one each time, since the factory keeps no
 * state.
 */
package com.squareup.brandaudio;

import dagger.internal.Factory;

/** Dagger factory with no dependencies: each get builds a new MediaPlayerFactory. */
public final class MediaPlayerFactory_Factory implements Factory<MediaPlayerFactory> {
  @Override
  public MediaPlayerFactory get() {
    return newInstance();
  }

  public static MediaPlayerFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaPlayerFactory newInstance() {
    return new MediaPlayerFactory();
  }

  /**
   * The JVM initializes this holder class, and so the instance, on first use only, and does so
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final MediaPlayerFactory_Factory INSTANCE = new MediaPlayerFactory_Factory();
  }
}
