package com.squareup.accessibility

import android.view.View

/** Keeps personal data out of the accessibility events sent up from a view tree. */
interface AccessibilityScrubberSetup {
  /** Scrubs the events [view] and its descendants send. */
  fun takeView(view: View)
}
