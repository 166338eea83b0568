/*
 * Dagger factory for TmnAudioPlayer: get() asks its one provider for a BrandAudioPlayer on each
 * call and wraps it in a new player, create() builds the factory, and newInstance() builds a
 * player from an instance already in hand.
 */
package com.squareup.tmn.audio;

import com.squareup.brandaudio.BrandAudioPlayer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TmnAudioPlayer_Factory implements Factory<TmnAudioPlayer> {
  private final Provider<BrandAudioPlayer> brandAudioPlayerProvider;

  public TmnAudioPlayer_Factory(Provider<BrandAudioPlayer> brandAudioPlayerProvider) {
    this.brandAudioPlayerProvider = brandAudioPlayerProvider;
  }

  @Override
  public TmnAudioPlayer get() {
    return newInstance(brandAudioPlayerProvider.get());
  }

  public static TmnAudioPlayer_Factory create(Provider<BrandAudioPlayer> brandAudioPlayerProvider) {
    return new TmnAudioPlayer_Factory(brandAudioPlayerProvider);
  }

  public static TmnAudioPlayer newInstance(BrandAudioPlayer brandAudioPlayer) {
    return new TmnAudioPlayer(brandAudioPlayer);
  }
}
