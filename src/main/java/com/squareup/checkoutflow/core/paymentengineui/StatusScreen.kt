/*
 * Models a status layer with title and glyph text, an optional subtitle and glyph message, and a
 * state that is processing, processed, or an error with a glyph and an optional action.
 */
package com.squareup.checkoutflow.core.paymentengineui

import com.squareup.glyph.GlyphTypeface
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

data class StatusScreen(
  val state: StatusScreenState,
  val title: TextModel<CharSequence>,
  val subtitle: TextModel<CharSequence>?,
  val glyphTitle: TextModel<CharSequence>,
  val glyphMessage: TextModel<CharSequence>?
) : LayerRendering {
  sealed class StatusScreenState {
    object Processing : StatusScreenState()
    object Processed : StatusScreenState()
    data class Error(
      val errorStateAction: ErrorStateAction,
      val glyph: GlyphTypeface.Glyph
    ) : StatusScreenState() {

      sealed class ErrorStateAction {
        object NoErrorStateAction : ErrorStateAction()
        /**
         * Data class equality compares the action lambda by reference, so two instances built with
         * separate lambdas are never equal.
         */
        data class HasErrorStateAction(
          val title: TextModel<String>,
          val action: () -> Unit
        ) : ErrorStateAction()
      }
    }
  }
}
