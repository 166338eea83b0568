package com.squareup.payment.ledger

import com.squareup.http.Server
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.transaction_ledger.TransactionLedgerService
import com.squareup.server.transaction_ledger.TransactionLedgerService.UploadLedgerRequest
import com.squareup.thread.Main
import com.squareup.thread.Rpc
import com.squareup.util.Res
import io.reactivex.Completable
import io.reactivex.Scheduler
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends parts of the transaction ledger to the server; an upload the server does not take fails.
 * [upload] sends them in one call of the ledger service; [uploadStream] streams them, one JSON
 * entry a line, through the ledger's own HTTP client (longer timeouts) to the server.
 */
class TransactionLedgerUploader @Inject constructor(
  private val service: TransactionLedgerService,
  private val res: Res,
  private val server: Server,
  private val okHttpClient: OkHttpClient,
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

  fun uploadStream(request: UploadLedgerRequest): Completable =
    Completable
        .fromAction {
          val url = server.url.trimEnd('/') + STREAM_PATH +
              "?user_id=${request.userId}&start=${request.startTimestamp}&end=${request.endTimestamp}"
          val body = request.entries.joinToString("\n").toRequestBody(NDJSON)
          okHttpClient.newCall(Request.Builder().url(url).method("POST", body).build()).execute().use {
            if (!it.isSuccessful) throw IOException("Ledger stream not taken: ${it.code}")
          }
        }
        .subscribeOn(rpcScheduler)
        .observeOn(mainScheduler)

  private companion object {
    const val STREAM_PATH = "/1.0/transaction-ledger/upload-stream"
    val NDJSON = "application/x-ndjson".toMediaType()
  }
}
