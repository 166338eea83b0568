/*
 * Builds a real Transaction that pays by bill with a magnetic-stripe tender, and checks
 * askForSignature across the four combinations of the checkout's collectSignature flag and the
 * CARD_NOT_PRESENT_SIGN feature. Nearly every other collaborator comes from quiet(). The Features
 * stub reads a mutable field on each call, so a test can flip the feature between checkouts. The
 * transaction is created in init, after tenderInEdit, which reads it back through a lambda.
 */
package com.squareup.payment

import com.squareup.Pan
import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.badbus.BadBus
import com.squareup.money.MoneyBuilder
import com.squareup.payment.tender.testTenderFactory
import com.squareup.permissions.NoopEmployeeManagement
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.User
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.util.Res
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadow.com.squareup.Card

/**
 * A bill's keyed card asks the buyer to sign as the signature rule says, fed by the checkout's
 * collectSignature: never without it; with it, only for a seller who signs for cards not present.
 */
@RunWith(RobolectricTestRunner::class)
class BillSignatureTest {
  /**
   * Features.isEnabled reads this on every call, so setting it takes effect on the next checkout
   * without rebuilding anything.
   */
  private var cardNotPresentSign = false
  private val features = object : Features {
    // Only CARD_NOT_PRESENT_SIGN can be on, and only while cardNotPresentSign is true.
    override fun isEnabled(feature: Features.Feature) = cardNotPresentSign && feature == Features.Feature.CARD_NOT_PRESENT_SIGN
    override fun enabled(feature: Features.Feature) = Observable.just(isEnabled(feature))
    override fun getIndexedFeatures() = emptySet<Features.Feature>()
  }
  private val settings = AccountStatusSettings(
      { quiet<AccountStatusProvider>() },
      { AccountStatusResponse.Builder().user(User.Builder().merchant_token("merchant-1").build()).build() },
      { Locale.US }, features, quiet(), quiet()
  )
  /**
   * lateinit because tenderInEdit is built before it and reaches it only through the lambda {
   * transaction }, which runs after init has assigned it.
   */
  private lateinit var transaction: Transaction
  private val tenderInEdit = LegacyTenderInEdit({ transaction }, settings)
  private val res = Res.RealRes(RuntimeEnvironment.getApplication().resources)
  private val tenders = testTenderFactory(res, USD, quiet())

  init {
    // Real values are passed for the bus, the currency, settings, features, the tender in edit,
    // resources, employee management, the thread enforcer and the two factories built from them;
    // every other argument comes from quiet().
    transaction = Transaction_Factory.newInstance(
        quiet(), quiet(), quiet(), quiet(), BadBus(), USD, "seller", settings,
        BillPayment.Factory(quiet(), settings, tenderInEdit, quiet(), quiet(), quiet()),
        quiet(), quiet(), quiet(), res, quiet(), quiet(), quiet(), tenderInEdit, NoopEmployeeManagement(), quiet(), true,
        quiet(), quiet(), quiet(), AndroidMainThreadEnforcer,
        PaymentFlowTaskProvider.Factory(settings, quiet(), USD, features, quiet()), features, quiet()
    )
  }

  /** A $2.50 checkout, [collectSignature] or not, paid by a card keyed in: does it ask to sign? */
  private fun asksToSign(collectSignature: Boolean): Boolean {
    // skipSignature is set to the negation of collectSignature, so collectSignature = true means
    // skipSignature(false); 250 is $2.50 in cents.
    transaction.setConfig(TransactionConfig.Builder().amount(250).skipSignature(!collectSignature).build())
    // The tender is built from a bare PAN, and its amount matches the checkout's 250.
    tenderInEdit.editTender(tenders.createMagStripe(Card.createFromPAN(Pan.fromUnmaskedDigits("5555555555554444")))
        .apply { setAmount(MoneyBuilder.of(250, USD)) })
    // Starts a single-tender bill payment, promotes the magnetic-stripe tender in edit into it,
    // and asks that payment whether a signature is needed.
    return transaction.startSingleTenderBillPayment().apply { promoteMagStripeCardTender() }.askForSignature()
  }

  /**
   * Only the last case, collectSignature with card-not-present signing on, asks for a signature.
   */
  @Test fun `collectSignature asks a keyed card to sign only with card-not-present signing`() {
    assertFalse(asksToSign(collectSignature = false))
    assertFalse(asksToSign(collectSignature = true))
    cardNotPresentSign = true
    assertFalse(asksToSign(collectSignature = false))
    assertTrue(asksToSign(collectSignature = true))
  }

  /**
   * Reified overload that passes the type's class to quiet(type).
   */
  private inline fun <reified T> quiet(): T = quiet(T::class.java)

  /** A collaborator the bill doesn't lean on: an interface answering with nothing, a class unbuilt. */
  @Suppress("UNCHECKED_CAST")
  private fun <T> quiet(type: Class<T>): T {
    // An abstract class can neither be allocated nor proxied, so it is passed as null.
    if (java.lang.reflect.Modifier.isAbstract(type.modifiers) && !type.isInterface) return null as T
    if (!type.isInterface) {
      // Reaches Unsafe reflectively and calls allocateInstance, which creates the object without
      // running any constructor, so its fields keep their default values.
      val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
      return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }
    // An interface gets a proxy that answers false for boolean methods, an Observable that never
    // emits for Observable returns, and null for everything else.
    return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
      when (method.returnType) {
        Boolean::class.javaPrimitiveType -> false
        Observable::class.java -> Observable.never<Any>()
        else -> null
      }
    } as T
  }
}
