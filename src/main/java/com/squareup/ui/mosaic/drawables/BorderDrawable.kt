/*
 * Wraps another drawable and paints solid bars of a set thickness and color along any chosen
 * subset of its four edges. XML inflation reads the styleable attributes, builds the paint,
 * decodes the edge bit flags into a set, and then loads the wrapped drawable through the custom
 * drawable loader. Each property setter calls invalidateSelf so the next draw shows the change.
 */
package com.squareup.ui.mosaic.drawables

import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.squareup.sdk.reader.api.R
import com.squareup.ui.utils.xml.TagVisitor
import java.util.LinkedHashSet
import org.xmlpull.v1.XmlPullParser

/**
 * Draws a border.
 *
 * Uses custom xml parsing to get custom resource type for android:drawable.
 */
public class BorderDrawable @JvmOverloads constructor(
  delegate: Drawable? = null
) : DrawableWrapper(delegate) {

  /**
   * Each edge owns one distinct bit, so the XML edges attribute can combine them; LEFT with BOTTOM
   * is 1 + 8 = 9.
   */
  public enum class Edge(
    public val flagVal: Int
  ) {
    LEFT(1),
    TOP(2),
    RIGHT(4),
    BOTTOM(8);
  }

  public var edges: Set<BorderDrawable.Edge> = LinkedHashSet()
    set(value) {
      field = value
      invalidateSelf()
    }

  public var thickness: Float = 0f
    set(value) {
      field = value
      invalidateSelf()
    }

  private var paint: Paint = Paint()

  @JvmName("setPaint")
  internal fun setPaint(value: Paint) {
    paint = value
    invalidateSelf()
  }

  public var color: Int
    get() = paint.color
    set(value) {
      paint.color = value
      invalidateSelf()
    }

  override fun draw(canvas: Canvas) {
    // The wrapped drawable is drawn first so the border bars paint over it.
    delegate.draw(canvas)
    val l = bounds.left.toFloat()
    val r = bounds.right.toFloat()
    val b = bounds.bottom.toFloat()
    val t = bounds.top.toFloat()

    // Bars span the full width or height of the bounds, so where two chosen edges meet, the corner
    // square is painted twice.
    if (Edge.TOP in edges) {
      canvas.drawRect(l, t, r, t + thickness, paint)
    }
    if (Edge.BOTTOM in edges) {
      canvas.drawRect(l, b - thickness, r, b, paint)
    }
    if (Edge.LEFT in edges) {
      canvas.drawRect(l, t, l + thickness, b, paint)
    }
    if (Edge.RIGHT in edges) {
      canvas.drawRect(r - thickness, t, r, b, paint)
    }
  }

  override fun inflate(
    resources: Resources,
    parser: XmlPullParser,
    attrs: AttributeSet,
    theme: Resources.Theme?
  ) {
    val tagVisitor = TagVisitor(parser, attrs)
    var drawableId = 0

    // Missing attributes fall back to zero: no thickness, a fully transparent color, no edges, and
    // resource id 0.
    tagVisitor.withStyledAttributes(theme!!, R.styleable.BorderDrawable, 0, 0) {
      drawableId = getResourceId(DRAWABLE_ATTR, 0)
      thickness = getDimension(ATTR_THICKNESS, 0f)
      setPaint(
        Paint().apply {
          color = getColor(ATTR_COLOR, 0)
        }
      )
      edges = getEnumSet<Edge>(ATTR_EDGES)
    }

    val classLoader = tagVisitor.javaClass.classLoader!!
    delegate = resources.getCustomDrawable(classLoader, drawableId, theme)
  }

  /**
   * Decodes the integer flag attribute into edges by testing each edge's bit; a value of 5 yields
   * LEFT and RIGHT, and an absent attribute yields an empty set.
   */
  internal fun <T: Enum<T>> TypedArray.getEnumSet(
    drawEdge: Int
  ): Set<Edge> {
    val retVal = mutableSetOf<Edge>()
    val bitFlag = getInt(drawEdge, 0)
    Edge.values().forEach { value ->
      if (bitFlag and value.flagVal == value.flagVal) {
        retVal.add(value)
      }
    }
    return retVal
  }

  public companion object {
    internal val DRAWABLE_ATTR: Int = R.styleable.BorderDrawable_android_drawable
    internal val ATTR_EDGES: Int = R.styleable.BorderDrawable_sqBorderEdges
    internal val ATTR_COLOR: Int = R.styleable.BorderDrawable_android_color
    internal val ATTR_THICKNESS: Int = R.styleable.BorderDrawable_android_thickness
  }
}
