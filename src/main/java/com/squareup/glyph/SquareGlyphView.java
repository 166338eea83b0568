package com.squareup.glyph;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import com.squareup.sdk.reader.api.R;

/**
 * An image view that shows a {@link GlyphTypeface.Glyph} at the glyph's size: a font character in
 * the glyph color (dark gray until one is set), or the glyph's drawable. Any other drawable may be
 * shown in its place through {@link #setImageDrawable}.
 */
public class SquareGlyphView extends ImageView {
  private GlyphTypeface.Glyph glyph;
  @ColorInt private int glyphColor;

  public SquareGlyphView(Context context) {
    this(context, null);
  }

  public SquareGlyphView(Context context, AttributeSet attrs) {
    super(context, attrs);
    glyphColor = context.getColor(R.color.marin_dark_gray);
    setScaleType(ScaleType.CENTER_INSIDE);
  }

  public GlyphTypeface.Glyph getGlyph() {
    return glyph;
  }

  public void setGlyph(GlyphTypeface.Glyph glyph) {
    this.glyph = glyph;
    if (glyph == null) {
      setImageDrawable(null);
    } else if (glyph.character != 0) {
      setImageDrawable(new GlyphDrawable(getContext(), glyph, glyphColor));
    } else {
      Drawable drawable = getContext().getDrawable(glyph.drawableRes).mutate();
      int size = Math.round(glyph.sizeDp * getResources().getDisplayMetrics().density);
      setImageDrawable(new SizedDrawable(drawable, size));
    }
  }

  @ColorInt public int getGlyphColor() {
    return glyphColor;
  }

  public void setGlyphColor(@ColorInt int color) {
    glyphColor = color;
    Drawable drawable = getDrawable();
    if (drawable instanceof GlyphDrawable) {
      ((GlyphDrawable) drawable).setColor(color);
    }
  }

  public void setGlyphColorRes(@ColorRes int colorRes) {
    setGlyphColor(getContext().getColor(colorRes));
  }

  /** A drawable glyph's image, reporting the glyph's size as its own. */
  private static final class SizedDrawable extends android.graphics.drawable.InsetDrawable {
    private final int size;

    SizedDrawable(Drawable drawable, int size) {
      super(drawable, 0);
      this.size = size;
    }

    @Override public int getIntrinsicWidth() {
      return size;
    }

    @Override public int getIntrinsicHeight() {
      return size;
    }
  }
}
