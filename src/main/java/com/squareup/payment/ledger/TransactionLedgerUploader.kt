package com.squareup.payment.ledger

import com.squareup.receiving.ReceivedResponse
import com.squareup.server.transaction_ledger.TransactionLedgerService
import com.squareup.server.transaction_ledger.TransactionLedgerService.UploadLedgerRequest
import com.squareup.thread.Main
import com.squareup.thread.Rpc
import io.reactivex.Completable
import io.reactivex.Scheduler
import java.io.IOException
import javax.inject.Inject

/** Sends parts of the transaction ledger to the server; an upload the server does not take fails. */
class TransactionLedgerUploader @Inject constructor(
  private val service: TransactionLedgerService,
  @Main private val mainScheduler: Scheduler,
  @Rpc private val rpcScheduler: Scheduler
) {
  fun upload(request: UploadLedgerRequest): Completable =
    service.upload(request).receivedResponse()
        .subscribeOn(rpcScheduler)
        .observeOn(mainScheduler)
        .flatMapCompletable { received ->
          if (received is ReceivedResponse.Okay && received.response.isSuccessful) {
            Completable.complete()
          } else {
            Completable.error(IOException("Ledger upload not taken: $received"))
          }
        }
}
