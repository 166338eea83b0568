/*
 * Sends queued CDP messages as one batch through the Retrofit service and maps the outcome to the
 * event stream's SUCCESS, RETRY or FAILURE result.
 */
package com.squareup.cdp.internal

import com.squareup.cdp.internal.json.CdpMessageJson
import com.squareup.cdp.internal.json.CdpResponse
import com.squareup.cdp.internal.json.MessageBatch
import com.squareup.eventstream.EventBatchUploader
import com.squareup.eventstream.EventBatchUploader.Result.FAILURE
import com.squareup.eventstream.EventBatchUploader.Result.RETRY
import com.squareup.eventstream.EventBatchUploader.Result.SUCCESS
import okhttp3.Credentials
import retrofit2.Response
import java.io.IOException

internal class CdpBatchUploader(
  private val service: CdpRetrofitService,
  private val apiKey: String
) : EventBatchUploader<CdpMessageJson> {

  override fun upload(events: List<CdpMessageJson>): EventBatchUploader.Result {
    val batch = MessageBatch(events)
    // Builds HTTP Basic credentials with the API key as the user name.
    val credentials = Credentials.basic(apiKey, "")

    val response: Response<CdpResponse>
    try {
      val uploadCall = service.uploadBatch(credentials, batch)
      // execute() runs synchronously, so upload blocks the calling thread until the server
      // answers.
      response = uploadCall.execute()
    } catch (e: IOException) {
      // IOExceptions from the call map to RETRY; any other exception propagates to the caller.
      return RETRY
    }

    return if (response.isSuccessful) {
      SUCCESS
    } else {
      // Any status outside 200–299, for example 400 or 503, yields FAILURE.
      FAILURE
    }
  }
}
