package com.squareup.ui.report.drawer

import com.squareup.analytics.RegisterActionName
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** Logged when a cash drawer shift ends: whether it had a description, whether it must be closed. */
class CashManagementEndDrawerEvent(
  @Suppress("unused") private val has_description: Boolean,
  @Suppress("unused") private val requires_close: Boolean
) : EventStreamEvent(EventStream.Name.ACTION, RegisterActionName.CASH_MANAGEMENT_DRAWER_ENDED.value)
