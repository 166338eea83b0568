package com.squareup.print

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.Transaction
import com.squareup.protos.client.tickets.NextTicketIdentifierRequest
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.thread.Main
import com.squareup.thread.Rx2Schedulers
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ticketprintsettings.OrderTicketAutoNumberingSetting
import com.squareup.tickets.service.TicketIdentifierService
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Keeps the server's next ticket number at hand while logged in, so that a cart is numbered at
 * once; without an answer yet, it counts on from the last number it gave.
 */
@SingleIn(LoggedInScope::class)
class RealTicketAutoIdentifiers @Inject constructor(
  private val transaction: Transaction,
  private val service: TicketIdentifierService,
  private val autoNumberingSetting: OrderTicketAutoNumberingSetting,
  private val printerStations: PrinterStations,
  @Main private val threadEnforcer: ThreadEnforcer
) : TicketAutoIdentifiers, Scoped {
  private val disposables = CompositeDisposable()
  private var next: String? = null
  private var last: String? = null
  private var requestUuid: String? = null

  override fun onEnterScope(scope: MortarScope) {
    if (autoNumberingSetting.isEnabled) fetchNext()
  }

  override fun onExitScope() {
    disposables.clear()
  }

  override fun assignTicketIdentifier() {
    threadEnforcer.confine()
    if (!autoNumberingSetting.isEnabled || !printerStations.hasEnabledKitchenPrintingStations() ||
        !transaction.canStillNameCart() || transaction.hasOrderTicketName()) {
      return
    }
    // Counting on locally gives up the number asked for, so that the server's is not given twice.
    val identifier = next ?: (last?.toIntOrNull()?.plus(1)?.toString() ?: "1").also { requestUuid = null }
    next = null
    last = identifier
    transaction.setOrderTicketName(identifier)
    if (transaction.hasPayment()) transaction.ensurePaymentOrderTicketNameUpToDate()
    fetchNext()
  }

  private fun fetchNext() {
    // One number per request uuid: a request retried after a lost answer gets the same number.
    val uuid = requestUuid ?: UUID.randomUUID().toString().also { requestUuid = it }
    disposables.add(
        service.nextTicketIdentifier(NextTicketIdentifierRequest(uuid))
            .successOrFailure()
            .subscribeOn(Rx2Schedulers.io)
            .observeOn(Rx2Schedulers.main)
            .subscribe { result ->
              val identifier = (result as? HandleSuccess)?.response?.ticket_identifier
              if (identifier != null && requestUuid == uuid) {
                next = identifier
                requestUuid = null
              }
            }
    )
  }
}
