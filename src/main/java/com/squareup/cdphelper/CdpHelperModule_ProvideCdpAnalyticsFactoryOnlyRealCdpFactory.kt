/*
 * Supplies a CdpAnalyticsFactory to a Dagger graph through
 * CdpHelperModule.provideCdpAnalyticsFactoryOnlyRealCdp, using fifteen stored providers. It takes
 * the same inputs as the factory for provideCdpAnalyticsFactory except the CdpClient.Config.() ->
 * CdpClient function, so the module method gets no injected client builder. create stores the
 * providers, get resolves them and calls the static method, and a null from the module ends in an
 * exception.
 */
package com.squareup.cdphelper

import android.app.Application
import com.f2prateek.rx.preferences2.Preference
import com.squareup.consent.status.analytics.CdpEventFilterPolicy
import com.squareup.http.Server
import com.squareup.identifiers.AppIdentifiers
import com.squareup.settings.server.Features
import com.squareup.util.PosBuild
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNull
import io.reactivex.Scheduler
import java.util.Locale
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient

/**
 * Features, Server, CdpEventFilterPolicy and CoroutineDispatcher each sit one slot earlier here
 * than in the sixteen-parameter factory. Positional arguments to create therefore cannot be copied
 * between the two.
 */
public class CdpHelperModule_ProvideCdpAnalyticsFactoryOnlyRealCdpFactory(
  private val param0: Provider<Application>,
  private val param1: Provider<String>,
  private val param2: Provider<AppIdentifiers>,
  private val param3: Provider<String>,
  private val param4: Provider<Int>,
  private val param5: Provider<String?>,
  private val param6: Provider<PosBuild>,
  private val param7: Provider<Scheduler>,
  private val param8: Provider<OkHttpClient>,
  private val param9: Provider<Locale?>,
  private val param10: Provider<@JvmSuppressWildcards
      Preference<String>>,
  private val param11: Provider<Features>,
  private val param12: Provider<Server>,
  private val param13: Provider<CdpEventFilterPolicy>,
  private val param14: Provider<CoroutineDispatcher>
) : Factory<CdpAnalyticsFactory> {
  /**
   * On every call this resolves param0 through param14 in order, except param9, whose Provider
   * goes to the module so it can read the locale when it chooses. Each call returns a new object
   * unless the graph caches it.
   */
  public override fun `get`(): CdpAnalyticsFactory =
      provideCdpAnalyticsFactoryOnlyRealCdp(
      param0.`get`(),
      param1.`get`(),
      param2.`get`(),
      param3.`get`(),
      param4.`get`(),
      param5.`get`(),
      param6.`get`(),
      param7.`get`(),
      param8.`get`(),
      param9,
      param10.`get`(),
      param11.`get`(),
      param12.`get`(),
      param13.`get`(),
      param14.`get`(),
      )

  public companion object {
    // Builds the factory without touching any provider, so resolution errors appear only when get
    // runs.
    @JvmStatic
    public fun create(param0: Provider<Application>, param1: Provider<String>,
        param2: Provider<AppIdentifiers>, param3: Provider<String>,
        param4: Provider<Int>, param5: Provider<String?>, param6: Provider<PosBuild>,
        param7: Provider<Scheduler>, param8: Provider<OkHttpClient>,
        param9: Provider<Locale?>, param10: Provider<@JvmSuppressWildcards
        Preference<String>>, param11: Provider<Features>, param12: Provider<Server>,
        param13: Provider<CdpEventFilterPolicy>, param14: Provider<CoroutineDispatcher>):
        CdpHelperModule_ProvideCdpAnalyticsFactoryOnlyRealCdpFactory =
        CdpHelperModule_ProvideCdpAnalyticsFactoryOnlyRealCdpFactory(param0, param1,
        param2, param3, param4, param5, param6, param7, param8,
        param9, param10, param11, param12, param13, param14)

    // Applies the same null guard that get relies on: checkNotNull turns a null from the module
    // into a NullPointerException with the given message.
    @JvmStatic
    public fun provideCdpAnalyticsFactoryOnlyRealCdp(
      param0: Application,
      param1: String,
      param2: AppIdentifiers,
      param3: String,
      param4: Int,
      param5: String?,
      param6: PosBuild,
      param7: Scheduler,
      param8: OkHttpClient,
      param9: Provider<Locale?>,
      param10: Preference<String>,
      param11: Features,
      param12: Server,
      param13: CdpEventFilterPolicy,
      param14: CoroutineDispatcher
    ): CdpAnalyticsFactory = checkNotNull(CdpHelperModule.provideCdpAnalyticsFactoryOnlyRealCdp(param0,
        param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11,
        param12, param13, param14), "Cannot return null from a non-@Nullable @Provides method")
  }
}
