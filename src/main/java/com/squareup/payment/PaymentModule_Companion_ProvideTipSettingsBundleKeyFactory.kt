/*
 * Gives Dagger the TipSettings BundleKey, keyed by TipSettings' fully qualified class name.
 * create() stores a Gson provider, and get() resolves it and sends it through the static method to
 * the PaymentModule companion.
 */
package com.squareup.payment

import com.google.gson.Gson
import com.squareup.BundleKey
import com.squareup.settings.server.TipSettings
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress(names = ["unchecked", "cast"])
public class PaymentModule_Companion_ProvideTipSettingsBundleKeyFactory(
  private val param0: Provider<Gson>
) : Factory<BundleKey<TipSettings>> {
  /**
   * There is no caching, so every request yields a new key instance.
   */
  public override fun get(): BundleKey<TipSettings> {
    return provideTipSettingsBundleKey(param0.get())
  }

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<Gson>): PaymentModule_Companion_ProvideTipSettingsBundleKeyFactory {
      return PaymentModule_Companion_ProvideTipSettingsBundleKeyFactory(param0)
    }

    @JvmStatic
    public fun provideTipSettingsBundleKey(param0: Gson): BundleKey<TipSettings> {
      // checkNotNull makes a null module result fail with NullPointerException and this message.
      return Preconditions.checkNotNull(PaymentModule.Companion.provideTipSettingsBundleKey(param0),
              "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
