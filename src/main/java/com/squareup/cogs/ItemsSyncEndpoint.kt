/*
 * Sends a catalog sync request batch through CogsService and turns the reply into a SyncResult
 * holding the response stream. executeRequest makes the call and branches on its outcome: success
 * yields the body's byte stream, a failure response goes through onSyncFailure, and any thrown
 * Throwable becomes a SyncFailure. onSyncFailure relies on the private extension to pick a
 * SyncError.ErrorType from the kind of failed response. The endpoint name "items", the features to
 * sync, the user token and the update permission are passed straight to CatalogEndpoint.
 */
package com.squareup.cogs

import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.ReceivedResponse.Error.ClientError
import com.squareup.receiving.ReceivedResponse.Error.NetworkError
import com.squareup.receiving.ReceivedResponse.Error.ServerError
import com.squareup.receiving.ReceivedResponse.Error.SessionExpired
import com.squareup.receiving.SuccessOrFailure
import com.squareup.shared.catalog.CatalogEndpoint
import com.squareup.shared.catalog.sync.SyncError
import com.squareup.shared.catalog.sync.SyncError.ErrorType.CATALOG_UNKNOWN
import com.squareup.shared.catalog.sync.SyncError.ErrorType.HTTP_CLIENT
import com.squareup.shared.catalog.sync.SyncError.ErrorType.HTTP_NETWORK
import com.squareup.shared.catalog.sync.SyncError.ErrorType.HTTP_SERVER
import com.squareup.shared.catalog.sync.SyncError.ErrorType.HTTP_SESSION_EXPIRED
import com.squareup.shared.catalog.sync.SyncResult
import com.squareup.shared.catalog.sync.SyncResults
import com.squareup.shared.catalog.sync.SyncTasks
import java.io.InputStream
import okhttp3.ResponseBody
import shadow.com.squareup.api.rpc.RequestBatch

/**
 * Catalog endpoint that syncs items through [CogsService].
 */
class ItemsSyncEndpoint(
  private val cogsService: CogsService,
  supportedFeaturesProvider: SupportedFeaturesProvider,
  userToken: String,
  canUpdateItems: Boolean
) : CatalogEndpoint(
    "items",
    supportedFeaturesProvider.featuresToSync,
    userToken,
    canUpdateItems
){

  override fun executeRequest(requestBatch: RequestBatch): SyncResult<InputStream> {
    return try {
      // The outcome is matched at once, so the service result must be complete before this
      // returns.
      when (val result = cogsService.syncItems(requestBatch).blockingSuccessOrFailure()) {
        is SuccessOrFailure.HandleSuccess -> SyncResults.of(result.response.byteStream())
        is SuccessOrFailure.ShowFailure -> onSyncFailure(result.received)
      }
    } catch (exception: Throwable) {
      // Exceptions from the service call or from opening the body stream are caught here rather
      // than propagating, so callers always receive a SyncResult.
      SyncTasks.SyncFailure<InputStream>(exception)
    }
  }

  private fun onSyncFailure(
    received: ReceivedResponse<out ResponseBody>
  ): SyncResult<InputStream> = SyncResults.error(
      SyncError(received.mapSyncErrorType(), "error occurred while attempting to sync: $received")
  )

  private fun ReceivedResponse<out ResponseBody>.mapSyncErrorType(): SyncError.ErrorType {
    // Mapping is defined only for failures; an Okay response makes require throw
    // IllegalArgumentException.
    require(this !is ReceivedResponse.Okay) {
      "Cannot map successful response to error" }

    // Error kinds without a branch of their own, for example any other ReceivedResponse subtype,
    // fall back to CATALOG_UNKNOWN.
    return when (this) {
      is ClientError -> HTTP_CLIENT
      is SessionExpired -> HTTP_SESSION_EXPIRED
      is NetworkError -> HTTP_NETWORK
      is ServerError -> HTTP_SERVER
      else -> CATALOG_UNKNOWN
    }
  }


}
