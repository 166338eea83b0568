/*
 * Play Store launcher with empty lifecycle hooks that reports no store installed and launches
 * nothing.
 */
package com.squareup.intents

import android.app.Activity
import javax.inject.Inject

class NoPlayStoreLauncher @Inject constructor() : PlayStoreLauncher {

  override fun onCreate(activity: Activity) {
  }

  override fun onDestroy(activity: Activity) {
  }

  override fun isPlayStoreInstalled(): Boolean = false

  override fun launchPlayStore(): Boolean = false
}
