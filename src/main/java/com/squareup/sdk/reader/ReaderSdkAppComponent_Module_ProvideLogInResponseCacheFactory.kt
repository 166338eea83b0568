/*
 * Builds the graph's LogInResponseCache from six providers. get() resolves the providers when it
 * is called and passes the values to the module, which builds the cache from the files directory
 * and the encryptor alone. Each get() makes a new cache.
 */
package com.squareup.sdk.reader

import android.content.SharedPreferences
import com.google.gson.Gson
import com.squareup.account.LogInResponseCache
import com.squareup.analytics.Analytics
import com.squareup.encryption.KeystoreEncryptor
import com.squareup.persistent.PersistentFactory
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import java.io.File
import javax.inject.Provider

/**
 * Providers are kept instead of values, so nothing is resolved until get().
 */
class ReaderSdkAppComponent_Module_ProvideLogInResponseCacheFactory(
  private val filesDirectoryProvider: Provider<File>,
  private val persistentFactoryProvider: Provider<PersistentFactory>,
  private val devicePreferencesProvider: Provider<SharedPreferences>,
  private val encryptorProvider: Provider<KeystoreEncryptor>,
  private val analyticsProvider: Provider<Analytics>,
  private val gsonProvider: Provider<Gson>
) : Factory<LogInResponseCache> {
  /**
   * The other five providers are resolved eagerly even though the module reads only two of the
   * values. Analytics goes in as a DoubleCheck.lazy wrapper, and the module never reads it, so
   * analyticsProvider is not called here.
   */
  override fun get(): LogInResponseCache = provideLogInResponseCache(
      filesDirectoryProvider.get(), persistentFactoryProvider.get(), devicePreferencesProvider.get(),
      encryptorProvider.get(), DoubleCheck.lazy(analyticsProvider), gsonProvider.get()
  )

  companion object {
    @JvmStatic
    fun create(
      filesDirectoryProvider: Provider<File>,
      persistentFactoryProvider: Provider<PersistentFactory>,
      devicePreferencesProvider: Provider<SharedPreferences>,
      encryptorProvider: Provider<KeystoreEncryptor>,
      analyticsProvider: Provider<Analytics>,
      gsonProvider: Provider<Gson>
    ): ReaderSdkAppComponent_Module_ProvideLogInResponseCacheFactory =
      ReaderSdkAppComponent_Module_ProvideLogInResponseCacheFactory(
          filesDirectoryProvider, persistentFactoryProvider, devicePreferencesProvider,
          encryptorProvider, analyticsProvider, gsonProvider
      )

    // For callers that already hold the values; it passes them unchanged to the module.
    @JvmStatic
    fun provideLogInResponseCache(
      filesDirectory: File,
      persistentFactory: PersistentFactory,
      devicePreferences: SharedPreferences,
      encryptor: KeystoreEncryptor,
      analytics: Lazy<Analytics>,
      gson: Gson
    ): LogInResponseCache = ReaderSdkAppComponent.Module.provideLogInResponseCache(
        filesDirectory, persistentFactory, devicePreferences, encryptor, analytics, gson
    )
  }
}
