package com.squareup.appointmentsapi

/** Opens what an appointment link points at, in the appointments app. */
interface AppointmentLinkingHandler {
  fun handle(target: AppointmentLinkingTarget)
}
