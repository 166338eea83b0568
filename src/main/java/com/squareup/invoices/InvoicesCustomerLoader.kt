package com.squareup.invoices

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject

/** Loads a customer's invoices, page by page, through [ClientInvoiceServiceHelper]. */
class InvoicesCustomerLoader @Inject constructor(
  private val connectivityMonitor: ConnectivityMonitor,
  @Main private val mainScheduler: Scheduler,
  @Main private val threadEnforcer: ThreadEnforcer,
  private val invoiceService: ClientInvoiceServiceHelper
) {
  private val contactToken = BehaviorRelay.create<String>()

  /** Whose invoices to load: the customer of the profile on show. */
  fun setContactToken(token: String) {
    threadEnforcer.confine()
    contactToken.accept(token)
  }

  fun contactToken(): Observable<String> = contactToken.distinctUntilChanged()
}
