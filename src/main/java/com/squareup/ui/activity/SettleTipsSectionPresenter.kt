package com.squareup.ui.activity

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.billhistory.Bills
import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.TenderHistory
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/** The detail's section that settles tips: the tenders of the bill on show that await one. */
@SingleIn(BillHistoryDetailScreen::class)
class SettleTipsSectionPresenter @Inject constructor() {
  private val tenders = BehaviorRelay.createDefault(emptyList<TenderHistory>())

  fun setBill(bill: BillHistory) {
    tenders.accept(bill.tenders.filter { Bills.calculatePaymentState(listOf(it)).isAwaitingTip() })
  }

  fun tendersAwaitingTip(): Observable<List<TenderHistory>> = tenders
}
