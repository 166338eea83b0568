/*
 * Holds per-row edge settings for EdgesExtension: a fixed edges bitmask or a function of position
 * and item, plus optional style references for row padding. EdgesExtension calls edgesFor and
 * padding when drawing the row's edges and dividers.
 */
package com.squareup.noho.dsl

import android.content.Context
import android.graphics.Rect
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.squareup.sdk.reader.api.R

/**
 * Configures [EdgesExtension] of a [RecyclerRowSpec]. When included in a RecyclerRow overrides
 * edges provided by the [EdgesExtensionSpec].
 */
class EdgesExtensionRowSpec<S : Any> {
  /** @suppress */
  var edges: Int = 0

  /** @suppress */
  @AttrRes var defStyleAttr: Int = 0

  /** @suppress */
  @StyleRes var defStyleRes: Int = 0

  /**
   * Specify a function that returns a row specific edges bitmask.
   */
  fun edges(block: (position: Int, item: @UnsafeVariance S) -> Int) {
    // Replaces the default lambda, which reads the edges property at call time. After this call,
    // assigning edges has no effect.
    edgesLambda = block
  }

  // internal state.
  private var edgesLambda: (Int, @UnsafeVariance S) -> Int = { _, _ ->
    edges
  }

  /**
   * Cached after the first styled lookup, so later calls ignore a different defaultPadding.
   */
  private var padding: Rect? = null

  internal fun edgesFor(position: Int, item: Any): Int {
    // Because S is erased, this cast does no runtime check here.
    @Suppress("UNCHECKED_CAST")
    item as S
    return edgesLambda(position, item)
  }

  internal fun padding(
    context: Context,
    defaultPadding: Rect
  ): Rect {
    // Styles are read only if a style field is set. For example, a style setting only paddingTop
    // to 8 gives the default left, 8, the default right and the default bottom.
    if (padding == null && (defStyleAttr != 0 || defStyleRes != 0)) {
      val array = context.obtainStyledAttributes(
          null,
          R.styleable.NohoRecyclerEdgesRow,
          defStyleAttr,
          defStyleRes
      )
      try {
        padding = Rect(
            array.getDimensionPixelSize(R.styleable.NohoRecyclerEdgesRow_android_paddingLeft, defaultPadding.left),
            array.getDimensionPixelSize(R.styleable.NohoRecyclerEdgesRow_android_paddingTop, defaultPadding.top),
            array.getDimensionPixelSize(R.styleable.NohoRecyclerEdgesRow_android_paddingRight, defaultPadding.right),
            array.getDimensionPixelSize(R.styleable.NohoRecyclerEdgesRow_android_paddingBottom, defaultPadding.bottom)
        )
      } finally {
        array.recycle()
      }
    }
    return padding ?: defaultPadding
  }
}
