/*
 * Shows customer-list rows in a RecyclerView, where each BaseCustomerListItem decides its own row
 * kind. getItemViewType returns the item's ordinal, onCreateViewHolder maps that number to one of
 * five holders, and onBindViewHolder hands the item to that holder's bind.
 */
package com.squareup.ui.crm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.rows.CustomerUnitRow

class SimpleCustomerListAdapter : RecyclerView.Adapter<BaseCustomerListViewHolder>() {
  /**
   * Assigning a new list redraws every row through notifyDataSetChanged, with no diffing or change
   * animations.
   */
  var items: List<BaseCustomerListItem> = emptyList()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BaseCustomerListViewHolder {
    // These numbers must match the ordinals that getItemViewType reads from the items. For
    // example, an item with ordinal 1 gets a CustomerUnitRow, and any value above 4 throws.
    return when (viewType) {
      0 -> BaseCustomerListViewHolder.HeaderViewHolder(inflate(parent, R.layout.crm_customer_list_header_row))
      1 -> BaseCustomerListViewHolder.ContactViewHolder(CustomerUnitRow(parent.context))
      2 -> BaseCustomerListViewHolder.LoadingViewHolder(inflate(parent, R.layout.crm_customer_list_loading_row))
      3 -> BaseCustomerListViewHolder.CreateCustomerViewHolder(inflate(parent, R.layout.crm_choose_customer_list_create_customer_row))
      4 -> BaseCustomerListViewHolder.ErrorViewHolder(inflate(parent, R.layout.crm_customer_list_error_row))
      else -> throw IllegalStateException("Unexpected row type")
    }
  }

  private fun inflate(
    parent: ViewGroup,
    res: Int
  ): View {
    // Passing parent with attachToRoot false gives the row layout params from the parent while
    // leaving RecyclerView to attach the view itself.
    return LayoutInflater.from(parent.context).inflate(res, parent, false)
  }

  override fun getItemViewType(position: Int): Int {
    return items[position].ordinal
  }

  override fun onBindViewHolder(
    holder: BaseCustomerListViewHolder,
    position: Int
  ) {
    holder.bind(items[position])
  }

  override fun getItemCount(): Int {
    return items.size
  }
}
