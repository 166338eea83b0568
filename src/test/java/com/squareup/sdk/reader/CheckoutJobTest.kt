package com.squareup.sdk.reader

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.ReaderSdkReleaseAppComponent
import com.squareup.dagger.Components
import com.squareup.queue.QueueService
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader.V1Sdk.awaitMain
import com.squareup.sdk.reader.V1Sdk.runApiActivity
import com.squareup.sdk.reader.checkout.AdditionalPaymentType
import com.squareup.sdk.reader.checkout.CheckoutErrorCode
import com.squareup.sdk.reader.checkout.CheckoutParameters
import com.squareup.sdk.reader.checkout.CheckoutResult
import com.squareup.sdk.reader.checkout.CurrencyCode
import com.squareup.sdk.reader.checkout.Money
import com.squareup.sdk.reader.checkout.Tender
import com.squareup.sdk.reader.core.Result
import com.squareup.sdk.reader.core.ResultError
import lcrbuyer.Buyer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import paymentsserver.BillTender
import shadow.com.squareup.mortar.AppContextWrapper

/**
 * A checkout from CheckoutManager, as an embedding app starts it: an amount below the card
 * minimum gets its error result; two others are paid with a chip card that the buyer dips into the
 * reader stand-in (through the legacy readers) when the app shows the amount and asks for a card,
 * each captured on the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {
  @Test fun refusesAnAmountBelowTheMinimumAndTakesTwoChipCardPayments() {
    V1Sdk.authorize()
    // The host app has asked for location, which the SDK needs before it takes a payment.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    V1Sdk.plugInReader()
    // The seller rings up the sale once the reader has connected.
    val hub = Components.component(AppContextWrapper.appContext(), ReaderSdkReleaseAppComponent::class.java).cardReaderHub()
    awaitMain { hub.cardReaders.any { it.cardReaderInfo.supportsDips() } }
    val results = mutableListOf<Result<CheckoutResult, ResultError<CheckoutErrorCode>>>()
    val callback = ReaderSdk.checkoutManager().addCheckoutActivityCallback { results += it }
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    ReaderSdk.checkoutManager().startCheckoutActivity(host, CheckoutParameters.newBuilder(Money(50, CurrencyCode.USD)).build())
    assertNull(runApiActivity(host))
    assertEquals(CheckoutErrorCode.USAGE_ERROR, results.removeAt(0).error.code)

    pay(host, 150, results)
    pay(host, 275, results)
    callback.clear()
  }

  /**
   * The seller splits $4.00: $1.50 in cash, then the rest by a chip card the buyer dips. The result
   * holds both tenders, and the queue service gets both to the server, captured with their bill.
   */
  @Test fun splitsAPaymentBetweenCashAndAChipCard() {
    V1Sdk.authorize()
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    V1Sdk.plugInReader()
    val hub = Components.component(AppContextWrapper.appContext(), ReaderSdkReleaseAppComponent::class.java).cardReaderHub()
    awaitMain { hub.cardReaders.any { it.cardReaderInfo.supportsDips() } }
    val results = mutableListOf<Result<CheckoutResult, ResultError<CheckoutErrorCode>>>()
    val callback = ReaderSdk.checkoutManager().addCheckoutActivityCallback { results += it }
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    ReaderSdk.checkoutManager().startCheckoutActivity(host, CheckoutParameters.newBuilder(Money(400, CurrencyCode.USD))
        .additionalPaymentTypes(AdditionalPaymentType.CASH).allowSplitTender(true).build())
    shadowOf(Looper.getMainLooper()).idle()
    val request = shadowOf(host).peekNextStartedActivityForResult()
    val main = runApiActivity(host)!!

    tap(main, "Split Payment")
    awaitMain { main.view(R.id.split_tender_custom_amount) != null }
    main.view(R.id.split_tender_custom_amount).let { it as TextView }.text = "1.50"
    awaitMain { main.view("$2.50 of $4.00 remaining") != null }
    tap(main, "Next")
    awaitMain { main.view("Payment 1 of 2 · Total $4.00") != null }
    tap(main, "Accept Cash")
    awaitMain { main.view(R.id.pay_cash_amount) != null }
    main.view(R.id.pay_cash_amount).let { it as TextView }.text = "1.50"
    tap(main, R.id.pay_cash_tender_button)
    awaitMain { main.view("Payment 2 of 2 · Total $4.00") != null }
    Buyer.insertCard()
    tap(main, "No Thanks")
    awaitMain { main.isFinishing }
    shadowOf(host).receiveResult(request.intent, shadowOf(main).resultCode, shadowOf(main).resultIntent)
    awaitMain { results.isNotEmpty() }
    callback.clear()

    val result = results.removeAt(0).successValue
    assertEquals(Money(400, CurrencyCode.USD), result.totalMoney)
    assertEquals(listOf(Tender.Type.CASH to 150L, Tender.Type.CARD to 250L), result.tenders.map { it.type to it.totalMoney.amount })
    awaitMain {
      generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
          .forEach { Robolectric.buildService(QueueService::class.java, it).create().startCommand(0, 1) }
      V1Sdk.server.billTenders.count { it.billClientId == result.transactionClientId && it.state == BillTender.State.CAPTURED } == 2
    }
    assertEquals(listOf("CASH" to 150L, "CARD" to 250L), V1Sdk.server.billTenders.filter { it.billClientId == result.transactionClientId }
        .map { it.tender.type.name to it.tender.amounts.total_money.amount })
  }

  /** The SDK's screen and the cards shown over it. */
  private fun Activity.windows(): List<View> =
    ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView } + window.decorView

  private fun Activity.view(text: String): View? = windows().firstNotNullOfOrNull { it.find(text) }

  private fun Activity.view(id: Int): View? = windows().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf(View::isShown) }

  /** Taps the row or button that shows [text], once it shows. */
  private fun tap(main: Activity, text: String) {
    awaitMain { main.view(text) != null }
    generateSequence(main.view(text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
  }

  private fun tap(main: Activity, id: Int) {
    awaitMain { main.view(id) != null }
    main.view(id)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
  }

  /** Pays [cents] with a chip card, and checks its result and its tender, captured on the server. */
  private fun pay(host: Activity, cents: Long, results: MutableList<Result<CheckoutResult, ResultError<CheckoutErrorCode>>>) {
    ReaderSdk.checkoutManager().startCheckoutActivity(host, CheckoutParameters.newBuilder(Money(cents, CurrencyCode.USD)).build())
    val request = shadowOf(host).peekNextStartedActivityForResult()
    val main = runApiActivity(host)!!
    val amount = "$%d.%02d".format(cents / 100, cents % 100)
    awaitMain { ShadowDialog.getShownDialogs().any { it.isShowing && it.window!!.decorView.find(amount) != null } }
    Buyer.insertCard()
    awaitMain { main.window.decorView.find("No Thanks") != null }
    main.window.decorView.find("No Thanks")!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    awaitMain { main.isFinishing }
    shadowOf(host).receiveResult(request.intent, shadowOf(main).resultCode, shadowOf(main).resultIntent)
    awaitMain { results.isNotEmpty() }

    val result = results.removeAt(0).successValue
    assertEquals(Money(cents, CurrencyCode.USD), result.totalMoney)
    assertEquals(Tender.Type.CARD, result.tenders.single().type)
    val billTender = V1Sdk.server.billTenders.last()
    assertEquals(result.transactionClientId, billTender.billClientId)
    assertNotNull(result.transactionId)
    // The app's queue service, started as the system starts it (once the app has run a while),
    // captures the tender and records the receipt the buyer declined.
    awaitMain {
      generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
          .forEach { Robolectric.buildService(QueueService::class.java, it).create().startCommand(0, 1) }
      billTender.state == BillTender.State.CAPTURED &&
          V1Sdk.server.legacyPaymentList.any { it.id == billTender.tender.tender_id_pair.server_id && "declined" in it.receipts }
    }
  }

  private fun View.find(text: String): View? {
    if (this is TextView && this.text.toString() == text && isShown) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
    return null
  }
}
