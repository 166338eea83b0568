/*
 * Describes a spinner glyph: its state, whether to animate between states, and dark styling. It
 * defaults to spinning, no animation and dark. SpinnerGlyphViewRef builds the view.
 */
package com.squareup.mosaic.components

import android.content.Context
import com.squareup.marin.widgets.MarinSpinnerGlyph
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef

/**
 * A spinner glyph view.
 */
data class SpinnerGlyphUiModel<P : Any>(
  override val params: P,
  var spinnerGlyphState: SpinnerGlyphState = SpinnerGlyphState.SPINNING,
  var animateTransitions: Boolean = false,
  var isDark: Boolean = true
) : StandardUiModel<MarinSpinnerGlyph, P>() {
  override fun createViewRef(context: Context): ViewRef<*, *> = SpinnerGlyphViewRef(context)
}
