/*
 * Makes account-status data available for injection, with every value read from
 * PersistentAccountStatusService. The companion providers read `status` on each call, so the user
 * id, user token, merchant token and full response reflect whatever the service holds when a
 * dependency is resolved. The tracker is built from the service's server-time stream and a clock,
 * and is held as one instance in app scope. That one tracker is bound three ways: as itself, as
 * `AccountStatusUpdateTracker`, and into the app-scope set of `Scoped` objects. The abstract
 * `@Binds` methods only map interfaces to implementations and hold no logic.
 */
package com.squareup.accountstatus

import com.squareup.CountryCode
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.log.CrashReportingCountryCodeProvider
import com.squareup.log.CrashReportingMerchantTokenProvider
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.user.MaybeMerchantToken
import com.squareup.user.MaybeUserId
import com.squareup.user.MaybeUserToken
import com.squareup.user.MerchantAccountStatusCountryCodeProvider
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Clock
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.Observable
import shadow.mortar.Scoped

@Module
abstract class AccountStatusModule {
  companion object {
    @Provides
    @MaybeUserId
    fun provideUserId(serviceCache: PersistentAccountStatusService): String? {
      // The safe call yields null when `status.user` is null, which is why this binding carries
      // the `@MaybeUserId` qualifier and a nullable type.
      return serviceCache.status.user?.id
    }

    @Provides
    @MaybeUserToken
    fun provideUserToken(serviceCache: PersistentAccountStatusService): String? {
      return serviceCache.status.user?.token
    }

    @Provides
    @MaybeMerchantToken
    fun provideMerchantToken(serviceCache: PersistentAccountStatusService): String? {
      return serviceCache.status.user?.merchant_token
    }

    @Provides
    fun provideStatus(serviceCache: PersistentAccountStatusService): AccountStatusResponse {
      return serviceCache.status
    }

    /**
     * Exposes the merchant's country code to crash reporting.
     */
    @Provides
    fun bindCrashReportingCountryCodeProvider(
      provider: MerchantAccountStatusCountryCodeProvider
    ): CrashReportingCountryCodeProvider = object : CrashReportingCountryCodeProvider {
      // Reads `provider.countryCode` on every call instead of capturing it once, so crash reports
      // see the country current at report time.
      override fun getCountryCode(): CountryCode = provider.countryCode
    }

    @Provides
    fun bindCrashReportingMerchantTokenProvider(
      serviceCache: PersistentAccountStatusService
    ): CrashReportingMerchantTokenProvider = object : CrashReportingMerchantTokenProvider {
      // Looked up on each call like the country code, and null whenever the status has no user.
      override fun getMerchantToken(): String? = serviceCache.status.user?.merchant_token
    }

    @Provides
    @SingleIn(AppScope::class)
    fun provideRealAccountStatusUpdateTracker(
      accountStatusService: PersistentAccountStatusService,
      clock: Clock
    ): RealAccountStatusUpdateTracker {
      // Each emission of the server-time stream counts as a status having been received; the
      // numeric value is dropped by mapping it to `Unit`.
      val accountStatusReceived: Observable<Unit> =
        accountStatusService.serverTimeMinusElapsedRealtime().map { Unit }
      return RealAccountStatusUpdateTracker(accountStatusReceived, clock)
    }
  }

  @Binds
  abstract fun bindMerchantCountryCodeProvider(
    provider: MerchantAccountStatusCountryCodeProvider
  ): MerchantCountryCodeProvider

  /**
   * Puts the same app-scoped tracker instance into the `Scoped` set keyed to `AppScope`, alongside
   * the other bindings of that tracker.
   */
  @Binds
  @IntoSet
  @ForScope(AppScope::class)
  abstract fun bindRealAccountStatusUpdateTrackerToAppScope(
    scoped: RealAccountStatusUpdateTracker
  ): Scoped

  @Binds
  abstract fun bindAccountStatusUpdateTracker(
    tracker: RealAccountStatusUpdateTracker
  ): AccountStatusUpdateTracker

  @Binds
  abstract fun provideAccountStatus(
    accountStatus: LegacyAccountStatusProvider
  ): AccountStatusProvider

  @Binds
  abstract fun provideQuietServerPreferences(
    accountStatusService: PersistentAccountStatusService
  ): QuietServerPreferences

  @Binds
  abstract fun provideTransitionalAccountStatusResponseCache(
    accountStatusResponseCache: LegacyAccountStatusResponseCache
  ): TransitionalAccountStatusResponseCache
}
