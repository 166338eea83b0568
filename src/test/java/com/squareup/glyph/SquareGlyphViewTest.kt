/*
 * Inflates the glyph view from its layout under Robolectric, sets a glyph, and measures it with no
 * size limit. It then checks which drawable the view shows and how many pixels it measures. A font
 * glyph is expected as a GlyphDrawable in the chosen colour at 64dp square. A card glyph is
 * expected as some other kind of drawable, 24dp wide.
 */
package com.squareup.glyph

import android.view.LayoutInflater
import android.view.View.MeasureSpec
import org.robolectric.RuntimeEnvironment
import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.sdk.reader.api.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shadow.com.squareup.Card

@RunWith(RobolectricTestRunner::class)
class SquareGlyphViewTest {
  private val context = RuntimeEnvironment.getApplication()
  /**
   * Converts dp to pixels for the size checks; at density 2, 64dp is expected as Math.round(128.0)
   * = 128 pixels.
   */
  private val density = context.resources.displayMetrics.density

  private fun inflate() = LayoutInflater.from(context)
    .inflate(R.layout.checkout_glyph_view, null) as SquareGlyphView

  private fun SquareGlyphView.measureUnbounded() {
    // UNSPECIFIED with size 0 puts no limit on either axis, so the measured size is whatever the
    // view asks for itself.
    val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
    measure(spec, spec)
  }

  @Test fun showsAFontGlyphAtItsSizeInTheColorSet() {
    val view = inflate()
    view.glyph = Glyph.CIRCLE_CHECK
    view.setGlyphColorRes(R.color.marin_orange)
    view.measureUnbounded()

    val drawable = view.drawable as GlyphDrawable
    assertEquals(Glyph.CIRCLE_CHECK, drawable.glyph)
    assertEquals(context.getColor(R.color.marin_orange), drawable.color)
    assertEquals(Math.round(64 * density), view.measuredWidth)
    assertEquals(Math.round(64 * density), view.measuredHeight)
  }

  @Test fun showsADrawableGlyphAtItsSize() {
    val view = inflate()
    // Passes whatever Glyph.pinCard gives for the Visa brand, and then expects the view's glyph to
    // read back as CARD_VISA.
    view.setGlyph(Glyph.pinCard(Card.Brand.VISA))
    view.measureUnbounded()

    assertEquals(Glyph.CARD_VISA, view.glyph)
    assertTrue(view.drawable !is GlyphDrawable)
    assertEquals(Math.round(24 * density), view.measuredWidth)
  }
}
