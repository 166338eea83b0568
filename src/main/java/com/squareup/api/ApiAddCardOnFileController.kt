package com.squareup.api

import android.app.Activity
import android.app.Instrumentation.ActivityResult
import android.content.Intent
import android.content.res.Resources
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.analytics.Analytics
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.rolodex.Contact
import com.squareup.sdk.reader.ReaderSdkConversionUtils
import com.squareup.sdk.reader.crm.StoreCardResultParcelable
import com.squareup.ui.crm.cards.CustomerSaveCardScreen
import com.squareup.ui.crm.flow.AddCardOnFileFlowResult
import com.squareup.ui.crm.flow.CrmScope
import com.squareup.util.Clock
import io.reactivex.Observable
import javax.inject.Inject

/**
 * An API request to store a customer's card: opens the card editor for the customer and hands the
 * saved card, or the cancellation, back as the activity's result.
 */
@SingleIn(ActivityScope::class)
class ApiAddCardOnFileController @Inject constructor(
  private val clock: Clock,
  private val analytics: Analytics,
  private val resources: Resources,
  private val apiRequestController: ApiRequestController
) {
  private val results = PublishRelay.create<ActivityResult>()

  /** The first screen of a request to store a card for [contact]. */
  fun firstScreen(contact: Contact): ContainerTreeKey =
    CustomerSaveCardScreen(CrmScope.forApiAddCardOnFile(contact))

  /** The result the activity ends with: set it and finish. */
  fun results(): Observable<ActivityResult> = results

  fun onAddCardOnFileResult(result: AddCardOnFileFlowResult) {
    results.accept(
        when (result) {
          is AddCardOnFileFlowResult.CardSaved -> {
            val instrument = result.instrument
            val card = ReaderSdkConversionUtils.builderFrom(
                CardTender.Card.Builder().brand(instrument.brand).pan_suffix(instrument.last_four).build()
            )
                .id(instrument.instrument_token)
                .cardholderName(instrument.cardholder_name)
                .expirationMonth(instrument.expiry?.month?.toIntOrNull())
                .expirationYear(instrument.expiry?.year?.toIntOrNull()?.let { if (it < 100) 2000 + it else it })
                .build()
            ActivityResult(Activity.RESULT_OK, Intent().also { StoreCardResultParcelable.writeStoredCardToIntent(card, it) })
          }
          AddCardOnFileFlowResult.Canceled -> ActivityResult(
              Activity.RESULT_CANCELED,
              Intent().putExtra(EXTRA_ERROR_CODE, ApiErrorResult.BUYER_FLOW_CANCELED_HUMAN_INITIATED.name)
          )
        }
    )
  }

  private companion object {
    const val EXTRA_ERROR_CODE = "com.squareup.pos.ERROR_CODE"
  }
}
