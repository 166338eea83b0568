package com.squareup.ui

import android.app.Activity

/** Hands out the activity of the current scope. */
interface ActivityProvider {
  val activity: Activity
}
