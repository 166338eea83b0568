/*
 * Coordinator that ignores the root view it is handed and attaches nothing.
 */
package com.squareup.tutorialv2

import android.view.View
import javax.inject.Inject

class NoopTutorialCoordinator @Inject constructor() : TutorialCoordinator() {

  override fun setRootView(rootView: View) = Unit
}
