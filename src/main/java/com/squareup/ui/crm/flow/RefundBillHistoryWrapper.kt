package com.squareup.ui.crm.flow

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.billhistory.model.BillHistory
import io.reactivex.Observable
import javax.inject.Inject

/** Holds the bill history a refund started from the customer's profile works on. */
class RefundBillHistoryWrapper @Inject constructor() {
  private val refunded = PublishRelay.create<BillHistory>()

  /** The bill as it stands after a refund of it went through. */
  fun onRefunded(): Observable<BillHistory> = refunded

  fun refunded(bill: BillHistory) = refunded.accept(bill)
}
