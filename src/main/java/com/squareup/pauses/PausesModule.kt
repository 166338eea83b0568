package com.squareup.pauses

import dagger.Binds
import dagger.Module

/**
 * Lets the activity's objects register with its [PauseAndResumePresenter].
 */
@Module
abstract class PausesModule {
  @Binds
  abstract fun bindPauseAndResumeRegistrar(presenter: PauseAndResumePresenter): PauseAndResumeRegistrar
}
