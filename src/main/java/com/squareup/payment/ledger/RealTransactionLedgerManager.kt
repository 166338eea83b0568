/*
 * Appends payment requests, server answers, store-and-forward events and screen views to a
 * per-user file, and uploads a time slice of it on demand. Every log method goes through log,
 * which stamps the clock time and entry type, turns the entry into JSON at once and queues the
 * append on the file executor. uploadLedger reads the file back on that same executor and keeps
 * the entries whose timestamp is in range. It then sends them through the uploader, either
 * streamed or in one request, depending on a feature flag.
 */
package com.squareup.payment.ledger

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.logging.RemoteLog
import com.squareup.protos.client.bills.AddTendersRequest
import com.squareup.protos.client.bills.AddTendersResponse
import com.squareup.protos.client.bills.CancelBillRequest
import com.squareup.protos.client.bills.CancelBillResponse
import com.squareup.protos.client.bills.CaptureTendersRequest
import com.squareup.protos.client.bills.CaptureTendersResponse
import com.squareup.protos.client.bills.CompleteBillRequest
import com.squareup.protos.client.bills.CompleteBillResponse
import com.squareup.protos.client.bills.IssueRefundsRequest
import com.squareup.protos.client.bills.RemoveTendersRequest
import com.squareup.protos.client.bills.RemoveTendersResponse
import com.squareup.server.transaction_ledger.TransactionLedgerService.UploadLedgerRequest
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.UPLOAD_SUPPORT_LEDGER
import com.squareup.settings.server.Features.Feature.UPLOAD_SUPPORT_LEDGER_STREAM
import com.squareup.util.Clock
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor

/**
 * A user's transaction ledger, kept in [file] one entry a line: when it was logged, what kind of
 * entry it is, and the request or answer as JSON. Entries are written on [fileExecutor], in the
 * order they were logged.
 */
class RealTransactionLedgerManager(
  private val userId: String,
  private val file: File,
  private val clock: Clock,
  private val fileExecutor: Executor,
  private val gson: Gson,
  private val features: Features,
  private val uploader: TransactionLedgerUploader
) : TransactionLedgerManager {
  override fun logAddTendersRequest(request: AddTendersRequest) = log("AddTendersRequest", request)

  override fun logAddTendersResponse(response: AddTendersResponse) = log("AddTendersResponse", response)

  override fun logCaptureTenderRequest(request: CaptureTendersRequest) =
    log("CaptureTendersRequest", request)

  override fun logCaptureTenderResponse(response: CaptureTendersResponse) =
    log("CaptureTendersResponse", response)

  override fun logCompleteBillEnqueued(request: CompleteBillRequest) =
    log("CompleteBillEnqueued", request)

  override fun logCompleteBillResponse(response: CompleteBillResponse) =
    log("CompleteBillResponse", response)

  override fun logCancelBillEnqueued(request: CancelBillRequest) = log("CancelBillEnqueued", request)

  override fun logCancelBillResponse(response: CancelBillResponse) =
    log("CancelBillResponse", response)

  override fun logRemoveTendersRequest(request: RemoveTendersRequest) =
    log("RemoveTendersRequest", request)

  override fun logRemoveTendersResponse(response: RemoveTendersResponse) =
    log("RemoveTendersResponse", response)

  override fun logIssueRefundsRequest(request: IssueRefundsRequest) =
    log("IssueRefundsRequest", request)

  /**
   * Store-and-forward entries carry only the key, serialized as a one-field JSON object under
   * unique_key.
   */
  override fun logStoreAndForwardPaymentStored(uniqueKey: String) =
    log("StoreAndForwardPaymentStored", mapOf("unique_key" to uniqueKey))

  override fun logStoreAndForwardPaymentForwarded(uniqueKey: String) =
    log("StoreAndForwardPaymentForwarded", mapOf("unique_key" to uniqueKey))

  override fun logShowScreen(screenName: String) = log("ShowScreen", mapOf("screen" to screenName))

  override fun uploadLedger(startTimestamp: Long, endTimestamp: Long): Completable {
    // With the flag off, the returned Completable succeeds at once and the file is never read.
    if (!features.isEnabled(UPLOAD_SUPPORT_LEDGER)) return Completable.complete()
    // Both ends of the range are inclusive. For 1000..2000, entries stamped 1000 and 2000 are both
    // sent. A start after the end gives an empty range, so the request goes out with no entries.
    return Single
        .fromCallable { entries().filter { it["timestamp"].asLong in startTimestamp..endTimestamp } }
        .subscribeOn(Schedulers.from(fileExecutor))
        .flatMapCompletable { entries ->
          val request = UploadLedgerRequest(userId, startTimestamp, endTimestamp, entries)
          // The stream flag is checked when the read finishes, not when uploadLedger is called.
          if (features.isEnabled(UPLOAD_SUPPORT_LEDGER_STREAM)) {
            uploader.uploadStream(request)
          } else {
            uploader.upload(request)
          }
        }
  }

  private fun log(type: String, entry: Any) {
    // The entry is read now, as it is when logged; the writing waits for the file thread.
    val line = JsonObject().apply {
      // This is the time of logging, not of writing, so a queued entry keeps the time it was
      // logged at.
      addProperty("timestamp", clock.currentTimeMillis)
      addProperty("type", type)
      add("entry", gson.toJsonTree(entry))
    }.toString()
    fileExecutor.execute {
      try {
        // Creates the user's directory on the first write; a path with no parent skips this step.
        file.parentFile?.mkdirs()
        // Gson's compact JSON output escapes newlines inside strings, so each entry stays on one
        // line for entries() to split on.
        file.appendText(line + "\n")
      } catch (e: IOException) {
        // Only IOException is caught. The entry is dropped and the failure reported remotely, and
        // later entries are still attempted.
        RemoteLog.w(e, "Unable to write the transaction ledger $file")
      }
    }
  }

  private fun entries(): List<JsonObject> {
    // A ledger that was never written reads as empty instead of failing the upload.
    if (!file.exists()) return emptyList()
    return file.readLines().filter { it.isNotBlank() }.mapNotNull { line ->
      try {
        // A line that parses but is not a JSON object is dropped the same way, because
        // asJsonObject throws IllegalStateException.
        JsonParser.parseString(line).asJsonObject
      } catch (e: RuntimeException) {
        // A line cut short (the app died while writing it) is left out.
        null
      }
    }
  }
}
