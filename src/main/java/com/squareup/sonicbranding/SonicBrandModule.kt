package com.squareup.sonicbranding

import dagger.Binds
import dagger.Module

/** Plays the card networks' sounds through [RealSonicBrandingAudioPlayer]. */
@Module
abstract class SonicBrandModule {
  @Binds abstract fun bindSonicBrandingAudioPlayer(
    player: RealSonicBrandingAudioPlayer
  ): SonicBrandingAudioPlayer
}
