/*
 * Sends a payment to the server in two steps, AddTenders and then CaptureTenders, and also shows
 * the same payment as a local bill record. receivedResponse runs on the RPC scheduler. Unless a
 * bill server ID is already cached, it calls AddTenders and stores the returned bill and tender ID
 * pairs in a preference. It then sends CaptureTenders with those server IDs filled in, and clears
 * the cache once capture succeeds. Because the IDs are cached, a retry after a lost CaptureTenders
 * reply can skip AddTenders. The getters and asBill read only the two requests and the constructor
 * lists, while the network path needs injectTask to have run first.
 */
package com.squareup.queue.bills

import com.f2prateek.rx.preferences2.Preference
import com.squareup.billhistory.Bills
import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.BillHistoryId
import com.squareup.billhistory.model.TenderHistory
import com.squareup.logging.RemoteLog
import com.squareup.payment.ledger.TransactionLedgerManager
import com.squareup.print.LocalTenderCache
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.AddTendersRequest
import com.squareup.protos.client.bills.CaptureTendersRequest
import com.squareup.protos.client.bills.CompleteTender
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.Money
import com.squareup.queue.EnqueueableTask
import com.squareup.queue.LocalPaymentsQueueTask
import com.squareup.queue.PaymentTask
import com.squareup.queue.Retrofit2Task
import com.squareup.queue.TransactionTasksComponent
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.bills.ApiClientId
import com.squareup.server.bills.BillCreationService
import com.squareup.server.payment.AdjustmentMessage
import com.squareup.server.payment.ItemizationMessage
import com.squareup.server.tenders.CaptureTenderService
import com.squareup.settings.AddTendersRequestServerIds
import com.squareup.settings.LastLocalPaymentServerId
import com.squareup.settings.server.Features
import com.squareup.thread.Rpc
import com.squareup.tickets.Tickets
import com.squareup.util.Percentage
import com.squareup.util.Res
import com.squareup.util.Times

import io.reactivex.Scheduler
import io.reactivex.Single

import java.text.ParseException
import java.util.Date

import javax.inject.Inject

import shadow.mortar.MortarScope

/**
 * Adds tenders to a bill and then captures them.
 */
class AddAndCaptureTendersTask(
  val addTendersRequest: AddTendersRequest,
  val captureTenderRequest: CaptureTendersRequest,
  private val ticketId: String,
  private val currentClientId: String,
  /** The tenders that were applied to complete this bill  */
  private val tenders: List<Tender>,
  /** Adjustments applied to the cart that need to be reflected in the bill. */
  private val captureAdjustments: List<AdjustmentMessage>,
  private val capturedItemizations: List<ItemizationMessage>
) : Retrofit2Task<SimpleResponse, TransactionTasksComponent>(), LocalPaymentsQueueTask, PaymentTask,
    EnqueueableTask {
  /**
   * Every injected member is transient, so it is left out when the task is serialized and stays
   * unset until injectTask runs.
   */
  @Transient @LastLocalPaymentServerId @Inject lateinit var lastLocalPaymentServerId: @JvmSuppressWildcards Preference<String>
  @Transient @Rpc @Inject lateinit var rpcScheduler: Scheduler
  @Transient @Inject lateinit var features: Features
  @Transient @Inject lateinit var billCreationService: BillCreationService
  @Transient @Inject lateinit var captureTenderService: CaptureTenderService
  @Transient @Inject lateinit var tickets: Tickets
  @Transient @Inject lateinit var addTendersRequestServerIds: Preference<AddTendersRequestServerIds>
  @Transient @Inject lateinit var localTenderCache: LocalTenderCache
  @Transient @Inject lateinit var transactionLedgerManager: TransactionLedgerManager

  /**
   * The queue sets these through setOnTheTaskQueue and setAddedToTheLocalPaymentsQueue; when both
   * are true, receivedResponse reports success without any network call.
   */
  private var onTheTaskQueue: Boolean = false
  private var addedToTheLocalPaymentsQueue: Boolean = false

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> {
    return Single.fromCallable<ReceivedResponse<SimpleResponse>> {
      // Both lookups use client IDs as keys: the bill's client ID from the capture request, and
      // the client ID of the first added tender from the AddTenders request. A non-null bill pair
      // means an earlier attempt got past AddTenders.
      var billIdPair = getCachedBillServerId(clientId)
      var tenderIdPair = getCachedTenderServerId(tenderClientId)

      // If this task has been added to the task queue &&
      // The task has been added to the local payments queue.
      // We return a success so that this task is removed from the queue.
      if (onTheTaskQueue && addedToTheLocalPaymentsQueue) {
        return@fromCallable ReceivedResponse.Okay.Accepted(SimpleResponse(true))
      }

      // If the bill's server ID is saved, we must have successfully made an AddTenders server
      // call. Directly make the CaptureTenders server call.
      if (billIdPair == null) {
        // Clear the payment ID immediately. Don't want to send receipt for the wrong payment!
        lastLocalPaymentServerId.set("")
        // Blocking is acceptable because the callable runs on rpcScheduler; only the path with no
        // cached bill ID reaches this call.
        val maybeAddTendersResponse = billCreationService.addTenders(
            addTendersRequest, ApiClientId.clientIdOrNull(currentClientId))
            .blocking()

        if (maybeAddTendersResponse is ReceivedResponse.Okay) {
          val addTendersResponse = maybeAddTendersResponse.response
          transactionLedgerManager.logAddTendersResponse(addTendersResponse)

          // A reply that arrives but reports failure is logged remotely and thrown rather than
          // returned, so the Single fails with the status description.
          if (!addTendersResponse.status.success) {
            val ex = RuntimeException(addTendersResponse.status.localized_description)
            RemoteLog.w(ex, "AddTenders call failed for $this")
            throw ex
          }

          billIdPair = addTendersResponse.bill_id_pair
          // Only the first tender of the response is read, and its ID pair replaces whatever the
          // cache returned for the tender.
          tenderIdPair = addTendersResponse.tender[0].tender.tender_id_pair

          // Save tender ID. This will be read by PostPaymentTasks (receipts) that may
          // be added to the capture queue after this task.
          lastLocalPaymentServerId.set(tenderIdPair.server_id)

          // Save the server ID of the AddTendersResponse and its tender. If we don't receive
          // CaptureTendersResponse, we should skip the AddTender server call when we retry the
          // task.
          saveServerIds(billIdPair, tenderIdPair)

          // Save the receipt number. This will be read by BaseReceiptPresenter.printReceipt()
          // if the buyer chooses to print a physical receipt.
          localTenderCache.setLast(
              tenderIdPair.client_id,
              addTendersResponse.tender[0].tender.read_only_receipt_number,
              tenderIdPair.server_id
          )
        } else if (maybeAddTendersResponse is ReceivedResponse.Error) {
          // An Error from AddTenders is returned mapped to a SimpleResponse, so CaptureTenders is
          // not attempted and nothing is cached.
          return@fromCallable maybeAddTendersResponse.map { addTendersResponse ->
            SimpleResponse(addTendersResponse.status)
          }
        }
      }

      // Each tender in the capture request is rebuilt with the same tenderIdPair, taken either
      // from AddTenders just now or from the cache.
      val updatedTenders =
        captureTenderRequest.tenders.map { tender ->
          tender.newBuilder().tender_id_pair(tenderIdPair).build()
        }

      //Use the updated id pairs containing the server ids.
      val updatedRequest = captureTenderRequest.newBuilder()
          .bill_id_pair(billIdPair)
          .tenders(updatedTenders)
          .build()

      // Runs whether AddTenders has just succeeded or was skipped because a bill server ID was
      // cached.
      val maybeCaptureTenderResponse = captureTenderService.captureTenders(updatedRequest)
          .blocking()

      if (maybeCaptureTenderResponse is ReceivedResponse.Okay) {
        val captureTendersResponse = maybeCaptureTenderResponse.response
        transactionLedgerManager.logCaptureTenderResponse(captureTendersResponse)

        // A delivered failure status is thrown before the cache is cleared, so the stored IDs
        // remain and a retry goes straight to capture.
        if (!captureTendersResponse.status.success) {
          val ex = RuntimeException(captureTendersResponse.status.localized_description)
          RemoteLog.w(ex, "CaptureTenders call failed for $this")
          throw ex
        }
        // Clean the server IDs since we've received the CaptureTenderResponse.
        cleanBillAndTenderServerId()
      }

      // Any response that is not Okay is passed back mapped to SimpleResponse, and the cached IDs
      // are kept for the next attempt.
      return@fromCallable maybeCaptureTenderResponse
          .map { SimpleResponse(it.status) }
    }
        .subscribeOn(rpcScheduler)
        .observeOn(mainScheduler)
  }

  /**
   * The task's identity is the bill's client ID, which is the same key used to look up the cached
   * bill server ID.
   */
  override val uuid: String
    get() = clientId

  /**
   * Logs both requests when the task is enqueued, before any server call is made.
   */
  override fun logEnqueued(ledger: TransactionLedgerManager) {
    ledger.logAddTendersRequest(addTendersRequest)
    ledger.logCaptureTenderRequest(captureTenderRequest)
  }

  /**
   * Comes from the capture request's bill ID pair, not from the AddTenders request.
   */
  private val clientId: String
    get() = captureTenderRequest.bill_id_pair.client_id

  /**
   * Needs at least one tender in the AddTenders request; an empty add_tender list throws at index
   * 0.
   */
  private val tenderClientId: String
    get() = addTendersRequest.add_tender[0].tender.tender_id_pair.client_id

  /**
   * Returns only the AddTenders request's text; the capture request and the constructor lists are
   * not included.
   */
  public override fun secureCopyWithoutPIIForLogs(): Any {
    return addTendersRequest.toString()
  }

  private fun getCachedBillServerId(clientId: String): IdPair? {
    return addTendersRequestServerIds.get().getBillServerId(clientId)
  }

  private fun getCachedTenderServerId(clientId: String): IdPair? {
    return addTendersRequestServerIds.get().getTenderServerId(clientId)
  }

  /**
   * Replaces the stored preference with a single token holding one bill pair and one tender pair,
   * so only the most recently saved IDs are kept.
   */
  private fun saveServerIds(
    billServerId: IdPair?,
    tenderIdPairs: IdPair?
  ) {
    val token = AddTendersRequestServerIds(
        billServerId, tenderIdPairs)
    addTendersRequestServerIds.set(token)
  }

  /**
   * Deletes the whole preference, not just this bill's entry.
   */
  private fun cleanBillAndTenderServerId() {
    addTendersRequestServerIds.delete()
  }

  override fun injectTask(
    component: TransactionTasksComponent,
    scope: MortarScope
  ) {
    component.inject(this)
  }

  override fun setOnTheTaskQueue(onTheTaskQueue: Boolean) {
    this.onTheTaskQueue = onTheTaskQueue
  }

  override fun setAddedToTheLocalPaymentsQueue(addedToTheLocalPaymentsQueue: Boolean) {
    this.addedToTheLocalPaymentsQueue = addedToTheLocalPaymentsQueue
  }

  /**
   * The total comes from the capture request's cart, not from the tenders list.
   */
  override fun getTotal(): Money {
    return captureTenderRequest.cart.amounts
        .total_money
  }

  override fun getItemizations(): List<ItemizationMessage> {
    return capturedItemizations
  }

  override fun getAdjustments(): List<AdjustmentMessage> {
    return captureAdjustments
  }

  override fun getTime(): Long {
    return completionDate.time
  }

  /**
   * Parses completed_at as ISO 8601 on every access; a malformed string surfaces as an unchecked
   * RuntimeException wrapping the ParseException.
   */
  private val completionDate: Date
    get() {
      try {
        return Times.parseIso8601Date(
            captureTenderRequest.dates.completed_at.date_string)
      } catch (e: ParseException) {
        throw RuntimeException(e)
      }
    }

  override fun getTicketId(): String? {
    return ticketId
  }

  override fun asBill(res: Res): BillHistory {
    return asBillBuilder(res).build()
  }

  /**
   * The history ID is built from the capture request's bill ID pair as constructed;
   * receivedResponse sends a modified copy and never changes this request.
   */
  private fun asBillBuilder(res: Res): BillHistory.Builder {
    val billHistoryId =
      BillHistoryId.forBillIdPair(captureTenderRequest.bill_id_pair)
    return asBillBuilder(res, billHistoryId)
  }

  private fun asBillBuilder(
    res: Res,
    billHistoryId: BillHistoryId
  ): BillHistory.Builder {
    val tenderHistories = mutableListOf<TenderHistory>()
    val completeTenders = requireCompleteTenders()
    // Iterates the constructor's tenders and takes each one's amounts from the capture tender with
    // the same client ID; a tender with no match throws at the non-null assertion.
    for (tender in tenders) {
      val amounts = completeTenders[tender.tender_id_pair.client_id]!!.amounts
      var tipPercentage: Percentage? = null
      // A tip percentage that fails to parse is logged and left null, so the bill is still built.
      if (amounts.tip_percentage != null) {
        try {
          tipPercentage = Percentage.fromString(amounts.tip_percentage)
        } catch (e: NumberFormatException) {
          RemoteLog.w(e, "Unable to parse tip percentage ${amounts.tip_percentage}")
        }
      }
      tenderHistories.add(
          TenderHistory.fromTender(tender, billHistoryId.id, amounts.tip_money,
              amounts.total_charged_money, tipPercentage)
      )
    }
    val tipMoney = captureTenderRequest.cart.amounts.tip_money
    val billNote = Bills.createBillNoteFromCart(captureTenderRequest.cart, res)
    return BillHistory.Builder(
        billHistoryId,
        tenderHistories,
        tipMoney,
        completionDate,
        billNote,
        true
    ) //The bill has been captured.
        .setCart(captureTenderRequest.cart)
  }

  /**
   * Indexes capture tenders by their tender client ID; if two share a client ID, the later one
   * overwrites the earlier.
   */
  private fun requireCompleteTenders(): Map<String, CompleteTender> {
    val completeTenders = mutableMapOf<String, CompleteTender>()
    for (tender in captureTenderRequest.tenders) {
      completeTenders[tender.tender_id_pair.client_id] = tender
    }

    return completeTenders
  }
}
