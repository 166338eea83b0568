/*
 * Draws a header over the top of a recycler for the group of its first visible row. The spec only
 * stores two lambdas. The extension it builds adds itself as an item decoration. On every draw it
 * maps the top row to its group, fetches or builds that group's header view, then measures it to
 * the recycler's width, lays it out at the origin and draws it.
 */
package com.squareup.noho.dsl

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import shadow.com.squareup.cycler.Extension
import shadow.com.squareup.cycler.ExtensionSpec
import shadow.com.squareup.cycler.Recycler
import shadow.com.squareup.cycler.RecyclerData

/**
 * Draws the header of the topmost row's group over the top of a recycler: rows are grouped by
 * [groupBy], and each group's header view is made once by [create].
 */
class StickyHeadersSpec<I : Any, H : Any> : ExtensionSpec<I> {
  /**
   * Both defaults throw, so groupBy and create must be called before any row is drawn.
   */
  internal var groupOf: (I) -> H = { error("groupBy was not called") }
  internal var headerOf: (Context, H) -> View = { _, _ -> error("create was not called") }

  fun groupBy(block: (I) -> H) {
    groupOf = block
  }

  fun create(block: (Context, H) -> View) {
    headerOf = block
  }

  override fun create(): Extension<I> = StickyHeadersExtension(this)
}

private class StickyHeadersExtension<I : Any, H : Any>(
  private val spec: StickyHeadersSpec<I, H>
) : RecyclerView.ItemDecoration(), Extension<I> {
  override lateinit var data: RecyclerData<I>
  /**
   * One view per distinct group (by equals), kept for the extension's life, so create runs once
   * per group.
   */
  private val headers = mutableMapOf<H, View>()

  override fun attach(recycler: Recycler<I>) {
    recycler.view.addItemDecoration(this)
  }

  override fun onDrawOver(
    canvas: Canvas,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val top = parent.getChildAt(0) ?: return
    val position = parent.getChildAdapterPosition(top)
    // Skips a child that is not bound to an adapter row or lies past the current data.
    if (position == RecyclerView.NO_POSITION || position >= data.data.size) return
    val group = spec.groupOf(data.data[position])
    val header = headers.getOrPut(group) { spec.headerOf(parent.context, group) }
    header.measure(
        MeasureSpec.makeMeasureSpec(parent.width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
    )
    header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    header.draw(canvas)
  }
}
