/*
 * Defines the transaction-history applet for the home container. It supplies the applet's
 * analytics name and title, a badge driven by the count of tenders awaiting a tip, and a history
 * that pushes TransactionsHistoryScreen on top of what home builds from the current history.
 */
package com.squareup.ui.activity

import android.content.res.Resources
import com.squareup.applet.HistoryFactoryApplet
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.papersignature.TendersAwaitingTipCountScheduler
import com.squareup.sdk.reader.api.R
import com.squareup.ui.main.Home
import com.squareup.ui.main.PosContainer
import com.squareup.ui.main.buildUpon
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import shadow.flow.History

/** The applet of the transaction history; its badge counts the tenders awaiting a tip. */
@SingleIn(LoggedInScope::class)
class ActivityApplet @Inject constructor(
  container: Lazy<PosContainer>,
  private val tendersAwaitingTip: TendersAwaitingTipCountScheduler
) : HistoryFactoryApplet(container) {
  override val analyticsName: String = "activity"

  override fun getText(resources: Resources): String = resources.getString(R.string.activity_applet_title)

  /**
   * Maps each count the scheduler emits to a badge through toBadge, so the badge keeps up with
   * that count.
   */
  override fun badge(): Observable<Badge> = tendersAwaitingTip.count().toBadge()

  override fun createHistory(home: Home, currentHistory: History?): History =
    home.buildUpon(currentHistory).push(TransactionsHistoryScreen).build()
}
