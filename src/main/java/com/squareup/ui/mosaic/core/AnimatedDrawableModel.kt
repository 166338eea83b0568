package com.squareup.ui.mosaic.core

import android.content.Context
import android.provider.Settings

/**
 * An AnimatedVectorDrawable by default just runs once, not infinitely.
 * To loop it forever, set [infiniteRepeat] to true.
 */
fun DrawableModelContext.animated(
  id: Int,
  running: Boolean = true,
  infiniteRepeat: Boolean = false
) = add(Animated.Model(id, running, infiniteRepeat))

/**
 * Shared by the whole process and never cleared, so later changes to the animator scale are not
 * seen.
 */
private var animationsAreDisabledCache: Boolean? = null

/**
 * Checks whether animations should be disabled by polling for the special global
 * animator_duration_scale flag. The first result is cached.
 */
internal fun Context.animationsAreDisabled(): Boolean {
  val cached = animationsAreDisabledCache
  return if (cached != null) {
    cached
  } else {
    // A missing setting reads as 1, meaning animations stay on. Zero or below means off.
    val durationScale =
      Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
    (durationScale <= 0f).also { animationsAreDisabledCache = it }
  }
}
