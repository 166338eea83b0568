/*
 * Supplies a CdpAnalyticsFactory to a Dagger graph by holding sixteen providers and handing their
 * values to CdpHelperModule.provideCdpAnalyticsFactory. create only stores the providers, and get
 * resolves them and passes the values to the static provide method, which rejects a null result.
 * The locale is the one argument passed on as a Provider rather than a resolved value, so the
 * module decides when to read it instead of getting a single snapshot taken at get time.
 */
package com.squareup.cdphelper

import android.app.Application
import com.f2prateek.rx.preferences2.Preference
import com.squareup.cdp.CdpClient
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
 * Every constructor parameter is a provider rather than a value, so building this factory does no
 * work. Nothing is resolved until get is called.
 */
public class CdpHelperModule_ProvideCdpAnalyticsFactoryFactory(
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
  private val param11: Provider<@JvmSuppressWildcards CdpClient.Config.() -> CdpClient>,
  private val param12: Provider<Features>,
  private val param13: Provider<Server>,
  private val param14: Provider<CdpEventFilterPolicy>,
  private val param15: Provider<CoroutineDispatcher>
) : Factory<CdpAnalyticsFactory> {
  /**
   * Each call resolves the providers afresh, left to right from param0 to param15, and builds a
   * new result. No instance is kept here, so any reuse depends on how the graph wraps this
   * factory. param9 is handed over unresolved.
   */
  public override fun `get`(): CdpAnalyticsFactory =
      provideCdpAnalyticsFactory(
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
      param15.`get`(),
      )

  public companion object {
    // Only wraps the given providers in a new factory and calls none of them, so a provider that
    // fails is noticed only at the first get.
    @JvmStatic
    public fun create(param0: Provider<Application>, param1: Provider<String>,
        param2: Provider<AppIdentifiers>, param3: Provider<String>,
        param4: Provider<Int>, param5: Provider<String?>, param6: Provider<PosBuild>,
        param7: Provider<Scheduler>, param8: Provider<OkHttpClient>,
        param9: Provider<Locale?>, param10: Provider<@JvmSuppressWildcards
        Preference<String>>, param11: Provider<@JvmSuppressWildcards
        CdpClient.Config.() -> CdpClient>, param12: Provider<Features>, param13: Provider<Server>,
        param14: Provider<CdpEventFilterPolicy>, param15: Provider<CoroutineDispatcher>):
        CdpHelperModule_ProvideCdpAnalyticsFactoryFactory = CdpHelperModule_ProvideCdpAnalyticsFactoryFactory(param0,
        param1, param2, param3, param4, param5, param6, param7, param8,
        param9, param10, param11, param12, param13, param14, param15)

    // Delegates to CdpHelperModule and checks the result. If the module returns null, checkNotNull
    // throws a NullPointerException with the message below instead of letting null into the graph.
    @JvmStatic
    public fun provideCdpAnalyticsFactory(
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
      param11: CdpClient.Config.() -> CdpClient,
      param12: Features,
      param13: Server,
      param14: CdpEventFilterPolicy,
      param15: CoroutineDispatcher
    ): CdpAnalyticsFactory = checkNotNull(CdpHelperModule.provideCdpAnalyticsFactory(param0, param1,
        param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12,
        param13, param14, param15), "Cannot return null from a non-@Nullable @Provides method")
  }
}
