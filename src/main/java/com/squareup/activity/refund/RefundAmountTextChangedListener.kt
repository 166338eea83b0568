package com.squareup.activity.refund

import android.text.Editable
import com.squareup.money.PriceLocaleHelper
import com.squareup.text.EmptyTextWatcher

/**
 * Watches for editing to amount view, parses to a valid amount and notifies the handler.
 */
class RefundAmountTextChangedListener(
  private val localeHelper: PriceLocaleHelper,
  private val handler: RefundItemizationCoordinator.RefundItemizationEventHandler
) : EmptyTextWatcher() {
  /**
   * Input that extractMoney cannot parse (null) is ignored, so the handler keeps the last valid
   * amount.
   */
  override fun afterTextChanged(editable: Editable) {
    val amount = localeHelper.extractMoney(editable.toString())
    if (amount != null) {
      handler.onRefundAmountChanged(amount)
    }
  }
}
