package com.squareup.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import com.squareup.IsReaderSdkApp
import com.squareup.analytics.Analytics
import com.squareup.container.ContainerTreeKey
import com.squareup.container.RedirectStep
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.BillPayment
import com.squareup.payment.Transaction
import com.squareup.sdk.reader.checkout.CheckoutResultParcelable
import com.squareup.sdk.reader.checkout.ReaderSdkCheckoutResults
import com.squareup.ui.main.Home
import com.squareup.ui.main.PosContainer
import com.squareup.ui.main.isHome
import com.squareup.user.UserToken
import com.squareup.util.Clock
import dagger.Lazy
import javax.inject.Inject
import shadow.flow.Traversal

/**
 * The payment an API charge request asked the main activity for: it ends the request with the
 * payment's result when the buyer flow completes, or with an error when the payment is canceled
 * or the seller leaves it.
 */
@SingleIn(ActivityScope::class)
class ApiTransactionController @Inject constructor(
  private val clock: Clock,
  private val transaction: Transaction,
  private val resources: Resources,
  private val apiRequestController: ApiRequestController,
  private val analytics: Analytics,
  @IsReaderSdkApp private val isReaderSdk: Boolean,
  @UserToken private val userToken: String,
  private val home: Home,
  private val apiTransactionState: ApiTransactionState,
  private val posContainer: Lazy<PosContainer>
) {
  private var buyerFlowStarted = false

  fun buyerFlowStarted() {
    buyerFlowStarted = true
  }

  /** Ends the API transaction with the payment just completed; false outside one. */
  fun handleBuyerFlowCompleted(): Boolean {
    if (!apiTransactionState.isApiTransactionRequest || !transaction.hasReceiptForLastPayment()) {
      return false
    }
    val payment = transaction.requireReceiptForLastPayment().payment as BillPayment
    val data = Intent()
    if (isReaderSdk) {
      CheckoutResultParcelable.writeCheckoutResultToIntent(
          ReaderSdkCheckoutResults.checkoutResultOf(payment, userToken), data
      )
    } else {
      data.putExtra(EXTRA_CLIENT_TRANSACTION_ID, payment.uniqueClientId)
    }
    data.putExtra(EXTRA_REQUEST_METADATA, apiTransactionState.requestParams().state)
    apiRequestController.sendResult(Activity.RESULT_OK, data)
    return true
  }

  /**
   * Ends the API transaction with [errorResult], the payment canceled on [screenName]; false
   * outside one.
   */
  fun handleApiTransactionCanceled(screenName: String?, errorResult: ApiErrorResult): Boolean {
    if (!apiTransactionState.isApiTransactionRequest) return false
    analytics.logEvent(
        TransactionFailureEvent(
            clock, apiRequestController.sequenceUuid, apiRequestController.clientId, errorResult,
            apiRequestController.requestStartTime
        )
    )
    val data = createNativeErrorResultIntent(
        errorResult, resources.getString(errorResult.errorDescriptionResourceId),
        apiTransactionState.requestParams().state, isReaderSdk
    )
    screenName?.let { data.putExtra(EXTRA_CANCELED_ON_SCREEN, it) }
    apiRequestController.sendResult(Activity.RESULT_CANCELED, data)
    return true
  }

  /**
   * A step of the main container's redirect pipeline: a seller who goes home from the buyer flow
   * of an API transaction, with no payment under way, cancels it. Never redirects.
   */
  fun abortOnEscapeFromApiTransaction(traversal: Traversal): RedirectStep.Result? {
    if (buyerFlowStarted && apiTransactionState.isApiTransactionRequest &&
        !transaction.hasPayment() && home.isHome(traversal.destination) &&
        !posContainer.get().currentPathIncludes(ApiTransactionBootstrapScreen::class.java)
    ) {
      val top = traversal.origin.top<ContainerTreeKey>()
      handleApiTransactionCanceled(top.name, ApiErrorResult.BUYER_FLOW_CANCELED_HUMAN_INITIATED)
    }
    return null
  }

  companion object {
    const val EXTRA_ERROR_CODE = "com.squareup.pos.ERROR_CODE"
    const val EXTRA_ERROR_DESCRIPTION = "com.squareup.pos.ERROR_DESCRIPTION"
    const val EXTRA_REQUEST_METADATA = "com.squareup.pos.REQUEST_METADATA"
    const val EXTRA_CLIENT_TRANSACTION_ID = "com.squareup.pos.CLIENT_TRANSACTION_ID"
    private const val EXTRA_CANCELED_ON_SCREEN = "com.squareup.pos.CANCELED_ON_SCREEN"
    private const val POS_API_ERROR_PREFIX = "com.squareup.pos.ERROR_"

    /**
     * The result that ends an app's request with [errorResult]. The Reader SDK reads the error's
     * name; other apps read the public error codes of the point-of-sale API.
     */
    @JvmStatic
    fun createNativeErrorResultIntent(
      errorResult: ApiErrorResult,
      errorDescription: String,
      state: String?,
      isReaderSdk: Boolean
    ): Intent = Intent()
        .putExtra(EXTRA_ERROR_CODE, errorCode(errorResult, isReaderSdk))
        .putExtra(EXTRA_ERROR_DESCRIPTION, errorDescription)
        .putExtra(EXTRA_REQUEST_METADATA, state)

    /** The browser intent that answers a web page's request, at its callback URI, with an error. */
    @JvmStatic
    fun createWebErrorResultIntent(
      errorResult: ApiErrorResult,
      errorDescription: String,
      browserApplicationId: String?,
      webCallbackUri: String,
      state: String?,
      context: Context
    ): Intent {
      val uri = Uri.parse(webCallbackUri).buildUpon()
          .appendQueryParameter(EXTRA_ERROR_CODE, errorCode(errorResult, false))
          .appendQueryParameter(EXTRA_ERROR_DESCRIPTION, errorDescription)
      state?.let { uri.appendQueryParameter(EXTRA_REQUEST_METADATA, it) }
      val intent = Intent(Intent.ACTION_VIEW, uri.build())
      if (browserApplicationId != null &&
          intent.setPackage(browserApplicationId).resolveActivity(context.packageManager) == null
      ) {
        intent.setPackage(null)
      }
      return intent
    }

    private fun errorCode(errorResult: ApiErrorResult, isReaderSdk: Boolean): String =
      if (isReaderSdk) errorResult.name else POS_API_ERROR_PREFIX + errorResult.name
  }
}
