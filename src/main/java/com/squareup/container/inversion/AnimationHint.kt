package com.squareup.container.inversion

import com.squareup.workflow1.ui.ViewEnvironmentKey

/**
 * [ViewEnvironmentKey] value telling containers whether to [animate] screen transitions.
 * Defaults to animating.
 */
class AnimationHint(val animate: Boolean) {
  /**
   * Containers animate transitions unless an environment supplies AnimationHint(false).
   */
  companion object : ViewEnvironmentKey<AnimationHint>(AnimationHint::class) {
    override val default = AnimationHint(true)
  }
}
