package com.squareup.opentickets

import android.view.View

/** For apps without open tickets: there is never anything to sync, so no spinner. */
object NoOpUnsyncedOpenTicketsSpinner : UnsyncedOpenTicketsSpinner {
  override fun setUpSpinner(view: View) = Unit
}
