/*
 * Declares a hook that logs update customer flow events to Analytics.
 */
package com.squareup.ui.crm.edit

import com.squareup.analytics.Analytics

interface UpdateCustomerEventLogger {
  fun logEvents(analytics: Analytics)
}
