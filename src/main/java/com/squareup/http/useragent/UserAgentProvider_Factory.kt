/*
 * Dagger factory for UserAgentProvider, built from eight providers: the id, the version name, the
 * product version name, the Reader SDK bucket bin id source, the environment, the locale, the
 * device information and the build. create() stores them, get() resolves all eight in constructor
 * order, and newInstance() passes values that are already resolved straight to the constructor.
 */
package com.squareup.http.useragent

import com.squareup.util.PosBuild
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * Each get() resolves every provider and makes a new UserAgentProvider; the component keeps the
 * one app-scoped instance.
 */
class UserAgentProvider_Factory(
  private val userAgentIdProvider: Provider<String>,
  private val versionNameProvider: Provider<String>,
  private val productVersionNameProvider: Provider<String>,
  private val readerSdkBucketBinIdProvider: Provider<ReaderSdkBucketBinIdProvider>,
  private val environmentDiscoveryProvider: Provider<EnvironmentDiscovery>,
  private val localeProvider: Provider<Locale>,
  private val deviceInformationProvider: Provider<String>,
  private val posBuildProvider: Provider<PosBuild>
) : Factory<UserAgentProvider> {
  /**
   * Every provider is resolved on each call, including the Locale and the device information, so a
   * second get() may see different values than the first.
   */
  override fun `get`(): UserAgentProvider = newInstance(
      userAgentIdProvider.get(),
      versionNameProvider.get(),
      productVersionNameProvider.get(),
      readerSdkBucketBinIdProvider.get(),
      environmentDiscoveryProvider.get(),
      localeProvider.get(),
      deviceInformationProvider.get(),
      posBuildProvider.get()
  )

  /**
   * The bucket bin id arrives as a ReaderSdkBucketBinIdProvider object, not as a String, so its
   * id, which may be null, is left for UserAgentProvider to ask for.
   */
  companion object {
    /** The three String providers are told apart only by order: id, version name, product version name. */
    @JvmStatic
    fun create(
      userAgentIdProvider: Provider<String>,
      versionNameProvider: Provider<String>,
      productVersionNameProvider: Provider<String>,
      readerSdkBucketBinIdProvider: Provider<ReaderSdkBucketBinIdProvider>,
      environmentDiscoveryProvider: Provider<EnvironmentDiscovery>,
      localeProvider: Provider<Locale>,
      deviceInformationProvider: Provider<String>,
      posBuildProvider: Provider<PosBuild>
    ): UserAgentProvider_Factory = UserAgentProvider_Factory(
        userAgentIdProvider, versionNameProvider, productVersionNameProvider,
        readerSdkBucketBinIdProvider, environmentDiscoveryProvider, localeProvider,
        deviceInformationProvider, posBuildProvider
    )

    // Four parameters are Strings told apart only by position, so a swapped argument still
    // compiles; the order must match the UserAgentProvider constructor.
    @JvmStatic
    fun newInstance(
      userAgentId: String,
      versionName: String,
      productVersionName: String,
      readerSdkBucketBinIdProvider: ReaderSdkBucketBinIdProvider,
      environmentDiscovery: EnvironmentDiscovery,
      locale: Locale,
      deviceInformation: String,
      posBuild: PosBuild
    ): UserAgentProvider = UserAgentProvider(
        userAgentId, versionName, productVersionName, readerSdkBucketBinIdProvider,
        environmentDiscovery, locale, deviceInformation, posBuild
    )
  }
}
