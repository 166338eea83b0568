package com.squareup.api

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import com.squareup.analytics.Analytics
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.checkout.Card
import com.squareup.sdk.reader.crm.StoreCardResultParcelable
import com.squareup.util.Clock
import javax.inject.Inject

/**
 * An API request to store a customer's card: it ends with the stored card, or with the error that
 * kept the card from being stored.
 */
@SingleIn(ActivityScope::class)
class ApiAddCardOnFileController @Inject constructor(
  private val clock: Clock,
  private val analytics: Analytics,
  private val resources: Resources,
  private val apiRequestController: ApiRequestController
) {
  fun isAddCardOnFileApiRequest(): Boolean =
    apiRequestController.requestParams?.isStoreCardRequest == true

  /** Ends a store card request with [card]; false when none is served. */
  fun handleCardStored(activity: Activity, card: Card): Boolean {
    if (!isAddCardOnFileApiRequest()) return false
    analytics.logEvent(
        StoreCardSucceededEvent(clock, sequenceUuid(), clientId(), apiRequestController.requestStartTime)
    )
    val result = Intent()
    StoreCardResultParcelable.writeStoredCardToIntent(card, result)
    apiRequestController.finish(activity, Activity.RESULT_OK, result)
    return true
  }

  /** Ends a store card request without a card, for [errorResult]; false when none is served. */
  fun handleCardNotStored(activity: Activity, errorResult: ApiErrorResult): Boolean {
    if (!isAddCardOnFileApiRequest()) return false
    analytics.logEvent(
        StoreCardCancelledEvent(clock, sequenceUuid(), clientId(), apiRequestController.requestStartTime)
    )
    val result = Intent()
        .putExtra("com.squareup.pos.ERROR_CODE", errorResult.name)
        .putExtra(
            "com.squareup.pos.ERROR_DESCRIPTION",
            resources.getString(errorResult.errorDescriptionResourceId)
        )
    apiRequestController.finish(activity, Activity.RESULT_CANCELED, result)
    return true
  }

  private fun sequenceUuid() = apiRequestController.sequenceUuid

  private fun clientId() = apiRequestController.requestParams!!.clientInfo.clientId
}
