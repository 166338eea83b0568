/*
 * Runs RealCashDrawerShiftManager against a SQLite shift store in a temporary folder, with the
 * manager's collaborators replaced by reflection proxies. The manager's first collaborator records
 * the names of the calls it receives in queued. Its executor and main thread run work inline, so
 * each change is stored and queued before the call returns. The tests cover the expected-cash
 * arithmetic, the open shift surviving a new manager, the closing of a shift, the pruning of an
 * old closed shift, and how CashReportPayloadFactory builds a report with and without the
 * permission.
 */
package com.squareup.cashmanagement

import android.content.Context
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.BundleKey
import com.squareup.money.MoneyFormatter
import com.squareup.money.MoneyLocaleFormatter
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.NoopEmployeeManagement
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.protos.client.cashdrawers.CashDrawerShift.State.CLOSED
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent.Type.CASH_TENDER_PAYMENT
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent.Type.CASH_TENDER_REFUND
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent.Type.PAID_OUT
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.util.Res.RealRes
import com.squareup.util.Times
import java.io.File
import java.lang.reflect.Proxy
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit.DAYS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A cash drawer shift kept by RealCashDrawerShiftManager in the SQLite store. */
@RunWith(RobolectricTestRunner::class)
class CashDrawerShiftsTest {
  /**
   * Gives each test a fresh directory, so the store starts empty.
   */
  @get:Rule val folder = TemporaryFolder()

  private val app = RuntimeEnvironment.getApplication()
  private val prefs = RxSharedPreferences.create(app.getSharedPreferences("cash", Context.MODE_PRIVATE))
  /**
   * Lazy, so folder.root is read only inside a test, after the rule has created the folder.
   * Reading it at construction would throw, because the folder does not exist yet.
   */
  private val store by lazy { SqliteCashDrawerShiftStore(app, folder.root) }
  /**
   * Names of the calls on the manager's first collaborator, in order. The tests compare the exact
   * sequence.
   */
  private val queued = mutableListOf<String>()

  /**
   * Each call builds a new manager over the same store and preferences, with cash management
   * switched on first. It then loads the current shift synchronously, which is how a second
   * manager finds a shift opened by the first.
   */
  private fun manager(): RealCashDrawerShiftManager {
    prefs.getBoolean("cash-management-enabled").set(true)
    val settings = CashManagementSettings(
        prefs.getBoolean("cash-management-enabled"), prefs.getBoolean("print"),
        prefs.getBoolean("email"), prefs.getString("recipient")
    )
    // Runs every Runnable given to execute at once on the calling thread. All other methods return
    // null.
    val direct = fake<MainThread> { name, args ->
      if (name == "execute") (args[0] as Runnable).run(); null
    }
    return RealCashDrawerShiftManager(
        fake { name, _ -> queued += name; null }, { it.run() }, direct, store,
        prefs.getBoolean("has-data", true), null, "merchant", USD,
        BundleKey.json(com.google.gson.Gson(), "shift", CashDrawerShift::class.java),
        NoopEmployeeManagement(), settings, fake { _, _ -> null }, null,
        ThreadEnforcer { Thread.currentThread() }, prefs.getString("device"), null
    ).apply { loadCurrentCashDrawerShift { it.get() } }
  }

  /**
   * Expected cash is 100.00 starting + 25.00 payment − 5.00 refund − 10.00 paid out = 110.00.
   */
  @Test fun expectedCashFollowsCashEventsAndTheOpenShiftOutlivesTheManager() {
    val shift = manager().apply {
      createNewOpenCashDrawerShift(usd(100_00))
      addTenderWithId(usd(25_00), CASH_TENDER_PAYMENT, "payment")
      addTenderWithId(usd(5_00), CASH_TENDER_REFUND, "refund")
      addPaidInOutEvent(usd(10_00), PAID_OUT, "change")
    }.currentCashDrawerShift

    assertEquals(usd(110_00), shift.expected_cash_money)
    // The creation is queued once, followed by one update for each of the three events.
    assertEquals(listOf("cashDrawerShiftCreate", "cashDrawerShiftUpdate", "cashDrawerShiftUpdate",
        "cashDrawerShiftUpdate"), queued)
    // A fresh manager reads the same open shift back from the store.
    assertEquals(shift, manager().currentCashDrawerShift)
  }

  @Test fun closingEndsTheShiftAndANewShiftDropsClosedOnesOverThirtyDaysOld() {
    // A closed shift opened 40 days ago, saved before the manager exists.
    val old = CashDrawerShift.Builder().client_cash_drawer_shift_id("old").state(CLOSED)
        .opened_at(ISO8601Date(Times.asIso8601(Date(System.currentTimeMillis() - DAYS.toMillis(40)))))
        .build()
    store.saveCashDrawerShift(old)
    val manager = manager()
    val id = manager.createNewOpenCashDrawerShift(usd(50_00)).client_cash_drawer_shift_id
    // Closes the shift with 48.00 counted in the drawer.
    manager.endAndCloseCurrentCashDrawerShift(usd(48_00), NoExtraCashManagementPermissionsHolder())

    assertNull(manager.currentCashDrawerShift)
    // Creating the new shift removed the 40-day-old closed one.
    assertNull(store.getCashDrawerShift("old"))
    assertNull(store.getOpenCashDrawerShift())
    val closed = store.getCashDrawerShift(id)
    assertEquals(CLOSED to usd(48_00), closed.state to closed.closed_cash_money)
    // Drops the creation call queued by createNewOpenCashDrawerShift and checks that ending comes
    // before closing.
    assertEquals(listOf("cashDrawerShiftEnd", "cashDrawerShiftClose"), queued.drop(1))
  }

  @Test fun theReportShowsWhatTheDrawerShouldHoldOnlyWithThePermission() {
    val paidOut = CashDrawerShiftEvent.Builder().event_type(PAID_OUT).event_money(usd(10_00))
        .occurred_at(ISO8601Date("2026-12-16T10:00:00Z")).description("change").build()
    val shift = CashDrawerShift.Builder().description("Morning").state(CLOSED)
        .opened_at(ISO8601Date("2026-12-16T09:00:00Z")).ended_at(ISO8601Date("2026-12-16T17:00:00Z"))
        .starting_cash_money(usd(100_00)).cash_payment_money(usd(25_00))
        .cash_refunds_money(usd(5_00)).cash_paid_in_money(usd(0)).cash_paid_out_money(usd(10_00))
        .expected_cash_money(usd(110_00)).closed_cash_money(usd(108_00)).events(listOf(paidOut))
        .build()

    // With the permission the medium rows show expected 110.00, closed 108.00 and their difference
    // 108.00 − 110.00 = −2.00.
    val shown = report(true).buildPayload(shift, "Ann", null, NoExtraCashManagementPermissionsHolder())
    assertEquals("Cash Drawer Report: Morning", shown.header.title)
    assertEquals(listOf("$110.00", "$108.00", "-$2.00"), shown.summary.mediumRows.map { it.amount })
    assertEquals(listOf("-$10.00" to "change"), shown.paidInOut.events.map { it.value to it.description })

    // Without the permission the regular rows show only the 100.00 start and the medium rows only
    // the 108.00 counted. The paid-out events are hidden, yet their −10.00 total still shows.
    val withheld = report(false).buildPayload(shift, "Ann", null, NoExtraCashManagementPermissionsHolder())
    assertEquals(listOf("$100.00"), withheld.summary.regularRows.map { it.amount })
    assertEquals(listOf("$108.00"), withheld.summary.mediumRows.map { it.amount })
    assertEquals(emptyList<Any>(), withheld.paidInOut.events)
    assertEquals("-$10.00", withheld.paidInOut.total.amount)
  }

  /**
   * The EmployeeManagement fake answers hasPermission with allowed and returns null for everything
   * else.
   */
  private fun report(allowed: Boolean) = CashReportPayloadFactory(
      RealRes(app.resources), DateFormat.getDateInstance(DateFormat.SHORT, Locale.US),
      DateFormat.getTimeInstance(DateFormat.SHORT, Locale.US),
      MoneyFormatter({ Locale.US }, MoneyLocaleFormatter()),
      fake<EmployeeManagement> { name, _ -> if (name == "hasPermission") allowed else null }
  )

  private fun usd(cents: Long) = Money(cents, USD)

  /**
   * Routes every call on the proxy to answer by method name. Calls with no arguments come with a
   * null array, which is replaced by an empty one.
   */
  private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
      answer(m.name, args ?: emptyArray())
    } as T
}
