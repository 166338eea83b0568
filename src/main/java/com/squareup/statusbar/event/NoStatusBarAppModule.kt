package com.squareup.statusbar.event

import dagger.Module
import dagger.Provides

/** For devices without a status bar of the app's. */
@Module
object NoStatusBarAppModule {
  @Provides fun provideStatusBarEventManager(): StatusBarEventManager = NoStatusBarEventManager
}
