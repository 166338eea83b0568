package com.squareup.opentickets

import android.view.View

/** Shows a spinner over [view] while open tickets saved offline are still being synced. */
interface UnsyncedOpenTicketsSpinner {
  fun setUpSpinner(view: View)
}
