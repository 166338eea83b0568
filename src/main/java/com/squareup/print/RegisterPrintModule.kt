/*
 * Wires the print subsystem's dependency graph: interfaces bound to their Real* or Register*
 * implementations, entries added to multibound sets, and provider methods for objects that need
 * explicit constructor arguments. The nested Prod module supplies the payload renderer, the
 * printer-role checker and the blocked-printer log runner. The outer companion supplies the stub
 * payload factory, the hardware printer executor and the SQLite job queue. Every provider method
 * is annotated @SingleIn(LoggedInScope::class) and constructs a new object on each call.
 */
package com.squareup.print

import android.app.Application
import com.google.gson.Gson
import com.squareup.Register
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.permissions.EmployeeManagement
import com.squareup.print.payload.StubPayload
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.thread.Main
import com.squareup.thread.Threads
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.Executors
import com.squareup.thread.executor.MainThread
import com.squareup.ui.settings.printerstations.station.PrinterRoleSupportChecker
import com.squareup.user.UserDirectory
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import java.io.File
import shadow.mortar.Scoped

@Module
abstract class RegisterPrintModule {

  @Binds
  abstract fun providePrinterSettings(printerSettings: RealPrinterSettings): PrinterSettings

  @Binds
  abstract fun providePrinterStations(printerStations: RealPrinterStations): PrinterStations

  @Binds
  abstract fun providePrinterStationFactory(factory: RealPrinterStationFactory): PrinterStationFactory

  @Binds
  abstract fun provideOrderPrintSettings(orderPrintSettings: RealOrderPrintSettings): OrderPrintSettings

  @Binds
  abstract fun provideOldBinder(router: RegisterPrintTargetRouter): PrintTargetRouter

  /**
   * Adds the status logger as one member of the set of print-job status listeners rather than as
   * the sole binding, so other modules can contribute listeners to the same set.
   */
  @Binds
  @IntoSet
  abstract fun providePrintAnalyticsListener(
    logger: RegisterPrintStatusLogger
  ): PrintSpooler.PrintJobStatusListener

  @Binds
  abstract fun provideTicketNumbering(
    ticketAutoIdentifiers: RealTicketAutoIdentifiers
  ): TicketAutoIdentifiers

  @Binds
  @ForScope(LoggedInScope::class)
  @IntoSet
  abstract fun bindTicketNumberingForLoggedIn(
    ticketAutoIdentifiers: RealTicketAutoIdentifiers
  ): Scoped

  @Binds abstract fun provideQueueExecutor(executor: FileThreadPrintQueueExecutor): PrintQueueExecutor

  /** Prod-specific bindings. */
  @Module
  abstract class Prod {
    @Binds abstract fun provideDispatchingRenderer(payloadRenderer: RegisterPayloadRenderer): PayloadRenderer

    companion object {
      @SingleIn(LoggedInScope::class)
      @Provides fun providePrinterRoleSupportChecker(): PrinterRoleSupportChecker {
        // The checker comes from a static factory on PrinterRoleSupportChecker and reads no
        // injected input.
        return PrinterRoleSupportChecker.rasterOnlyForTicketStubsAndReceipts()
      }

      @SingleIn(LoggedInScope::class) @Provides
      fun provideBlockedPrinterLogRunner(mainThread: MainThread): BlockedPrinterLogRunner {
        return RealBlockedPrinterLogRunner(mainThread)
      }
    }
  }

  companion object {
    @SingleIn(LoggedInScope::class) @Provides
    fun provideStubPayloadFactory(
      formatter: ReceiptFormatter,
      settings: AccountStatusSettings,
      employeeManagement: EmployeeManagement
    ): StubPayload.Factory {
      return StubPayload.Factory(formatter, settings, employeeManagement)
    }

    @SingleIn(LoggedInScope::class) @Provides
    fun provideHardwarePrinterExecutor(
      mainThread: MainThread,
      @Main threadEnforcer: ThreadEnforcer
    ): HardwarePrinterExecutor {
      // The name "hardware-printers-executor" is passed to Threads.namedThreadFactory, and that
      // factory is then used to build the pool; each call to this method creates a new pool.
      val executorService =
        Threads.namedThreadFactory("hardware-printers-executor")
          .let(Executors::newCachedThreadPool)
      return RegisterHardwarePrinterExecutor(executorService, mainThread, threadEnforcer)
    }

    @SingleIn(LoggedInScope::class) @Provides
    fun provideSqlitePrintJobQueue(
      context: Application,
      @UserDirectory userDir: File,
      @Register gson: Gson
    ): PrintJobQueue {
      // Which directory the queue uses depends on whatever is bound under @UserDirectory, and the
      // Gson must be the one qualified with @Register.
      return SqlitePrintJobQueue(context, userDir, gson)
    }
  }
}
