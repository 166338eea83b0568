package com.squareup.util

import android.app.Activity
import androidx.annotation.StringRes

/** Opens web pages in the device's browser, from the activity it was handed. */
interface BrowserLauncher {
  fun takeActivity(activity: Activity?)

  fun dropActivity(activity: Activity?)

  fun launchBrowser(url: String)

  fun launchBrowser(@StringRes urlRes: Int)
}
