/*
 * Checks how the decider routes a keyed tender between the orders and bills payment paths for a
 * one-item custom-amount cart, and which analytics and reasons it leaves behind. Features report
 * only the orders card-not-present flag as on. The fallback decider returns whatever the mutable
 * fallback field holds. An Analytics proxy collects every logged EventStreamEvent into events. The
 * test changes the tax, the tender option and the fallback state one at a time, and reads either
 * the decision's class and logged event or the bills decision's formatted reasons.
 */
package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.CountryCode
import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.analytics.Analytics
import com.squareup.badbus.BadBus
import com.squareup.checkoutflow.analytics.OrdersFallbackAnalytics.OrdersFallbackEligibleCheckoutToBillsEvent
import com.squareup.checkoutflow.core.orderbillfallback.OrderOrBillFallbackDecider
import com.squareup.checkoutflow.core.orderbillfallback.OrdersFallbackState
import com.squareup.checkoutflow.core.orderbillfallback.OrdersFallbackState.InOrdersFallbackTimeout.FallbackReason.NetworkError
import com.squareup.checkoutflow.core.orderpayment.TenderOption
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration.ReceiptDisabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration.SignatureDisabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration.TipDisabled
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecision.RouteThroughBills
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecision.RouteThroughOrders
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessEntryPoint.ProcessTender
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.money.MoneyBuilder
import com.squareup.payment.BillPayment
import com.squareup.payment.LegacyTenderInEdit
import com.squareup.payment.PaymentFlowTaskProvider
import com.squareup.payment.Transaction_Factory
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ORDERS_INTEGRATION_PROCESS_CNP_VIA_ORDERS
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Res
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A keyed card pays over orders only for a plain custom amount, with the flag on and orders not in timeout. */
@RunWith(RobolectricTestRunner::class)
class OrderOrBillPaymentProcessDeciderTest {
  /**
   * Only ORDERS_INTEGRATION_PROCESS_CNP_VIA_ORDERS is on. enabled() wraps the same answer in a
   * one-value stream.
   */
  private val features = object : Features {
    override fun isEnabled(feature: Features.Feature) = feature == ORDERS_INTEGRATION_PROCESS_CNP_VIA_ORDERS
    override fun enabled(feature: Features.Feature) = Observable.just(isEnabled(feature))
    override fun getIndexedFeatures() = emptySet<Features.Feature>()
  }
  private val settings = AccountStatusSettings(
      { quiet<AccountStatusProvider>() }, { AccountStatusResponse.Builder().build() }, { Locale.US }, features,
      quiet(), quiet()
  )
  /**
   * Read by the fallback decider on each decision, so the test can switch to a timeout between
   * calls.
   */
  private var fallback: OrdersFallbackState = OrdersFallbackState.NoOrdersFallbackTimeout
  private val events = mutableListOf<EventStreamEvent>()
  /**
   * Arguments are positional. The real ones are the settings, the recording analytics proxy,
   * features, the US locale and country, the fallback decider and a reset transaction. The rest
   * are quiet.
   */
  private val decider = OrderOrBillPaymentProcessDecider(
      settings,
      Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, m, args ->
        if (m.name == "logEvent" && args[0] is EventStreamEvent) events += args[0] as EventStreamEvent
        null
      } as Analytics,
      quiet(), quiet(), features, { Locale.US }, quiet(),
      object : MerchantCountryCodeProvider { override val countryCode = CountryCode.US },
      object : OrderOrBillFallbackDecider { override fun ordersFallbackState() = fallback },
      quiet(), quiet(), quiet(), transaction()
  )

  @Test fun `keyed card of a custom amount goes over orders, else over bills with the reasons`() {
    // A tax-free custom amount goes over orders and logs exactly one event; single() fails on zero
    // events or on more than one.
    assertEquals(RouteThroughOrders::class, decide(TenderOption.ManualCardEntry, cart(taxCents = 0))::class)
    assertEquals("Checkout: Routed via Orders", events.single().es1EventValue)

    // Adding 90 cents of tax sends the payment over bills, and the formatted reason list names
    // each failed check in order.
    assertEquals(
        "[Routing over bills endpoint: , Cart not supported for orders, Bills Cart not supported for orders, " +
            "Is not single line custom amount item, Taxes not supported]",
        (decide(TenderOption.ManualCardEntry, cart(taxCents = 90)) as RouteThroughBills).formattedReason
    )
    // A keyed gift card goes over bills because of the tender alone, even though the cart is the
    // same tax-free one that passed.
    assertEquals(
        "[Routing over bills endpoint: , Manual gift card entry not supported]",
        (decide(TenderOption.ManualGiftCardEntry, cart(taxCents = 0)) as RouteThroughBills).formattedReason
    )

    // A network-error timeout overrides a cart and tender that would otherwise go over orders.
    // events is cleared so first() below sees only this decision's events.
    fallback = OrdersFallbackState.InOrdersFallbackTimeout(setOf(NetworkError))
    events.clear()
    assertEquals(
        "[Routing over bills endpoint: , In Fallback Mode]",
        (decide(TenderOption.ManualCardEntry, cart(taxCents = 0)) as RouteThroughBills).formattedReason
    )
    // The fallback event carries the fallback state's toString, so it matches only for the same
    // set of reasons.
    assertEquals(OrdersFallbackEligibleCheckoutToBillsEvent(fallback.toString()), events.first())
  }

  /**
   * Tip, signature and receipt stay disabled in every call, so only the tender, the cart and the
   * fallback state vary.
   */
  private fun decide(tender: TenderOption, cart: Cart) = decider.shouldProcessPaymentUsingPaymentV2(
      ProcessTender(tender), CheckoutCart(cart), TipDisabled, SignatureDisabled, ReceiptDisabled
  )

  /** One custom amount of $10, keyed in, with [taxCents] of tax on the cart. */
  private fun cart(taxCents: Long): Cart {
    // The $10 is set as the variation price and as price times a quantity of 1. The cart total
    // adds the tax, so taxCents = 90 gives a total of 1090 cents.
    val price = MoneyBuilder.of(1000, USD)
    val item = Itemization.Builder()
        .itemization_id_pair(IdPair.Builder().client_id("custom-1").build())
        .quantity("1")
        .quantity_entry_type(Itemization.QuantityEntryType.MANUALLY_ENTERED)
        .configuration(Itemization.Configuration.Builder()
            .backing_type(Itemization.Configuration.BackingType.CUSTOM_AMOUNT)
            .item_variation_price_money(price).build())
        .amounts(Itemization.Amounts.Builder()
            .item_variation_price_money(price).item_variation_price_times_quantity_money(price).build())
        .build()
    return Cart.Builder()
        .line_items(Cart.LineItems.Builder().itemization(listOf(item)).build())
        .amounts(Cart.Amounts.Builder()
            .tax_money(MoneyBuilder.of(taxCents, USD)).total_money(MoneyBuilder.of(1000 + taxCents, USD)).build())
        .build()
  }

  /**
   * A real transaction reset to a new sale, because the decider takes one. Its tender in edit and
   * task provider factory are quiet.
   */
  private fun transaction() = Transaction_Factory.newInstance(
      quiet(), quiet(), quiet(), quiet(), BadBus(), USD, "seller", settings,
      BillPayment.Factory(quiet(), settings, quiet<LegacyTenderInEdit>(), quiet(), quiet(), quiet()),
      quiet(), quiet(), quiet(), Res.RealRes(RuntimeEnvironment.getApplication().resources), quiet(), quiet(),
      quiet(), quiet(), quiet(), quiet(), true, quiet(), quiet(), quiet(), AndroidMainThreadEnforcer,
      quiet<PaymentFlowTaskProvider.Factory>(), features, quiet()
  ).apply { reset("a sale", true) }

  /** A collaborator the decision doesn't lean on: an interface answering no, none or nothing, a class unbuilt. */
  private inline fun <reified T> quiet(): T = quiet(T::class.java)

  /**
   * An abstract class yields null. Any other class is allocated with Unsafe.allocateInstance,
   * which runs no constructor. An interface gets a proxy whose primitive boolean methods return
   * false, List methods an empty list, Observable methods Observable.never(), and all other
   * methods null.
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
        List::class.java -> emptyList<Any>()
        Observable::class.java -> Observable.never<Any>()
        else -> null
      }
    } as T
  }
}
