package com.squareup.ui.activity.billhistory

import com.squareup.billhistory.model.BillHistory

/** A bill with its tenders, each with the customer its card belongs to when known. */
class BillHistoryWithTendersContactInfo(
  @JvmField val billHistory: BillHistory,
  @JvmField val tendersWithCustomerInfo: List<TenderWithCustomerInfo>
)
