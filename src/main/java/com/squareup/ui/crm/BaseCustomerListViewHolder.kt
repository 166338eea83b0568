/*
 * Each holder casts the item it receives to its own item class, so the adapter must pair holders
 * and items of the same ordinal; a mismatch throws ClassCastException.
 */
package com.squareup.ui.crm

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.ui.crm.rows.CustomerUnitRow

/** Holds a row of the customer list and shows a [BaseCustomerListItem] of its kind in it. */
sealed class BaseCustomerListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  abstract fun bind(item: BaseCustomerListItem)

  /**
   * The row view itself must be a TextView.
   */
  class HeaderViewHolder(view: View) : BaseCustomerListViewHolder(view) {
    override fun bind(item: BaseCustomerListItem) {
      (itemView as TextView).text = (item as BaseCustomerListItem.HeaderItem).text
    }
  }

  class ContactViewHolder(private val row: CustomerUnitRow) : BaseCustomerListViewHolder(row) {
    override fun bind(item: BaseCustomerListItem) {
      val contact = item as BaseCustomerListItem.ContactItem
      row.setViewData(contact.viewData)
      // The listener is set on every bind, so a recycled row replaces the previous listener and
      // runs the current item's callback.
      row.setOnClickListener { contact.onClick() }
    }
  }

  /**
   * Has nothing to bind, and the same holds for ErrorViewHolder.
   */
  class LoadingViewHolder(view: View) : BaseCustomerListViewHolder(view) {
    override fun bind(item: BaseCustomerListItem) = Unit
  }

  class CreateCustomerViewHolder(view: View) : BaseCustomerListViewHolder(view) {
    override fun bind(item: BaseCustomerListItem) {
      val create = item as BaseCustomerListItem.CreateCustomerItem
      (itemView as TextView).text = create.label
      // The listener is replaced on each bind, as in ContactViewHolder.
      itemView.setOnClickListener { create.onClick() }
    }
  }

  class ErrorViewHolder(view: View) : BaseCustomerListViewHolder(view) {
    override fun bind(item: BaseCustomerListItem) = Unit
  }
}
