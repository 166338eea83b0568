/*
 * Feeds a RecyclerView from a RewardWrapper list that setItems replaces wholesale; each row is a
 * full-width SmartLineRow.
 */
package com.squareup.loyalty.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.ui.account.view.SmartLineRow

/** The reward tiers as rows: the tier's name and its button's caption; a tier the customer can afford applies on a tap. */
class RewardAdapter : RecyclerView.Adapter<ViewHolder>() {
  private var items: List<RewardWrapper> = emptyList()

  fun setItems(items: List<RewardWrapper>) {
    this.items = items
    // Every row is redrawn, because the new list is not compared with the old one.
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = items.size

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder = ViewHolder(SmartLineRow(parent.context).apply {
    layoutParams = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )
  })

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int
  ) {
    val item = items[position]
    // The cast holds because onCreateViewHolder only creates SmartLineRow item views.
    val row = holder.itemView as SmartLineRow
    row.setTitleText(item.title)
    row.setValueText(item.buttonCaption)
    val type = item.type
    row.isEnabled = type is RewardWrapper.Type.Clickable
    // Rows of AppliedToCart and Disabled type get a null listener, so a recycled row that was once
    // Clickable does not keep its old tap action.
    row.setOnClickListener(if (type is RewardWrapper.Type.Clickable) {
      { type.onClick() }
    } else null)
  }
}
