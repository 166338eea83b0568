/*
 * Turns AppIdentifiers into the user-agent id string Dagger injects: get takes the identifiers
 * from their Provider and hands them to UserAgentModule.provideUserAgentId through the static
 * helper, which throws if the module returns null. create only wraps a Provider in a new factory.
 */
package com.squareup.http.useragent

import com.squareup.identifiers.AppIdentifiers
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class UserAgentModule_ProvideUserAgentIdFactory(
  private val appIdentifiersProvider: Provider<AppIdentifiers>
) : Factory<String> {
  override fun `get`(): String = provideUserAgentId(appIdentifiersProvider.get())

  public companion object {
    @JvmStatic
    public fun create(appIdentifiersProvider: Provider<AppIdentifiers>):
        UserAgentModule_ProvideUserAgentIdFactory =
        UserAgentModule_ProvideUserAgentIdFactory(appIdentifiersProvider)

    @JvmStatic
    public fun provideUserAgentId(appIdentifiers: AppIdentifiers): String =
        Preconditions.checkNotNull(UserAgentModule.provideUserAgentId(appIdentifiers),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
