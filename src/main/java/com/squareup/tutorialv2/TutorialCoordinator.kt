package com.squareup.tutorialv2

import android.view.View
import shadow.com.squareup.coordinators.Coordinator

/** Binds the tutorial bar and shows the running tutorial over [setRootView]'s view. */
abstract class TutorialCoordinator : Coordinator() {
  abstract fun setRootView(rootView: View)
}
