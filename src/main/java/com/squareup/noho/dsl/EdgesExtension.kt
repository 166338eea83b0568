/*
 * Draws edges around recycler rows by adding one item decoration when attached. attach reads
 * padding, edge width and edge color from the theme styles, then hands the decoration a Provider.
 * For each position, the Provider looks up the EdgesExtensionRowSpec attached to the matching row
 * spec or extra-item spec. Rows without one fall back to the spec's default edges and padding.
 */
package com.squareup.noho.dsl

import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.noho.NohoEdgeDecoration
import com.squareup.sdk.reader.api.R
import shadow.com.squareup.cycler.Extension
import shadow.com.squareup.cycler.Recycler
import shadow.com.squareup.cycler.RecyclerData

/**
 * Adds edges around [EdgesExtensionRowSpec]s.
 */
class EdgesExtension<I : Any>(
  private val spec: EdgesExtensionSpec<I>
) : Extension<I> {
  /**
   * The inner Provider reads this on every query, so it must be assigned before the decoration
   * asks for edges or padding.
   */
  override lateinit var data: RecyclerData<I>

  override fun attach(recycler: Recycler<I>) {
    // With a null attribute set, only the spec's default style attribute and style resource supply
    // values.
    val array = recycler.view.context.obtainStyledAttributes(
        null,
        R.styleable.NohoRecyclerEdges,
        spec.defStyleAttr,
        spec.defStyleRes
    )
    val decoration: NohoEdgeDecoration = try {
      val defaultPadding = Rect(
          array.getDimensionPixelSize(R.styleable.NohoRecyclerEdges_android_paddingLeft, 0),
          array.getDimensionPixelSize(R.styleable.NohoRecyclerEdges_android_paddingTop, 0),
          array.getDimensionPixelSize(R.styleable.NohoRecyclerEdges_android_paddingRight, 0),
          array.getDimensionPixelSize(R.styleable.NohoRecyclerEdges_android_paddingBottom, 0)
      )
      val hairlineColor =
        ContextCompat.getColor(recycler.view.context, R.color.noho_divider_hairline)
      // If the attributes are missing, the edge width falls back to 1 pixel and the color to the
      // hairline divider color.
      NohoEdgeDecoration(
          array.getDimensionPixelSize(R.styleable.NohoRecyclerEdges_sqEdgeWidth, 1),
          array.getColor(R.styleable.NohoRecyclerEdges_sqEdgeColor, hairlineColor),
          Provider(spec.default, defaultPadding)
      )
    } finally {
      // The array is recycled in finally, so it is released even if building the decoration
      // throws.
      array.recycle()
    }

    recycler.view.addItemDecoration(decoration)
  }

  inner class Provider(
    private val defaultEdges: Int,
    private val defaultPadding: Rect
  ) : NohoEdgeDecoration.EdgeProvider {
    /**
     * Returns defaultEdges when the position has no EdgesExtensionRowSpec, which includes the
     * extra-item index when there is no extra item.
     */
    override fun edges(
      vh: RecyclerView.ViewHolder?,
      position: Int
    ): Int {
      // Row spec extension of the extra item or of the data row at this position.
      val rowSpec: EdgesExtensionRowSpec<*> = when {
        // The extra-item index is checked before the data range. first throws
        // NoSuchElementException when no spec matches the item.
        position == data.extraItemIndex -> if (data.hasExtraItem) {
          val extraItem = data.extraItem!!
          data.config.extraItemSpecs.first { it.matches(extraItem) }
              .extensions[EdgesExtensionRowSpec::class.java] as EdgesExtensionRowSpec<*>?
        } else {
          null
        }
        position in data.data.indices -> {
          val item = data.data[position]
          data.config.rowSpecs.first { it.matches(item) }
              .extensions[EdgesExtensionRowSpec::class.java] as EdgesExtensionRowSpec<*>?
        }
        else -> null
      } ?: return defaultEdges

      return when {
        position == data.extraItemIndex -> if (data.hasExtraItem) {
          rowSpec.edgesFor(position, data.extraItem!!)
        } else {
          0
        }
        position in data.data.indices -> rowSpec.edgesFor(position, data.data[position])
        else -> 0
      }
    }

    override fun dividerPadding(
      vh: RecyclerView.ViewHolder,
      padding: Rect
    ) {
      // Uses the holder's adapter position with the same extra-item-first lookup as edges.
      val position = vh.adapterPosition
      val extension: EdgesExtensionRowSpec<*>? = when {
        position == data.extraItemIndex -> if (data.hasExtraItem) {
          val extraItem = data.extraItem!!
          data.config.extraItemSpecs.first { it.matches(extraItem) }
              .extensions[EdgesExtensionRowSpec::class.java] as EdgesExtensionRowSpec<*>?
        } else {
          null
        }
        position in data.data.indices -> {
          val item = data.data[position]
          data.config.rowSpecs.first { it.matches(item) }
              .extensions[EdgesExtensionRowSpec::class.java] as EdgesExtensionRowSpec<*>?
        }
        else -> null
      }
      // Writes into the caller's Rect, copying defaultPadding when the row has no extension.
      padding.set(
          extension?.padding(vh.itemView.context, defaultPadding)
              ?: defaultPadding
      )
    }
  }
}
