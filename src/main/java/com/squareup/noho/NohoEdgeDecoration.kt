package com.squareup.noho

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.squareup.sdk.reader.api.R

/**
 * Draws noho edges, [width] wide in [color], inside the rows of a recycler view: the [Edges] of
 * each row come from the [edgeProvider], and its divider padding insets the edges along it.
 */
class NohoEdgeDecoration(
  private val width: Int,
  @ColorInt color: Int,
  private val edgeProvider: EdgeProvider
) : RecyclerView.ItemDecoration() {

  /** Hairline edges, on the sides each row's view holder asks for with [ShowsEdges]. */
  constructor(resources: Resources) : this(
    resources.getDimensionPixelSize(R.dimen.noho_divider_hairline),
    @Suppress("DEPRECATION") resources.getColor(R.color.noho_divider_hairline),
    ViewHolderEdges
  )

  /** A view holder that tells which edges of its row are drawn. */
  interface ShowsEdges {
    @Edges val edges: Int
  }

  interface EdgeProvider {
    /** The edges of the row at [position], whose holder is [vh] when it is bound. */
    @Edges fun edges(
      vh: RecyclerView.ViewHolder?,
      position: Int
    ): Int

    /** Sets [padding] to the insets of the edges of the row of [vh]. */
    fun dividerPadding(
      vh: RecyclerView.ViewHolder,
      padding: Rect
    )
  }

  private object ViewHolderEdges : EdgeProvider {
    override fun edges(
      vh: RecyclerView.ViewHolder?,
      position: Int
    ): Int = (vh as? ShowsEdges)?.edges ?: 0

    override fun dividerPadding(
      vh: RecyclerView.ViewHolder,
      padding: Rect
    ) {
      padding.set(0, 0, 0, 0)
    }
  }

  private val paint = Paint().apply { this.color = color }
  private val padding = Rect()

  override fun onDraw(
    canvas: Canvas,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)
      val holder = parent.getChildViewHolder(child)
      val edges = edgeProvider.edges(holder, holder.adapterPosition)
      if (edges == 0) continue
      edgeProvider.dividerPadding(holder, padding)

      val left = child.left + child.translationX
      val top = child.top + child.translationY
      val right = child.right + child.translationX
      val bottom = child.bottom + child.translationY
      paint.alpha = (child.alpha * 255).toInt()

      if (Edges.hasEdge(edges, Edges.TOP)) {
        canvas.drawRect(left + padding.left, top, right - padding.right, top + width, paint)
      }
      if (Edges.hasEdge(edges, Edges.BOTTOM)) {
        canvas.drawRect(left + padding.left, bottom - width, right - padding.right, bottom, paint)
      }
      if (Edges.hasEdge(edges, Edges.LEFT)) {
        canvas.drawRect(left, top + padding.top, left + width, bottom - padding.bottom, paint)
      }
      if (Edges.hasEdge(edges, Edges.RIGHT)) {
        canvas.drawRect(right - width, top + padding.top, right, bottom - padding.bottom, paint)
      }
    }
  }
}
