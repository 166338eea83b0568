package com.squareup.ui.blueprint.mosaic

import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * UI model version of the Blueprint API, renders a [ConstraintLayout].
 *
 * @param extendHorizontally If true, extends the blueprint horizontally to fill its parent.
 * Otherwise wraps its content horizontally.
 * @param extendVertically If true, extends the blueprint vertically to fill its parent.
 * Otherwise wraps its content vertically.
 */
fun <P : Any> UiModelContext<P>.blueprint(
  extendHorizontally: Boolean = true,
  extendVertically: Boolean = true,
  style: BlueprintStyle = BlueprintStyle(),
  block: BlueprintUiModel<P>.() -> Unit
) {
  // The locals call runs before block, so block is built with this context's locals already in
  // place.
  val blueprintRoot = BlueprintUiModel(
    params = createParams(),
    extendHorizontally = extendHorizontally,
    extendVertically = extendVertically,
    style = style
  )
    .locals(locals)
    .apply { block() }
  // The root is added only after block has filled it, so the parent receives it complete.
  add(blueprintRoot)
}
