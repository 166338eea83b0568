/*
 * Draws a card's magnetic stripe as a rectangle filled with a 45-degree, three-color gradient, and
 * fades the view when its enabled state changes.
 */
package com.squareup.balance.core.views.cardpreview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import com.squareup.sdk.reader.api.R
import com.squareup.util.Gradients

internal class SquareCardMagStripe @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  /**
   * The paint is lazy, so the shader is built at the first draw, when width and height have been
   * laid out. It is sized only once and is not rebuilt if the view is resized later.
   */
  private val magStripePaint by lazy { magStripePaintFactory() }

  // Changes made through the plain setter are never animated.
  override fun setEnabled(enabled: Boolean) = setEnabled(enabled, animate = false)

  /**
   * The method returns early when the state has not changed, so no fade starts. Otherwise it fades
   * to full alpha when enabled or to 0.4 when disabled, and then stores the new state.
   */
  fun setEnabled(enabled: Boolean, animate: Boolean) {
    if (enabled == isEnabled) return
    fadeCardPreview(if (enabled) 1.0f else 0.4f, animate)
    super.setEnabled(enabled)
  }

  override fun onDraw(canvas: Canvas) {
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), magStripePaint)
  }

  private fun magStripePaintFactory() = Paint().apply {
    isAntiAlias = true
    shader = Gradients.createLinearGradientFromAngle(
      angle = 45.0,
      width = width,
      height = height,
      colors = intArrayOf(
        R.color.magstripe_start.fromResource(),
        R.color.magstripe_center.fromResource(),
        R.color.magstripe_end.fromResource()
      ),
      locations = floatArrayOf(
        0.0f,
        .7433f,
        1.0f
      )
    )
  }

  private fun @receiver:ColorRes Int.fromResource() = resources.getColor(this)
}
