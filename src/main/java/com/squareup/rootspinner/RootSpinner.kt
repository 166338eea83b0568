package com.squareup.rootspinner

import android.view.View

/** A spinner over the whole main container, for waits that block every screen. */
interface RootSpinner {
  /** Puts the spinner over [rootView], the container's root. */
  fun setup(rootView: View)

  fun show()

  fun hide()
}
