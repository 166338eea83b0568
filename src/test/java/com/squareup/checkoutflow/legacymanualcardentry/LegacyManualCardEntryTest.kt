/*
 * Checks that keying a card on the legacy credit-card and gift-card screens charges the sale's
 * amount due, and only on the screen that takes that kind of card. The setup builds a real
 * Transaction and LegacyTenderInEdit with a fixed clock and a one-sandwich cart. Every other
 * collaborator comes from quiet(). Both presenters share one processing starter. Its
 * seller-display runner is a proxy that records the amount and card of each tenderKeyedCard call
 * into payments, and it answers every boolean call with true. The test reads what was charged from
 * that list.
 */
package com.squareup.checkoutflow.legacymanualcardentry

import com.squareup.Pan
import com.squareup.account.ServerClock
import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.api.items.ItemVariation
import com.squareup.badbus.BadBus
import com.squareup.checkout.CartItem
import com.squareup.checkout.OrderVariation
import com.squareup.giftcard.GiftCards
import com.squareup.money.MoneyBuilder
import com.squareup.payment.BillPayment
import com.squareup.payment.LegacyTenderInEdit
import com.squareup.payment.PaymentFlowTaskProvider
import com.squareup.payment.Transaction
import com.squareup.payment.Transaction_Factory
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.User
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.utils.Dineros
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.util.Clock
import com.squareup.util.Res
import com.squareup.x2.MaybeX2SellerScreenRunner
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadow.com.squareup.Card

/** A card keyed in on the legacy tender screens pays the sale's amount due, if it is of the screen's kind. */
@RunWith(RobolectricTestRunner::class)
class LegacyManualCardEntryTest {
  /**
   * Every feature reports off, both as a value and as a one-value stream.
   */
  private val features = object : Features {
    override fun isEnabled(feature: Features.Feature) = false
    override fun enabled(feature: Features.Feature) = Observable.just(false)
    override fun getIndexedFeatures() = emptySet<Features.Feature>()
  }
  /**
   * Account status whose user holds only a merchant token, with a US locale and the given
   * features.
   */
  private val settings = AccountStatusSettings(
      { quiet<AccountStatusProvider>() },
      { AccountStatusResponse.Builder().user(User.Builder().merchant_token("merchant-1").build()).build() },
      { Locale.US }, features, quiet(), quiet()
  )
  /**
   * lateinit because tenderInEdit's lambda refers to this field before init assigns it. The lambda
   * delays the read until the tender in edit asks for the transaction.
   */
  private lateinit var transaction: Transaction
  private val tenderInEdit = LegacyTenderInEdit({ transaction }, settings)
  private val res = Res.RealRes(RuntimeEnvironment.getApplication().resources)
  private val giftCards = GiftCards(settings, features)
  /**
   * Amount and card of each tenderKeyedCard call, in order.
   */
  private val payments = mutableListOf<Pair<Money, Card?>>()
  /** The keyed card's payment, as the seller's display hears it (which then takes the payment on). */
  private val x2 = Proxy.newProxyInstance(
      MaybeX2SellerScreenRunner::class.java.classLoader, arrayOf(MaybeX2SellerScreenRunner::class.java)
  ) { _, method, args ->
    if (method.name == "tenderKeyedCard") payments += args[0] as Money to args[2] as Card?
    if (method.returnType == Boolean::class.javaPrimitiveType) true else null
  } as MaybeX2SellerScreenRunner
  private lateinit var starter: BillManualCardEntryProcessingStarter
  private val visa = Card.createFromPAN(Pan.fromUnmaskedDigits("4111111111111111"))

  /**
   * Builds the sale before any test runs: a local clock fixed at 7,000 ms for every reading, a
   * transaction reset to a new sale holding one $14.50 sandwich, and the starter over that
   * transaction.
   */
  init {
    val serverClock = ServerClock(Observable.never(), object : Clock {
      override fun getCurrentTimeMillis() = 7_000L
      override fun getElapsedRealtime() = 7_000L
      override fun getElapsedRealtimeNanos() = 7_000_000_000L
      override fun getUptimeMillis() = 7_000L
    }, quiet(), AndroidMainThreadEnforcer)
    // Transaction_Factory.newInstance takes its collaborators by position. The real ones are the
    // bus, USD, settings, the bill payment factory, resources, the shared tenderInEdit (passed
    // directly and inside the bill payment factory), the thread enforcer and the task provider
    // factory. The rest are quiet.
    transaction = Transaction_Factory.newInstance(
        quiet(), quiet(), quiet(), quiet(), BadBus(), USD, "seller", settings,
        BillPayment.Factory(quiet(), settings, tenderInEdit, quiet(), quiet(), quiet()),
        quiet(), quiet(), quiet(), res, quiet(), quiet(), quiet(), tenderInEdit, quiet(), quiet(), true,
        quiet(), quiet(), quiet(), AndroidMainThreadEnforcer,
        PaymentFlowTaskProvider.Factory(settings, serverClock, USD, features, quiet()), features, quiet()
    )
    // Starts an empty sale before the item is added.
    transaction.reset("a new sale", true)
    // usd(1450) is 1450 cents, so the sandwich costs $14.50. That price is the amount due the
    // assertion below expects.
    val sandwich = ItemVariation.Builder().id("sandwich").price(Dineros.toDineroOrNull(usd(1450))).build()
    transaction.addOrderItem(CartItem.Builder().itemName("sandwich").quantity(BigDecimal.ONE)
        .selectedVariation(OrderVariation.fromItemVariation(sandwich, "Regular", null, "")).build())
    // Shared by both presenters, so a keyed charge from either one ends up in payments through x2.
    starter = BillManualCardEntryProcessingStarter(transaction, x2, quiet(), quiet(), quiet())
  }

  /**
   * Both screens get the same card against the same sale, so only the screen's kind decides
   * whether a charge is made.
   */
  @Test fun `a credit card keyed in pays the amount due, and is refused on the gift card screen`() {
    val creditScreen = PayCreditCardPresenter(
        quiet(), transaction, res, quiet(), settings, giftCards, BadBus(), quiet(), quiet(), quiet(), quiet(),
        quiet(), quiet(), quiet(), quiet(), quiet(), tenderInEdit, quiet(), quiet(), quiet(), quiet(), quiet(),
        quiet(), starter
    )
    val giftCardScreen = PayGiftCardPresenter(
        quiet(), transaction, res, quiet(), settings, giftCards, quiet(), BadBus(), quiet(), USD, quiet(),
        quiet(), quiet(), tenderInEdit, quiet(), quiet(), quiet(), starter
    )

    // The gift-card screen refuses the credit card, so nothing is recorded.
    giftCardScreen.onChargeClicked(visa)
    assertEquals(emptyList<Pair<Money, Card?>>(), payments)

    // The credit-card screen charges the full $14.50 due, once, with the same card object.
    creditScreen.onChargeClicked(visa)
    assertEquals(listOf(usd(1450) to visa), payments)
  }

  private fun usd(cents: Long): Money = MoneyBuilder.of(cents, USD)

  /**
   * A collaborator these screens don't lean on: an interface answering with
   * nothing, a class unbuilt, an abstract one absent.
   */
  private inline fun <reified T> quiet(): T = quiet(T::class.java)

  /**
   * An abstract class gets null because it cannot be instantiated. Any other class is created by
   * Unsafe.allocateInstance, which runs no constructor, so its fields keep their default values.
   * An interface gets a proxy that returns false for primitive booleans, Observable.never() for
   * Observable returns and null for everything else.
   */
  @Suppress("UNCHECKED_CAST")
  private fun <T> quiet(type: Class<T>): T {
    if (java.lang.reflect.Modifier.isAbstract(type.modifiers) && !type.isInterface) return null as T
    if (!type.isInterface) {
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
