/*
 * Draws hairline edges for a ConstraintLayout and for each of its children, with thickness and
 * color taken from style attributes. Children are forced onto DividerConstraintLayoutParams, which
 * carry an edges value and an inset flag read from layout attributes. One EdgePainter is shared by
 * both draw passes. onDraw sets it to the layout's own edges before super.onDraw. dispatchDraw
 * runs after the children have drawn and reconfigures the painter for each visible child, so child
 * edges land on top of the children.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.sdk.reader.api.R

/**
 * A [ConstraintLayout] that supports drawing its own and its children's hairline edges.
 *
 * Two layout attributes are read for children:
 *
 * layout_edges - defines which edges of the children should be drawn.
 * layout_insetEdges - defines whether the edges should be horizontally inset by the child padding.
 */
open class NohoConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.nohoConstraintLayoutStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val edgePainter: EdgePainter
    private val selfEdges: Int

    init {
        setWillNotDraw(false) // onDraw paints this layout's own edges

        // Falls back to the hairline dimension and color resources when the style leaves
        // sqEdgeWidth or sqEdgeColor unset. The layout's own edges default to 0.
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.NohoConstraintLayout,
            defStyleAttr, R.style.Widget_Noho_ConstraintLayout
        )
        val thickness = array.getDimensionPixelSize(
            R.styleable.NohoConstraintLayout_sqEdgeWidth, resources
                .getDimensionPixelSize(R.dimen.noho_divider_hairline)
        )
        val color = array.getColor(
            R.styleable.NohoConstraintLayout_sqEdgeColor,
            resources.getColor(R.color.noho_divider_hairline)
        )
        edgePainter = EdgePainter(this, thickness, color)
        selfEdges = array.getInt(R.styleable.NohoConstraintLayout_layout_edges, 0)
        array.recycle()
    }

    /**
     * Rejecting other params makes ViewGroup convert them through generateLayoutParams when a
     * child is added, which the cast in dispatchDraw relies on.
     */
    override fun checkLayoutParams(params: ViewGroup.LayoutParams): Boolean {
        return params is DividerConstraintLayoutParams
    }

    override fun generateDefaultLayoutParams() =
            DividerConstraintLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet) =
            DividerConstraintLayoutParams(context, attrs)

    override fun generateLayoutParams(params: ViewGroup.LayoutParams) =
            DividerConstraintLayoutParams(params)

    /**
     * Runs after the children have drawn, so their edges are painted on top of them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val childCount = this.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Gone and invisible children get no edges.
                if (child.visibility == View.VISIBLE) {
                    val layoutParams = child.layoutParams as DividerConstraintLayoutParams
                    edgePainter.edges = layoutParams.edges
                    // With insetEdges set, the edge is shortened by the child's left and right
                    // padding. Otherwise the insets are reset to 0, so padding from the previous
                    // child does not carry over on the shared painter.
                    if (layoutParams.insetEdges) {
                        edgePainter.setHorizontalInsets(child.paddingLeft, child.paddingRight)
                    } else {
                        edgePainter.setHorizontalInsets(0, 0)
                    }
                    edgePainter.drawChildEdges(canvas, child)
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The painter is shared with dispatchDraw, so the layout's own edges are set right before
        // drawing and cleared afterwards.
        edgePainter.edges = selfEdges
        edgePainter.drawEdges(canvas)
        edgePainter.clearEdges()

        super.onDraw(canvas)
    }

    open class DividerConstraintLayoutParams : ConstraintLayout.LayoutParams {
        var edges: Int = 0
        internal var insetEdges: Boolean = true

        /**
         * Attributes left out give 0 edges and insetEdges true, the same defaults as the size-only
         * constructors.
         */
        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.NohoConstraintLayout)
            edges = array.getInt(R.styleable.NohoConstraintLayout_layout_edges, 0)
            insetEdges = array.getBoolean(
                R.styleable.NohoConstraintLayout_layout_insetEdges, true
            )
            array.recycle()
        }

        constructor(width: Int, height: Int) : super(width, height) {
            edges = 0
            insetEdges = true
        }

        constructor(width: Int, height: Int, edgesToPaint: Int) : super(width, height) {
            edges = edgesToPaint
            insetEdges = true
        }

        constructor(
            width: Int,
            height: Int,
            edgesToPaint: Int,
            insetEdges: Boolean
        ) : super(width, height) {
            edges = edgesToPaint
            this.insetEdges = insetEdges
        }

        /**
         * Only the ConstraintLayout fields are taken from source; edges start at 0 and insetEdges
         * at true.
         */
        constructor(source: ViewGroup.LayoutParams) : super(source) {
            edges = 0
            insetEdges = true
        }
    }
}
