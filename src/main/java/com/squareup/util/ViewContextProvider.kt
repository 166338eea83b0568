package com.squareup.util

import android.app.Application
import android.content.Context

/**
 * Returns the wrapped view context if available.
 */
val Application.viewContext: Context get() {
  // Falls back to the Application when it is not a ViewContextProvider or the provider returns
  // null.
  return (this as? ViewContextProvider)?.getViewContext() ?: this
}

/** An application that hands out a context wrapped for views (with the theme, density, ...). */
interface ViewContextProvider {
  fun getViewContext(): Context?
}
