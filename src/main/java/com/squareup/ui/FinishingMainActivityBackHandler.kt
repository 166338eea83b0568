package com.squareup.ui

import android.app.Activity
import javax.inject.Inject

/** A back press that no screen took leaves the main activity, as a plain activity does. */
class FinishingMainActivityBackHandler @Inject constructor() : MainActivityBackHandler {
  override fun onMainActivityBackPressed(activity: Activity) = activity.finishAfterTransition()
}
