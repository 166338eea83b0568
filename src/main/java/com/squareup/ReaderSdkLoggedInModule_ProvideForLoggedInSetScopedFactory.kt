/*
 * Wraps the RealAuthorizationManager from its provider in a one-element Set<Scoped> through
 * ReaderSdkLoggedInModule. The module marks it @ElementsIntoSet, so Dagger merges the set's
 * contents into the logged-in scoped set rather than binding it alone.
 */
package com.squareup

import com.squareup.sdk.reader.authorization.RealAuthorizationManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import shadow.mortar.Scoped

public class ReaderSdkLoggedInModule_ProvideForLoggedInSetScopedFactory(
  private val authorizationManagerProvider: Provider<RealAuthorizationManager>
) : Factory<Set<Scoped>> {
  /**
   * The manager is resolved on each get(), so whether callers share one manager depends on that
   * provider's binding, not on this factory.
   */
  public override fun `get`(): Set<Scoped> = provideForLoggedInSetScoped(authorizationManagerProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      authorizationManagerProvider: Provider<RealAuthorizationManager>
    ): ReaderSdkLoggedInModule_ProvideForLoggedInSetScopedFactory =
        ReaderSdkLoggedInModule_ProvideForLoggedInSetScopedFactory(authorizationManagerProvider)

    @JvmStatic
    public fun provideForLoggedInSetScoped(authorizationManager: RealAuthorizationManager): Set<Scoped> =
        Preconditions.checkNotNull(ReaderSdkLoggedInModule.provideForLoggedInSetScoped(authorizationManager),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
