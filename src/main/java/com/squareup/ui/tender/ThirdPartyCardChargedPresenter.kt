package com.squareup.ui.tender

import com.squareup.money.MoneyLocaleHelper
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.protos.common.Money
import com.squareup.tenderpayment.TenderScopeRunner
import com.squareup.text.Formatter
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Records the split tender in edit as charged on an outside card: its amount becomes what the
 * seller enters, and the tender is completed.
 */
class ThirdPartyCardChargedPresenter @Inject constructor(
  moneyLocaleHelper: MoneyLocaleHelper,
  moneyFormatter: Formatter<Money>,
  res: Res,
  private val transaction: Transaction,
  private val tenderInEdit: TenderInEdit,
  tenderScopeRunner: TenderScopeRunner
) : AbstractThirdPartyCardPresenter(moneyLocaleHelper, moneyFormatter, res, tenderScopeRunner) {

  override val amountDue: Money
    get() = if (tenderInEdit.isEditingTender) tenderInEdit.amount else transaction.tenderAmountDue

  override fun record(amount: Money, note: String) {
    tenderInEdit.requireBaseTender().amount = amount
    tenderScopeRunner.completeTenderAndAdvance(false)
  }
}
