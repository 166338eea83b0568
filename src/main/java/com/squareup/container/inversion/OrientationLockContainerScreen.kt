package com.squareup.container.inversion

import com.squareup.workflow.pos.Orientation

/**
 * Bundles the [wrapped] rendering with the default orientations for its View on
 * phones and tablets.
 */
data class OrientationLockContainerScreen<W : Any>(
  val wrapped: W,
  val defaultForPhone: Orientation = Orientation.UNLOCKED,
  val defaultForTablet: Orientation = Orientation.UNLOCKED
)
