package com.squareup.intents

import dagger.Binds
import dagger.Module

/** For builds that are not in the Play Store. */
@Module
abstract class NoPlayStoreIntentsModule {
  @Binds abstract fun bindPlayStoreIntentCreator(creator: NoPlayStoreIntentCreator): PlayStoreIntentCreator
}
