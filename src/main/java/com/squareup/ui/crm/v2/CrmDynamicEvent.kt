package com.squareup.ui.crm.v2

import com.squareup.analytics.EventNamedAction
import com.squareup.analytics.event.v1.ActionEvent

/**
 * An action in the customer screens whose name is put together from where it happened, the flow
 * and the action, e.g. "Customers Applet: Edit Customer: Save".
 */
class CrmDynamicEvent private constructor(name: String) :
    ActionEvent(EventNamedAction { name }) {
  companion object {
    @JvmStatic
    fun create(vararg nameParts: String): CrmDynamicEvent =
      CrmDynamicEvent(nameParts.joinToString(": "))
  }
}
