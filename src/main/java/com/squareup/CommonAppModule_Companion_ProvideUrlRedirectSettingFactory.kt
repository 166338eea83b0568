/*
 * Produces a UrlRedirectSetting from the Features dependency: get resolves Features through its
 * Provider, and the static helper passes it to CommonAppModule, throwing if the module returns
 * null.
 */
package com.squareup

import com.squareup.http.UrlRedirectSetting
import com.squareup.settings.server.Features
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class CommonAppModule_Companion_ProvideUrlRedirectSettingFactory(
  private val features: Provider<Features>,
) : Factory<UrlRedirectSetting> {

  override fun get(): UrlRedirectSetting {
    // Features is looked up on each call, so the module sees whatever the Provider currently
    // yields.
    return provideUrlRedirectSetting(features.get())
  }

  public companion object {
    @JvmStatic
    public fun create(features: Provider<Features>):
        CommonAppModule_Companion_ProvideUrlRedirectSettingFactory =
        CommonAppModule_Companion_ProvideUrlRedirectSettingFactory(features)

    @JvmStatic
    public fun provideUrlRedirectSetting(features: Features): UrlRedirectSetting =
        Preconditions.checkNotNull(CommonAppModule.provideUrlRedirectSetting(features), "Cannot return null from a non-@Nullable @Provides method")
  }
}
