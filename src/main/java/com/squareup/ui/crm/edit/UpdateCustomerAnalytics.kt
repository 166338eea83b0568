/*
 * Turns a CRM scope into an analytics path label and builds the CrmDynamicEvent logged by the
 * create or edit customer flow. The scope-based createEditContactEvent first finds the label
 * through getUpdateCustomerAnalyticsPathType. It then hands off to the string-based overload,
 * which picks the action name from the flow Type and passes the label, action and suffix to
 * CrmDynamicEvent.create. A scope with no mapping throws, so callers must pass a listed scope or
 * null.
 */
package com.squareup.ui.crm.edit

import com.squareup.ui.crm.edit.UpdateCustomerFlow.Type
import com.squareup.ui.crm.flow.CrmScopeType
import com.squareup.ui.crm.flow.CrmScopeType.*
import com.squareup.ui.crm.v2.CrmDynamicEvent
import com.squareup.ui.crm.v2.CrmDynamicEvent.Companion.create

object UpdateCustomerAnalytics {

  /** The name of the event in which the update customer flow is conducted. */
  @JvmStatic
  fun getUpdateCustomerAnalyticsPathType(
    crmScopeType: CrmScopeType?
  ): String {
    // A null scope yields "Customers Applet". Any scope not named in a branch reaches else and
    // throws IllegalArgumentException.
    return when (crmScopeType) {
      null, VIEW_CUSTOMER_PROFILE_IN_APPLET, VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD -> "Customers Applet"
      ADD_CUSTOMER_TO_APPOINTMENT, VIEW_CUSTOMER_ADDED_TO_APPOINTMENT -> "Add to Appointment"
      ADD_CUSTOMER_TO_INVOICE, VIEW_CUSTOMER_ADDED_TO_INVOICE_EDIT_INVOICE, VIEW_CUSTOMER_ADDED_TO_INVOICE_IN_DETAIL, CREATE_CUSTOMER_FOR_INVOICE -> "Add To Invoice"
      // The order hub and retail home applet scopes get the in-cart label too.
      ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET, ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET_NO_REFUND, ADD_CUSTOMER_TO_SALE_IN_TRANSACTION, ADD_CUSTOMER_TO_SALE_IN_TRANSACTION_NO_REFUND, ADD_CUSTOMER_TO_SALE_IN_RETAIL_HOME_APPLET, VIEW_CUSTOMER_ADDED_TO_SALE_IN_SPLIT_TICKET, VIEW_CUSTOMER_ADDED_TO_SALE_IN_SPLIT_TICKET_NO_REFUND, VIEW_CUSTOMER_ADDED_TO_SALE_IN_TRANSACTION, VIEW_CUSTOMER_PROFILE_IN_ORDER_HUB, VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET -> "Add To Sale In Cart"
      ADD_CUSTOMER_TO_SALE_POST_TRANSACTION, VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION, X2_ADD_CUSTOMER_TO_SALE_POST_TRANSACTION, X2_VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION -> "Add To Sale Post Transaction"
      ADD_CUSTOMER_TO_ESTIMATE, VIEW_CUSTOMER_ADDED_TO_ESTIMATE_EDIT_ESTIMATE -> "Add to Estimate"
      else -> throw IllegalArgumentException("Invalid path type")
    }
  }

  @JvmStatic
  fun createEditContactEvent(
    analyticsPathType: String,
    type: Type,
    actionSuffix: String
  ): CrmDynamicEvent {
    return create(
        analyticsPathType,
        if (type === Type.CREATE) "Create Customer" else "Edit Customer",
        actionSuffix
    )
  }

  @JvmStatic
  fun createEditContactEvent(
    crmScopeType: CrmScopeType?,
    updateFlowType: Type,
    actionSuffix: String
  ): CrmDynamicEvent {

    // The path lookup can throw before any event is built.
    return createEditContactEvent(
        getUpdateCustomerAnalyticsPathType(crmScopeType),
        updateFlowType,
        actionSuffix
    )
  }
}
