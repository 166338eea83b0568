/*
 * Reads build metadata from the Application's string resources once, at construction, and serves
 * it as PosBuild properties.
 */
package com.squareup.android.util

import android.app.Application
import com.squareup.sdk.reader.api.R
import com.squareup.util.BuildFlavor
import com.squareup.util.PosBuild
import javax.inject.Inject

class RealPosBuild @Inject constructor(val context: Application) : PosBuild {

  override val gitSha: String
  override val rikerVersion: String
  override val sdkSuffix: String
  override val registerVersionCode = 56_800_000
  override val registerVersionName: String
  override val buildFlavor: BuildFlavor
  override val buildTimestamp: Long

  init {
    gitSha = context.getString(R.string.git_sha)
    rikerVersion = context.getString(R.string.riker_version)
    sdkSuffix = context.getString(R.string.sdk_suffix)
    // Throws NumberFormatException if the resource text is not a whole number.
    buildTimestamp = context.getString(R.string.build_timestamp).toLong()
    // For a suffix resource of ".1", the name becomes "5.68.1".
    registerVersionName = "5.68${context.getString(R.string.version_name_suffix)}"

    // For example, package "a.b.beta" yields BETA, while "a.b" yields RELEASE.
    buildFlavor = when {
      context.packageName.endsWith(".beta") -> BuildFlavor.BETA
      else -> BuildFlavor.RELEASE
    }
  }
}
