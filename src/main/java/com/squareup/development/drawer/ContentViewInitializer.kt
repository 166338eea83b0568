/*
 * Installs a view as an activity's content; the two-argument form delegates to the three-argument
 * one with null layout params.
 */
package com.squareup.development.drawer

import android.app.Activity
import android.view.View
import android.view.ViewGroup

interface ContentViewInitializer {
  fun setActivityContentView(
    activity: Activity,
    view: View
  ) {
    setActivityContentView(activity, view, null)
  }

  fun setActivityContentView(
    activity: Activity,
    view: View,
    layoutParams: ViewGroup.LayoutParams? = null
  )
}
