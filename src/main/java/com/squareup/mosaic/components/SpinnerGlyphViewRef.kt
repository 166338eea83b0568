/*
 * Creates and updates a MarinSpinnerGlyph view from a SpinnerGlyphUiModel. createView inflates a
 * dark or light layout and applies the model's state, and doBind applies the state again on each
 * later bind to the same view. canUpdateTo refuses reuse when isDark changes, so the framework
 * builds a fresh view instead.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.view.View
import com.squareup.marin.widgets.MarinSpinnerGlyph
import com.squareup.mosaic.components.SpinnerGlyphState.FAILURE
import com.squareup.mosaic.components.SpinnerGlyphState.SPINNING
import com.squareup.mosaic.components.SpinnerGlyphState.SUCCESS
import com.squareup.sdk.reader.api.R
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef

internal class SpinnerGlyphViewRef(
  context: Context
) : StandardViewRef<SpinnerGlyphUiModel<*>, MarinSpinnerGlyph>(context) {

  override val children: Sequence<ViewRef<*, *>>
    get() = emptySequence()

  /**
   * The dark or light look is fixed by the layout inflated in createView, so a change in isDark
   * cannot be applied in place; returning false makes the view be recreated.
   */
  override fun canUpdateTo(
    currentModel: SpinnerGlyphUiModel<*>,
    newModel: SpinnerGlyphUiModel<*>
  ): Boolean = super.canUpdateTo(currentModel, newModel) && currentModel.isDark == newModel.isDark

  override fun createView(
    context: Context,
    model: SpinnerGlyphUiModel<*>
  ): MarinSpinnerGlyph {
    val spinnerGlyph = View.inflate(
        context, if (model.isDark) R.layout.marin_spinner_glyph_dark else R.layout.marin_spinner_glyph_light,
        null
      )
      as MarinSpinnerGlyph
    setSpinnerGlyphState(spinnerGlyph, model.spinnerGlyphState, model.animateTransitions)
    return spinnerGlyph
  }

  override fun doBind(
    oldModel: SpinnerGlyphUiModel<*>?,
    newModel: SpinnerGlyphUiModel<*>
  ) {
    super.doBind(oldModel, newModel)
    // Runs on every bind, so the glyph follows each new model's state; with animateTransitions
    // true, success or failure is animated rather than set at once.
    setSpinnerGlyphState(androidView, newModel.spinnerGlyphState, newModel.animateTransitions)
  }

  private fun setSpinnerGlyphState(
    spinnerGlyph: MarinSpinnerGlyph,
    spinnerGlyphState: SpinnerGlyphState,
    animateTransitions: Boolean
  ) {
    when (spinnerGlyphState) {
      // SPINNING calls reset whatever animateTransitions is.
      SPINNING -> {
        spinnerGlyph.reset()
      }

      SUCCESS -> {
        if (animateTransitions) {
          spinnerGlyph.transitionToSuccess()
        } else {
          spinnerGlyph.setToSuccess()
        }
      }

      FAILURE -> {
        if (animateTransitions) {
          spinnerGlyph.transitionToFailure()
        } else {
          spinnerGlyph.setToFailure()
        }
      }

      else -> {}
    }
  }
}
