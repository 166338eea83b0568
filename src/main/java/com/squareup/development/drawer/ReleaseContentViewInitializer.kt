/*
 * Release implementation that sets the view on the activity's window and passes layout params only
 * when they are given.
 */
package com.squareup.development.drawer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject

class ReleaseContentViewInitializer @Inject constructor() : ContentViewInitializer {
  override fun setActivityContentView(
    activity: Activity,
    view: View,
    layoutParams: ViewGroup.LayoutParams?
  ) {
    // Null params take the one-argument overload rather than being passed through as null.
    if (layoutParams != null) {
      activity.window.setContentView(
          view,
          layoutParams
      )
    } else {
      activity.window.setContentView(view)
    }
  }
}
