/*
 * Checks what charging a card on file sends to the tender collaborators of
 * `ChooseCardOnFileConfirmationScreen.Presenter`. The presenter's fields are assigned directly.
 * They hold account settings with a given transaction minimum and a real `Transaction` for one
 * $14.50 item, whose customer has the one card. They also hold recording proxies that append
 * "method[args]" to `calls`. Each test compares `calls` after `charge`. In `presenter`, the
 * settings must exist before `tenderInEdit`, and `tenderInEdit` before `sale`, which passes it to
 * the transaction and payment factories.
 */
package com.squareup.ui.tender

import com.squareup.account.ServerClock
import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.api.items.ItemVariation
import com.squareup.badbus.BadBus
import com.squareup.checkout.CartItem
import com.squareup.checkout.OrderVariation
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.money.MoneyBuilder
import com.squareup.payment.BillPayment
import com.squareup.payment.LegacyTenderInEdit
import com.squareup.payment.PaymentFlowTaskProvider
import com.squareup.payment.Transaction
import com.squareup.payment.Transaction_Factory
import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.Limits
import com.squareup.server.account.status.User
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.utils.Dineros
import com.squareup.tenderpayment.TenderCompleter
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_BUYER_FLOW_AND_AUTHORIZE
import com.squareup.tenderpayment.TenderScopeRunner
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.util.Clock
import com.squareup.util.Res
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A card on file the seller picked is charged for the sale, once confirmed, within the card limits. */
@RunWith(RobolectricTestRunner::class)
class ChooseCardOnFileConfirmationTest {
  /**
   * Shared call log; each recording proxy appends to it in call order, so the tests assert order
   * as well as content.
   */
  private val calls = mutableListOf<String>()
  /**
   * The only card on file, token "card-1", is the one `charge` is asked for.
   */
  private val card = InstrumentDetails.Builder().instrument_token("card-1")
      .display_details(InstrumentDetails.DisplayDetails.Builder().last_four("1111").build()).build()

  @Test fun `the card picked is charged through the completer and the sale goes on where it says`() {
    // A 100-cent minimum is below the 1450-cent sale, so the card is charged and the sale advances
    // with the completer's answer.
    presenter(minimumCents = 100).charge("card-1")

    assertEquals(listOf("chargeCardOnFile[$card]", "advanceToNextFlow[$START_BUYER_FLOW_AND_AUTHORIZE]"), calls)
  }

  @Test fun `a sale below the card minimum charges nothing and goes back`() {
    // A 2000-cent minimum is above 1450 cents: nothing is charged and the only call is `goBack`.
    presenter(minimumCents = 2000).charge("card-1")

    assertEquals(listOf("goBack[]"), calls)
  }

  private fun presenter(minimumCents: Long) = ChooseCardOnFileConfirmationScreen.Presenter().apply {
    val features = object : Features {
      override fun isEnabled(feature: Features.Feature) = false
      override fun enabled(feature: Features.Feature) = Observable.just(false)
      override fun getIndexedFeatures() = emptySet<Features.Feature>()
    }
    settings = AccountStatusSettings(
        { quiet<AccountStatusProvider>() },
        {
          // The transaction minimum in the limits is compared against the sale total.
          AccountStatusResponse.Builder().user(User.Builder().merchant_token("merchant-1").build())
              .limits(Limits.Builder().transaction_minimum(minimumCents).build()).build()
        },
        { Locale.US }, features, quiet(), quiet()
    )
    // The lambda reads `transaction` only when called, so the tender in edit can be built before
    // that field is assigned on the next line.
    tenderInEdit = LegacyTenderInEdit({ transaction }, settings)
    transaction = sale(settings, features)
    // Sets the customer's cards on file to the single test card.
    transaction.setCustomer(null, null, listOf(card))
    customerSettings = recording(CustomerManagementSettings::class.java, true)
    // The completer answers `START_BUYER_FLOW_AND_AUTHORIZE`, which then has to be passed on to
    // `advanceToNextFlow`.
    tenderCompleter = recording(TenderCompleter::class.java, START_BUYER_FLOW_AND_AUTHORIZE)
    tenderScopeRunner = recording(TenderScopeRunner::class.java, true)
    analytics = quiet()
  }

  /** A sale of one $14.50 sandwich. */
  private fun ChooseCardOnFileConfirmationScreen.Presenter.sale(
    settings: AccountStatusSettings,
    features: Features
  ): Transaction {
    val res = Res.RealRes(RuntimeEnvironment.getApplication().resources)
    // Every reading of this clock returns a fixed 7 seconds, so time-based payment logic sees the
    // same instant on every call.
    val serverClock = ServerClock(Observable.never(), object : Clock {
      override fun getCurrentTimeMillis() = 7_000L
      override fun getElapsedRealtime() = 7_000L
      override fun getElapsedRealtimeNanos() = 7_000_000_000L
      override fun getUptimeMillis() = 7_000L
    }, quiet(), AndroidMainThreadEnforcer)
    return Transaction_Factory.newInstance(
        quiet(), quiet(), quiet(), quiet(), BadBus(), USD, "seller", settings,
        BillPayment.Factory(quiet(), settings, tenderInEdit, quiet(), quiet(), quiet()),
        quiet(), quiet(), quiet(), res, quiet(), quiet(), quiet(), tenderInEdit, quiet(), quiet(), true, quiet(),
        quiet(), quiet(), AndroidMainThreadEnforcer,
        PaymentFlowTaskProvider.Factory(settings, serverClock, USD, features, quiet()), features, quiet()
    ).apply {
      // Resets the transaction before the item is added.
      reset("a new sale", true)
      // The variation is priced at 1450 cents USD, the $14.50 that both minimums are compared
      // against.
      val sandwich = ItemVariation.Builder().id("sandwich")
          .price(Dineros.toDineroOrNull(MoneyBuilder.of(1450, USD))).build()
      addOrderItem(CartItem.Builder().itemName("sandwich").quantity(BigDecimal.ONE)
          .selectedVariation(OrderVariation.fromItemVariation(sandwich, "Regular", null, "")).build())
    }
  }

  /** Records the calls that take their work on; answers with [answer] where it fits. */
  private fun <T> recording(type: Class<T>, answer: Any): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
      if (m.returnType == Boolean::class.javaPrimitiveType) {
        // A boolean method is logged only when it has arguments; either way it returns true
        // exactly when `answer` is true.
        if (args != null) calls += m.name + args.toList()
        return@newProxyInstance answer == true
      }
      // Other methods are always logged, a call with no arguments showing as "name[]", as in the
      // expected "goBack[]".
      calls += m.name + args.orEmpty().toList()
      // `answer` is returned only when it fits the return type; otherwise null.
      if (m.returnType.isInstance(answer)) answer else null
    })

  private inline fun <reified T> quiet(): T = quiet(T::class.java)

  /** A collaborator these paths don't lean on: an interface answering nothing, a class unbuilt. */
  @Suppress("UNCHECKED_CAST")
  private fun <T> quiet(type: Class<T>): T {
    // An abstract class can be neither proxied nor allocated, so it gets null.
    if (java.lang.reflect.Modifier.isAbstract(type.modifiers) && !type.isInterface) return null as T
    if (!type.isInterface) {
      // `allocateInstance` creates a concrete class without running its constructor, leaving its
      // fields at their defaults.
      val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
      return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }
    // Interface proxies return false for boolean methods, an `Observable` that never emits for
    // observables, and null for everything else.
    return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
      when (m.returnType) {
        Boolean::class.javaPrimitiveType -> false
        Observable::class.java -> Observable.never<Any>()
        else -> null
      }
    } as T
  }
}
