/*
 * Drives DefaultTenderCompleter against a real Transaction that holds one 14.50 USD sandwich. init
 * builds the transaction, adds the item, then wires a payment presenter and the completer with
 * real tenders, settings and tender-in-edit. Collaborators these paths do not depend on come from
 * quiet(). The fields changes and drawersOpened record change notices and cash-drawer openings.
 * JUnit builds a new instance for each test, so every test starts with a fresh bill. The last test
 * sends a swipe through SwipeHandler and RealTenderStarter into the same completer and records
 * each call to the buyer flow through a proxy.
 */
package com.squareup.tenderpayment

import com.squareup.account.ServerClock
import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.api.ApiTransactionState
import com.squareup.api.items.ItemVariation
import com.squareup.badbus.BadBus
import com.squareup.cardreader.RealCardReaderHub
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.cashdrawer.CashDrawer
import com.squareup.cashdrawer.CashDrawerTracker
import com.squareup.checkout.CartItem
import com.squareup.checkout.OrderVariation
import com.squareup.container.GlassConfirmController
import com.squareup.giftcard.GiftCards
import com.squareup.money.MoneyBuilder
import com.squareup.payment.BillPayment
import com.squareup.payment.CardConverter
import com.squareup.payment.CompletedPayment
import com.squareup.payment.LegacyTenderInEdit
import com.squareup.payment.PaymentAccuracyLogger
import com.squareup.payment.PaymentFlowTaskProvider
import com.squareup.payment.Transaction
import com.squareup.payment.Transaction_Factory
import com.squareup.payment.tender.CashTender
import com.squareup.payment.tender.MagStripeTender
import com.squareup.payment.tender.testTenderFactory
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.User
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.utils.Dineros
import com.squareup.swipe.SwipeValidator
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_BUYER_FLOW
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_BUYER_FLOW_AND_AUTHORIZE
import com.squareup.tenderpayment.ui.tender.SessionlessSynchronousLocalPaymentPresenter
import com.squareup.tenderpayment.ui.tender.SynchronousLocalPaymentPresenter
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.ui.NfcProcessor
import com.squareup.ui.RealUserInteraction
import com.squareup.ui.buyer.BuyerFlowStarter
import com.squareup.ui.main.BadKeyboardHider
import com.squareup.ui.payment.SwipeHandler
import com.squareup.ui.tender.RealTenderStarter
import com.squareup.util.Clock
import com.squareup.util.Res
import com.squareup.wavpool.swipe.SwipeEvents.SuccessfulSwipe
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadow.com.squareup.Card

/** The tender completer puts the seller's tenders on the bill: cash at once, a card to be authorized. */
@RunWith(RobolectricTestRunner::class)
class DefaultTenderCompleterTest {
  /**
   * Every feature reports disabled, both on demand and as a stream.
   */
  private val features = object : Features {
    override fun isEnabled(feature: Features.Feature) = false
    override fun enabled(feature: Features.Feature) = Observable.just(false)
    override fun getIndexedFeatures() = emptySet<Features.Feature>()
  }
  /**
   * The account status gives a merchant token and the US locale; the status provider itself is a
   * quiet stub.
   */
  private val settings = AccountStatusSettings(
      { quiet<AccountStatusProvider>() },
      { AccountStatusResponse.Builder().user(User.Builder().merchant_token("merchant-1").build()).build() },
      { Locale.US }, features, quiet(), quiet()
  )
  private lateinit var transaction: Transaction
  /**
   * The transaction is read through a lambda because it is lateinit and only assigned in init; the
   * lambda defers the read until after that assignment.
   */
  private val tenderInEdit = LegacyTenderInEdit({ transaction }, settings)
  private val tenders = testTenderFactory(
      Res.RealRes(RuntimeEnvironment.getApplication().resources), USD,
      object : CardConverter {
        override fun getCardData(card: Card) = CardData.Builder().build()
      }
  )
  private var drawersOpened = 0
  private val drawers = object : CashDrawerTracker {
    override fun mayHaveAvailableCashDrawers() = true
    override fun openAllCashDrawers() {
      drawersOpened++
    }
    override fun availableCashDrawers() = emptyList<CashDrawer>()
  }
  /**
   * The time source is fixed at 7,000 ms (7,000,000,000 ns), so time-dependent values are the same
   * on every run.
   */
  private val serverClock = ServerClock(Observable.never(), object : Clock {
    override fun getCurrentTimeMillis() = 7_000L
    override fun getElapsedRealtime() = 7_000L
    override fun getElapsedRealtimeNanos() = 7_000_000_000L
    override fun getUptimeMillis() = 7_000L
  }, quiet(), AndroidMainThreadEnforcer)
  /**
   * lateinit because the presenter built before it reaches the completer through a lambda, which
   * is only read after init has assigned it.
   */
  private lateinit var completer: DefaultTenderCompleter
  private val changes = mutableListOf<CompletedPayment>()

  init {
    transaction = Transaction_Factory.newInstance(
        quiet(), quiet(), quiet(), quiet(), BadBus(), USD, "seller", settings,
        BillPayment.Factory(quiet(), settings, tenderInEdit, quiet(), quiet(), quiet()),
        quiet(), quiet(), quiet(), Res.RealRes(RuntimeEnvironment.getApplication().resources), quiet(),
        quiet(), quiet(), tenderInEdit, quiet(), quiet(), true, quiet(), quiet(), quiet(),
        AndroidMainThreadEnforcer, PaymentFlowTaskProvider.Factory(settings, serverClock, USD, features, quiet()),
        features, quiet()
    )
    // The transaction is reset before use so a bill can be started on it.
    transaction.reset("a new sale", true)
    // 1450 cents makes a 14.50 bill, the amount every test checks against.
    val sandwich = ItemVariation.Builder().id("sandwich").price(Dineros.toDineroOrNull(usd(1450))).build()
    transaction.addOrderItem(CartItem.Builder().itemName("sandwich").quantity(BigDecimal.ONE)
        .selectedVariation(OrderVariation.fromItemVariation(sandwich, "Regular", null, "")).build())
    val presenter = SynchronousLocalPaymentPresenter(
        { completer }, SessionlessSynchronousLocalPaymentPresenter(transaction, tenders, tenderInEdit)
    )
    val hub = RealCardReaderHub(AndroidMainThreadEnforcer)
    completer = DefaultTenderCompleter(
        ActiveCardReader(hub, AndroidMainThreadEnforcer), quiet(), quiet(), drawers, quiet(), quiet(), quiet(), quiet(), quiet(), quiet(), quiet(),
        settings, quiet(), presenter, tenders, tenderInEdit, transaction, quiet(), quiet(), quiet(), quiet(),
        PaymentAccuracyLogger(quiet()), quiet()
    )
    // Subscribes before any test runs, so every change notice lands in changes.
    completer.onPrepareChangeHud().subscribe { changes += it }
  }

  @Test fun `cash paying the whole bill opens the drawers, shows the change and goes to the buyer flow`() {
    // 20.00 offered on a 14.50 bill: the tender is recorded as 14.50 and the change notice carries
    // 5.50, the difference between the two.
    assertEquals(START_BUYER_FLOW, completer.payCashTender(usd(2000)))

    val tender = transaction.requireBillPayment().requireLastAddedTender() as CashTender
    assertEquals(usd(1450), tender.amount)
    assertEquals(listOf(CompletedPayment(usd(550))), changes)
    assertEquals(1, drawersOpened)
  }

  @Test fun `a swiped card's tender goes on the bill to be authorized, its tip on top`() {
    // The card pays 14.50 with a 2.00 tip kept separately on the tender; no change is due and no
    // drawer opens.
    assertEquals(START_BUYER_FLOW_AND_AUTHORIZE, completer.payCardTender(Card.Builder().build(), usd(1450), usd(200)))

    val bill = transaction.requireBillPayment()
    val card = bill.requireLastAddedTender() as MagStripeTender
    assertTrue(bill.hasTenderInFlight())
    assertEquals(usd(1450), card.amount)
    assertEquals(usd(200), card.tip)
    assertTrue(changes.isEmpty())
    assertEquals(0, drawersOpened)
  }

  @Test fun `a swiped card goes on the bill as a swiped tender and the buyer flow starts to authorize it`() {
    val buyerFlow = mutableListOf<String>()
    // The proxy records each call as its method name followed by its arguments, answers false to
    // boolean methods and null otherwise.
    val buyerFlowStarter = Proxy.newProxyInstance(BuyerFlowStarter::class.java.classLoader, arrayOf(BuyerFlowStarter::class.java)) { _, m, args ->
      buyerFlow += m.name + args.orEmpty().toList()
      if (m.returnType == Boolean::class.javaPrimitiveType) false else null
    } as BuyerFlowStarter
    val hub = RealCardReaderHub(AndroidMainThreadEnforcer)
    val giftCards = GiftCards(settings, features)
    val nfc = NfcProcessor(hub, ActiveCardReader(hub, AndroidMainThreadEnforcer), quiet(), quiet(), { transaction })
    val starter = RealTenderStarter(transaction, tenderInEdit, completer, buyerFlowStarter, quiet(), quiet(), nfc, quiet(), quiet())
    val handler = SwipeHandler(
        quiet(), quiet(), quiet(), quiet(), transaction, quiet(), quiet(), settings, BadKeyboardHider(), quiet(),
        quiet(), giftCards, GlassConfirmController.instance(), quiet(), RealUserInteraction(),
        nfc, quiet(), ApiTransactionState(true), completer, tenderInEdit, SwipeValidator(giftCards, settings, transaction),
        starter
    )
    val card = Card.Builder().build()

    // Both track flags are true.
    handler.onSuccessfulSwipe(SuccessfulSwipe(card, hasTrack1Data = true, hasTrack2Data = true))

    assertEquals(card, transaction.card)
    val tender = transaction.requireBillPayment().requireLastAddedTender() as MagStripeTender
    assertEquals(usd(1450), tender.amount)
    // Exactly one buyer-flow call happens, with true as its only argument.
    assertEquals(listOf("startBuyerFlowRecreatingSellerFlow[true]"), buyerFlow)
  }

  /**
   * Amounts are in cents, so usd(1450) is 14.50.
   */
  private fun usd(cents: Long): Money = MoneyBuilder.of(cents, USD)

  /**
   * A collaborator these tenders don't lean on: an interface answering with
   * nothing, a class unbuilt, an abstract one absent.
   */
  private inline fun <reified T> quiet(): T = quiet(T::class.java)

  /**
   * Abstract classes get null; other classes get an instance allocated through allocateInstance,
   * which runs no constructor and leaves every field at its default; interfaces get a proxy that
   * answers false for boolean methods, an Observable that never emits for Observable methods, and
   * null for all others.
   */
  @Suppress("UNCHECKED_CAST")
  private fun <T> quiet(type: Class<T>): T {
    if (java.lang.reflect.Modifier.isAbstract(type.modifiers) && !type.isInterface) return null as T
    if (!type.isInterface) {
      // The single instance is read from the private static theUnsafe field, which setAccessible
      // makes readable.
      val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
      return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }
    return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
      when (method.returnType) {
        Boolean::class.javaPrimitiveType -> false
        Observable::class.java -> Observable.never<Any>()
        else -> null
      }
    } as T
  }
}
