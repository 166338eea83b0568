package com.squareup.container.inversion

/**
 * Screen model for [ScrimContainer], wraps one rendering and specifies whether it should be
 * shown [dimmed].
 */
class ScrimContainerScreen<out T : Any>(
  val wrapped: T,
  val dimmed: Boolean
)
