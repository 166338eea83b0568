/*
 * Singleton tip runner whose run ignores the root view and shows no tips.
 */
package com.squareup.tutorialv2

import android.view.View

object NoopTutorialTipRunner : TutorialTipRunner {
  override fun run(rootView: View) {
  }
}
