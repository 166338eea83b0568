/*
 * A queued task that tells the server which tenders were removed from a bill. The request is built
 * once at construction from the bill id, merchant and tender list. logEnqueued records that
 * request in the ledger. receivedResponse sends it through the injected service, logs the reply to
 * the ledger and the debug log, and reduces it to its status. injectTask must run before
 * receivedResponse, since both services are lateinit.
 */
package com.squareup.queue.bills

import com.squareup.payment.ledger.TransactionLedgerManager
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.Merchant
import com.squareup.protos.client.bills.RemoveTendersRequest
import com.squareup.queue.CancelTask
import com.squareup.queue.Retrofit2Task
import com.squareup.queue.TransactionTasksComponent
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import com.squareup.tenders.RemoveTenderService
import io.reactivex.Single
import javax.inject.Inject
import kotlin.jvm.Transient
import shadow.mortar.MortarScope
import shadow.timber.log.Timber

/**
 * Informs the backend that tenders have been removed from a bill.
 */
class RemoveTendersTask(billId: IdPair, merchant: Merchant, tenders: List<@JvmSuppressWildcards RemoveTendersRequest.RemoveTender>) : Retrofit2Task<SimpleResponse, TransactionTasksComponent>(), CancelTask {

    /**
     * This is not transient, so the built request is kept with the task when it is serialized,
     * unlike the injected fields below.
     */
    val request = RemoveTendersRequest.Builder()
            .bill_id_pair(billId)
            .merchant(merchant)
            .tenders_to_remove(tenders)
            .build()

    @Transient @Inject lateinit var removeTenderService: RemoveTenderService
    @Transient @Inject lateinit var transactionLedgerManager: TransactionLedgerManager

    override fun secureCopyWithoutPIIForLogs(): Any {
        // The request object itself is returned for logging, not a string form of it.
        return request
    }

    override fun injectTask(component: TransactionTasksComponent, scope: MortarScope) {
        component.inject(this)
    }

    override fun logEnqueued(ledger: TransactionLedgerManager) {
        ledger.logRemoveTendersRequest(request)
    }

    override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> {
        return removeTenderService.removeTenders(request).receivedResponse()
                .map { receivedResponse ->
                    receivedResponse.map { response ->
                        transactionLedgerManager.logRemoveTendersResponse(response)
                        // The whole response is written out as a string at debug level under a
                        // fixed tag.
                        Timber.tag("RemoveTendersTask").d("RemoveTendersResponse %s", response.toString())
                        // Only the status survives into the SimpleResponse.
                        SimpleResponse(response.status)
                    }
                }
    }
}
