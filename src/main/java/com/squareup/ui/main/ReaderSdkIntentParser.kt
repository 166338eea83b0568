package com.squareup.ui.main

import android.content.Intent
import com.squareup.api.ApiActivityController
import com.squareup.api.ApiAddCardOnFileController
import com.squareup.api.ApiReaderSettingsController
import com.squareup.api.RequestParams
import com.squareup.protos.client.rolodex.Contact
import com.squareup.ui.settings.paymentdevices.CardReadersCardScreen
import javax.inject.Inject
import shadow.flow.History

/**
 * The Reader SDK's main activity starts on the screen its API request asks for: a charge's
 * payment, the reader settings, or the card editor of the customer whose card is stored. Any
 * other intent leaves the history as it is.
 */
class ReaderSdkIntentParser @Inject constructor(
  private val apiTransactionParser: ApiTransactionFactory.Parser,
  private val apiReaderSettingsController: ApiReaderSettingsController,
  private val apiAddCardOnFileController: ApiAddCardOnFileController
) : IntentParser {
  override fun parseIntent(intent: Intent): HistoryFactory? {
    apiTransactionParser.parse(intent)?.let { return it }
    return when (intent.action) {
      RequestParams.ACTION_CONNECT_READER ->
        HistoryFactory.Simple(History.single(CardReadersCardScreen))
      RequestParams.ACTION_STORE_CARD ->
        intent.getParcelableExtra<Contact>(ApiActivityController.EXTRA_CONTACT)
            ?.let { HistoryFactory.Simple(History.single(apiAddCardOnFileController.firstScreen(it))) }
      else -> null
    }
  }

  override fun isStayPutIntent(intent: Intent): Boolean = parseIntent(intent) == null

  override fun isGoBackIntent(intent: Intent): Boolean = false
}
