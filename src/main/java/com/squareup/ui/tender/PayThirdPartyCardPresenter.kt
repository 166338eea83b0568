/*
 * Gives the abstract third-party card presenter the amount due from the transaction and the
 * starting note from the current PayThirdPartyCardScreen. On record, it pays an other tender of
 * the screen's type and moves the tender scope on to the flow that payment returns. The screen is
 * read from the Mortar scope on entry, so initialNote and record both need onEnterScope to have
 * run first.
 */
package com.squareup.ui.tender

import com.squareup.container.ContainerTreeKey
import com.squareup.money.MoneyLocaleHelper
import com.squareup.payment.Transaction
import com.squareup.protos.common.Money
import com.squareup.tenderpayment.TenderCompleter
import com.squareup.tenderpayment.TenderScopeRunner
import com.squareup.text.Formatter
import com.squareup.util.Res
import javax.inject.Inject
import shadow.mortar.MortarScope

/** Records the card payment as an other tender of the screen's type, on the amount due. */
class PayThirdPartyCardPresenter @Inject constructor(
  private val transaction: Transaction,
  moneyLocaleHelper: MoneyLocaleHelper,
  moneyFormatter: Formatter<Money>,
  res: Res,
  tenderScopeRunner: TenderScopeRunner,
  private val tenderCompleter: TenderCompleter
) : AbstractThirdPartyCardPresenter(moneyLocaleHelper, moneyFormatter, res, tenderScopeRunner) {
  /**
   * lateinit: reading it before onEnterScope throws.
   */
  private lateinit var screen: PayThirdPartyCardScreen

  override fun onEnterScope(scope: MortarScope) {
    screen = ContainerTreeKey.get(scope)
  }

  /**
   * Read from the transaction on each access, so it follows any change in the amount due.
   */
  override val amountDue: Money get() = transaction.tenderAmountDue

  override val initialNote: String get() = screen.note

  override fun record(amount: Money, note: String) {
    tenderScopeRunner.advanceToNextFlow(tenderCompleter.payOtherTender(note, screen.tenderType, amount))
  }
}
