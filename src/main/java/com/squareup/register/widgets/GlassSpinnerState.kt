package com.squareup.register.widgets

import androidx.annotation.StringRes

/**
 * Whether the glass spinner shows, and if so whether it waits [GlassSpinner.DEBOUNCE_MS] first
 * (a short wait never shows it) and which message it carries (0 for none).
 */
data class GlassSpinnerState(
  val showSpinner: Boolean,
  val debounced: Boolean = false,
  @StringRes val messageId: Int = 0
) {
  companion object Factory {
    @JvmStatic fun showDebouncedSpinner(show: Boolean): GlassSpinnerState =
      GlassSpinnerState(showSpinner = show, debounced = true)

    @JvmStatic fun showSpinner(@StringRes messageId: Int): GlassSpinnerState =
      GlassSpinnerState(showSpinner = true, messageId = messageId)

    @JvmStatic fun hideSpinner(): GlassSpinnerState = GlassSpinnerState(showSpinner = false)
  }
}
