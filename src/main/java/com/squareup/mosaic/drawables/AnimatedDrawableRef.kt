/*
 * Builds and rebinds an animated vector drawable, which can restart itself each time it finishes.
 * createDrawable makes the restart callback before the drawable exists, and doBind later clears
 * callbacks and registers it again as the loop flag changes.
 */
package com.squareup.mosaic.drawables

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.squareup.ui.mosaic.core.DrawableRef

class AnimatedDrawableRef(
  val context: Context
) : DrawableRef<AnimatedDrawableModel, AnimatedVectorDrawableCompat>() {
  private lateinit var animationCallback: AnimationCallbackLooper
  override fun createDrawable(model: AnimatedDrawableModel): AnimatedVectorDrawableCompat {
    // doBind reads this lateinit field, so it must be set here first or reading it throws.
    animationCallback = AnimationCallbackLooper(context.mainLooper)
    return checkNotNull(AnimatedVectorDrawableCompat.create(context, model.drawableId)).apply {
      if (model.loopAnimation) {
        registerAnimationCallback(animationCallback)
      }
      // Starts once, so without the callback the animation plays a single time.
      start()
    }
  }

  override fun doBind(
    oldModel: AnimatedDrawableModel?,
    newModel: AnimatedDrawableModel
  ) {
    super.doBind(oldModel, newModel)
    // Clearing first keeps rebinds from stacking duplicate callbacks, and a model with looping off
    // ends up with none.
    drawable.clearAnimationCallbacks()
    if (newModel.loopAnimation) {
      drawable.registerAnimationCallback(animationCallback)
    }
  }

  override fun canUpdateTo(
    currentModel: AnimatedDrawableModel,
    newModel: AnimatedDrawableModel
  ): Boolean {
    // Returns false when the ids differ, for example 5 and 6, while models that differ only in
    // loopAnimation pass.
    return currentModel.drawableId == newModel.drawableId
  }

  /** Restarts the animation on the main looper each time it ends. */
  private class AnimationCallbackLooper(val mainLooper: Looper) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable) {
      super.onAnimationEnd(drawable)
      // Posts the restart as a later looper message instead of starting inside the end callback,
      // so the current end dispatch finishes first.
      Handler(mainLooper).post {
        (drawable as Animatable).start()
      }
    }
  }
}
