/*
 * Animates the title with two moving copies: one is interpolated from the collapsed title toward a
 * transparent expanded title, and the other from a transparent collapsed title toward the expanded
 * one, so each fades while it travels. setupPaint builds all four cached texts and must run before
 * draw, which only interpolates and draws them.
 */
package com.squareup.ui.market.ui.views.textfield.transitions

import android.graphics.Canvas
import android.graphics.RectF
import android.text.TextPaint
import com.squareup.ui.market.ui.extensions.configureOptimalTextFlagsSubpixel
import com.squareup.ui.market.ui.extensions.toTransparent
import com.squareup.ui.market.ui.views.textfield.LaidoutText
import com.squareup.ui.market.ui.views.textfield.TitlePlugin

/**
 * Combination of Crossfade + Travelling transition.
 */
class AlphaTravellingTitleTransition : TitlePlugin.TitleTransition {

  private lateinit var travellingCollapsedText: LaidoutText
  private lateinit var travellingExpandedText: LaidoutText

  private lateinit var transparentCollapsedLaidoutText: LaidoutText
  private lateinit var transparentExpandedLaidoutText: LaidoutText

  /**
   * Builds a new paint with this paint's typeface, size and transparent color and leaves the
   * receiver unchanged, so the transparent endpoints keep the original text metrics.
   */
  fun TextPaint.toTransparent(): TextPaint = TextPaint().apply {
    configureOptimalTextFlagsSubpixel()
    typeface = this@toTransparent.typeface
    textSize = this@toTransparent.textSize
    color = this@toTransparent.color.toTransparent()
  }

  override fun setupPaint(collapsedText: LaidoutText, expandedText: LaidoutText) {
    transparentCollapsedLaidoutText =
      collapsedText.copy(paint = collapsedText.paint.toTransparent())
    transparentExpandedLaidoutText =
      expandedText.copy(paint = expandedText.paint.toTransparent())

    // Both travelling copies get new RectF objects so that interpolation does not write into the
    // rectangle that expandedText holds.
    travellingCollapsedText = expandedText.copy(
      paint = collapsedText.paint.toTransparent(),
      rect = RectF()
    )
    travellingExpandedText = expandedText.copy(
      paint = expandedText.paint.toTransparent(),
      rect = RectF()
    )
  }

  override fun draw(
    canvas: Canvas,
    fraction: Float,
    collapsedText: LaidoutText,
    expandedText: LaidoutText
  ) {
    // Fade out -> travelling
    travellingCollapsedText.interpolate(fraction, collapsedText, transparentExpandedLaidoutText)
    travellingExpandedText.interpolate(fraction, transparentCollapsedLaidoutText, expandedText)

    travellingExpandedText.drawText(canvas)
    travellingCollapsedText.drawText(canvas)
  }
}
