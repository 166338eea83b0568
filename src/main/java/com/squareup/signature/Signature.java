/*
 * Holds a drawn signature as one list of timed points per stroke, together with the width, height
 * and color of the canvas it was drawn on. scaled makes a copy stretched to a new canvas by
 * multiplying each coordinate. encode writes the whole signature as one JSON object, and decode
 * reads that same shape back. The glyphs list is package-visible and mutable, so the renderer in
 * this package adds and clears strokes on it directly.
 */
package com.squareup.signature;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A signature: its strokes (glyphs) of timed points on a canvas of a given size and color. */
public final class Signature {
  public static final class Point {
    public final float x;
    public final float y;
    public final long time;

    public Point(float x, float y, long time) {
      this.x = x;
      this.y = y;
      this.time = time;
    }
  }

  public final int width;
  public final int height;
  public final int color;
  /**
   * Each inner list is one stroke, in the order its points were drawn; the outer list is final and
   * is only added to or cleared.
   */
  final List<List<Point>> glyphs = new ArrayList<>();

  public Signature(int width, int height, int color) {
    this.width = width;
    this.height = height;
    this.color = color;
  }

  /** This signature's strokes stretched onto a canvas of the given size. */
  Signature scaled(int newWidth, int newHeight, int newColor) {
    Signature scaled = new Signature(newWidth, newHeight, newColor);
    // A zero source size keeps the factor at 1 instead of dividing by zero. For example, going
    // from 200 to 400 wide gives sx 2, so x 10 becomes 20; times are copied unchanged.
    float sx = width == 0 ? 1f : (float) newWidth / width;
    float sy = height == 0 ? 1f : (float) newHeight / height;
    for (List<Point> glyph : glyphs) {
      List<Point> points = new ArrayList<>(glyph.size());
      for (Point p : glyph) points.add(new Point(p.x * sx, p.y * sy, p.time));
      scaled.glyphs.add(points);
    }
    return scaled;
  }

  /** The JSON sent with the tender: {"width", "height", "color", "glyphs": [[[x, y, t], ...], ...]}. */
  public String encode() {
    try {
      JSONArray glyphsJson = new JSONArray();
      for (List<Point> glyph : glyphs) {
        JSONArray points = new JSONArray();
        for (Point p : glyph) {
          // Coordinates are widened to double for the JSON array, and decode narrows them back to
          // float.
          points.put(new JSONArray().put((double) p.x).put((double) p.y).put(p.time));
        }
        glyphsJson.put(points);
      }
      return new JSONObject().put("width", width)
          .put("height", height)
          .put("color", color)
          .put("glyphs", glyphsJson)
          .toString();
    } catch (JSONException e) {
      // org.json rejects NaN or infinite numbers with a JSONException, which reaches callers as
      // this unchecked exception.
      throw new IllegalStateException(e);
    }
  }

  public static Signature decode(String json) {
    try {
      JSONObject object = new JSONObject(json);
      Signature signature =
          new Signature(object.getInt("width"), object.getInt("height"), object.getInt("color"));
      JSONArray glyphsJson = object.getJSONArray("glyphs");
      for (int i = 0; i < glyphsJson.length(); i++) {
        JSONArray points = glyphsJson.getJSONArray(i);
        List<Point> glyph = new ArrayList<>(points.length());
        for (int j = 0; j < points.length(); j++) {
          JSONArray p = points.getJSONArray(j);
          // Each point must be an array holding x, y and time; a shorter array or a non-number
          // raises JSONException, rethrown below as IllegalArgumentException.
          glyph.add(new Point((float) p.getDouble(0), (float) p.getDouble(1), p.getLong(2)));
        }
        signature.glyphs.add(glyph);
      }
      return signature;
    } catch (JSONException e) {
      throw new IllegalArgumentException("Not a signature: " + json, e);
    }
  }
}
