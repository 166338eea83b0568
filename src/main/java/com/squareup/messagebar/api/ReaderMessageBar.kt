package com.squareup.messagebar.api

import android.view.ViewGroup

/** The bar at the top of the main container that tells the seller about the card readers. */
interface ReaderMessageBar {
  /** Adds the bar's view to [container]. */
  fun inflateInto(container: ViewGroup)
}
