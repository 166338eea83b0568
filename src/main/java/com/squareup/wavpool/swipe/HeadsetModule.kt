package com.squareup.wavpool.swipe

import dagger.Binds
import dagger.Module

/** The headset jack as the system broadcasts it. */
@Module
abstract class HeadsetModule {
  @Binds abstract fun bindHeadsetConnectionListener(
    listener: AndroidHeadsetConnectionListener
  ): HeadsetConnectionListener
}
