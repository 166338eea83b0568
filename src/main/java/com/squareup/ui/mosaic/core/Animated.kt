/*
 * Builds animated vector drawables from a model that gives the resource id and whether to run and
 * loop. Ref loads the drawable. It starts it once, wraps it in RepeatingDrawable to loop, or
 * leaves it stopped. RepeatingDrawable starts and stops the animation as its visibility changes,
 * and Repeater restarts it each time it ends.
 */
package com.squareup.ui.mosaic.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.squareup.ui.mosaic.drawables.DrawableWrapper
import java.lang.ref.WeakReference

object Animated {
  data class Model(
    val id: Int,
    val running: Boolean,
    val infiniteRepeat: Boolean
  ) : DrawableModel() {
    override fun createDrawableRef(context: Context): DrawableRef<*, *> = Ref(context)
  }

  /**
   * Loads an Animated Vector Drawable and, if asked, keeps the animation loop running.
   */
  class Ref(
    val context: Context
  ) : ImmutableDrawableRef<Model, Drawable>() {
    override fun createDrawable(model: Model): Drawable =
      AnimatedVectorDrawableCompat.create(context.applicationContext, model.id)!!.let {
        // The animation runs only when the model asks for it and the system animator duration
        // scale is above zero; otherwise the drawable is returned stopped.
        if (model.running && !context.animationsAreDisabled()) {
          if (model.infiniteRepeat) {
            RepeatingDrawable(it)
          } else {
            it.start()
            it
          }
        } else {
          it
        }
      }

    /**
     * Simple animation callback that restarts animation again after it
     * ends. A drawable that still reports running is restarted on the next
     * main-thread pass.
     */
    private class Repeater(animated: AnimatedVectorDrawableCompat) :
      Animatable2Compat.AnimationCallback() {
      /**
       * The callback holds the drawable only weakly, so it does not by itself keep the drawable
       * alive.
       */
      private val reference = WeakReference(animated)
      private val handler = Handler(Looper.getMainLooper())
      override fun onAnimationEnd(drawable: Drawable) {
        reference.get()?.let {
          if (it.isRunning) {
            handler.post {
              it.start()
            }
          } else {
            it.start()
          }
        }
      }
    }

    private class RepeatingDrawable(
      val animated: AnimatedVectorDrawableCompat
    ) : DrawableWrapper(animated) {
      private var running = false
      private val callback = Repeater(animated)
      override fun setVisible(
        visible: Boolean,
        restart: Boolean
      ): Boolean {
        // Becoming visible, or a restart request, registers the callback and starts the animation;
        // hiding unregisters it and stops. The running flag keeps repeated calls from registering
        // twice.
        val shouldRun = visible || restart
        if (shouldRun && !running) {
          running = true
          animated.registerAnimationCallback(callback)
          animated.start()
        } else if (!shouldRun && running) {
          running = false
          animated.unregisterAnimationCallback(callback)
          animated.stop()
        }
        return super.setVisible(visible, restart)
      }
    }
  }
}
