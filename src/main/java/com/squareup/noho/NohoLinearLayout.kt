/*
 * Draws divider edges around a LinearLayout and its visible children with one shared EdgePainter.
 * The layout's own edges come from its style and are drawn in onDraw, beneath the children. Each
 * child's edges and inset choice come from its DividerLinearLayoutParams and are drawn in
 * dispatchDraw, after the children. Because the one painter is reused, its edges and insets are
 * overwritten before every draw call, so no child's settings carry over to the next.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.squareup.sdk.reader.api.R

open class NohoLinearLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = R.attr.nohoLinearLayoutStyle
) : LinearLayout(context, attrs, defStyleAttr) {

  private val edgePainter: EdgePainter
  @Edges private var selfEdges: Int = 0

  init {
    // ViewGroups skip onDraw by default, so this flag must be cleared for the layout's own edges
    // to be drawn.
    setWillNotDraw(false)

    val a = context.obtainStyledAttributes(
        attrs, R.styleable.NohoLinearLayout, defStyleAttr, R.style.Widget_Noho_LinearLayout)

    val edgeWidth = a.getDimensionPixelSize(R.styleable.NohoLinearLayout_sqEdgeWidth, -1)
    val edgeColor = a.getColor(R.styleable.NohoLinearLayout_sqEdgeColor, -1)
    // Kept in a field because dispatchDraw leaves the last child's edges in the shared painter, so
    // onDraw must set these again each frame.
    selfEdges = a.getInt(R.styleable.NohoLinearLayout_layout_edges, 0)

    a.recycle()

    val res = resources
    // -1 means unset, so fall back to the hairline divider defaults.
    edgePainter = EdgePainter(this,
        if (edgeWidth == -1) res.getDimensionPixelSize(R.dimen.noho_divider_hairline) else edgeWidth,
        if (edgeColor == -1) res.getColor(R.color.noho_divider_hairline) else edgeColor)
  }

  override fun checkLayoutParams(params: ViewGroup.LayoutParams): Boolean {
    // Rejecting other types makes ViewGroup convert them through generateLayoutParams(params),
    // which keeps the cast in dispatchDraw from failing.
    return params is DividerLinearLayoutParams
  }

  override fun generateDefaultLayoutParams(): LayoutParams {
    return DividerLinearLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
    return DividerLinearLayoutParams(context, attrs)
  }

  override fun generateLayoutParams(params: ViewGroup.LayoutParams): LayoutParams {
    return DividerLinearLayoutParams(params)
  }

  override fun dispatchDraw(canvas: Canvas) {
    super.dispatchDraw(canvas)
    // Draw the children's edges.
    val childCount = childCount
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      if (child.visibility == View.VISIBLE) {
        // Each child's edges may be different.
        val lp = child.layoutParams as DividerLinearLayoutParams
        edgePainter.edges = lp.edges

        if (lp.insetEdges) {
          // Use child padding for edge insets
          edgePainter.setHorizontalInsets(child.paddingLeft, child.paddingRight)
        } else {
          // Reset explicitly, since otherwise the previous child's padding insets would stay in
          // the shared painter.
          edgePainter.setHorizontalInsets(0, 0)
        }
        edgePainter.drawChildEdges(canvas, child)
      }
    }
  }

  public override fun onDraw(canvas: Canvas) {
    // Draw the layouts edges.
    edgePainter.edges = selfEdges
    edgePainter.drawEdges(canvas)
    edgePainter.clearEdges()

    super.onDraw(canvas)
  }

  open class DividerLinearLayoutParams : LinearLayout.LayoutParams {
    @Edges var edges: Int = 0
    internal var insetEdges: Boolean = true

    /**
     * Unset attributes fall back to no edges and to insetting by the child's padding.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
      val a = context.obtainStyledAttributes(attrs, R.styleable.NohoLinearLayout)
      edges = a.getInt(R.styleable.NohoLinearLayout_layout_edges, 0)
      insetEdges = a.getBoolean(R.styleable.NohoLinearLayout_layout_insetEdges, true)
      a.recycle()
    }

    @JvmOverloads constructor(
      width: Int,
      height: Int,
      @Edges edges: Int = 0,
      insetEdges: Boolean = true
    ) : super(width, height) {
      this.edges = edges
      this.insetEdges = insetEdges
    }

    /**
     * edges and insetEdges keep their defaults of 0 and true here, whatever type source is.
     */
    constructor(source: ViewGroup.LayoutParams) : super(source)

    @JvmOverloads constructor(
      width: Int,
      height: Int,
      weight: Float,
      @Edges edges: Int = 0,
      insetEdges: Boolean = true
    ) : super(width, height, weight) {
      this.edges = edges
      this.insetEdges = insetEdges
    }
  }
}
