/*
 * Implements AppointmentLinkingHandler by passing every handle call to a delegate built from the
 * interface by allMethodsThrowUnsupportedOperation.
 */
package com.squareup.appointmentsapi

import com.squareup.util.allMethodsThrowUnsupportedOperation
import javax.inject.Inject

class NoAppointmentLinkingHandler @Inject constructor() : AppointmentLinkingHandler {
  private val delegate =
    allMethodsThrowUnsupportedOperation(AppointmentLinkingHandler::class.java, null)

  override fun handle(target: AppointmentLinkingTarget) {
    delegate.handle(target)
  }
}
