/*
 * Lists the three states a spinner glyph model can ask for.
 */
package com.squareup.mosaic.components

enum class SpinnerGlyphState {
  SPINNING,
  SUCCESS,
  FAILURE,
}
