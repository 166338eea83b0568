package com.squareup.ui.activity

import com.squareup.activity.ExpiryCalculator
import com.squareup.activity.SelectedTransaction
import com.squareup.activity.TransactionHistory
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.dagger.SingleIn
import com.squareup.instantdeposit.InstantDepositAnalytics
import com.squareup.instantdeposit.InstantDepositRunner
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.protos.common.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.text.DayAndDateFormatter
import com.squareup.text.Formatter
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.util.Device
import com.squareup.util.Res
import io.reactivex.disposables.SerialDisposable
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import shadow.flow.Flow

/**
 * The list of the transaction history: selects the transaction the seller taps, and keeps the
 * instant deposit the list offers up to date. (Its rows' binding comes with the list's view.)
 */
@Suppress("UNUSED_PARAMETER")
@SingleIn(TransactionsHistoryScreen::class)
class TransactionHistoryListPresenter @Inject constructor(
  private val device: Device,
  localeProvider: Provider<Locale>,
  dayAndDateFormatter: DayAndDateFormatter,
  moneyFormatter: Formatter<Money>,
  connectivityMonitor: ConnectivityMonitor,
  features: Features,
  settings: AccountStatusSettings,
  res: Res,
  private val flow: Flow,
  employeeManagement: EmployeeManagement,
  employeePermissionEnforcer: EmployeePermissionEnforcer,
  showFullHistoryPermission: ShowFullHistoryPermissionController,
  transactionHistory: TransactionHistory,
  private val selectedTransaction: SelectedTransaction,
  expiryCalculator: ExpiryCalculator,
  private val instantDepositRunner: InstantDepositRunner,
  instantDepositAnalytics: InstantDepositAnalytics
) {
  private val depositQuery = SerialDisposable()

  /** Asks again for the balance an instant deposit would pay out. */
  fun queryInstantDeposits() {
    depositQuery.set(instantDepositRunner.getBalanceSummary(true).subscribe({}, {}))
  }

  /** Selects [summary]; on a phone its detail is a screen of its own. */
  fun onTransactionClicked(summary: HistoricalTransactionSummary) {
    selectedTransaction.set(summary)
    if (device.currentScreenSize.isPhoneOrPortraitLessThan10Inches) flow.set(BillHistoryDetailScreen)
  }
}
