/*
 * Builds the app's user-agent string once per app scope. It combines the user-agent id, product
 * and SDK version names, build SHA, reader SDK bucket bin id, environment and device information,
 * and formats them with the injected locale.
 */
package com.squareup.http.useragent

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.http.DeviceInformation
import com.squareup.http.UserAgentBuilder
import com.squareup.util.PosBuild
import com.squareup.util.PosSdkVersionName
import com.squareup.util.ProductVersionName
import java.util.Locale
import javax.inject.Inject

/**
 * A utility class to help with common user agent tasks, e.g. pre-seeding
 * it with relevant strings.
 */
@SingleIn(AppScope::class)
class UserAgentProvider @Inject constructor(
  @UserAgentId private val userAgentId: String,
  @PosSdkVersionName private val versionName: String,
  @ProductVersionName private val productVersionName: String,
  private val readerSdkBucketBinIdProvider: ReaderSdkBucketBinIdProvider,
  private val environmentDiscovery: EnvironmentDiscovery,
  private val locale: Locale,
  @DeviceInformation private val deviceInformation: String,
  posBuild: PosBuild
) {
  /**
   * The lazy delegate defers the work until the first read, so getBucketBinId and getEnvironment
   * run only then and their results stay fixed for the life of this instance; posBuild is a plain
   * constructor parameter that the lambda captures.
   */
  val userAgentString by lazy {
    UserAgentBuilder()
        .userAgentId(userAgentId)
        .productVersionName(productVersionName)
        .posSdkVersionName(versionName)
        .buildSha(posBuild.gitSha)
        .readerSdkBucketBinId(readerSdkBucketBinIdProvider.getBucketBinId())
        .environment(environmentDiscovery.getEnvironment())
        .deviceInformation(deviceInformation)
        .build(locale)
  }
}
