package com.squareup.ui.activity

import com.squareup.analytics.RegisterActionName.TRANSACTION_HISTORY_TAP_UNIT_SELECTOR
import com.squareup.analytics.RegisterActionName.TRANSACTION_HISTORY_UNITS_SELECTED
import com.squareup.analytics.event.v1.ActionEvent

/** The seller tapped the history's location selector. */
object TransactionHistoryTapUnitSelectorEvent : ActionEvent(TRANSACTION_HISTORY_TAP_UNIT_SELECTOR)

/** The seller picked [unitCount] locations whose transactions the history shows. */
class TransactionHistoryUnitsSelectedEvent(val unitCount: Int) : ActionEvent(TRANSACTION_HISTORY_UNITS_SELECTED)
