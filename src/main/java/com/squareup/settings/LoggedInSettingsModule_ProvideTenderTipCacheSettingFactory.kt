/*
 * Supplies Dagger with a Preference holding a map from String keys to TenderStatusCache.CacheEntry
 * values. It takes RxSharedPreferences and Gson from providers and leaves construction to
 * LoggedInSettingsModule.provideTenderTipCacheSetting.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.papersignature.TenderStatusCache
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class LoggedInSettingsModule_ProvideTenderTipCacheSettingFactory(
  private val param0: Provider<RxSharedPreferences>,
  private val param1: Provider<Gson>
) : Factory<Preference<Map<String, TenderStatusCache.CacheEntry>>> {
  /**
   * Both providers are read on each call, RxSharedPreferences first and then Gson, and their
   * values go straight to the static helper below.
   */
  override fun get(): Preference<Map<String, TenderStatusCache.CacheEntry>> =
      provideTenderTipCacheSetting(param0.get(), param1.get())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<RxSharedPreferences>,
        param1: Provider<Gson>): LoggedInSettingsModule_ProvideTenderTipCacheSettingFactory =
        LoggedInSettingsModule_ProvideTenderTipCacheSettingFactory(param0, param1)

    @JvmStatic
    public fun provideTenderTipCacheSetting(param0: RxSharedPreferences, param1: Gson):
        Preference<Map<String, TenderStatusCache.CacheEntry>> =
        Preconditions.checkNotNull(LoggedInSettingsModule.provideTenderTipCacheSetting(param0, param1), "Cannot return null from a non-@Nullable @Provides method")
  }
}
