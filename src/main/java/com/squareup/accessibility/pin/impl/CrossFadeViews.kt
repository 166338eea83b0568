package com.squareup.accessibility.pin.impl

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.IntRange
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.sdk.reader.api.R
import com.squareup.util.Views

/**
 * ConstraintLayout that adds child views that can be set to be be a certain percentage "visible" or
 * "active".
 */
@SuppressLint("ViewConstructor")
internal class CrossFadeViews(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
  private lateinit var frames: List<ImageView>

  /**
   * Inflates screens as crossfadable frames and adds them to this layout. Every frame starts
   * fully transparent.
   */
  fun assemble(drawableIds: List<Int>) {
    // Each inflate attaches to this layout, so every call adds another full set of frames.
    frames = drawableIds.map { drawable ->
      val root = Views.inflate(R.layout.tutorial_screen_image, this, true) as ViewGroup
      val believeImLocal = root.findViewById<ImageView>(R.id.tutorial_screen_image_view_template)
      // Renaming the template id keeps it from matching again, so the next lookup finds the frame
      // just inflated.
      believeImLocal.id = generateViewId()
      believeImLocal.setImageResource(drawable)
      believeImLocal.alpha = 0F
      return@map believeImLocal
    }
  }

  /**
   * Sets the inflated screens to be a percentage visible. Sets another inflated screen to be
   * inversely visible.
   */
  fun fade(@IntRange(from = 0) frame: Int, fadeBy: Float) {
    check(frame <= frames.size)
    // Values outside 0..1 throw IllegalStateException.
    check(fadeBy in 0.0..1.0)

    // For frame 1 and fadeBy 0.25, frame 1 gets alpha 0.75 and frame 2 gets 0.25; the last frame
    // has no successor to fade in.
    frames[frame].alpha = 1F - fadeBy
    if (frame < frames.size - 1) frames[frame + 1].alpha = fadeBy
  }
}
