package com.squareup.sdk.reader

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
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
import java.time.Year
import lcrbuyer.Buyer
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertNotNull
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
 * each captured on the server stand-in; the buyer tips on one; one is paid with a card keyed in,
 * tipped, and two are keyed in and signed for on the sign screen; a delayed capture's chip card
 * tender stays authorized. Others are paid in cash, or with a check the seller records, each added
 * to its bill on the server and completed there once the queue runs; one is split between cash and
 * a chip card, one between a chip card and cash, another evenly between two chip cards.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {
  @Test fun refusesAnAmountBelowTheMinimumAndTakesTwoChipCardPayments() {
    readyToCheckOut()
    assertEquals(CheckoutErrorCode.USAGE_ERROR, checkout(parameters(50)) {}.error.code)

    payByCard(150)
    payByCard(275)
  }

  /** The buyer is offered 10% and 20% of $2.00, taps 20%, and pays $2.40 by chip card. */
  @Test fun theBuyerTipsTwentyPercent() {
    readyToCheckOut()
    payByCard(200, { tipSettings(TipSettings.newBuilder().tipPercentages(10, 20).build()) }, 40) { main ->
      Buyer.insertCard()
      tap(main, "20%\n$0.40")
    }
  }

  /** A card keyed in for $4.00; once it is approved the buyer taps 25% and pays $5.00, signing nothing. */
  @Test fun paysWithAKeyedInCard() {
    readyToCheckOut()
    val tips = TipSettings.newBuilder().tipPercentages(10, 25).build()
    val result = payByCard(400, { additionalPaymentTypes(AdditionalPaymentType.MANUAL_CARD_ENTRY).tipSettings(tips) }, 100) { main ->
      keyIn(main)
      tap(main, "25%\n$1.00")
    }
    assertEquals(TenderCardDetails.EntryMethod.MANUALLY_ENTERED, result.tenders.single().cardDetails.entryMethod)
    assertEquals(CardTender.Card.EntryMethod.KEYED, V1Sdk.server.billTenders.last().tender.method.card_tender.card.entry_method)
  }

  /**
   * The seller takes signatures for cards keyed in: the buyer signs for a keyed $2.50 on the sign
   * screen, and for a keyed $6.00 picks a 25% tip there too.
   */
  @Test fun theBuyerSignsForAKeyedInCard() {
    readyToCheckOut()
    val keyed: CheckoutParameters.Builder.() -> Unit = { additionalPaymentTypes(AdditionalPaymentType.MANUAL_CARD_ENTRY).collectSignature(true) }
    payByCard(250, keyed) { main -> keyIn(main); sign(main) }
    payByCard(600, { keyed(); tipSettings(TipSettings.newBuilder().showSeparateTipScreen(false).tipPercentages(10, 25).build()) }, 150) { main ->
      keyIn(main)
      awaitMain { main.view("25%") != null }
      main.view("25%")!!.performClick()
      sign(main)
    }
  }

  @Test fun leavesADelayedCaptureAuthorized() {
    readyToCheckOut()
    payByCard(110, { delayCapture(true) })
  }

  @Test fun paysInCash() {
    readyToCheckOut()
    payLocally(600, AdditionalPaymentType.CASH, Tender.Type.CASH) { main ->
      tap(main, "Accept Cash")
      (main.view(R.id.pay_cash_amount) as TextView).text = "10.00"
      tap(main, R.id.pay_cash_tender_button)
      awaitMain { main.view("$4.00 Change") != null }
    }
  }

  @Test fun recordsAnOtherTender() {
    readyToCheckOut()
    payLocally(350, AdditionalPaymentType.OTHER, Tender.Type.OTHER) { main ->
      tap(main, "Check")
      tap(main, R.id.pay_other_record_payment_button)
    }
  }

  /**
   * The seller splits $4.00: $1.50 in cash, then the rest by a chip card the buyer dips. The result
   * holds both tenders, and the queue service gets both to the server, captured with their bill.
   */
  @Test fun splitsAPaymentBetweenCashAndAChipCard() {
    readyToCheckOut()
    val result = checkout(parameters(400) { additionalPaymentTypes(AdditionalPaymentType.CASH).allowSplitTender(true) }) { main ->
      tap(main, "Split Payment")
      awaitMain { main.view(R.id.split_tender_custom_amount) != null }
      (main.view(R.id.split_tender_custom_amount) as TextView).text = "1.50"
      awaitMain { main.view("$2.50 of $4.00 remaining") != null }
      tap(main, "Next")
      tap(main, "Accept Cash")
      awaitMain { main.view(R.id.pay_cash_amount) != null }
      (main.view(R.id.pay_cash_amount) as TextView).text = "1.50"
      tap(main, R.id.pay_cash_tender_button)
      awaitMain { main.view("Payment 2 of 2 · Total $4.00") != null }
      Buyer.insertCard()
    }.successValue
    assertEquals(Money(400, CurrencyCode.USD), result.totalMoney)
    assertEquals(listOf(Tender.Type.CASH to 150L, Tender.Type.CARD to 250L), result.tenders.map { it.type to it.totalMoney.amount })
    val held = serverTenders(result) { tenders -> tenders.count { it.state == BillTender.State.CAPTURED } == 2 }
    assertEquals(listOf("CASH" to 150L, "CARD" to 250L), held.map { it.tender.type.name to it.tender.amounts.total_money.amount })
  }

  /** The seller splits $6.00 two ways; the buyer dips a chip card for each $3.00, both captured. */
  @Test fun splitsAPaymentEvenlyBetweenTwoChipCards() {
    readyToCheckOut()
    val result = checkout(parameters(600) { allowSplitTender(true) }) { main ->
      tap(main, "Split Payment")
      tap(main, "Split 2 ways")
      Buyer.insertCard()
      tap(main, "Continue")
      awaitMain { main.view("Payment 2 of 2 · Total $6.00") != null }
      Buyer.insertCard()
    }.successValue
    assertEquals(Money(600, CurrencyCode.USD), result.totalMoney)
    assertEquals(listOf(Tender.Type.CARD to 300L, Tender.Type.CARD to 300L), result.tenders.map { it.type to it.totalMoney.amount })
    val held = serverTenders(result) { tenders -> tenders.count { it.state == BillTender.State.CAPTURED } == 2 }
    assertEquals(listOf("CARD" to 300L, "CARD" to 300L), held.map { it.tender.type.name to it.tender.amounts.total_money.amount })
  }

  /**
   * The seller splits $5.00: $2.00 by a chip card the buyer dips, then the rest in cash. The server
   * holds both tenders captured once the bill is paid in full.
   */
  @Test fun splitsAPaymentBetweenAChipCardAndCash() {
    readyToCheckOut()
    val result = checkout(parameters(500) { additionalPaymentTypes(AdditionalPaymentType.CASH).allowSplitTender(true) }) { main ->
      tap(main, "Split Payment")
      awaitMain { main.view(R.id.split_tender_custom_amount) != null }
      (main.view(R.id.split_tender_custom_amount) as TextView).text = "2.00"
      tap(main, "Next")
      awaitMain { main.view("Payment 1 of 2 · Total $5.00") != null }
      Buyer.insertCard()
      // The card's part gets its own receipt, then the rest is due.
      tap(main, "No Thanks")
      tap(main, "Accept Cash")
      awaitMain { main.view(R.id.pay_cash_amount) != null }
      (main.view(R.id.pay_cash_amount) as TextView).text = "5.00"
      tap(main, R.id.pay_cash_tender_button)
      awaitMain { main.view("$2.00 Change") != null }
    }.successValue
    assertEquals(Money(500, CurrencyCode.USD), result.totalMoney)
    assertEquals(listOf(Tender.Type.CARD to 200L, Tender.Type.CASH to 300L), result.tenders.map { it.type to it.totalMoney.amount })
    val held = serverTenders(result) { tenders -> tenders.count { it.state == BillTender.State.CAPTURED } == 2 }
    assertEquals(listOf("CARD" to 200L, "CASH" to 300L), held.map { it.tender.type.name to it.tender.amounts.total_money.amount })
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

  @After fun holdMicrophone() = V1Sdk.holdMicrophone()

  private fun parameters(cents: Long, options: CheckoutParameters.Builder.() -> Unit = {}) =
    CheckoutParameters.newBuilder(Money(cents, CurrencyCode.USD)).apply(options).build()

  /**
   * Starts a checkout from a new host; the seller and the buyer take it on the SDK's screens
   * ([take]) and decline a receipt. Returns its result.
   */
  private fun checkout(
    parameters: CheckoutParameters, take: (Activity) -> Unit
  ): Result<CheckoutResult, ResultError<CheckoutErrorCode>> {
    var result: Result<CheckoutResult, ResultError<CheckoutErrorCode>>? = null
    val callback = ReaderSdk.checkoutManager().addCheckoutActivityCallback { result = it }
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    ReaderSdk.checkoutManager().startCheckoutActivity(host, parameters)
    // A new host's result fragment starts the request once it is added.
    shadowOf(Looper.getMainLooper()).idle()
    val request = shadowOf(host).peekNextStartedActivityForResult()
    runApiActivity(host)?.let { main ->
      take(main)
      tap(main, "No Thanks")
      awaitMain { main.isFinishing }
      shadowOf(host).receiveResult(request.intent, shadowOf(main).resultCode, shadowOf(main).resultIntent)
    }
    awaitMain { result != null }
    callback.clear()
    return result!!
  }

  /**
   * Pays [cents] with the [options] asked for, the buyer dipping a chip card (or doing [present],
   * which may tip [tipCents]) once the amount shows, and checks its result and its tender on the
   * server once the queue has run: captured, or still authorized when the capture is delayed.
   */
  private fun payByCard(
    cents: Long, options: CheckoutParameters.Builder.() -> Unit = {}, tipCents: Long = 0,
    present: (Activity) -> Unit = { Buyer.insertCard() }
  ): CheckoutResult {
    val parameters = parameters(cents, options)
    val total = cents + tipCents
    val result = checkout(parameters) { main ->
      val amount = "$%d.%02d".format(cents / 100, cents % 100)
      awaitMain { ShadowDialog.getShownDialogs().any { it.isShowing && it.window!!.decorView.find(amount) != null } }
      present(main)
      // The receipt screen tells what was paid.
      awaitMain { main.view("No Thanks") != null }
      assertNotNull(main.view("$%d.%02d".format(total / 100, total % 100)))
    }.successValue
    assertEquals(Money(total, CurrencyCode.USD), result.totalMoney)
    assertEquals(Money(tipCents, CurrencyCode.USD), result.totalTipMoney)
    assertEquals(Tender.Type.CARD, result.tenders.single().type)
    assertNotNull(result.transactionId)
    // The queue runs the tender's capture, unless it is delayed, and then records the receipt the
    // buyer declined.
    val tender = serverTenders(result) { tenders ->
      tenders.size == 1 && V1Sdk.server.legacyPaymentList
          .any { it.id == tenders[0].tender.tender_id_pair.server_id && "declined" in it.receipts }
    }.single()
    assertEquals(if (parameters.delayCapture) BillTender.State.AUTHORIZED else BillTender.State.CAPTURED, tender.state)
    assertEquals(total, tender.tender.amounts.total_money.amount)
    assertEquals(tipCents, tender.tender.amounts.tip_money?.amount ?: 0L)
    return result
  }

  /**
   * Pays [cents] offering [type], which the seller takes on the SDK's screens ([take]). The result
   * holds the [tender], and the queue service adds it to the server and completes its bill.
   */
  private fun payLocally(cents: Long, type: AdditionalPaymentType, tender: Tender.Type, take: (Activity) -> Unit) {
    val result = checkout(parameters(cents) { additionalPaymentTypes(type) }, take).successValue
    assertEquals(tender, result.tenders.single().type)
    val held = serverTenders(result) { tenders -> tenders.any { it.state == BillTender.State.CAPTURED } }.single().tender
    assertEquals(tender.name, held.type.name)
    assertEquals(cents, held.amounts.total_money.amount)
  }

  /**
   * Runs the app's queue service, as the system starts it once the app has run a while, until the
   * server's tenders of [result]'s bill are [done]; returns them.
   */
  private fun serverTenders(result: CheckoutResult, done: (List<BillTender>) -> Boolean): List<BillTender> {
    val tenders = { V1Sdk.server.billTenders.filter { it.billClientId == result.transactionClientId } }
    awaitMain {
      generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
          .forEach { Robolectric.buildService(QueueService::class.java, it).create().startCommand(0, 1) }
      done(tenders())
    }
    return tenders()
  }

  /** The seller keys in a card, valid for three more years, and charges it. */
  private fun keyIn(main: Activity) {
    tap(main, "Key In Card")
    main.findViewById<EditText>(R.id.pan_editor).setText("5555 5555 5555 4444")
    main.findViewById<EditText>(R.id.expiration_editor).setText("12%02d".format((Year.now().value + 3) % 100))
    main.findViewById<EditText>(R.id.cvv_editor).setText("123")
    tap(main, R.id.pay_credit_card_tender_button)
  }

  /** The buyer draws a stroke on the sign screen, once it asks, and taps done. */
  private fun sign(main: Activity) {
    awaitMain { main.view("Cardholder, Please Sign Here") != null }
    val canvas = main.view(R.id.signature_canvas)!!
    listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 110f)
        .forEach { (action, x) -> canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 40f, 0)) }
    tap(main, R.id.sign_done_button)
  }

  /** The SDK's screen and the cards shown over it. */
  private fun Activity.windows(): List<View> =
    ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView } + window.decorView

  private fun Activity.view(text: String): View? = windows().firstNotNullOfOrNull { it.find(text) }

  private fun Activity.view(id: Int): View? = windows().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf(View::isShown) }

  /**
   * Taps the row or button that shows [text], once it shows; the main thread runs on (the app takes
   * one tap a pass).
   */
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

  private fun View.find(text: String): View? {
    if (this is TextView && this.text.toString() == text && isShown) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
    return null
  }
}
