package com.squareup.sdk.reader.core

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.squareup.analytics.Analytics
import com.squareup.api.ApiErrorResult
import com.squareup.dagger.addAsScopeService
import com.squareup.sdk.reader.ClientIdProvider
import com.squareup.sdk.reader.ReaderSdkAppComponent
import com.squareup.sdk.reader.checkout.AdditionalPaymentType
import com.squareup.sdk.reader.checkout.Card
import com.squareup.sdk.reader.checkout.CheckoutErrorCode
import com.squareup.sdk.reader.checkout.CheckoutParameters
import com.squareup.sdk.reader.checkout.CheckoutResult
import com.squareup.sdk.reader.checkout.CheckoutResultParcelable
import com.squareup.sdk.reader.checkout.CurrencyCode
import com.squareup.sdk.reader.checkout.IntentCheckoutManager
import com.squareup.sdk.reader.checkout.Money
import com.squareup.sdk.reader.checkout.Tender
import com.squareup.sdk.reader.checkout.TenderCardDetails
import com.squareup.sdk.reader.checkout.TipSettings
import com.squareup.sdk.reader.crm.IntentCustomerCardManager
import com.squareup.sdk.reader.crm.StoreCardResultParcelable
import com.squareup.sdk.reader.crm.StoreCustomerCardErrorCode
import com.squareup.sdk.reader.hardware.IntentReaderManager
import com.squareup.sdk.reader.hardware.ReaderSettingsErrorCode
import com.squareup.thread.AndroidMainThread
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.util.Res
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shadow.com.squareup.mortar.AppContextWrapper
import shadow.mortar.MortarScope

/**
 * The managers start the SDK's activities over the host's activity through the result fragment,
 * and hand back what those activities return.
 */
@RunWith(RobolectricTestRunner::class)
class ResultFragmentTest {
  private val app: Application = RuntimeEnvironment.getApplication()
  private val res = Res.RealRes(app.resources)
  private val fragments = ResultFragmentManager()
  private val checkoutManager = IntentCheckoutManager(
      fragments, res, AndroidMainThread.create(), AndroidMainThreadEnforcer,
      Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null }
          as Analytics
  )
  private val readerManager =
    IntentReaderManager(fragments, res, AndroidMainThread.create(), AndroidMainThreadEnforcer)
  private val customerCardManager =
    IntentCustomerCardManager(fragments, res, AndroidMainThread.create(), AndroidMainThreadEnforcer)
  private val host = Robolectric.buildActivity(Activity::class.java).setup().get()

  @Before fun setUp() {
    app.applicationInfo.metaData = Bundle().apply {
      putString(ClientIdProvider.CLIENT_ID_META_DATA, "app-1")
    }
    val injector = ResultFragment_MembersInjector(
        { fragments }, { readerManager }, { checkoutManager }, { customerCardManager },
        { ClientIdProvider() }, { app }
    )
    // The app component's part that the result fragment reaches, in the app's root scope.
    val component = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(ReaderSdkAppComponent::class.java)
    ) { _, method, args ->
      check(method.name == "inject") { "Unexpected ${method.name}" }
      injector.injectMembers(args[0] as ResultFragment)
      null
    }
    val root = MortarScope.buildRootScope().addAsScopeService(component).build("root")
    AppContextWrapper.install(app, root.createContext(app))
  }

  @Test fun checkoutStartsTheApiActivityAndReturnsItsResult() {
    val results = mutableListOf<Result<CheckoutResult, ResultError<CheckoutErrorCode>>>()
    checkoutManager.addCheckoutActivityCallback { results += it }
    val parameters = CheckoutParameters.newBuilder(Money(1_500, CurrencyCode.USD))
        .note("Latte")
        .tipSettings(TipSettings.newBuilder().tipPercentages(10, 15).build())
        .additionalPaymentTypes(AdditionalPaymentType.CASH)
        .build()

    checkoutManager.startCheckoutActivity(host, parameters)
    idleMain()

    val started = shadowOf(host).nextStartedActivityForResult
    val intent = started.intent
    assertEquals("com.squareup.ui.ApiActivity", intent.component!!.className)
    assertEquals("com.squareup.pos.action.CHARGE", intent.action)
    assertEquals("app-1", intent.getStringExtra("com.squareup.pos.CLIENT_ID"))
    assertEquals(1_500L, intent.getLongExtra("com.squareup.pos.TOTAL_AMOUNT_LONG", 0))
    assertEquals("USD", intent.getStringExtra("com.squareup.pos.CURRENCY_CODE"))
    assertTrue(intent.getBooleanExtra("com.squareup.pos.ENABLE_TIPPING", false))
    assertEquals(listOf(10, 15), intent.getIntArrayExtra("com.squareup.pos.CUSTOM_TIP_PERCENTAGES")!!.toList())
    assertEquals(
        arrayListOf("com.squareup.pos.TENDER_CASH"),
        intent.getSerializableExtra("com.squareup.pos.TENDER_TYPES")
    )

    val card = Tender.newCardTenderBuilder(
        "tender-1", Money(1_500, CurrencyCode.USD),
        TenderCardDetails.newBuilder(
            Card(Card.Brand.VISA, "1111"), TenderCardDetails.EntryMethod.CHIP, null
        ).build()
    ).build()
    val checkoutResult = CheckoutResult.newBuilder("L1", Money(1_500, CurrencyCode.USD), "client-1")
        .transactionId("txn-1")
        .addTender(card)
        .build()
    val data = Intent().also { CheckoutResultParcelable.writeCheckoutResultToIntent(checkoutResult, it) }
    shadowOf(host).receiveResult(intent, Activity.RESULT_OK, data)
    // The buyer backs out of a second checkout.
    checkoutManager.startCheckoutActivity(host, parameters)
    idleMain()
    shadowOf(host).receiveResult(
        shadowOf(host).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED,
        Intent().putExtra("com.squareup.pos.ERROR_CODE", ApiErrorResult.BUYER_FLOW_CANCELED_HUMAN_INITIATED.name)
    )
    idleMain()

    val (success, canceled) = results
    assertEquals("txn-1", success.successValue.transactionId)
    assertEquals("1111", success.successValue.tenders.single().cardDetails.card.lastFourDigits)
    assertEquals(CheckoutErrorCode.CANCELED, canceled.error.code)
  }

  @Test fun readerSettingsAreShownAndTheirEndReported() {
    val results = mutableListOf<Result<Void, ResultError<ReaderSettingsErrorCode>>>()
    readerManager.addReaderSettingsActivityCallback { results += it }

    readerManager.startReaderSettingsActivity(host)
    idleMain()
    val intent = shadowOf(host).nextStartedActivityForResult.intent
    assertEquals("com.squareup.pos.action.CONNECT_READER", intent.action)
    shadowOf(host).receiveResult(intent, Activity.RESULT_OK, null)
    readerManager.startReaderSettingsActivity(null)
    idleMain()

    assertTrue(results[0].isSuccess)
    assertEquals(ReaderSettingsErrorCode.USAGE_ERROR, results[1].error.code)
    assertEquals("reader_settings_context_null", results[1].error.debugCode)
  }

  @Test fun storeCardStartsForTheCustomerAndReturnsTheStoredCard() {
    val results = mutableListOf<Result<Card, ResultError<StoreCustomerCardErrorCode>>>()
    customerCardManager.addStoreCardActivityCallback { results += it }

    customerCardManager.startStoreCardActivity(host, "customer-7")
    idleMain()
    val intent = shadowOf(host).nextStartedActivityForResult.intent
    assertEquals("com.squareup.pos.action.STORE_CARD", intent.action)
    assertEquals("customer-7", intent.getStringExtra("com.squareup.pos.CUSTOMER_ID"))
    val stored = Card.newCardBuilder(Card.Brand.MASTERCARD, "4444")
        .id("ccof-1").cardholderName("Ann").expirationMonth(7).expirationYear(2030).build()
    shadowOf(host).receiveResult(
        intent, Activity.RESULT_OK,
        Intent().also { StoreCardResultParcelable.writeStoredCardToIntent(stored, it) }
    )
    idleMain()

    assertEquals("ccof-1", results.single().successValue.id)
    assertFalse(results.single().isError)
  }

  private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()
}
