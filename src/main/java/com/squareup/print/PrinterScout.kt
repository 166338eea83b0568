package com.squareup.print

import com.squareup.thread.executor.MainThread
import com.squareup.thread.executor.SerialExecutor

/**
 * Looks for printers of one kind on its own thread; its listener hears, on the main thread, all the
 * printers of that kind it found on each search.
 */
abstract class PrinterScout(
  private val executor: SerialExecutor,
  private val mainThread: MainThread
) {
  fun interface ResultListener {
    fun onScoutResult(scout: PrinterScout, printers: List<HardwarePrinter>)
  }

  @Volatile var resultListener: ResultListener? = null

  fun scout() {
    executor.execute {
      val printers = findPrinters()
      mainThread.execute { resultListener?.onScoutResult(this, printers) }
    }
  }

  /** Runs on the scout's thread. */
  protected abstract fun findPrinters(): List<HardwarePrinter>
}
