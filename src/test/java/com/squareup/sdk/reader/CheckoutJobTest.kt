package com.squareup.sdk.reader

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.squareup.ReaderSdkReleaseAppComponent
import com.squareup.dagger.Components
import com.squareup.protos.client.bills.CardTender
import com.squareup.queue.QueueService
import com.squareup.sdk.reader.V1Sdk.awaitMain
import com.squareup.sdk.reader.V1Sdk.runApiActivity
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader.checkout.AdditionalPaymentType
import com.squareup.sdk.reader.checkout.CheckoutErrorCode
import com.squareup.sdk.reader.checkout.CheckoutParameters
import com.squareup.sdk.reader.checkout.CheckoutResult
import com.squareup.sdk.reader.checkout.CurrencyCode
import com.squareup.sdk.reader.checkout.Money
import com.squareup.sdk.reader.checkout.Tender
import com.squareup.sdk.reader.checkout.TenderCardDetails
import com.squareup.sdk.reader.checkout.TipSettings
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
 * each captured on the server stand-in; the buyer tips on one; one is paid with a card keyed in; a
 * delayed capture's chip card tender stays authorized.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {
  @Test fun refusesAnAmountBelowTheMinimumAndTakesTwoChipCardPayments() {
    readyToCheckOut()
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

  /** The buyer is offered 10% and 20% of $2.00, taps 20%, and pays $2.40 by chip card. */
  @Test fun theBuyerTipsTwentyPercent() {
    readyToCheckOut()
    val results = mutableListOf<Result<CheckoutResult, ResultError<CheckoutErrorCode>>>()
    val callback = ReaderSdk.checkoutManager().addCheckoutActivityCallback { results += it }
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    pay(host, 200, results, { tipSettings(TipSettings.newBuilder().tipPercentages(10, 20).build()) }, 40) { main ->
      Buyer.insertCard()
      awaitMain { main.window.decorView.find("20%\n$0.40") != null }
      main.window.decorView.find("20%\n$0.40")!!.performClick()
      // The tap's pass of the main thread ends before the next tap (the buttons take one a pass).
      shadowOf(Looper.getMainLooper()).idle()
    }
    callback.clear()
  }

  @Test fun paysWithAKeyedInCard() {
    readyToCheckOut()
    val results = mutableListOf<Result<CheckoutResult, ResultError<CheckoutErrorCode>>>()
    val callback = ReaderSdk.checkoutManager().addCheckoutActivityCallback { results += it }
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    val result = pay(host, 500, results, { additionalPaymentTypes(AdditionalPaymentType.MANUAL_CARD_ENTRY) }) { main ->
      tap("Key In Card")
      main.findViewById<EditText>(R.id.pan_editor).setText("3782 822463 10005")
      main.findViewById<EditText>(R.id.expiration_editor).setText("0729")
      main.findViewById<EditText>(R.id.cvv_editor).setText("4321")
      main.findViewById<View>(R.id.pay_credit_card_tender_button).performClick()
    }
    assertEquals(TenderCardDetails.EntryMethod.MANUALLY_ENTERED, result.tenders.single().cardDetails.entryMethod)
    assertEquals(CardTender.Card.EntryMethod.KEYED, V1Sdk.server.billTenders.last().tender.method.card_tender.card.entry_method)
    callback.clear()
  }

  @Test fun leavesADelayedCaptureAuthorized() {
    readyToCheckOut()
    val results = mutableListOf<Result<CheckoutResult, ResultError<CheckoutErrorCode>>>()
    val callback = ReaderSdk.checkoutManager().addCheckoutActivityCallback { results += it }
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    pay(host, 110, results, { delayCapture(true) })
    callback.clear()
  }

  /**
   * Authorizes, grants location and plugs in the reader (each test, as Robolectric resets the host's
   * microphone and permissions), then waits for the reader to connect.
   */
  private fun readyToCheckOut() {
    V1Sdk.authorize()
    // The host app has asked for location, which the SDK needs before it takes a payment.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    V1Sdk.plugInReader()
    // The seller rings up the sale once the reader has connected.
    val hub = Components.component(AppContextWrapper.appContext(), ReaderSdkReleaseAppComponent::class.java).cardReaderHub()
    awaitMain { hub.cardReaders.any { it.cardReaderInfo.supportsDips() } }
  }

  /**
   * Pays [cents] with the [options] asked for, the buyer dipping a chip card (or doing [present],
   * which may tip [tipCents]) once the amount shows, and checks its result and its tender on the
   * server once the queue has run: captured, or still authorized when the capture is delayed.
   */
  private fun pay(
    host: Activity, cents: Long, results: MutableList<Result<CheckoutResult, ResultError<CheckoutErrorCode>>>,
    options: CheckoutParameters.Builder.() -> Unit = {}, tipCents: Long = 0,
    present: (Activity) -> Unit = { Buyer.insertCard() }
  ): CheckoutResult {
    val parameters = CheckoutParameters.newBuilder(Money(cents, CurrencyCode.USD)).apply(options).build()
    ReaderSdk.checkoutManager().startCheckoutActivity(host, parameters)
    // A new host's result fragment starts the request once it is added.
    shadowOf(Looper.getMainLooper()).idle()
    val request = shadowOf(host).peekNextStartedActivityForResult()
    val main = runApiActivity(host)!!
    val amount = "$%d.%02d".format(cents / 100, cents % 100)
    awaitMain { ShadowDialog.getShownDialogs().any { it.isShowing && it.window!!.decorView.find(amount) != null } }
    present(main)
    awaitMain { main.window.decorView.find("No Thanks") != null }
    // The receipt screen tells what was paid.
    val total = cents + tipCents
    assertNotNull(main.window.decorView.find("$%d.%02d".format(total / 100, total % 100)))
    main.window.decorView.find("No Thanks")!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    awaitMain { main.isFinishing }
    shadowOf(host).receiveResult(request.intent, shadowOf(main).resultCode, shadowOf(main).resultIntent)
    awaitMain { results.isNotEmpty() }

    val result = results.removeAt(0).successValue
    assertEquals(Money(total, CurrencyCode.USD), result.totalMoney)
    assertEquals(Money(tipCents, CurrencyCode.USD), result.totalTipMoney)
    assertEquals(Tender.Type.CARD, result.tenders.single().type)
    val billTender = V1Sdk.server.billTenders.last()
    assertEquals(result.transactionClientId, billTender.billClientId)
    assertNotNull(result.transactionId)
    // The app's queue service, started as the system starts it (once the app has run a while),
    // runs the tender's capture, unless it is delayed, and then records the receipt the buyer declined.
    awaitMain {
      generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
          .forEach { Robolectric.buildService(QueueService::class.java, it).create().startCommand(0, 1) }
      V1Sdk.server.legacyPaymentList.any { it.id == billTender.tender.tender_id_pair.server_id && "declined" in it.receipts }
    }
    assertEquals(if (parameters.delayCapture) BillTender.State.AUTHORIZED else BillTender.State.CAPTURED, billTender.state)
    assertEquals(total, billTender.tender.amounts.total_money.amount)
    assertEquals(tipCents, billTender.tender.amounts.tip_money?.amount ?: 0L)
    return result
  }

  /** Taps the view showing [text] on the dialog on top (the row or button that holds it). */
  private fun tap(text: String) {
    var view = ShadowDialog.getShownDialogs().filter { it.isShowing }.asReversed()
        .firstNotNullOf { it.window!!.decorView.find(text) }
    while (!view.isClickable) view = view.parent as View
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
  }

  private fun View.find(text: String): View? {
    if (this is TextView && this.text.toString() == text && isShown) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
    return null
  }
}
