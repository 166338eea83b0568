/*
 * Collects the production bindings that need no server module: prod account and log modules, many
 * service release modules, the prod Thumbor module, and CommonAppModule.Real, which also brings in
 * all of CommonAppModule. It exposes the @FileThread SerialExecutor as a plain Executor. It builds
 * one app-scoped Picasso from the memory cache and Thumbor request transformer that
 * CommonAppModule provides. It also installs NoOpBackgroundJobNotificationManager as the
 * background job notification manager.
 */
package com.squareup

import android.app.Application
import com.squareup.account.AccountModule
import com.squareup.api.ServicesReleaseModule
import com.squareup.api.multipassauth.MultipassServiceReleaseModule
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager
import com.squareup.backgroundjob.notification.NoOpBackgroundJobNotificationManager
import com.squareup.cogs.CogsServiceReleaseModule
import com.squareup.common.firstpartyterminalapiservice.CartOrderServiceReleaseModule
import com.squareup.customreport.data.service.CustomReportServiceReleaseModule
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.debitcard.LinkDebitCardServiceReleaseModule
import com.squareup.depositschedule.DepositScheduleServiceReleaseModule
import com.squareup.http.HttpReleaseModule
import com.squareup.instantdeposit.InstantDepositsServiceReleaseModule
import com.squareup.log.LogModule
import com.squareup.merchantprofile.MerchantProfileServiceReleaseModule
import com.squareup.server.api.ConnectServiceReleaseModule
import com.squareup.server.coupon.CouponsServiceReleaseModule
import com.squareup.server.loyalty.LoyaltyServiceReleaseModule
import com.squareup.server.terminal.TerminalServiceReleaseModule
import com.squareup.thread.FileThread
import com.squareup.thread.executor.SerialExecutor
import dagger.Binds
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor
import shadow.com.squareup.picasso.Cache
import shadow.com.squareup.picasso.Picasso
import shadow.com.squareup.picasso.pollexor.EnsureThumborRequestTransformer

/**
 * Prod dependencies that don't depend on the server module.
 */
@Module(includes = [
  AccountModule.Prod::class,
  CartOrderServiceReleaseModule::class,
  CogsServiceReleaseModule::class,
  CommonAppModule.Real::class,
  ConnectServiceReleaseModule::class,
  CouponsServiceReleaseModule::class,
  CustomReportServiceReleaseModule::class,
  DepositScheduleServiceReleaseModule::class,
  HttpReleaseModule::class,
  InstantDepositsServiceReleaseModule::class,
  LinkDebitCardServiceReleaseModule::class,
  LogModule.Prod::class,
  LoyaltyServiceReleaseModule::class,
  MerchantProfileServiceReleaseModule::class,
  MultipassServiceReleaseModule::class,
  ServicesReleaseModule::class,
  TerminalServiceReleaseModule::class,
  ThumborProdModule::class
])
abstract class CommonAppModuleProdWithoutServer {
  @FileThread @Binds
  abstract fun bindFileThreadExecutor(@FileThread executor: SerialExecutor): Executor

  companion object {
    @SingleIn(AppScope::class) @Provides
    fun providePicasso(
      context: Application,
      memoryCache: Cache,
      transformer: EnsureThumborRequestTransformer
    ): Picasso {
      // Picasso gets the shared LruCache and debug indicators turned off, and every image request
      // passes through the Thumbor transformer before it is loaded.
      return Picasso.Builder(context)
        .memoryCache(memoryCache)
        .indicatorsEnabled(false)
        .requestTransformer(transformer)
        .build()
    }

    /**
     * App-scoped, so one NoOpBackgroundJobNotificationManager serves the whole app.
     */
    @SingleIn(AppScope::class)
    @Provides
    fun provideJobNotificationManager(): BackgroundJobNotificationManager =
      NoOpBackgroundJobNotificationManager()
  }
}
