/*
 * Launches in-app activities for checkout, store card and reader settings, and routes their
 * results back to the matching injected manager. `requestStartActivity` hands a command this
 * fragment as its `ActivityStarter` when an activity is attached. Otherwise it holds at most one
 * pending command, canceling any earlier one. `onCreate` injects dependencies, registers with
 * `ResultFragmentManager` and then runs that pending command. Each start method builds an intent
 * aimed at this app's own package and starts it with a fixed request code. `onActivityResult` uses
 * that code to choose the manager and parses success or error from the returned intent.
 */
package com.squareup.sdk.reader.core

import android.app.Activity
import android.app.Application
import android.app.Fragment
import android.content.Intent
import android.os.Bundle

import com.squareup.api.ApiErrorResult
import com.squareup.dagger.Components
import com.squareup.logging.RemoteLog
import com.squareup.sdk.reader.ClientIdProvider
import com.squareup.sdk.reader.ReaderSdkAppComponent
import com.squareup.sdk.reader.checkout.CheckoutErrorResult
import com.squareup.sdk.reader.checkout.CheckoutErrorResults
import com.squareup.sdk.reader.checkout.CheckoutParameters
import com.squareup.sdk.reader.checkout.CheckoutResultParcelable
import com.squareup.sdk.reader.checkout.IntentCheckoutManager
import com.squareup.sdk.reader.crm.IntentCustomerCardManager
import com.squareup.sdk.reader.crm.StoreCardErrorResult
import com.squareup.sdk.reader.crm.StoreCardErrorResults
import com.squareup.sdk.reader.crm.StoreCardResultParcelable
import com.squareup.sdk.reader.hardware.IntentReaderManager
import com.squareup.sdk.reader.hardware.ReaderSettingsErrorResult
import com.squareup.sdk.reader.hardware.ReaderSettingsErrorResults
import com.squareup.sdk.reader.internal.AdditionalPaymentTypes

import javax.inject.Inject

import shadow.com.squareup.mortar.AppContextWrapper

/**
 * This [android.app.Fragment] is used to perform activity starts for
 * Checkout, Reader Settings and Store Card.
 */
class ResultFragment : Fragment(), ActivityStarter {

  // region Injected parameters

  @Inject lateinit var resultFragmentManager: ResultFragmentManager
  /**
   * The injected fields are only set once `onCreate` has run `inject`; reading one earlier throws
   * `UninitializedPropertyAccessException`.
   */
  @Inject lateinit var readerManager: IntentReaderManager
  @Inject lateinit var checkoutManager: IntentCheckoutManager
  @Inject lateinit var customerCardManager: IntentCustomerCardManager
  @Inject lateinit var clientIdProvider: ClientIdProvider

  @Inject lateinit var application: Application
  // endregion

  private var pendingCommand: ActivityStartCommand? = null

  /**
   * Set to true once the [onCreate] method has executed.
   */
  private var created = false

  init {
    // A retained instance keeps `pendingCommand` and `created` on the same object when the hosting
    // activity is recreated.
    retainInstance = true
  }

  /**
   * Returns the pending command, if any, and clears it.
   */
  private fun getPendingCommand(): ActivityStartCommand? {
    // `also` returns the old value before clearing the field, so each pending command is handed
    // out at most once.
    return pendingCommand.also {
      pendingCommand = null
    }
  }

  /**
   * Cancels any pending command, then executes the given [command] if there is an activity,
   * or keeps it pending until [onCreate].
   */
  fun requestStartActivity(command: ActivityStartCommand) {
    val pending = getPendingCommand()
    if (pending != null) {
      // Only the newest request survives; the one it displaces is told it was overridden.
      pending.onExecutionCanceled(ActivityStartCancelReason.OVERRIDE_PENDING_COMMAND)
    }
    if (activity != null) {
      // We're attached, so we can start the activity directly.
      command.execute(this)
    } else {
      // If we aren't attached, cache the command so we can start the activity during [onCreate].
      if (created) {
        // After `onCreate` a missing activity is unexpected, so it is logged remotely. The command
        // is still stored; only a later `onCreate`, `cancelPendingCommand` or a newer request will
        // take it.
        RemoteLog.w(RuntimeException("Unexpected null activity after being created."))
      }
      pendingCommand = command
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Injection has to come first, because registering with the manager and running a pending
    // command both rely on injected fields.
    val appContext = AppContextWrapper.appContext()

    val component = Components.component(appContext, ReaderSdkAppComponent::class.java)
    component.inject(this)

    // Tell ResultFragmentManager that we're up and running.
    resultFragmentManager.resultFragmentCreated(this)

    // Execute the command requested before [onCreate], if any.
    getPendingCommand()?.execute(this)

    // Mark that we've been created.
    created = true
  }

  /**
   * Cleans up and cancels the pending [ActivityStartCommand], if any.
   */
  fun cancelPendingCommand() {
    // Cancel a pending activity start.
    getPendingCommand()?.onExecutionCanceled(ActivityStartCancelReason.ACTIVITY_DESTROYED_BEFORE_COMMIT)
  }

  /**
   * Each start method uses its own request code, and `onActivityResult` relies on that code to
   * send the result to the right manager.
   */
  override fun startCheckoutActivity(checkoutParameters: CheckoutParameters) {
    val intent = createCheckoutIntent(checkoutParameters)
    startActivityForResult(intent, REQUEST_CODE_CHECKOUT)
  }

  override fun startStoreCardActivity(customerId: String) {
    val intent = createStoreCardIntent(customerId)
    startActivityForResult(intent, REQUEST_CODE_STORE_CARD)
  }

  override fun startReaderSettingsActivity() {
    val intent = createReaderSettingsIntent()
    startActivityForResult(intent, REQUEST_CODE_READER_SETTINGS)
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    // Request codes other than these three are ignored.
    when (requestCode) {
      REQUEST_CODE_CHECKOUT, REQUEST_CODE_READER_SETTINGS, REQUEST_CODE_STORE_CARD -> {
        // Any result code other than RESULT_OK, including a cancel, is treated as an error.
        if (resultCode == Activity.RESULT_OK) {
          sendSuccess(data, requestCode)
        } else {
          sendError(data, requestCode)
        }
      }
    }
  }

  private fun sendSuccess(
    data: Intent?,
    requestCode: Int
  ) {
    when (requestCode) {
      // Reader settings success carries no payload, so `data` is not read.
      REQUEST_CODE_READER_SETTINGS -> readerManager.sendResult(Result.newSuccess())
      REQUEST_CODE_CHECKOUT -> {
        // A success result with no intent cannot be parsed, so it is reported as a NULL_RESULT
        // error instead.
        if (data == null) {
          checkoutManager.sendErrorResult(CheckoutErrorResult.NULL_RESULT)
        } else {
          val result = CheckoutResultParcelable.readCheckoutResultFromIntent(data)
          checkoutManager.sendResult(Result.newSuccess(result))
        }
      }
      REQUEST_CODE_STORE_CARD -> {
        if (data == null) {
          customerCardManager.sendStoreCardErrorResult(StoreCardErrorResult.NULL_RESULT)
        } else {
          val result = StoreCardResultParcelable.readStoredCardFromIntent(data)
          customerCardManager.sendStoreCardResult(Result.newSuccess(result))
        }
      }
    }
  }

  private fun sendError(
    data: Intent?,
    requestCode: Int
  ) {
    // Without an intent there is no error code to read, so each operation gets its own
    // NULL_RESULT.
    if (data == null) {
      when (requestCode) {
        REQUEST_CODE_READER_SETTINGS ->
          readerManager.sendErrorResult(ReaderSettingsErrorResult.NULL_RESULT)
        REQUEST_CODE_CHECKOUT ->
          checkoutManager.sendErrorResult(CheckoutErrorResult.NULL_RESULT)
        REQUEST_CODE_STORE_CARD ->
          customerCardManager.sendStoreCardErrorResult(StoreCardErrorResult.NULL_RESULT)
      }
      return
    }

    // If the third party sends an invalid error code, we let an exception be thrown.
    val errorCode = data.getStringExtra("com.squareup.pos.ERROR_CODE")!!
    // A missing extra throws through `!!`, and a name that is not an `ApiErrorResult` constant
    // makes `valueOf` throw `IllegalArgumentException`.
    val errorResult = ApiErrorResult.valueOf(errorCode)
    when (requestCode) {
      REQUEST_CODE_READER_SETTINGS -> {
        // Each `parse` turns the shared `ApiErrorResult` into the error result type that its own
        // manager accepts.
        val resultError = ReaderSettingsErrorResults.parse(errorResult)
        readerManager.sendErrorResult(resultError)
      }
      REQUEST_CODE_CHECKOUT -> {
        val errorCheckoutResult = CheckoutErrorResults.parse(errorResult)
        checkoutManager.sendErrorResult(errorCheckoutResult)
      }
      REQUEST_CODE_STORE_CARD -> {
        val errorStoredCardResult = StoreCardErrorResults.parse(errorResult)
        customerCardManager.sendStoreCardErrorResult(errorStoredCardResult)
      }
    }
  }

  /**
   * Lazy, so `application` is read only on first use, after injection; building an intent before
   * `onCreate` would fail here.
   */
  private val packageName: String by lazy { application.packageName }

  private fun createCheckoutIntent(checkoutParameters: CheckoutParameters): Intent {
    val intent = Intent()
    intent.setClassName(packageName, "com.squareup.ui.ApiActivity")
    intent.action = "com.squareup.pos.action.CHARGE"
    intent.putExtra("com.squareup.pos.CLIENT_ID", clientIdProvider.getClientId())
    // The amount goes as a long and the currency as its enum constant name.
    intent.putExtra("com.squareup.pos.TOTAL_AMOUNT_LONG", checkoutParameters.amountMoney.amount)
    intent.putExtra("com.squareup.pos.CURRENCY_CODE", checkoutParameters.amountMoney.currencyCode.name)
    intent.putExtra("com.squareup.pos.NOTE", checkoutParameters.note)
    intent.putExtra("com.squareup.pos.API_VERSION", "v2.0")
    intent.putExtra("com.squareup.pos.SDK_VERSION", "1.5.1")
    intent.putExtra("com.squareup.pos.AUTO_RETURN_TIMEOUT_MS", 2000L)
    intent.putExtra("com.squareup.pos.ALLOW_SPLIT_TENDER", checkoutParameters.allowSplitTender)
    intent.putExtra("com.squareup.pos.DELAY_CAPTURE", checkoutParameters.delayCapture)
    // Delayed capture forces tipping off and skips receipt and signature, ignoring `tipSettings`,
    // `skipReceipt` and `collectSignature`.
    if (checkoutParameters.delayCapture) {
      intent.putExtra("com.squareup.pos.ENABLE_TIPPING", false)
      intent.putExtra("com.squareup.pos.SKIP_RECEIPT", true)
      intent.putExtra("com.squareup.pos.SKIP_SIGNATURE", true)
    } else {
      // Tipping is enabled exactly when `tipSettings` is present, and SKIP_SIGNATURE is the
      // inverse of `collectSignature`.
      intent.putExtra("com.squareup.pos.ENABLE_TIPPING", checkoutParameters.tipSettings != null)
      intent.putExtra("com.squareup.pos.SKIP_RECEIPT", checkoutParameters.skipReceipt)
      intent.putExtra("com.squareup.pos.SKIP_SIGNATURE", !checkoutParameters.collectSignature)
      checkoutParameters.tipSettings?.let { tipSettings ->
        intent.putExtra("com.squareup.pos.SEPARATE_TIP_SCREEN", tipSettings.showSeparateTipScreen)
        intent.putExtra("com.squareup.pos.SHOW_CUSTOM_TIP", tipSettings.showCustomTipField)
        val tipPercentages = tipSettings.tipPercentages
        // The tip percentages are converted to an int array before being stored as an extra.
        intent.putExtra("com.squareup.pos.CUSTOM_TIP_PERCENTAGES", tipPercentages.toIntArray())
      }
    }
    // The extra is set only when the deprecated parameter was used; otherwise it is absent.
    if (checkoutParameters.usedDeprecatedAlwaysRequireSignature) {
      intent.putExtra("com.squareup.pos.USED_DEPRECATED_PARAMETERS", "alwaysRequireSignature")
    }
    // The mapped keys are wrapped in an `ArrayList` so the list can be put as one extra. No
    // additional payment types gives an empty list, not a missing extra.
    val additionalPaymentTypeKeys = ArrayList(checkoutParameters.additionalPaymentTypes
        .map { AdditionalPaymentTypes.paymentTypeToExtraKey(it) })
    intent.putExtra("com.squareup.pos.TENDER_TYPES", additionalPaymentTypeKeys)

    // Setting the package as well as the class name keeps the intent resolving only within this
    // app.
    ensureLaunchWithinApp(intent)

    return intent
  }

  private fun createReaderSettingsIntent(): Intent {
    val intent = Intent()
    intent.setClassName(packageName, "com.squareup.ui.ApiActivity")
    intent.action = "com.squareup.pos.action.CONNECT_READER"
    intent.putExtra("com.squareup.pos.CLIENT_ID", clientIdProvider.getClientId())
    intent.putExtra("com.squareup.pos.API_VERSION", "v2.0")
    intent.putExtra("com.squareup.pos.SDK_VERSION", "1.5.1")

    ensureLaunchWithinApp(intent)
    return intent
  }

  private fun createStoreCardIntent(contactId: String): Intent {
    val intent = Intent()
    intent.setClassName(packageName, "com.squareup.ui.ApiActivity")
    intent.action = "com.squareup.pos.action.STORE_CARD"
    intent.putExtra("com.squareup.pos.CLIENT_ID", clientIdProvider.getClientId())
    intent.putExtra("com.squareup.pos.API_VERSION", "v2.0")
    intent.putExtra("com.squareup.pos.CUSTOMER_ID", contactId)
    intent.putExtra("com.squareup.pos.SDK_VERSION", "1.5.1")

    ensureLaunchWithinApp(intent)
    return intent
  }

  /**
   * Sets the intent's package to the current app so the intent is only delivered within it.
   */
  private fun ensureLaunchWithinApp(intent: Intent) {
    intent.setPackage(packageName)
  }

  companion object {
    /**
     * These codes are distinct and are the only ones `onActivityResult` handles; reusing one would
     * send results to the wrong manager.
     */
    private const val REQUEST_CODE_READER_SETTINGS = 2
    private const val REQUEST_CODE_CHECKOUT = 1
    private const val REQUEST_CODE_STORE_CARD = 3
  }
}
