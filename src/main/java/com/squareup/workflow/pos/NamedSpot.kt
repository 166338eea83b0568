package com.squareup.workflow.pos

import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots

/** Names the implementation classes of common workflow spots. */
enum class NamedSpot(val spot: Spot?) {
  /** Any [Screen] can use this to abstain from giving a preference to the container. */
  UNSPECIFIED(null),
  /**
   * Each entry wraps the Spots constant of the same name; only UNSPECIFIED carries null.
   */
  RIGHT_STABLE_ACTION_BAR(Spots.RIGHT_STABLE_ACTION_BAR),
  RIGHT(Spots.RIGHT),
  BELOW(Spots.BELOW),
  HERE(Spots.HERE),
  HERE_CROSS_FADE(Spots.HERE_CROSS_FADE),
  GROW_OVER(Spots.GROW_OVER)
}
