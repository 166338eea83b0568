package com.squareup.ui.mosaic.core

import kotlin.Unit

/** Model that composes other models. Used with [CompositionViewRef]. */
abstract class CompositionUiModel<P : Any> : UiModel<P>(), LateLocals {
  /**
   * Must be set before the ref generates from this model, or reading it throws.
   */
  override lateinit var locals: Locals
  /**
   * Memory cache for the model-of-models derived from [CompositionViewRef.generate].
   * Set to null to force recomputation.
   */
  internal var computed: UiModel<Unit>? = null
}
