/*
 * Decides whether an API client may send a request from a given app. validate takes the client's
 * settings from ClientSettingsCache when the cache holds fresh ones; otherwise it fetches them
 * from the Connect API and caches them. check then matches the calling package and its signing
 * certificates against those settings. Package work runs on the file scheduler, and results arrive
 * on the main one.
 */
package com.squareup.api

import android.content.res.Resources
import com.squareup.receiving.ReceivedResponse
import com.squareup.sdk.reader.api.R
import com.squareup.server.api.ConnectService
import com.squareup.server.api.ConnectService.ClientSettings
import com.squareup.thread.FileThread
import com.squareup.thread.Main
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject

/**
 * Checks an API request's client against the Connect API: the client must exist, and the app that
 * sent the request must be one it registered, signed as registered.
 */
class ClientSettingsValidator @Inject constructor(
  private val connectService: ConnectService,
  @Main private val mainScheduler: Scheduler,
  @FileThread private val fileScheduler: Scheduler,
  private val fingerprintVerifier: FingerprintVerifier,
  private val clientSettingsCache: ClientSettingsCache,
  private val resources: Resources
) {
  /**
   * Completes when [clientId] may send requests from [callingPackage] (null for a web page, whose
   * app isn't checked); fails with an [ApiValidationException] otherwise.
   */
  fun validate(clientId: String, callingPackage: String?): Completable =
    clientSettingsCache.get(clientId)
        .switchIfEmpty(fetch(clientId))
        .flatMapCompletable { settings -> check(settings, callingPackage) }

  /**
   * An Okay response is written to the cache before it is emitted, so a failed write fails
   * validation too. A ClientError maps to INVALID_CLIENT_ID alone, and any other outcome maps to
   * INVALID_CLIENT_ID with the not-verified message.
   */
  private fun fetch(clientId: String): Single<ClientSettings> =
    connectService.clientSettings(clientId)
        .receivedResponse()
        .observeOn(mainScheduler)
        .flatMap { received ->
          when (received) {
            is ReceivedResponse.Okay ->
              clientSettingsCache.put(clientId, received.response)
                  .andThen(Single.just(received.response))
            is ReceivedResponse.Error.ClientError ->
              Single.error(ApiValidationException(ApiErrorResult.INVALID_CLIENT_ID))
            else -> Single.error(
                ApiValidationException(
                    ApiErrorResult.INVALID_CLIENT_ID,
                    resources.getString(R.string.api_error_client_id_not_verified)
                )
            )
          }
        }

  private fun check(settings: ClientSettings, callingPackage: String?): Completable {
    // With no calling package, settings that exist are enough, and no app or certificate is
    // checked.
    if (callingPackage == null) return Completable.complete()
    return Single
        .fromCallable {
          // Passes when one listed app has the caller's package name and a matching fingerprint,
          // and fingerprints are tested only for a matching name. For example, with apps com.a and
          // com.b and caller com.b, only com.b's fingerprints are hashed against. Null lists count
          // as empty, which refuses every package.
          settings.androidApps.orEmpty().any { app ->
            app.packageName == callingPackage &&
                fingerprintVerifier.isSignedWithOneOf(callingPackage, app.fingerprints.orEmpty())
          }
        }
        .subscribeOn(fileScheduler)
        .observeOn(mainScheduler)
        .flatMapCompletable { registered ->
          if (registered) Completable.complete()
          else Completable.error(ApiValidationException(ApiErrorResult.UNAUTHORIZED_CLIENT_ID))
        }
  }
}
