/*
 * Extension and top-level helpers for Android intents: opening system settings pages, the Play
 * Store listing and app details settings, and building intent filters and foreground broadcasts.
 * Settings pages fall back to the general settings screen when no activity handles the specific
 * action, using isIntentAvailable, which asks the PackageManager. JvmName lets Java callers reach
 * these as static methods of Intents.
 */
@file:JvmName("Intents")

package com.squareup.intents

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import com.squareup.util.TaskLock

fun Context.showLocationSettings() {
  showSettingsPage(this, android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
}

fun Context.showDateAndTimeSettings() {
  showSettingsPage(this, android.provider.Settings.ACTION_DATE_SETTINGS)
}

fun Context.isIntentAvailable(
  intent: Intent
): Boolean {
  return intent.isIntentAvailable(packageManager)
}

fun Context.hasLinkableAppToUri(
  uri: Uri?
): Boolean {
  return isIntentAvailable(Intent(Intent.ACTION_VIEW, uri))
}

/**
 * `true` if an activity can handle this intent; a single match must be exported.
 */
fun Intent.isIntentAvailable(
  packageManager: PackageManager
): Boolean {
  val resolveInfos = packageManager.queryIntentActivities(
      this, PackageManager.MATCH_DEFAULT_ONLY)
  // A single match counts only if exported, so one unexported match gives false. Two or more
  // matches give true whatever their export flags, and none gives false.
  return when {
    resolveInfos.size == 1 -> {
      resolveInfos[0].activityInfo.exported
    }
    resolveInfos.isNotEmpty() -> {
      true
    }
    else -> {
      false
    }
  }
}

fun Context.getGooglePlayIntent(): Intent {
  val packageName = applicationInfo.packageName
  return getGooglePlayIntent(packageName)
}

fun getGooglePlayIntent(packageName: String): Intent {
  // The market scheme opens this package's listing in an installed store app.
  return Intent(Intent.ACTION_VIEW,
      Uri.parse("market://details?id=$packageName"))
}

/**
 * Returns the package set on the intent if it is not empty, otherwise the package of its
 * component, or `null` if neither is set.
 */
fun getPackageName(intent: Intent): String? =
    intent.`package`?.takeUnless(String::isEmpty)
        ?: intent.component?.packageName

fun Context.getAppSettingsIntent(): Intent {
  // NEW_TASK is needed because the caller may be a non-activity context.
  return Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
      .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
}

fun createFilter(vararg actions: String): IntentFilter {
  return IntentFilter()
      .apply {
        for (action in actions) addAction(action)
      }
}

fun createForegroundIntent(action: String): Intent {
  return Intent(action)
      .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
}

private fun showSettingsPage(
  context: Context,
  action: String
) {
  // If no activity handles the specific action, the general settings screen opens instead.
  val intent = Intent(action).takeIf { context.isIntentAvailable(it) }
      ?: Intent(android.provider.Settings.ACTION_SETTINGS)
  // Outside task lock mode, settings open as a separate document.
  if (!TaskLock.isInTaskLockMode(context)) {
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
  }
  context.startActivity(intent)
}
