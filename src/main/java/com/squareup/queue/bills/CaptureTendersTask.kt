/*
 * A queued task that captures the tenders on a bill by sending a CaptureTendersRequest, and that
 * also builds a local BillHistory from the same request. The lateinit fields are set by
 * injectTask, so it must run before receivedResponse. receivedResponse first clears a matching
 * dangling auth on the rpc scheduler, then calls the capture service and logs the response to the
 * ledger. asBill pairs each Tender in tenders with the CompleteTender in request.tenders that has
 * the same client id, so the two lists must agree.
 */
package com.squareup.queue.bills

import com.squareup.billhistory.Bills
import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.BillHistoryId
import com.squareup.billhistory.model.TenderHistory
import com.squareup.checkoutflow.datamodels.payment.DanglingAuth
import com.squareup.logging.RemoteLog
import com.squareup.payment.DanglingPayment
import com.squareup.payment.ledger.TransactionLedgerManager
import com.squareup.protos.client.bills.CaptureTendersRequest
import com.squareup.protos.client.bills.CompleteTender
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.Money
import com.squareup.queue.CaptureTask
import com.squareup.queue.Retrofit2Task
import com.squareup.queue.TransactionTasksComponent
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.payment.AdjustmentMessage
import com.squareup.server.payment.ItemizationMessage
import com.squareup.server.tenders.CaptureTenderService
import com.squareup.thread.Rpc
import com.squareup.util.Percentage
import com.squareup.util.Res
import com.squareup.util.Times
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.text.ParseException
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import javax.inject.Inject
import kotlin.jvm.Transient
import shadow.mortar.MortarScope

/**
 * Sends the tender and bill information to the server
 */
class CaptureTendersTask(
  request: CaptureTendersRequest,
  clientId: String,
  captureTicketId: String,
  /** Information about what tenders should be marked as captured and the ticket linked to it */
  val tenders: List<@JvmSuppressWildcards Tender>,
  /** Adjustment information to follow along with the request. */
  private val captureAdjustments: List<@JvmSuppressWildcards AdjustmentMessage>,
  /** Itemization information to follow along with the request. */
  private val capturedItemizations: List<@JvmSuppressWildcards ItemizationMessage>
) : Retrofit2Task<SimpleResponse, TransactionTasksComponent>(),
  CaptureTask {

  val request: CaptureTendersRequest
  val clientId: String
  val captureTicketId: String

  /**
   * These fields are JVM transient, so serialization leaves them out, and they stay unset until
   * injectTask runs again.
   */
  @Transient
  @Inject @DanglingPayment lateinit var danglingAuth: @JvmSuppressWildcards DanglingAuth

  @Transient
  @Inject lateinit var service: CaptureTenderService

  @Transient
  @Inject @Rpc lateinit var rpcScheduler: Scheduler

  @Transient
  @Inject lateinit var transactionLedgerManager: TransactionLedgerManager

  init {
    this.request = request
    this.clientId = clientId
    this.captureTicketId = captureTicketId
  }

  override fun injectTask(
    component: TransactionTasksComponent,
    scope: MortarScope
  ) {
    component.inject(this)
  }

  override fun logEnqueued(ledger: TransactionLedgerManager) {
    ledger.logCaptureTenderRequest(request)
  }

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> {
    // The capture call is subscribed only after clearing the dangling auth has completed, because
    // of andThen; subscribeOn moves that clearing onto the rpc scheduler.
    return Completable.fromAction { clearDanglingAuthForThisBill() }
        .subscribeOn(rpcScheduler)
        .andThen(service.captureTenders(request).receivedResponse())
        .map { receivedResponse ->
          receivedResponse.map { response ->
            transactionLedgerManager.logCaptureTenderResponse(response)
            // The ledger receives the full response first, and only its status is carried into the
            // SimpleResponse.
            SimpleResponse(response.status)
          }
        }
  }

  override fun getTotal(): Money {
    // This throws NullPointerException if the request has no cart or cart amounts.
    return request.cart!!.amounts!!.total_money
  }

  override fun secureCopyWithoutPIIForLogs(): Any {
    return request.toString()
  }

  override fun getItemizations(): List<@JvmSuppressWildcards ItemizationMessage> {
    return capturedItemizations
  }

  override fun getAdjustments(): List<@JvmSuppressWildcards AdjustmentMessage> {
    return captureAdjustments
  }

  override fun asBill(res: Res): BillHistory {
    return asBillBuilder(res).build()
  }

  private fun asBillBuilder(res: Res): BillHistory.Builder {
    val id = BillHistoryId.forBillIdPair(request.bill_id_pair!!)

    return asBillBuilder(res, id)
  }

  private fun asBillBuilder(
    res: Res,
    billHistoryId: BillHistoryId
  ): BillHistory.Builder {
    val tenderHistories = ArrayList<TenderHistory>()
    val completeTenders = requireCompleteTenders()

    for (t in tenders) {
      // Every tender needs a CompleteTender with the same client id, or this throws; for example,
      // a tender with client id "a" fails when request.tenders only holds "b".
      val ct = completeTenders[t.tender_id_pair!!.client_id]!!
      val tenderAmounts = ct.amounts
      var tipPercentage: Percentage? = null
      if (tenderAmounts!!.tip_percentage != null) {
        try {
          // Only NumberFormatException is caught, so an unparseable percentage is logged and left
          // null while the tender history is still built.
          tipPercentage = Percentage.fromString(tenderAmounts.tip_percentage!!)
        } catch (e: NumberFormatException) {
          RemoteLog.w(e, "Unable to parse tip percentage " + tenderAmounts.tip_percentage)
        }

      }
      tenderHistories.add(
          TenderHistory.fromTender(
              t, billHistoryId.id,
              tenderAmounts.tip_money, tenderAmounts.total_charged_money,
              tipPercentage
          )
      )
    }

    // The bill-level tip comes from the cart amounts, not from the per-tender tip_money values
    // above.
    val totalTip = request.cart!!.amounts!!.tip_money

    val note = Bills.createBillNoteFromCart(request.cart!!, res)

    return BillHistory.Builder(
        billHistoryId, tenderHistories,
        totalTip, completionDate, note, true
    )
        .setCart(request.cart)
  }

  private fun requireCompleteTenders(): Map<String, CompleteTender> {
    // The map is keyed by tender client id in request order, and a duplicate client id keeps the
    // last CompleteTender.
    val res = LinkedHashMap<String, CompleteTender>()

    for (ct in request.tenders!!) {
      val tenderClientId = ct.tender_id_pair!!.client_id
      res[tenderClientId!!] = ct
    }

    return res
  }

  override fun getTime(): Long {
    return completionDate.time
  }

  /**
   * The date is parsed again on every access, and a ParseException is rethrown unchecked, so a bad
   * completed_at string makes both getTime and asBill fail.
   */
  private val completionDate: Date
    get() {
      try {
        return Times.parseIso8601Date(request.dates!!.completed_at!!.date_string!!)
      } catch (e: ParseException) {
        throw RuntimeException(e)
      }

    }

  override fun getTicketId(): String {
    return captureTicketId
  }

  override fun getAuthorizationId(): String {
    // This is the server side of the bill id pair, not the client side used for the dangling-auth
    // match.
    return request.bill_id_pair!!.server_id
  }

  private fun clearDanglingAuthForThisBill() {
    // It clears only when the dangling auth belongs to this bill's client id. A successful clear
    // is still reported as a warning, and a failed clear is caught and logged so the capture call
    // proceeds.
    val danglingAuthBillId = danglingAuth.danglingAuthBillId
    if (danglingAuthBillId != null) {
      if (request.bill_id_pair!!.client_id == danglingAuthBillId.client_id) {
        try {
          danglingAuth.clearLastAuth()
          RemoteLog.w(IllegalStateException("Found danglingAuth for a bill that is already enqueued"))
        } catch (e: Exception) {
          RemoteLog.w(e, "Found danglingAuth for a bill that is already enqueued, but couldn't clear it")
        }

      }
    }
  }
}
