/*
 * Lets a RecyclerView show a SmartLineRow as a row that NohoEdgeDecoration draws edges for, using
 * a fixed edges value.
 */
package com.squareup.loyalty.ui

import androidx.recyclerview.widget.RecyclerView
import com.squareup.noho.NohoEdgeDecoration
import com.squareup.ui.account.view.SmartLineRow

/**
 * ViewHolder wrapping a [SmartLineRow] that shows edges.
 */
class ViewHolder(itemView: SmartLineRow) : RecyclerView.ViewHolder(itemView),
    NohoEdgeDecoration.ShowsEdges {
  override val edges: Int = 10
}
