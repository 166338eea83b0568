/*
 * Turns a UserAgentProvider into the user-agent string Dagger injects: get takes the provider from
 * its Provider and hands it to UserAgentModule.provideUserAgent through the static helper, which
 * throws if the module returns null. create only wraps a Provider in a new factory.
 */
package com.squareup.http.useragent

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class UserAgentModule_ProvideUserAgentFactory(
  private val userAgentProviderProvider: Provider<UserAgentProvider>
) : Factory<String> {
  override fun `get`(): String = provideUserAgent(userAgentProviderProvider.get())

  public companion object {
    @JvmStatic
    public fun create(userAgentProviderProvider: Provider<UserAgentProvider>):
        UserAgentModule_ProvideUserAgentFactory =
        UserAgentModule_ProvideUserAgentFactory(userAgentProviderProvider)

    @JvmStatic
    public fun provideUserAgent(userAgentProvider: UserAgentProvider): String =
        Preconditions.checkNotNull(UserAgentModule.provideUserAgent(userAgentProvider),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
