/*
 * Holds at most one drawable model; reading model before any add throws.
 */
package com.squareup.ui.mosaic.core

/**
 * Ensures that only one [DrawableModel] is added via [add].
 */
internal class OneDrawableModelContext : DrawableModelContext {
  private var _model: DrawableModel? = null

  override fun add(model: DrawableModel) {
    // Only the first add succeeds; a later add throws even if the same model is passed again.
    if (_model != null) {
      throw IllegalArgumentException(
        "Cannot add a second drawable to a + ${OneDrawableModelContext::class.java.simpleName}"
      )
    }
    _model = model
  }

  val model: DrawableModel
    get() = _model ?: throw IllegalArgumentException(
      "${OneDrawableModelContext::class.java.simpleName} not initialized"
    )
}
