package com.squareup.ui.main

import android.content.Intent
import com.squareup.api.ApiTransactionBootstrapScreen
import com.squareup.api.ApiTransactionController
import com.squareup.api.ApiTransactionState
import com.squareup.api.RequestParams
import javax.inject.Inject
import shadow.flow.History

/** The history of an API charge request: home, then the payment the request asks for. */
class ApiTransactionFactory private constructor() : HistoryFactory {
  override fun createHistory(home: Home, currentHistory: History?): History =
    home.buildUpon(currentHistory).push(ApiTransactionBootstrapScreen).build()

  /** Reads an API charge request's intent, and makes it the request the activity serves. */
  class Parser @Inject constructor(
    private val apiTransactionState: ApiTransactionState,
    private val apiTransactionController: ApiTransactionController
  ) {
    /** The payment's history when [intent] is a charge request's, else null. */
    fun parse(intent: Intent): HistoryFactory? {
      val request = RequestParams(intent)
      if (!request.isChargeRequest) return null
      apiTransactionState.setRequestParams(request)
      return ApiTransactionFactory()
    }
  }
}
