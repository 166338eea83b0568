package com.squareup.ui.activity.billhistory

import com.squareup.billhistory.model.TenderHistory
import com.squareup.protos.client.rolodex.Contact
import com.squareup.transactionhistory.TransactionIds
import javax.inject.Inject

/** A tender of a bill with the customer its card belongs to, when the directory knows them. */
class TenderWithCustomerInfo(
  @JvmField val tender: TenderHistory,
  @JvmField val contact: Contact?
)

/** The bills' tenders with their customers, once looked up, by the ids of their bill. */
interface TenderWithCustomerInfoCache {
  operator fun get(transactionIds: TransactionIds): List<TenderWithCustomerInfo>?

  operator fun set(transactionIds: TransactionIds, tenders: List<TenderWithCustomerInfo>)
}

/** Keeps the lookups for as long as the history that holds it. */
class RealTenderWithCustomerInfoCache @Inject constructor() : TenderWithCustomerInfoCache {
  private val tendersByBill = mutableMapOf<TransactionIds, List<TenderWithCustomerInfo>>()

  override fun get(transactionIds: TransactionIds) = tendersByBill[transactionIds]

  override fun set(transactionIds: TransactionIds, tenders: List<TenderWithCustomerInfo>) {
    tendersByBill[transactionIds] = tenders
  }
}
