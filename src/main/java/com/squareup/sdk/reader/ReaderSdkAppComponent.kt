package com.squareup.sdk.reader

import android.content.SharedPreferences
import com.google.gson.Gson
import com.squareup.ActivityKey
import com.squareup.IsReaderSdkApp
import com.squareup.account.LogInResponseCache
import com.squareup.analytics.Analytics
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.encryption.KeystoreEncryptor
import com.squareup.gson.WireGson
import com.squareup.persistent.PersistentFactory
import com.squareup.print.PrinterScoutsProvider
import com.squareup.sdk.reader.authorization.AuthorizationManager
import com.squareup.sdk.reader.checkout.CheckoutManager
import com.squareup.sdk.reader.core.ResultFragment
import com.squareup.sdk.reader.crm.CustomerCardManager
import com.squareup.sdk.reader.hardware.ReaderManager
import com.squareup.sdk.reader.internal.CurrencyCodeMemoryCache
import com.squareup.sdk.reader.internal.MoneyFormatHelper
import com.squareup.ui.main.ApiMainActivity
import com.squareup.ui.main.MainActivity
import com.squareup.settings.server.FeatureServiceVertical
import com.squareup.util.Data
import com.squareup.util.ProductVersionCode
import com.squareup.util.ProductVersionName
import dagger.Provides
import dagger.multibindings.IntoMap
import java.io.File

/** The SDK v1 app graph's view for the SDK's own entry points: its managers and the result fragment. */
interface ReaderSdkAppComponent {
  fun authorizationManager(): AuthorizationManager

  fun checkoutManager(): CheckoutManager

  fun readerManager(): ReaderManager

  fun customerCardManager(): CustomerCardManager

  fun currencyCodeMemoryCache(): CurrencyCodeMemoryCache

  fun moneyFormatHelper(): MoneyFormatHelper

  fun inject(fragment: ResultFragment)

  @dagger.Module
  object Module {
    /** The SDK's version, as it names itself in its requests. */
    const val VERSION_NAME = "1.5.1"
    const val VERSION_CODE = 10501

    /** The package the SDK's resources and manifest are built in. */
    const val APPLICATION_ID = "com.squareup.sdk.reader.api"

    @Provides @IsReaderSdkApp
    @JvmStatic fun provideisReaderSdk(): Boolean = true

    @Provides
    @JvmStatic fun provideFeatureServiceVertical(): FeatureServiceVertical = FeatureServiceVertical.ReaderSdk

    @Provides @ProductVersionName
    @JvmStatic fun provideProductVersionName(): String = VERSION_NAME

    @Provides @ProductVersionCode
    @JvmStatic fun provideProductVersionCode(): Int = VERSION_CODE

    @Provides
    @JvmStatic fun applicationId(): String = APPLICATION_ID

    /** The main activities run in the logged-in graph's main activity component. */
    @Provides @IntoMap @ActivityKey(MainActivity::class)
    @JvmStatic fun provideMainActivityComponent(): Class<*> = MainActivity.Component::class.java

    @Provides @IntoMap @ActivityKey(ApiMainActivity::class)
    @JvmStatic fun provideApiMainActivityComponent(): Class<*> = ApiMainActivity.Component::class.java

    /** The SDK prints nothing, so it looks for no printers. */
    @Provides
    @JvmStatic fun noPrinterScouts(): PrinterScoutsProvider = PrinterScoutsProvider { emptySet() }

    /**
     * The session kept across starts, in the app's data directory, its token encrypted. The
     * persistent factory, device preferences, analytics and Gson the graph hands in go unused here.
     */
    @Provides @SingleIn(AppScope::class)
    @JvmStatic fun provideLogInResponseCache(
      @Data filesDirectory: File,
      persistentFactory: PersistentFactory,
      devicePreferences: SharedPreferences,
      encryptor: KeystoreEncryptor,
      analytics: dagger.Lazy<Analytics>, // lazy: analytics reads the account status, which reads this
      @WireGson gson: Gson
    ): LogInResponseCache = LogInResponseCache(filesDirectory, encryptor)
  }
}
