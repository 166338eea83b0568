/*
 * Captures device and OS details from android.os.Build into an immutable snapshot. The snapshot is
 * built on first access of SYSTEM and then shared, and the ABI lookup adapts to the running API
 * level.
 */
package com.squareup.cdp.internal

import android.os.Build

/**
 * Contains info about the system being run on.
 *
 * Obtained via [SYSTEM].
 */
internal data class BuildInfo(
  val id: String,
  val releaseVersion: String,
  val brand: String,
  val manufacturer: String,
  val model: String,
  val device: String,
  val product: String,
  val supportedAbis: List<String>
) {
  companion object {
    /** Return a [BuildInfo] object based on system information. */
    val SYSTEM: BuildInfo by lazy(LazyThreadSafetyMode.PUBLICATION) {
      // PUBLICATION mode lets concurrent first readers each build a value, but only the first one
      // stored is returned to every caller.
      BuildInfo(
        id = Build.ID,
        releaseVersion = Build.VERSION.RELEASE,
        brand = Build.BRAND,
        manufacturer = Build.MANUFACTURER,
        model = Build.MODEL,
        device = Build.DEVICE,
        product = Build.PRODUCT,
        supportedAbis = supportedAbis()
      )
    }

    private fun supportedAbis(): List<String> {
      // SUPPORTED_ABIS exists only from API 21 (Lollipop); older devices fall back to the
      // deprecated pair of fields, so the list then always has two entries.
      return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Build.SUPPORTED_ABIS.asList()
      } else {
        @Suppress("DEPRECATION")
        listOf(Build.CPU_ABI, Build.CPU_ABI2)
      }
    }
  }
}
