package com.squareup.ui.tender

import android.os.Bundle
import com.squareup.money.MoneyLocaleHelper
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.tenderpayment.TenderScopeRunner
import com.squareup.text.Formatter
import com.squareup.text.HasSelectableText
import com.squareup.util.Res
import shadow.mortar.ViewPresenter

/**
 * A card payment taken outside the app, recorded by its amount (the amount due unless the seller
 * changes it, and never more) and a note. Subclasses say what recording it does.
 */
abstract class AbstractThirdPartyCardPresenter(
  private val moneyLocaleHelper: MoneyLocaleHelper,
  private val moneyFormatter: Formatter<Money>,
  protected val res: Res,
  protected val tenderScopeRunner: TenderScopeRunner
) : ViewPresenter<PayThirdPartyCardView>() {

  /** The most that may be recorded, and what the amount starts at. */
  protected abstract val amountDue: Money

  protected open val initialNote: String get() = ""

  /** Records [amount] with [note]. */
  protected abstract fun record(amount: Money, note: String)

  override fun onLoad(savedInstanceState: Bundle?) {
    if (savedInstanceState == null) {
      view.setAmount(moneyFormatter.format(amountDue))
      view.setNote(initialNote)
    }
    updateActionBar()
  }

  fun configureAmount(field: HasSelectableText) {
    moneyLocaleHelper.configure(field)
  }

  fun onAmountChanged() {
    if (hasView()) updateActionBar()
  }

  fun onRecordClicked() {
    val amount = enteredAmount() ?: return
    record(amount, view.note.trim())
  }

  fun onBackPressed(): Boolean {
    tenderScopeRunner.goBack()
    return true
  }

  private fun enteredAmount(): Money? {
    val amount = moneyLocaleHelper.extractMoney(view.amount) ?: return null
    val cents = amount.amount ?: return null
    return if (cents > 0 && cents <= amountDue.amount!!) amount else null
  }

  private fun updateActionBar() {
    val amount = enteredAmount()
    val title = res.phrase(R.string.record_payment_amount)
        .put("amount", moneyFormatter.format(amount ?: amountDue))
        .format()
    view.setActionBarConfig(
        tenderScopeRunner.buildTenderActionBarConfig(false) { onBackPressed() }.buildUpon()
            .setPrimaryButtonText(title)
            .showPrimaryButton { onRecordClicked() }
            .setPrimaryButtonEnabled(amount != null)
            .build()
    )
  }
}
