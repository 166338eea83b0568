package com.squareup.rootview

import android.view.View

/** Told when the activity's root view is built and when it leaves its window. */
interface RootViewBinder {
  fun onAttached(view: View)

  fun onDetached(view: View)
}
