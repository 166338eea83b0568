package com.squareup.signature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/** Draws a {@link Signature}'s strokes onto a bitmap as they are made. */
public final class SignatureRenderer {
  public enum SignatureState {
    CLEAR, STARTED_SIGNING, SIGNED
  }

  public interface BitmapProvider {
    Bitmap createSignatureBitmap(int width, int height);
  }

  private final Signature signature;
  private final float strokeWidth;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /** Area drawn since the last invalidateCurrentGlyph, in view coordinates. */
  private final RectF dirty = new RectF();
  private Bitmap bitmap;
  private Canvas canvas;
  private List<Signature.Point> currentGlyph;
  private boolean finishing;

  public SignatureRenderer(Signature signature, float strokeWidth) {
    this.signature = signature;
    this.strokeWidth = strokeWidth;
    paint.setStrokeWidth(strokeWidth);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeJoin(Paint.Join.ROUND);
  }

  public static SignatureRenderer decode(String json, float strokeWidth) {
    return new SignatureRenderer(Signature.decode(json), strokeWidth);
  }

  /**
   * The renderer for a canvas of the given size: this one if it already fits (given a bitmap if it
   * has none), else one with the strokes scaled to the new size.
   */
  public static SignatureRenderer convertIfNecessary(SignatureRenderer renderer, int width,
      int height, float strokeWidth, int color, BitmapProvider bitmapProvider) {
    Signature old = renderer.signature;
    boolean fits = old.width == width && old.height == height && old.color == color
        && renderer.strokeWidth == strokeWidth;
    SignatureRenderer result = fits ? renderer
        : new SignatureRenderer(old.scaled(width, height, color), strokeWidth);
    if (result.bitmap == null || !fits) {
      result.setBitmap(bitmapProvider.createSignatureBitmap(width, height));
    }
    return result;
  }

  public Signature getSignature() {
    return signature;
  }

  public float getStrokeWidth() {
    return strokeWidth;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  /** Draws every stroke made so far onto the given bitmap, which is used from now on. */
  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    canvas = new Canvas(bitmap);
    for (List<Signature.Point> glyph : signature.glyphs) {
      for (int i = 0; i < glyph.size(); i++) drawTo(glyph, i);
    }
  }

  /** Wipes the drawn pixels, keeping the strokes. */
  public void clearBitmap() {
    if (bitmap != null) bitmap.eraseColor(Color.TRANSPARENT);
  }

  /** Drops every stroke. */
  public void clear() {
    signature.glyphs.clear();
    currentGlyph = null;
    finishing = false;
    clearBitmap();
  }

  public boolean hasGlyphs() {
    return !signature.glyphs.isEmpty();
  }

  public void startGlyph() {
    currentGlyph = new ArrayList<>();
    signature.glyphs.add(currentGlyph);
    finishing = false;
  }

  /** Adds a point to the stroke; after {@link #finishGlyph} it is the stroke's last. */
  public void extendGlyph(float x, float y, long time) {
    if (currentGlyph == null) startGlyph();
    currentGlyph.add(new Signature.Point(x, y, time));
    drawTo(currentGlyph, currentGlyph.size() - 1);
    if (finishing) {
      currentGlyph = null;
      finishing = false;
    }
  }

  public void finishGlyph() {
    finishing = true;
  }

  /** Redraws the part of the view the latest points touched. */
  public void invalidateCurrentGlyph(View view) {
    if (dirty.isEmpty()) return;
    view.invalidate((int) Math.floor(dirty.left), (int) Math.floor(dirty.top),
        (int) Math.ceil(dirty.right), (int) Math.ceil(dirty.bottom));
    dirty.setEmpty();
  }

  /** Draws the segment ending at point i of the glyph (a dot for its first point). */
  private void drawTo(List<Signature.Point> glyph, int i) {
    Signature.Point p = glyph.get(i);
    Signature.Point from = i == 0 ? p : glyph.get(i - 1);
    if (canvas != null) {
      if (i == 0) {
        canvas.drawPoint(p.x, p.y, paint);
      } else {
        canvas.drawLine(from.x, from.y, p.x, p.y, paint);
      }
    }
    float pad = strokeWidth;
    RectF segment = new RectF(Math.min(from.x, p.x) - pad, Math.min(from.y, p.y) - pad,
        Math.max(from.x, p.x) + pad, Math.max(from.y, p.y) + pad);
    if (dirty.isEmpty()) dirty.set(segment); else dirty.union(segment);
  }
}
