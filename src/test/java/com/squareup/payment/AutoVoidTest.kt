/*
 * Checks AutoVoid together with RealDanglingAuth. An authorization recorded with writeLastAuth is
 * voided after a crash by queueing a bill cancellation, or only a tender removal when the last
 * writeLastAuth argument is true, and nothing is voided once onFailedAuth has cleared the record.
 * The recorded authorization lives in an in-memory AtomicSyncedValue, a RetrofitQueue proxy
 * collects queued tasks in a list, and a notifier stub collects crash notifications. The other
 * collaborators throw or answer false, so a test fails if voiding reaches them.
 */
package com.squareup.payment

import com.squareup.PaymentType
import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.cardreader.felica.FelicaMediumTimeoutService
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.checkoutflow.datamodels.payment.DanglingAuth.CancelableTender
import com.squareup.checkoutflow.emoney.miryo.DanglingMiryo
import com.squareup.money.MoneyBuilder
import com.squareup.notifications.AutoVoidNotifier
import com.squareup.persistent.AtomicSyncedValue
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.queue.bills.CancelBill
import com.squareup.queue.bills.RemoveTendersTask
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.User
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import dagger.Lazy
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Voiding the authorization a payment left behind when the app died before capturing it. */
class AutoVoidTest {
  private val queued = mutableListOf<Any>()
  /**
   * The queue proxy accepts only add and keeps each added task so the tests can inspect what
   * voiding queued; any other queue method fails the test.
   */
  private val tasks = Proxy.newProxyInstance(
      RetrofitQueue::class.java.classLoader, arrayOf(RetrofitQueue::class.java)
  ) { _, method, args ->
    check(method.name == "add") { "unexpected ${method.name}" }
    queued += args[0]
    null
  } as RetrofitQueue
  /**
   * Every feature is off, and the set of indexed features is empty.
   */
  private val noFeatures = object : Features {
    override fun isEnabled(feature: Features.Feature) = false
    override fun enabled(feature: Features.Feature) = Observable.just(false)
    override fun getIndexedFeatures() = emptySet<Features.Feature>()
  }
  /**
   * The account status gives the user token merchant, which the cancel request carries as its
   * merchant token; the lazy provider throws if it is ever read.
   */
  private val settings = AccountStatusSettings(
      Lazy<AccountStatusProvider> { error("not read") },
      { AccountStatusResponse.Builder().user(User.Builder().token("merchant").build()).build() },
      { Locale.US },
      noFeatures,
      object : CatalogIntegrationController {
        override fun shouldShowPartiallyRolledOutFeature() = false
        override fun shouldShowNewFeature() = false
        override fun hasExtraServiceOptions() = false
      },
      object : StoreAndForwardEnabledSetting {
        override fun enabled() = false
      }
  )
  /**
   * An in-memory value shared by RealDanglingAuth's writes and reads within one test; set(null)
   * empties it.
   */
  private val lastAuth = object : AtomicSyncedValue<RealDanglingAuth.AuthorizationInfo> {
    var value: RealDanglingAuth.AuthorizationInfo? = null
    override fun set(value: RealDanglingAuth.AuthorizationInfo?) {
      this.value = value
    }

    override fun get() = value
  }
  private val danglingAuth = RealDanglingAuth(lastAuth, tasks, settings, USD)
  private val notified = mutableListOf<Money>()
  private val autoVoid = AutoVoid(
      danglingAuth,
      object : AutoVoidNotifier {
        override fun notifyVoidOnCrash(amount: Money) {
          notified += amount
        }

        // Only the crash path is expected, so a timeout notification fails the test.
        override fun notifyVoidOnTimeout(amount: Money) = error("no timeout here")
      },
      object : DanglingMiryo {
        override fun getConnectionId(): String? = null
        override fun getTransactionId(): String? = null
        override fun hasDanglingMiryo() = false
        override fun writeLastMiryo(connectionId: String, transactionId: String) = Unit
        override fun clearLastMiryo() = Unit
      },
      Proxy.newProxyInstance(
          FelicaMediumTimeoutService::class.java.classLoader,
          arrayOf(FelicaMediumTimeoutService::class.java)
      ) { _, _, _ -> error("no e-money payment dangles") } as FelicaMediumTimeoutService,
      USD,
      { false },
      { _, _ -> error("not an Orders checkout") }
  )
  private val bill = IdPair.Builder().client_id("bill").server_id("bill-1").build()
  private val tender = CancelableTender(IdPair.Builder().client_id("tender").build(), Tender.Type.CARD)

  @Test fun `a dangling authorization is voided at restart by cancelling its bill`() {
    // 1200 minor units on bill for one card tender; the last argument is false here and true in
    // the partly-paid test, which changes the queued task from CancelBill to RemoveTendersTask.
    danglingAuth.writeLastAuth(1200, bill, PaymentType.BILL, listOf(tender), false)

    val voided = autoVoid.voidDanglingAuthAfterCrash("New process started")

    // The void returns the amount recorded, 1200 cents in USD, and that same amount reaches the
    // crash notifier exactly once.
    assertEquals(MoneyBuilder.of(1200, USD), voided)
    assertEquals(listOf(voided), notified)
    val cancel = queued.single() as CancelBill
    assertEquals(bill, cancel.request.bill_id_pair)
    // The cancel is marked as client-initiated on app termination.
    assertEquals(CancelBillType.CANCEL_BILL_CLIENT_INITIATED_APP_TERMINATION, cancel.request.cancel_bill_type)
    assertEquals("merchant", cancel.request.merchant_token)
    // Voiding clears the recorded authorization.
    assertFalse(danglingAuth.hasDanglingAuth())
  }

  @Test fun `a bill partly paid by earlier tenders loses only the dangling tender`() {
    danglingAuth.writeLastAuth(500, bill, PaymentType.BILL, listOf(tender), true)

    autoVoid.voidDanglingAuthAfterCrash("New process started")

    // Exactly one task is queued, and it removes only the recorded tender, naming it by its id
    // pair.
    val removal = queued.single() as RemoveTendersTask
    assertEquals(bill, removal.request.bill_id_pair)
    assertEquals(tender.idPair, removal.request.tenders_to_remove.single().tender_id_pair)
  }

  @Test fun `nothing is voided without a dangling authorization, nor after a failed one`() {
    danglingAuth.writeLastAuth(1200, bill, PaymentType.BILL, listOf(tender), false)
    // onFailedAuth for the same bill clears the record, so the void returns zero and queues and
    // notifies nothing.
    danglingAuth.onFailedAuth(bill)

    assertEquals(MoneyBuilder.of(0, USD), autoVoid.voidDanglingAuthAfterCrash("New process started"))
    assertTrue(queued.isEmpty())
    assertTrue(notified.isEmpty())
  }
}
