/*
 * Dagger module that binds both tutorial interfaces to their no-op implementations and provides
 * the shared no-op tip runner.
 */
package com.squareup.tutorialv2

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class NoopTutorialModule {
  @Binds
  abstract fun noOpCoordinator(coordinator: NoopTutorialCoordinator): TutorialCoordinator

  @Binds
  abstract fun noOpCore(core: NoopTutorialCore): TutorialCore

  companion object {
    /**
     * Putting the provider in the companion lets Dagger call it without an instance of the
     * abstract module.
     */
    @Provides
    fun provideNoopTutorialTipRunner(): TutorialTipRunner {
      return NoopTutorialTipRunner
    }
  }
}
