package com.squareup.ui.mosaic.core

import android.view.View
import com.squareup.ui.model.resources.TextModel

/**
 * Accessibility actions on a [View]; text is evaluated with the view's context.
 */
class AccessibilityController(
  private val view: View,
) {
  fun announceForAccessibility(message: TextModel<CharSequence>) {
    // Evaluated on every call, so each announcement re-resolves its text.
    view.announceForAccessibility(message.evaluate(view.context))
  }
}
