/*
 * Supplies the main-thread ThreadEnforcer to Dagger: get calls provideMainThreadEnforcer, which
 * delegates to MainThreadModule and throws if it returns null.
 */
package com.squareup.thread

import com.squareup.thread.enforcer.ThreadEnforcer
import dagger.internal.Factory
import dagger.internal.Preconditions

internal object MainThreadModule_ProvideMainThreadEnforcerFactory : Factory<ThreadEnforcer> {
  override fun `get`(): ThreadEnforcer = provideMainThreadEnforcer()

  /**
   * With no dependencies, create returns this single object.
   */
  @JvmStatic
  public fun create(): MainThreadModule_ProvideMainThreadEnforcerFactory = this

  @JvmStatic
  public fun provideMainThreadEnforcer(): ThreadEnforcer =
      Preconditions.checkNotNull(MainThreadModule.provideMainThreadEnforcer(),
      "Cannot return null from a non-@Nullable @Provides method")
}
