package com.squareup.http

import java.util.Locale

/**
 * Builds the User-Agent header value, for example
 * "ReaderSDK/1.2 (Version 6.0; Build abc123; Env release; Locale en_US; Pixel 4; Android 13)".
 * Parts that were not set are left out.
 */
class UserAgentBuilder {
  private var userAgentId: String? = null
  private var productVersionName: String? = null
  private var posSdkVersionName: String? = null
  private var buildSha: String? = null
  private var readerSdkBucketBinId: String? = null
  private var environment: String? = null
  private var deviceInformation: String? = null

  fun userAgentId(userAgentId: String) = apply { this.userAgentId = userAgentId }
  fun productVersionName(name: String) = apply { productVersionName = name }
  fun posSdkVersionName(name: String) = apply { posSdkVersionName = name }
  fun buildSha(sha: String?) = apply { buildSha = sha }
  fun readerSdkBucketBinId(id: String?) = apply { readerSdkBucketBinId = id }
  fun environment(environment: String?) = apply { this.environment = environment }
  fun deviceInformation(information: String) = apply { deviceInformation = information }

  fun build(locale: Locale): String {
    val details = listOfNotNull(
        posSdkVersionName?.let { "Version $it" },
        buildSha?.let { "Build $it" },
        readerSdkBucketBinId?.let { "Bucket $it" },
        environment?.let { "Env $it" },
        "Locale $locale",
        deviceInformation
    )
    val product = listOfNotNull(checkNotNull(userAgentId) { "userAgentId" }, productVersionName)
        .joinToString("/")
    return asciiOnly("$product (${details.joinToString("; ")})")
  }

  /** Header values are printable ASCII: anything else becomes '?'. */
  private fun asciiOnly(value: String): String =
    value.map { if (it in ' '..'~') it else '?' }.joinToString("")
}
