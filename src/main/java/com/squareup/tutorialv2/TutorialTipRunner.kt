package com.squareup.tutorialv2

import android.view.View

/** Shows tutorial tips over a screen's view. */
interface TutorialTipRunner {
  fun run(rootView: View)
}
