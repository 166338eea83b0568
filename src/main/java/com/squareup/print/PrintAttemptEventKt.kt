/*
 * Builds an ACTION PrintAttemptEvent for a printer-driven cash drawer opening; JvmName fixes the
 * Java class name.
 */
@file:JvmName("PrintAttemptEventKt")

package com.squareup.print

import com.squareup.analytics.RegisterActionName
import com.squareup.eventstream.v1.EventStream

fun forCashDrawerAttempt(
  printAttempt: PrintJob.PrintAttempt
): PrintAttemptEvent {
  return PrintAttemptEvent(
      EventStream.Name.ACTION,
      RegisterActionName.PRINTER_DRIVEN_CASH_DRAWER_OPENED,
      printAttempt
  )
}
