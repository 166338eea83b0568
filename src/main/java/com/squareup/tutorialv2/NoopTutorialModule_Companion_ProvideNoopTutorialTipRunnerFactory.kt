/*
 * Dagger factory for the companion's tip-runner provider: create returns this stateless singleton,
 * and get delegates to the static provide method.
 */
package com.squareup.tutorialv2

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object NoopTutorialModule_Companion_ProvideNoopTutorialTipRunnerFactory :
    Factory<TutorialTipRunner> {
  override fun `get`(): TutorialTipRunner = provideNoopTutorialTipRunner()

  @JvmStatic
  fun create(): NoopTutorialModule_Companion_ProvideNoopTutorialTipRunnerFactory = this

  /**
   * Throws with the given message if the module's provider returns null, because that provider is
   * not marked nullable.
   */
  @JvmStatic
  fun provideNoopTutorialTipRunner(): TutorialTipRunner =
      Preconditions.checkNotNull(
          NoopTutorialModule.provideNoopTutorialTipRunner(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
