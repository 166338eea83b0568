/*
 * Activity-lifecycle delegate that checks for and launches the Play Store.
 */
package com.squareup.intents

import com.squareup.ui.ActivityDelegate

interface PlayStoreLauncher : ActivityDelegate {

  fun isPlayStoreInstalled(): Boolean

  fun launchPlayStore(): Boolean
}
