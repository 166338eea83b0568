package com.squareup.print

import io.reactivex.Observable

/**
 * Interface to query about the set of paired hardware printers and their states.
 */
interface HardwarePrinters {
  /**
   * Returns the list of printers that we've discovered.
   */
  val allPrinters: List<HardwarePrinter>

  /**
   * Retrieves a list of printers with their latest state every time a new set of printers
   * is discovered.
   */
  fun allPrinters(): Observable<List<HardwarePrinter>>

  /**
   * Retrieves printer hardware info associated w/ [hardwarePrinterId], if it is in our list of
   * discovered printers.
   */
  fun getCachedHardwareInfo(hardwarePrinterId: String): HardwarePrinter.HardwareInfo?
}
