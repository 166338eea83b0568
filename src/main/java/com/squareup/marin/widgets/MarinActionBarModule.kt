package com.squareup.marin.widgets

import dagger.Module
import dagger.Provides
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

/** Gives a screen's component one [MarinActionBar], shared by its view and its presenter. */
@Module
class MarinActionBarModule {
  /** The scope of the component that shares the action bar. */
  @Scope
  @Retention(RUNTIME)
  annotation class SharedScope

  @Provides @SharedScope
  fun provideMarinActionBar(): MarinActionBar = MarinActionBar()
}
