package com.squareup.ui.main

import com.squareup.api.ApiAddCardOnFileController
import com.squareup.api.ApiErrorResult
import com.squareup.api.ApiReaderSettingsController
import com.squareup.api.ApiTransactionController
import javax.inject.Inject

/**
 * The main activity as an API request starts it, through [com.squareup.ui.ApiActivity]: its
 * container opens on the screen the request asks for (see [ReaderSdkIntentParser]), and the
 * request's result goes back to the caller when its flow ends. Leaving before that ends the
 * request too: the reader settings as done, a payment or a card to store as canceled.
 */
class ApiMainActivity : MainActivity() {
  @Inject lateinit var apiTransactionController: ApiTransactionController
  @Inject lateinit var apiAddCardOnFileController: ApiAddCardOnFileController
  @Inject lateinit var apiReaderSettingsController: ApiReaderSettingsController

  override fun inject(component: Any) {
    (component as Component).inject(this)
  }

  override fun finish() {
    if (apiRequestController.isApiRequest() && !apiRequestController.hasResult) {
      apiReaderSettingsController.handleReaderSettingsFinished() ||
          apiAddCardOnFileController.handleAddCardOnFileCanceled() ||
          apiTransactionController.handleApiTransactionCanceled(
              null, ApiErrorResult.BUYER_FLOW_CANCELED_HUMAN_INITIATED
          )
    }
    super.finish()
  }

  interface Component {
    fun inject(activity: ApiMainActivity)
  }
}
