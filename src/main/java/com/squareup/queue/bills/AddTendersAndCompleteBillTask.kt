package com.squareup.queue.bills

import com.f2prateek.rx.preferences2.Preference
import com.squareup.logging.RemoteLog
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.payment.BillPaymentEvents
import com.squareup.payment.ledger.TransactionLedgerManager
import com.squareup.print.LocalTenderCache
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.AddTender
import com.squareup.protos.client.bills.AddTendersRequest
import com.squareup.protos.client.bills.AddTendersResponse
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.CompleteBillRequest
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.queue.LocalPaymentsQueueTask
import com.squareup.queue.TransactionTasksComponent
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.bills.ApiClientId
import com.squareup.server.payment.AdjustmentMessage
import com.squareup.server.payment.ItemizationMessage
import com.squareup.settings.AddTendersRequestServerIds
import com.squareup.settings.LastLocalPaymentServerId
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.thread.Rpc
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import shadow.mortar.MortarScope
import kotlin.jvm.Transient

/**
 * A task that adds tenders to a bill and then completes the bill.
 * [addTendersRequest] is the full [AddTendersRequest].
 * [request] is the full [CompleteBillRequest].
 */
class AddTendersAndCompleteBillTask(
  @JvmField val addTendersRequest: AddTendersRequest,
  completeBillRequest: CompleteBillRequest,
  itemizations: List<ItemizationMessage>,
  adjustments: List<AdjustmentMessage>,
  tenders: List<Tender>,
  ticketId: String?,
  applicationId: String,
  paymentConfigAmountPaidOnBill: Money?
) : AbstractCompleteBillTask(
  completeBillRequest,
  itemizations,
  adjustments,
  tenders,
  ticketId,
  applicationId,
  paymentConfigAmountPaidOnBill
), LocalPaymentsQueueTask {
  /**
   * Transient fields are not stored with the task. injectTask fills them before the task runs.
   */
  @Inject @Transient lateinit var addTendersRequestServerIds: Preference<AddTendersRequestServerIds>
  @Inject @Transient @Rpc lateinit var rpcScheduler: Scheduler
  @Inject @Transient lateinit var localTenderCache: LocalTenderCache
  @LastLocalPaymentServerId @Inject @Transient lateinit var lastLocalPaymentServerId: Preference<String>
  @Inject @Transient lateinit var billPaymentEvents: BillPaymentEvents
  @Inject @Transient lateinit var settings: AccountStatusSettings
  @Inject @Transient lateinit var features: Features

  /**
   * The AddTenders server call saves it's response to be processed on the main thread.
   */
  @Transient @JvmField var savedAddTendersResponse: AddTendersResponse? = null

  private var onTheTaskQueue: Boolean = false
  private var addedToTheLocalPaymentsQueue: Boolean = false

  init {
    // Validating in the constructor makes a request whose tenders don't add up fail before the
    // task can be queued.
    sanityCheckAddTendersRequest(addTendersRequest)
  }

  override val uuid: String
    get() {
      // The task's identity is the bill's client ID, which also keys the cached server IDs.
      return clientId
    }

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> {
    return Single.fromCallable {
      // A cached bill ID means an earlier AddTenders call succeeded, so a retry goes straight to
      // CompleteBill.
      var billIdPair: IdPair? = getCachedBillServerId(clientId)
      var tenderIdPair: IdPair? = getCachedTenderServerId(tenderClientId)

      // If this task has been added to the task queue &&
      // The task has been added to the local payments queue.
      // We return a success so that this task is removed from the queue.
      if (onTheTaskQueue && addedToTheLocalPaymentsQueue) {
        // Once both flags are set, success is reported without any server call so the queue drops
        // this task.
        return@fromCallable ReceivedResponse.Okay.Accepted(SimpleResponse(true))
      }

      // If the bill's server ID is saved, we must have successfully made an AddTenders server
      // call. Directly make the CompleteBill server call.
      if (billIdPair == null) {
        // Clear the payment ID immediately. Don't want to send receipt for the wrong payment!
        lastLocalPaymentServerId.set("")

        // Blocking is acceptable here because the callable runs on rpcScheduler.
        val receivedAddTendersResponse = service.addTenders(
          addTendersRequest,
          ApiClientId.clientIdOrNull(clientId)
        ).blocking()

        when (receivedAddTendersResponse) {
          is ReceivedResponse.Okay -> {
            val addTendersResponse = receivedAddTendersResponse.response

            // Save for processing on main thread.
            savedAddTendersResponse = addTendersResponse

            transactionLedgerManager.logAddTendersResponse(addTendersResponse)
            // An Okay response can still carry a failed status. Throwing makes the Single fail,
            // and since no server IDs were saved, a retry repeats AddTenders.
            if (!addTendersResponse.status.success) {
              val e = RuntimeException(addTendersResponse.status.localized_description)
              RemoteLog.w(e, "AddTenders call failed for $this")
              throw e
            }

            billIdPair = addTendersResponse.bill_id_pair
            // Only the first tender is used. An empty tender list makes first() throw
            // NoSuchElementException.
            tenderIdPair = addTendersResponse.tender.first().tender.tender_id_pair

            // Save tender ID. This will be read by PostPaymentTasks (receipts) that may
            // be added to the capture queue after this task.
            lastLocalPaymentServerId.set(tenderIdPair.server_id)

            // Save the server ID of the AddTendersResponse and its tender. If we don't receive
            // CompleteBillResponse, we should skip the AddTender server call when we retry the task.
            saveServerIds(billIdPair, tenderIdPair)

            // Save the receipt number. This will be read by BaseReceiptPresenter.printReceipt()
            // if the buyer chooses to print a physical receipt.
            localTenderCache.setLast(
              tenderIdPair.client_id,
              addTendersResponse.tender.first().tender.read_only_receipt_number,
              tenderIdPair.server_id
            )
          }

          is ReceivedResponse.Error -> {
            // No IDs are saved on a transport error, so the next attempt repeats AddTenders.
            return@fromCallable receivedAddTendersResponse.map {
              SimpleResponse(
                it.status
              )
            }
          }
        }
      }

      // Use the updated id pairs containing the server ids.
      val completeBillRequest = request.newBuilder()
        .bill_id_pair(billIdPair)
        .tender(
          listOf(
            request.tender.first().newBuilder()
              .tender_id_pair(tenderIdPair)
              .build()
          )
        )
        .is_amendable(settings.shouldUseBillAmendments())
        .build()

      // The same client ID is sent on both calls, matching the AddTenders call above.
      val receivedCompleteBillResponse =
        service.completeBill(completeBillRequest, ApiClientId.clientIdOrNull(clientId)).blocking()

      if (receivedCompleteBillResponse is ReceivedResponse.Okay) {
        val completeBillResponse = receivedCompleteBillResponse.response
        transactionLedgerManager.logCompleteBillResponse(completeBillResponse)
        // If CompleteBill fails, the saved server IDs are kept, so a retry skips AddTenders and
        // only resends CompleteBill.
        if (!completeBillResponse.status.success) {
          val e = RuntimeException(completeBillResponse.status.localized_description)
          RemoteLog.w(e, "CompleteBill call failed for $this")
          throw e
        }
        // Clean the server IDs since we've received the CompleteBillResponse.
        cleanBillAndTenderServerId()
      }
      // A non-Okay CompleteBill result also leaves the saved IDs in place for the retry.
      return@fromCallable receivedCompleteBillResponse.map { SimpleResponse(it.status) }
    }
      .subscribeOn(rpcScheduler)
      .observeOn(mainScheduler)
  }

  override fun handleResponseOnMainThread(response: SimpleResponse): SimpleResponse {
    val quickPayResponse = super.handleResponseOnMainThread(response)

    savedAddTendersResponse?.let {
      // The event is only sent when the response has exactly one tender. It is skipped when
      // AddTenders did not run in this attempt.
      if (it.tender.size == 1) {
        billPaymentEvents.notifyAddTenderResponseReceived(
          it.tender.first(), addTendersRequest.cart, it.bill_id_pair
        )
      }
    }

    return quickPayResponse
  }

  override fun logEnqueued(ledger: TransactionLedgerManager) {
    // The AddTenders request is logged before the base class's entries, keeping the ledger in call
    // order.
    ledger.logAddTendersRequest(addTendersRequest)
    super.logEnqueued(ledger)
  }

  override fun secureCopyWithoutPIIForLogs(): Any {
    return addTendersRequest.toString()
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

  private fun getCachedBillServerId(clientId: String): IdPair? {
    return addTendersRequestServerIds.get().getBillServerId(clientId)
  }

  private fun getCachedTenderServerId(clientId: String): IdPair? {
    return addTendersRequestServerIds.get().getTenderServerId(clientId)
  }

  private fun saveServerIds(
    billServerId: IdPair,
    tenderServerId: IdPair
  ) {
    val ids = AddTendersRequestServerIds(billServerId, tenderServerId)
    // The preference holds a single pair, so saving replaces any pair stored earlier.
    addTendersRequestServerIds.set(ids)
  }

  private fun cleanBillAndTenderServerId() {
    // This deletes the whole preference, not just this task's entry.
    addTendersRequestServerIds.delete()
  }

  private val tenderClientId: String
    get() {
      // This must name the same tender that AddTenders returns first, because the cached tender ID
      // is looked up by it.
      return addTendersRequest.add_tender.first().tender.tender_id_pair.client_id
    }

  private fun sanityCheckAddTendersRequest(request: AddTendersRequest) {
    val cart: Cart = request.cart
    val currencyCode: CurrencyCode = cart.amounts.total_money.currency_code
    // Both sums start at zero in the cart's currency. For example, tenders of 5.00 with a 1.00 tip
    // and 3.00 with no tip give totalPaid 8.00 and totalTip 1.00.
    var totalPaid = MoneyBuilder.of(0, currencyCode)
    var totalTip = MoneyBuilder.of(0, currencyCode)
    for (addTender: AddTender in request.add_tender) {
      totalPaid = MoneyMath.sum(
        totalPaid,
        addTender.tender.amounts.total_money
      )
      // A null tip adds nothing rather than counting as an error.
      if (addTender.tender.amounts.tip_money != null) {
        totalTip = MoneyMath.sum(
          totalTip,
          addTender.tender.amounts.tip_money!!
        )
      }
    }
    sanityCheck(cart, totalPaid, totalTip)
  }
}
