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
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import shadow.flow.Flow

/**
 * The list of the transaction history: a row per summary, the next page asked for at its end, the
 * transaction the seller taps selected, and the instant deposit the list offers kept up to date.
 */
@Suppress("UNUSED_PARAMETER")
@SingleIn(TransactionsHistoryScreen::class)
class TransactionHistoryListPresenter @Inject constructor(
  private val device: Device,
  localeProvider: Provider<Locale>,
  private val dayAndDateFormatter: DayAndDateFormatter,
  private val moneyFormatter: Formatter<Money>,
  connectivityMonitor: ConnectivityMonitor,
  features: Features,
  settings: AccountStatusSettings,
  res: Res,
  private val flow: Flow,
  employeeManagement: EmployeeManagement,
  employeePermissionEnforcer: EmployeePermissionEnforcer,
  showFullHistoryPermission: ShowFullHistoryPermissionController,
  private val transactionHistory: TransactionHistory,
  private val selectedTransaction: SelectedTransaction,
  expiryCalculator: ExpiryCalculator,
  private val instantDepositRunner: InstantDepositRunner,
  instantDepositAnalytics: InstantDepositAnalytics
) {
  private val depositQuery = SerialDisposable()

  /** A row of the list: its day, what was sold, and the amount. */
  class Row(val summary: HistoricalTransactionSummary, val date: String, val description: String, val amount: CharSequence) {
    override fun toString() = "$date\n$description  $amount"
  }

  fun rows(): Observable<List<Row>> = transactionHistory.cumulativeSummaries().map { summaries ->
    summaries.map { Row(it, dayAndDateFormatter.date(it.date).format(), it.description, moneyFormatter.format(it.amount)) }
  }

  fun onScrolledToEnd() = transactionHistory.loadNext()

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
