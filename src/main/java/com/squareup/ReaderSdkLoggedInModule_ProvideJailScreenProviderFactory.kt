/*
 * Supplies the JailScreenProvider whose screen is always JailScreen.INSTANCE;
 * ReaderSdkLoggedInModule builds a new provider object on each get().
 */
package com.squareup

import com.squareup.jail.JailScreenProvider
import dagger.internal.Factory
import dagger.internal.Preconditions

public class ReaderSdkLoggedInModule_ProvideJailScreenProviderFactory : Factory<JailScreenProvider> {
  public override fun `get`(): JailScreenProvider = provideJailScreenProvider()

  public companion object {
    // One eagerly made instance; the factory holds no state, so create() hands the same one to
    // every caller.
    private val INSTANCE = ReaderSdkLoggedInModule_ProvideJailScreenProviderFactory()

    @JvmStatic
    public fun create(): ReaderSdkLoggedInModule_ProvideJailScreenProviderFactory = INSTANCE

    @JvmStatic
    public fun provideJailScreenProvider(): JailScreenProvider =
        Preconditions.checkNotNull(ReaderSdkLoggedInModule.provideJailScreenProvider(),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
