package com.squareup.util

import android.graphics.LinearGradient
import android.graphics.Shader
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

object Gradients {
  /**
   * A linear gradient across a [width] by [height] box, running at [angle] degrees
   * counter-clockwise from left-to-right, through the box's center and reaching its corners.
   */
  @JvmStatic fun createLinearGradientFromAngle(
    angle: Double,
    width: Int,
    height: Int,
    colors: IntArray,
    locations: FloatArray?
  ): LinearGradient {
    val radians = Math.toRadians(angle)
    val dx = cos(radians)
    // Screen y grows downwards, so a positive angle goes up.
    val dy = -sin(radians)
    // Half the length of the box's projection on the gradient's direction.
    val halfLength = (abs(width * dx) + abs(height * dy)) / 2
    val centerX = width / 2.0
    val centerY = height / 2.0
    return LinearGradient(
        (centerX - dx * halfLength).toFloat(),
        (centerY - dy * halfLength).toFloat(),
        (centerX + dx * halfLength).toFloat(),
        (centerY + dy * halfLength).toFloat(),
        colors,
        locations,
        Shader.TileMode.CLAMP
    )
  }
}
