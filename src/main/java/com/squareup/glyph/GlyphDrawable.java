/*
 * Turns a font glyph into a Drawable. The constructor fixes the pixel size and sets up both
 * paints, and draw rescales the character, and its ring if it has one, to the current bounds on
 * every call. setColor, setAlpha and setColorFilter each change both paints and then ask for a
 * redraw, so ring and character stay alike.
 */
package com.squareup.glyph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.annotation.ColorInt;

/**
 * Draws a character glyph of {@link GlyphTypeface} in one color, centred in its bounds, at the
 * glyph's size (its intrinsic size); a circled glyph gets a ring around the character.
 */
public final class GlyphDrawable extends Drawable {
  private final GlyphTypeface.Glyph glyph;
  private final int size;
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Rect textBounds = new Rect();

  public GlyphDrawable(Context context, GlyphTypeface.Glyph glyph, @ColorInt int color) {
    // A glyph with character 0 is drawn from a drawable resource, not the font, so it is refused
    // here.
    if (glyph.character == 0) {
      throw new IllegalArgumentException(glyph + " is drawn from a drawable, not the glyph font");
    }
    this.glyph = glyph;
    // Converts dp to whole pixels: a 24 dp glyph at density 2.75 becomes 66 px.
    this.size = Math.round(glyph.sizeDp * context.getResources().getDisplayMetrics().density);
    textPaint.setTypeface(GlyphTypeface.getTypeface(context));
    textPaint.setTextAlign(Paint.Align.CENTER);
    ringPaint.setStyle(Paint.Style.STROKE);
    setColor(color);
  }

  public GlyphTypeface.Glyph getGlyph() {
    return glyph;
  }

  public void setColor(@ColorInt int color) {
    textPaint.setColor(color);
    ringPaint.setColor(color);
    invalidateSelf();
  }

  @ColorInt public int getColor() {
    return textPaint.getColor();
  }

  @Override public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    // The shorter side sets the scale, so the glyph stays round and centred when the bounds are
    // not square.
    float side = Math.min(bounds.width(), bounds.height());
    if (side <= 0) return;
    float cx = bounds.exactCenterX();
    float cy = bounds.exactCenterY();
    if (glyph.circled) {
      // The stroke is 1/16 of the side, and the radius loses half a stroke so the ring's outer
      // edge meets the bounds. For side 64 the stroke is 4 and the radius 30.
      float stroke = side / 16f;
      ringPaint.setStrokeWidth(stroke);
      canvas.drawCircle(cx, cy, (side - stroke) / 2f, ringPaint);
      textPaint.setTextSize(side / 2f);
    } else {
      textPaint.setTextSize(side * 0.85f);
    }
    String text = String.valueOf(glyph.character);
    textPaint.getTextBounds(text, 0, 1, textBounds);
    // drawText places the baseline at y. Subtracting the measured centre of the glyph's ink puts
    // that centre on cy.
    canvas.drawText(text, cx, cy - textBounds.exactCenterY(), textPaint);
  }

  @Override public int getIntrinsicWidth() {
    return size;
  }

  @Override public int getIntrinsicHeight() {
    return size;
  }

  @Override public void setAlpha(int alpha) {
    textPaint.setAlpha(alpha);
    ringPaint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override public void setColorFilter(ColorFilter colorFilter) {
    textPaint.setColorFilter(colorFilter);
    ringPaint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
