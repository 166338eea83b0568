package com.squareup.api

import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import java.security.MessageDigest
import javax.inject.Inject

/** Tells whether an installed app is signed with a certificate its developer registered. */
class FingerprintVerifier @Inject constructor(
  private val packageManager: PackageManager
) {
  /**
   * True when [packageName] is installed and one of its signing certificates has a SHA-1
   * fingerprint among [fingerprints] (hex, in any case, with or without colons).
   */
  @Suppress("DEPRECATION")
  fun isSignedWithOneOf(packageName: String, fingerprints: Collection<String>): Boolean {
    val signatures = try {
      packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    } catch (e: NameNotFoundException) {
      return false
    }
    val registered = fingerprints.map { it.replace(":", "").uppercase() }.toSet()
    return signatures.orEmpty().any { sha1(it.toByteArray()) in registered }
  }

  private fun sha1(certificate: ByteArray): String =
    MessageDigest.getInstance("SHA-1").digest(certificate).joinToString("") { "%02X".format(it) }
}
