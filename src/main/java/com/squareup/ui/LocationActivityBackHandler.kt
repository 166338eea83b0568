package com.squareup.ui

import android.app.Activity

/** What back does in [LocationActivity], where the app waits for the device's location. */
interface LocationActivityBackHandler {
  fun onLocationActivityBackPressed(activity: Activity)

  /** Back gives up on the location: the activity ends canceled. */
  class CancelActivityOnBackPressed : LocationActivityBackHandler {
    override fun onLocationActivityBackPressed(activity: Activity) {
      activity.setResult(Activity.RESULT_CANCELED)
      activity.finish()
    }
  }
}
