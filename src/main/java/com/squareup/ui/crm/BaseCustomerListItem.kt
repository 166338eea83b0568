package com.squareup.ui.crm

import com.squareup.ui.crm.rows.CustomerUnitRow

/**
 * A row of the customer list. [ordinal] is the row's view type in [SimpleCustomerListAdapter].
 */
sealed class BaseCustomerListItem(val ordinal: Int) {
  class HeaderItem(val text: String) : BaseCustomerListItem(0)

  class ContactItem(
    val viewData: CustomerUnitRow.ViewData,
    val onClick: () -> Unit
  ) : BaseCustomerListItem(1)

  class LoadingItem : BaseCustomerListItem(2)

  class CreateCustomerItem(
    val label: String,
    val onClick: () -> Unit
  ) : BaseCustomerListItem(3)

  class ErrorItem : BaseCustomerListItem(4)
}
