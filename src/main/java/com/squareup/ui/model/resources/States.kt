package com.squareup.ui.model.resources

/**
 * Constants to be used as state lists for defining StateDependent lists.
 */
object States {
  /**
   * Negated so StateDependent reads it as "state_enabled absent", not as a separate state.
   */
  const val DISABLED = -android.R.attr.state_enabled
  const val PRESSED = android.R.attr.state_pressed
  const val HOVERED = android.R.attr.state_hovered
  const val FOCUSED = android.R.attr.state_focused
  const val CHECKED = android.R.attr.state_checked
  const val ENABLED = android.R.attr.state_enabled
}
