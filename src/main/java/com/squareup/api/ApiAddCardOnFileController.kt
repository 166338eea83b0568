package com.squareup.api

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import com.squareup.analytics.Analytics
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.rolodex.Contact
import com.squareup.sdk.reader.ReaderSdkConversionUtils
import com.squareup.sdk.reader.checkout.Card
import com.squareup.sdk.reader.crm.StoreCardResultParcelable
import com.squareup.ui.crm.cards.CustomerSaveCardScreen
import com.squareup.ui.crm.flow.AddCardOnFileFlowResult
import com.squareup.ui.crm.flow.CrmScope
import com.squareup.util.Clock
import javax.inject.Inject

/** An API request to store a customer's card: it ends with the card stored, or canceled. */
@SingleIn(ActivityScope::class)
class ApiAddCardOnFileController @Inject constructor(
  private val clock: Clock,
  private val analytics: Analytics,
  private val resources: Resources,
  private val apiRequestController: ApiRequestController
) {
  /** The first screen of a request to store a card for [contact]. */
  fun firstScreen(contact: Contact): ContainerTreeKey =
    CustomerSaveCardScreen(CrmScope.forApiAddCardOnFile(contact))

  /** The add-card flow ended: the request ends with the saved card, or canceled. */
  fun onAddCardOnFileResult(result: AddCardOnFileFlowResult) {
    when (result) {
      is AddCardOnFileFlowResult.CardSaved -> {
        val instrument = result.instrument
        handleCardStored(
            ReaderSdkConversionUtils.builderFrom(
                CardTender.Card.Builder().brand(instrument.brand).pan_suffix(instrument.last_four).build()
            )
                .id(instrument.instrument_token)
                .cardholderName(instrument.cardholder_name)
                .expirationMonth(instrument.expiry?.month?.toIntOrNull())
                .expirationYear(instrument.expiry?.year?.toIntOrNull()?.let { if (it < 100) 2000 + it else it })
                .build()
        )
      }
      is AddCardOnFileFlowResult.Canceled -> handleAddCardOnFileCanceled()
    }
  }

  fun isApiAddCardOnFileRequest(): Boolean =
    apiRequestController.requestParams?.isStoreCardRequest == true

  /** The customer whose card the request stores, or null when none is served. */
  val customerId: String?
    get() = apiRequestController.requestParams?.customerId

  /** [card] is now on the customer's file: the request ends with it. */
  fun handleCardStored(card: Card): Boolean {
    if (!isApiAddCardOnFileRequest()) return false
    val data = Intent()
    StoreCardResultParcelable.writeStoredCardToIntent(card, data)
    apiRequestController.sendResult(Activity.RESULT_OK, data)
    return true
  }

  /** The seller left before a card was stored: the request ends canceled. */
  fun handleAddCardOnFileCanceled(): Boolean {
    if (!isApiAddCardOnFileRequest()) return false
    analytics.logEvent(
        StoreCardCancelledEvent(
            clock, apiRequestController.sequenceUuid, apiRequestController.clientId,
            apiRequestController.requestStartTime
        )
    )
    val error = ApiErrorResult.BUYER_FLOW_CANCELED_HUMAN_INITIATED
    apiRequestController.sendResult(
        Activity.RESULT_CANCELED,
        ApiTransactionController.createNativeErrorResultIntent(
            error, resources.getString(error.errorDescriptionResourceId),
            apiRequestController.requestParams?.state, true
        )
    )
    return true
  }
}
