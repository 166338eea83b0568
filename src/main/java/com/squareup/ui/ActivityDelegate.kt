package com.squareup.ui

import android.app.Activity

/** Told when the main activity is created and destroyed. */
interface ActivityDelegate {
  fun onCreate(activity: Activity)

  fun onDestroy(activity: Activity)
}
