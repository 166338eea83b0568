package com.squareup.ui.crm.flow

/**
 * Where the customer screens were opened from and what for: choosing a customer for a sale,
 * invoice, estimate or appointment, or viewing a customer, in the Customers applet or one added
 * to one of those.
 */
enum class CrmScopeType {
  ADD_CUSTOMER_TO_APPOINTMENT,
  ADD_CUSTOMER_TO_ESTIMATE,
  ADD_CUSTOMER_TO_INVOICE,
  ADD_CUSTOMER_TO_SALE_IN_RETAIL_HOME_APPLET,
  ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET,
  ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET_NO_REFUND,
  ADD_CUSTOMER_TO_SALE_IN_TRANSACTION,
  ADD_CUSTOMER_TO_SALE_IN_TRANSACTION_NO_REFUND,
  ADD_CUSTOMER_TO_SALE_POST_TRANSACTION,
  CREATE_CUSTOMER_FOR_INVOICE,
  VIEW_CUSTOMER_ADDED_TO_APPOINTMENT,
  VIEW_CUSTOMER_ADDED_TO_ESTIMATE_EDIT_ESTIMATE,
  VIEW_CUSTOMER_ADDED_TO_INVOICE_EDIT_INVOICE,
  VIEW_CUSTOMER_ADDED_TO_INVOICE_IN_DETAIL,
  VIEW_CUSTOMER_ADDED_TO_SALE_IN_SPLIT_TICKET,
  VIEW_CUSTOMER_ADDED_TO_SALE_IN_SPLIT_TICKET_NO_REFUND,
  VIEW_CUSTOMER_ADDED_TO_SALE_IN_TRANSACTION,
  VIEW_CUSTOMER_ADDED_TO_SALE_IN_TRANSACTION_NO_REFUND,
  VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION,
  VIEW_CUSTOMER_PROFILE_IN_APPLET,
  VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD,
  VIEW_CUSTOMER_PROFILE_IN_ORDER_HUB,
  VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET,
  X2_ADD_CUSTOMER_TO_SALE_POST_TRANSACTION,
  X2_VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION
}

/** The type as an int for a parcel; -1 for none. Read back with [toCrmScopeType]. */
fun CrmScopeType?.toInt(): Int = this?.ordinal ?: -1

fun Int.toCrmScopeType(): CrmScopeType? = if (this < 0) null else CrmScopeType.values()[this]

/** Whether the customer is chosen for, or viewed in, an invoice. */
fun isInvoicePath(type: CrmScopeType?): Boolean = when (type) {
  CrmScopeType.ADD_CUSTOMER_TO_INVOICE,
  CrmScopeType.CREATE_CUSTOMER_FOR_INVOICE,
  CrmScopeType.VIEW_CUSTOMER_ADDED_TO_INVOICE_EDIT_INVOICE,
  CrmScopeType.VIEW_CUSTOMER_ADDED_TO_INVOICE_IN_DETAIL -> true
  else -> false
}

/** Whether the customer is viewed in the Customers applet. */
fun inCustomersApplet(type: CrmScopeType?): Boolean =
  type == CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET ||
      type == CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD
