/*
 * Runs a chip-card bill payment end to end against an in-process PaymentsServer. The test buys a
 * session from that server, builds a BillPayment whose smart-card tender carries hand-built EMV
 * data, authorizes it over a real Retrofit BillCreationService, and checks the server's record of
 * the tender. Capturing only queues a CompleteBill task, which the test takes from the
 * RetrofitQueue proxy and sends itself. Other cases check that a mismatched amount leaves nothing
 * dangling, and that a captured split-bill card tender, once dropped, leaves nothing flushed after
 * cash covers the bill.
 */
package com.squareup.payment

import com.google.gson.JsonParser
import com.squareup.PaymentType
import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.api.items.ItemVariation
import com.squareup.calc.constants.RoundingType
import com.squareup.checkout.CartItem
import com.squareup.checkout.OrderVariation
import com.squareup.shared.catalog.utils.Dineros
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.gson.WireGsonProvider
import com.squareup.http.Server
import com.squareup.money.MoneyBuilder
import com.squareup.persistent.AtomicSyncedValue
import com.squareup.protos.client.bills.CardData
import com.squareup.account.ServerClock
import com.squareup.queue.bills.CompleteBill
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.Clock
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.payment.tender.SmartCardTender
import com.squareup.payment.tender.testTenderFactory
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig
import com.squareup.protos.client.IdPair
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.server.RetrofitModule
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.User
import com.squareup.server.bills.BillCreationService
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.util.Res
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import paymentsserver.BillTender
import paymentsserver.Location
import paymentsserver.PaymentsServer

/** A chip card pays a bill: the server authorizes its tender from the card's EMV data, then captures it. */
@RunWith(RobolectricTestRunner::class)
class ChipCardBillTest {
  /**
   * Starts the server and registers one seller with location L1 and the bearer token token, both
   * of which session() uses later.
   */
  private val server = PaymentsServer().start().apply {
    addSeller("merchant-1", "token", Location("L1", "Main Street", "Corner Cafe"))
  }
  private val noFeatures = object : Features {
    override fun isEnabled(feature: Features.Feature) = false
    override fun enabled(feature: Features.Feature) = Observable.just(false)
    override fun getIndexedFeatures() = emptySet<Features.Feature>()
  }
  /**
   * The merchant token merchant-1 is the same one the seller was registered with on the server.
   */
  private val settings = AccountStatusSettings(
      Lazy<AccountStatusProvider> { error("not read") },
      { AccountStatusResponse.Builder().user(User.Builder().merchant_token("merchant-1").build()).build() },
      { Locale.US }, noFeatures,
      object : CatalogIntegrationController {
        override fun shouldShowPartiallyRolledOutFeature() = false
        override fun shouldShowNewFeature() = false
        override fun hasExtraServiceOptions() = false
      },
      object : StoreAndForwardEnabledSetting {
        override fun enabled() = false
      }
  )
  private val queued = mutableListOf<Any>()
  /**
   * Records the first argument of every queue call, whatever the method, so the CompleteBill
   * queued by capture can be taken out and sent by hand.
   */
  private val tasks = Proxy.newProxyInstance(
      RetrofitQueue::class.java.classLoader, arrayOf(RetrofitQueue::class.java)
  ) { _, _, args -> queued += args[0]; null } as RetrofitQueue
  private val lastAuth = object : AtomicSyncedValue<RealDanglingAuth.AuthorizationInfo> {
    var value: RealDanglingAuth.AuthorizationInfo? = null
    override fun set(value: RealDanglingAuth.AuthorizationInfo?) {
      this.value = value
    }

    override fun get() = value
  }
  private val danglingAuth = RealDanglingAuth(lastAuth, tasks, settings, USD)
  /**
   * The trampoline schedulers and the unconfined dispatcher run each call on the calling thread,
   * so blockingGet returns once the request has finished.
   */
  private val bills = RetrofitModule.provideAuthenticatedRetrofit(
      Server(server.url, false),
      OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", "Session ${session()}").build())
      }.build(),
      Schedulers.trampoline(), Schedulers.trampoline(), Dispatchers.Unconfined,
      WireGsonProvider.gson(), SessionExpiredHandler()
  ).create(BillCreationService::class.java)
  private val tenders = testTenderFactory(
      Res.RealRes(RuntimeEnvironment.getApplication().resources), USD,
      object : CardConverter {
        // A chip tender carries the reader's data, so a call to this converter fails the test.
        override fun getCardData(card: shadow.com.squareup.Card) = error("a chip card carries the reader's data")
      }
  )

  private val billId = IdPair.Builder().client_id("bill-1").build()

  /**
   * Closes the server after each test; JUnit builds a new test instance, and with it a new server,
   * for every test.
   */
  @After fun tearDown() = server.close()

  /**
   * The tender in edit: a chip card dipped for [amount] of a bill of [total], whose EMV data ask to
   * authorize [asked].
   */
  private fun billPaidByChip(
    amount: Long,
    asked: Long,
    total: Long = amount,
    singleTender: Boolean = true
  ): BillPayment {
    // The tender in edit has no transaction to read, and asking it for one throws.
    val inEdit = LegacyTenderInEdit({ error("no transaction") }, settings)
    inEdit.editTender(tenders.createSmartCard().apply {
      setAmount(MoneyBuilder.of(amount, USD))
      setCardReaderInfo(CardReaderInfo(CardReaderId(1), CardReaderInfo.ConnectionType.BLE, null, null)
          .apply { readerType = CardData.ReaderType.R12 })
      // The EMV data name the asked amount, which may differ from the tender amount; the decline
      // test asks for 900 against a 1200 tender.
      setAuthData(emv(asked))
    })
    // The order holds one coffee priced at the bill total, so the cart adds up to total.
    val order = Order.Builder.forPayment("user", USD, RoundingType.BANKERS).build()
    val coffee = ItemVariation.Builder().id("coffee-regular")
        .price(Dineros.toDineroOrNull(MoneyBuilder.of(total, USD))).build()
    order.pushItem(CartItem.Builder().itemName("coffee").quantity(BigDecimal.ONE)
        .selectedVariation(OrderVariation.fromItemVariation(coffee, "Regular", null, "")).build())
    val totalMoney = MoneyBuilder.of(total, USD)
    // The config built from billId and the total is shared by the task provider and the payment.
    val config = PaymentConfig(billId, totalMoney, MoneyBuilder.of(0, USD), totalMoney, null)
    // A fixed clock at 7000 ms (7,000,000,000 ns) keeps every time the payment reads the same from
    // run to run.
    val clock = object : Clock {
      override fun getCurrentTimeMillis() = 7_000L
      override fun getElapsedRealtime() = 7_000L
      override fun getElapsedRealtimeNanos() = 7_000_000_000L
      override fun getUptimeMillis() = 7_000L
    }
    // ServerClock gets a source that never emits, and an enforcer that reports the current thread
    // as its target, so thread checks pass on the test thread.
    val serverClock = ServerClock(Observable.never(), clock, nothing(), object : ThreadEnforcer {
      override val isTargetThread = true
    })
    val taskProvider = PaymentFlowTaskProvider(config, settings, serverClock, USD, noFeatures, nothing())
    // promoteSmartCardTender moves the tender in edit into the payment, which is then read back
    // through requireLastAddedTender.
    return BillPayment(singleTender, order, null, "api-client", false, taskProvider, config, tasks, settings,
        inEdit, bills, danglingAuth, null, null).apply { promoteSmartCardTender() }
  }

  @Test fun `the server approves the chip card for its total, and the completed bill captures it`() {
    val payment = billPaidByChip(amount = 1200, asked = 1200)
    payment.authorizeAndWait()

    val tender = payment.requireLastAddedTender() as SmartCardTender
    assertTrue(tender.isAuthorized)
    // An authorization code on the read-only authorization shows that the server's approval
    // reached the tender.
    assertNotNull(tender.requireTender().method.card_tender.read_only_authorization.authorization_code)
    // Until capture, the authorization stays recorded as dangling.
    assertTrue(danglingAuth.hasDanglingAuth())
    assertEquals(BillTender.State.AUTHORIZED, server.billTenders.single().state)

    // Capturing queues the bill's completion, which the queue sends.
    payment.capture(true)
    // The test sends the queued completion itself and waits for the reply, after which the server
    // has the tender captured.
    bills.completeBill((queued.single() as CompleteBill).request, null).successOrFailure().blockingGet()
    assertEquals(BillTender.State.CAPTURED, server.billTenders.single().state)
  }

  @Test fun `a card asking to authorize another amount is declined, and nothing dangles`() {
    // The EMV data ask for 900 while the tender is for 1200, so the authorization is declined.
    val payment = billPaidByChip(amount = 1200, asked = 900)
    payment.authorizeAndWait()

    assertFalse((payment.requireLastAddedTender() as SmartCardTender).isAuthorized)
    assertFalse(danglingAuth.hasDanglingAuth())
    // The server keeps no tender for the declined authorization.
    assertTrue(server.billTenders.isEmpty())
  }

  @Test fun `a split bill's card part, captured then canceled, leaves the whole bill to the next tender`() {
    // A 500-cent card tender on a 1200-cent bill, with singleTender false.
    val payment = billPaidByChip(amount = 500, asked = 500, total = 1200, singleTender = false)
    payment.authorizeAndWait()
    payment.capture(true)

    // The captured card tender is dropped and 1200 in cash is added for the whole bill; after that
    // no tender is left to flush.
    payment.dropCapturedTender(payment.requireLastAddedTender())
    payment.addLocalTender(tenders.createCash(MoneyBuilder.of(1200, USD), MoneyBuilder.of(1200, USD)))

    assertTrue(payment.flushedTenders.isEmpty())
  }

  /**
   * A proxy whose every method returns null.
   */
  private inline fun <reified T> nothing(): T = Proxy.newProxyInstance(
      T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, _, _ -> null } as T

  /**
   * The answer is taken from prepareToAuthorize before authorize is called, and blockingGet then
   * waits for it.
   */
  private fun BillPayment.authorizeAndWait() {
    val answer = prepareToAuthorize()
    authorize()
    answer.blockingGet()
  }

  private fun emv(amount: Long): okio.ByteString {
    // The amount as twelve decimal digits, each pair of which is read as one hex byte: 1200 gives
    // 000000001200 and the bytes 00 00 00 00 12 00.
    val bcd = "%012d".format(amount).chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    // Each data item is its tag bytes, a one-byte length and then the value; the values here are
    // 6, 1 and 7 bytes long.
    fun item(tag: ByteArray, value: ByteArray) = tag + byteArrayOf(value.size.toByte()) + value
    // Three items are joined in a row: the amount, a one-byte item and a seven-byte item, with
    // tags and values exactly as written.
    return (item(byteArrayOf(0x9F.toByte(), 0x02), bcd) + item(byteArrayOf(0x9F.toByte(), 0x27), byteArrayOf(0x80.toByte())) +
        item(byteArrayOf(0x4F), byteArrayOf(0xA0.toByte(), 0, 0, 0, 3, 0x10, 0x10))).toByteString()
  }

  /**
   * The cached session token, null until the first request needs one.
   */
  private var token: String? = null

  /** The device's session, bought as a device does: the seller's code, redeemed once. */
  private fun session(): String = token ?: run {
    // Asks for an authorization code for location L1 using the seller's bearer token, then redeems
    // it with no authorization as client device; also stores the resulting session_token in token.
    val code = post("mobile/authorization-code", """{"location_id":"L1"}""", "Bearer token")["authorization_code"].asString
    post("mobile/authorization-code/redeem?client_id=device", """{"authorization_code":"$code"}""", null)["session_token"].asString
  }.also { token = it }

  /**
   * Posts a JSON body with an optional Authorization header and parses the reply as a JSON object;
   * HttpURLConnection throws when reading inputStream after an error status, so a failed step
   * fails the test.
   */
  private fun post(path: String, body: String, authorization: String?) =
    (URL(server.url + path).openConnection() as HttpURLConnection).run {
      requestMethod = "POST"
      doOutput = true
      authorization?.let { setRequestProperty("Authorization", it) }
      setRequestProperty("Content-Type", "application/json")
      // Writing the body before inputStream is read sends the request, and use closes each stream.
      outputStream.use { it.write(body.toByteArray()) }
      JsonParser.parseString(inputStream.use { it.readBytes().decodeToString() }).asJsonObject
    }
}
