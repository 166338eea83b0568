package com.squareup.checkoutflow.core.selectpaymentmethod

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import io.reactivex.Observable

/**
 * The quick cash amounts of the cash row, side by side in the width left beside its title, and a
 * last button for another amount.
 */
class CashOptionsView(context: Context) : LinearLayout(context) {
  private val cashAmountSelected = PublishRelay.create<Money>()
  private val customCashOptionClicked = PublishRelay.create<Unit>()

  init {
    gravity = Gravity.CENTER_VERTICAL or Gravity.END
  }

  /** Shows [options]; when [disabled], the amounts show but can't be picked. */
  fun setCashOptions(
    availableWidth: Int,
    options: List<Money>,
    moneyFormatter: Formatter<Money>,
    disabled: Boolean,
    amountDue: Money
  ) {
    removeAllViews()
    minimumWidth = availableWidth
    val buttonWidth = availableWidth / (options.size + 1)
    options.forEach { amount ->
      addButton(moneyFormatter.format(amount), buttonWidth, !disabled) {
        cashAmountSelected.accept(amount)
      }
    }
    addButton(context.getString(R.string.quick_cash_other), buttonWidth, !disabled) {
      customCashOptionClicked.accept(Unit)
    }
  }

  fun onCashAmountSelected(): Observable<Money> = cashAmountSelected

  fun onCustomCashOptionClicked(): Observable<Unit> = customCashOptionClicked

  private fun addButton(text: CharSequence, width: Int, enabled: Boolean, onClick: () -> Unit) {
    addView(Button(context).apply {
      this.text = text
      isEnabled = enabled
      setOnClickListener { onClick() }
    }, LayoutParams(width, LayoutParams.MATCH_PARENT))
  }
}
