package com.squareup.statusbar.event

import dagger.Module
import dagger.Provides

/** For apps without their own status bar. */
@Module
object NoStatusBarAppModule {
  @Provides @JvmStatic fun provideStatusBarEventManager(): StatusBarEventManager = NoStatusBarEventManager
}
