package com.squareup.ui

import android.app.Activity

/** Handles a back press that no screen of the main activity took. */
interface MainActivityBackHandler {
  fun onMainActivityBackPressed(activity: Activity)
}
