/*
 * Wires a real OrderPrintingDispatcher to real printer stations, a SQLite print job queue, a print
 * spooler and the bill and historical receipt payload factories. A single in-memory test printer
 * records the bitmaps it prints. Every executor, main thread and thread enforcer here runs work on
 * the caller, so printBill and printReceipt finish their print attempts before they return and
 * each test can assert right after the call. Each test adds a station for one job type, calls the
 * dispatcher, and then checks the jobs seen on attemptedPrintJobs, the payload built and the
 * bitmaps the printer kept.
 */
package com.squareup.print

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.analytics.Analytics
import com.squareup.calc.constants.RoundingType
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.deviceid.DeviceId
import com.squareup.deviceid.DeviceIdProvider
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.money.MoneyBuilder
import com.squareup.payment.Order
import com.squareup.payment.StoreAndForwardEnabledSetting
import com.squareup.payment.buildCustomAmountItem
import com.squareup.permissions.Employee
import com.squareup.permissions.EmployeeManagement
import com.squareup.print.HardwarePrinter.HardwareInfo
import com.squareup.print.PrintJob.PrintAttempt.Result
import com.squareup.print.PrintTargetRouter.Route
import com.squareup.print.PrintSpoolerTest.KitchenPrinter
import com.squareup.print.payload.TicketBillPayload
import com.squareup.print.payload.HistoricalReceiptPayloadFactory
import com.squareup.print.payload.ReceiptPayload
import com.squareup.print.payload.ReceiptPayload.RenderType
import com.squareup.print.papersig.TipSectionFactory
import com.squareup.print.barcode.BarcodeOnReceiptSettings
import com.squareup.papersignature.PaperSignatureSettings
import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.BillHistoryId
import com.squareup.billhistory.model.TenderHistory
import com.squareup.billhistory.model.TenderHistoryTippingCalculator
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Refund
import com.squareup.protos.client.bills.Tender
import com.squareup.server.payment.RelatedBillHistory
import java.util.Date
import com.squareup.print.payload.TicketBillPayloadFactory
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.User
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.ticketprintsettings.OrderTicketAutoNumberingSetting
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.util.Clock
import com.squareup.util.Res
import com.squareup.util.allMethodsThrowUnsupportedOperation
import dagger.Lazy
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An open ticket's bill printed through the dispatcher onto the receipt station's printer. */
@RunWith(RobolectricTestRunner::class)
class OrderPrintingDispatcherTest {
  @get:Rule val folder = TemporaryFolder()

  private val app = RuntimeEnvironment.getApplication()
  private val locale = LocaleOverrideFactory(app, Locale.US)
  private val res = Res.RealRes(app.resources)
  /**
   * Builds a dynamic proxy for interface T. Any method returning a primitive boolean answers
   * false, and every other method returns null. A method with another primitive return type would
   * make the proxy throw NullPointerException when unboxing.
   */
  private inline fun <reified T> nothing(): T = Proxy.newProxyInstance(
      T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null } as T

  /**
   * Every feature flag is off, both as a single value and as an observable.
   */
  private val features = object : Features {
    override fun isEnabled(feature: Features.Feature) = false
    override fun enabled(feature: Features.Feature) = Observable.just(false)
    override fun getIndexedFeatures() = emptySet<Features.Feature>()
  }
  /**
   * Reading the AccountStatusProvider fails the test. The response supplier gives the merchant
   * token, the business name the bill header shows, and the US country code.
   */
  private val settings = AccountStatusSettings(
      Lazy<AccountStatusProvider> { error("not read") },
      {
        AccountStatusResponse.Builder().user(
            User.Builder().merchant_token("merchant").business_name("Corner Cafe")
                .locale(User.Locale.Builder().country_code("US").build()).build()
        ).build()
      },
      { Locale.US }, features,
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
   * Builds a new formatter on each call. Its second argument throws on every method, so any use of
   * it fails the test.
   */
  private fun billFactoryFormatter() = ReceiptFormatter(
      locale, allMethodsThrowUnsupportedOperation(), locale.percentageFormatter,
      locale.percentageFormatter, features, com.squareup.CountryCode.US
  )
  /**
   * A lookup by token finds no employee; every other EmployeeManagement call throws.
   */
  private val employees = object : EmployeeManagement by allMethodsThrowUnsupportedOperation() {
    override fun getEmployeeByToken(employeeToken: String?): Employee? = null
  }
  private val deviceIds = object : DeviceIdProvider {
    override val deviceId = DeviceId.InstallationId("device-1")
  }
  private val billFactory = TicketBillPayloadFactory(
      res, settings, billFactoryFormatter(), features, { Locale.US }, employees,
      VoidCompSettings(features), deviceIds, "5.0"
  )

  /**
   * With working set to true, every bitmap sent to this printer succeeds and is added to
   * printer.printed.
   */
  private val printer = KitchenPrinter(working = true)
  /**
   * Runs posted work at once, drops delayed work, and treats cancel as a no-op, so nothing
   * scheduled for later ever runs here.
   */
  private val mainThread = object : MainThread {
    override fun execute(command: Runnable) = command.run()
    override fun executeDelayed(runnable: Runnable, delayMillis: Long) = Unit
    override fun cancel(runnable: Runnable) = Unit
  }
  /**
   * Reports the current thread as the target, so thread checks pass on the test thread.
   */
  private val anyThread = object : ThreadEnforcer {
    override val isTargetThread = true
  }
  /**
   * An ExecutorService that runs each task on the submitting thread and never reports being shut
   * down.
   */
  private val inlineService = object : AbstractExecutorService() {
    override fun execute(command: Runnable) = command.run()
    override fun shutdown() = Unit
    override fun shutdownNow() = emptyList<Runnable>()
    override fun isShutdown() = false
    override fun isTerminated() = false
    override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
  }
  private val analytics = nothing<Analytics>()
  /**
   * Stored hardware info reads as empty and writes are dropped. The test printer is registered as
   * available under its id up front, so the router can find it.
   */
  private val tracker = HardwarePrinterTracker(
      object : Preference<Map<String, HardwareInfo>> by nothing() {
        override fun get() = emptyMap<String, HardwareInfo>()
        override fun set(value: Map<String, HardwareInfo>) = Unit
      },
      analytics
  ).apply { setAvailableHardwarePrinters(mapOf(printer.id to printer)) }

  /**
   * Stations are kept in SharedPreferences named "user-1", opened in private mode (0), under the
   * "printer-stations" string set.
   */
  private val preferences = RxSharedPreferences.create(app.getSharedPreferences("user-1", 0))
  private val stations = RealPrinterStations(
      RealPrinterStationFactory(preferences), preferences.getStringSet("printer-stations"),
      res, nothing<OrderTicketAutoNumberingSetting>()
  )
  /**
   * Looks up the station by target id, which must exist, and then that station's selected hardware
   * printer in the tracker. With no printer found, the result is PrinterNotAvailable for that
   * station.
   */
  private val router = object : PrintTargetRouter {
    override fun route(targetId: String): Route {
      val station = stations.getPrinterStationById(targetId)!!
      return tracker.getHardwarePrinter(station.selectedHardwarePrinterId)
          ?.let { Route.Printer(station, it) } ?: Route.PrinterNotAvailable(station)
    }
  }
  /**
   * The renderer draws each payload as a thermal bitmap at the printer's dots per line, and text
   * rendering throws, so only bitmap printing works here. The clock is fixed at one second.
   */
  private val spooler by lazy {
    PrintSpooler(
      object : PayloadRenderer {
        override fun renderBitmap(payload: PrintablePayload, printer: HardwarePrinter, isReprint: Boolean) =
          payload.renderBitmap(ThermalBitmapBuilder(printer.bitmapRenderingSpecs.dotsPerLine, false), isReprint)

        override fun renderText(payload: PrintablePayload, printer: HardwarePrinter, isReprint: Boolean) =
          throw UnsupportedOperationException()
      },
      router, tracker,
      FileThreadPrintQueueExecutor(SqlitePrintJobQueue(app, folder.root, Gson()), mainThread,
          Executor { it.run() }, anyThread),
      RegisterHardwarePrinterExecutor(inlineService, mainThread, anyThread), analytics,
      RealBlockedPrinterLogRunner(mainThread), mainThread,
      object : Clock {
        override fun getCurrentTimeMillis() = 1_000L
        override fun getElapsedRealtime() = 1_000L
        override fun getElapsedRealtimeNanos() = 1_000_000_000L
        override fun getUptimeMillis() = 1_000L
      },
      anyThread
    )
  }
  /**
   * Quick tip is off, and reading any other paper signature setting throws.
   */
  private val paperSignature = object : PaperSignatureSettings by allMethodsThrowUnsupportedOperation() {
    override fun isQuickTipEnabled() = false
  }
  /**
   * Barcodes are off, and receipt numbers are formatted unchanged.
   */
  private val historicalFactory = HistoricalReceiptPayloadFactory(
      res, settings, billFactoryFormatter(), features, { Locale.US },
      TipSectionFactory(settings, paperSignature, TenderHistoryTippingCalculator(settings)),
      paperSignature, employees, VoidCompSettings(features), locale.percentageFormatter,
      locale.percentageFormatter, allMethodsThrowUnsupportedOperation(), locale.moneyFormatter,
      object : BarcodeOnReceiptSettings {
        override fun shouldPrintBarcodes() = false
        override fun formatBarcodeForReceiptNumber(receiptNumber: String) = receiptNumber
      },
      deviceIds, "5.0"
  )
  /**
   * Receipt printing goes through a RealReceiptPrintingQueue on the same spooler, so receipt jobs
   * also appear on attemptedPrintJobs.
   */
  private val dispatcher by lazy {
    OrderPrintingDispatcher(
        spooler, stations, billFactory, null, historicalFactory, null, null, res, analytics,
        { Locale.US }, app, null, features, RealReceiptPrintingQueue(analytics, spooler)
    )
  }

  /**
   * One custom-amount item of 1250 cents in an order with USD and banker's rounding, named "Table
   * 4" as an open ticket. The 1250 cents print as $12.50.
   */
  private fun openTicket(): Order {
    val item = buildCustomAmountItem(MoneyBuilder.of(1250, USD), emptyMap(), emptyList(), emptyMap(), null)
    return Order.Builder.forPayment("merchant", USD, RoundingType.BANKERS).items(item).build()
        .apply { setOpenTicketName("Table 4") }
  }

  /**
   * Generates a station with a new id, commits a configuration that selects the test printer for
   * the single job type given, and registers the station with the shared stations.
   */
  private fun addStation(name: String, jobType: String) {
    val station = RealPrinterStationFactory(preferences).generate(name)
    station.commit(PrinterStation.Configuration(name, printer.id, false, setOf(jobType)))
    stations.addNewPrinterStationByUuid(station)
  }

  /**
   * The job title is "Receipt" joined to the ticket name. The callback passed to printBill counts
   * how many times the order is marked printed.
   */
  @Test fun anOpenTicketsBillPrintsOnTheReceiptStationAndTheOrderIsMarkedPrinted() {
    addStation("Front counter", "Receipt")
    val jobs = spooler.attemptedPrintJobs().test()
    var marked = 0

    dispatcher.printBill(openTicket(), "Table 4") { marked++ }

    val job = jobs.values().single()
    assertEquals(Result.SUCCESS, job.latestPrintAttempt.result)
    assertEquals("Front counter", job.targetId)
    assertEquals("Receipt Table 4", job.title)
    val bill = job.payload as TicketBillPayload
    assertEquals("Corner Cafe", bill.header.businessName)
    assertTrue(bill.codes.ticketName!!.contains("Table 4"))
    assertEquals("$12.50", bill.total.total.amount)
    assertEquals(1, printer.printed.size)
    assertEquals(1, marked)
  }

  /**
   * Only an OrderTicket station exists, so no station takes the bill. No job reaches
   * attemptedPrintJobs and the mark callback never runs.
   */
  @Test fun withoutAReceiptStationNothingPrintsAndTheOrderIsNotMarked() {
    addStation("Kitchen", "OrderTicket")
    val jobs = spooler.attemptedPrintJobs().test()
    var marked = 0

    dispatcher.printBill(openTicket(), "Table 4") { marked++ }

    jobs.assertNoValues()
    assertTrue(printer.printed.isEmpty())
    assertEquals(0, marked)
  }

  /**
   * Reprints a past bill with one card tender of 1250 cents and three related bills: a 500-cent
   * refund of this tender, a 700-cent refund whose last flag is true, and 300 cents against
   * another tender. Only the first one appears on the receipt, as -$5.00.
   */
  @Test fun aPastCardBillsReceiptReprintsWithItsCardChipAndRefundsOfThatTender() {
    addStation("Front counter", "Receipt")
    val jobs = spooler.attemptedPrintJobs().test()
    val tenderId = IdPair("tender-server", "tender-1")
    // The card brand and PAN suffix make the tender label. The EMV preferred name and the
    // authorization code are printed as asserted below.
    val card = CardTender.Builder()
        .card(CardTender.Card.Builder().brand(CardTender.Card.Brand.VISA).pan_suffix("1111").build())
        .emv(CardTender.Emv.Builder().read_only_application_preferred_name("VISA CREDIT").build())
        .read_only_authorization(CardTender.Authorization("AB12CD"))
        .build()
    val tender = Tender.Builder().tender_id_pair(tenderId).type(Tender.Type.CARD)
        .method(Tender.Method.Builder().card_tender(card).build())
        .tendered_at(ISO8601Date("2026-12-01T12:00:00Z")).read_only_receipt_number("R7KQ").build()
    val billId = BillHistoryId.forBillIdPair(IdPair("bill-server", "bill-1"))
    val usd = { cents: Long -> MoneyBuilder.of(cents, USD) }
    val refunded = RelatedBillHistory(IdPair("refund-1", null), true, mapOf(tenderId to usd(500)),
        Refund.ReasonOption.RETURNED_GOODS, null, "2026-12-02T10:00:00Z", false)
    val rejected = RelatedBillHistory(IdPair("refund-2", null), true, mapOf(tenderId to usd(700)),
        Refund.ReasonOption.ACCIDENTAL_CHARGE, null, null, true)
    val otherTender = RelatedBillHistory(IdPair("refund-3", null), true,
        mapOf(IdPair("x", "other-tender") to usd(300)))
    // The bill's order is the open ticket, and its name becomes the job title.
    val bill = BillHistory.Builder(
        billId, listOf(TenderHistory.fromTender(tender, billId.id, null, usd(1250), null)), null,
        Date(), BillHistory.ItemizationsNote("Custom amount"), false
    ).setCart(Cart.Builder().line_items(Cart.LineItems.Builder().build()).build())
        .setOrder(openTicket()).setRelatedBills(listOf(refunded, rejected, otherTender)).build()

    dispatcher.printReceipt(bill, null, RenderType.RECEIPT)

    val job = jobs.values().single()
    assertEquals(Result.SUCCESS, job.latestPrintAttempt.result)
    assertEquals("Table 4", job.title)
    val receipt = job.payload as ReceiptPayload
    assertEquals("Visa 1111", receipt.tender.tender.label)
    assertEquals("VISA CREDIT", receipt.emv.applicationPreferredName)
    assertEquals("Auth #AB12CD", receipt.codes.authorizationCode)
    assertEquals("Receipt #R7KQ", receipt.codes.receiptNumber)
    // Only the 500-cent refund of this tender is listed; the 700-cent refund and the refund of the
    // other tender are left out.
    assertEquals(listOf("-$5.00"), receipt.refunds!!.successfulRefunds.map { it.refundAmount })
    assertEquals(1, printer.printed.size)
  }
}
