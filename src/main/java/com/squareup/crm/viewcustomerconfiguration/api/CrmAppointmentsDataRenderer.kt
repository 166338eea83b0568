package com.squareup.crm.viewcustomerconfiguration.api

import io.reactivex.Observable
import org.threeten.bp.Instant

/** Loads a customer's appointments for the profile's two appointment sections. */
interface CrmAppointmentsDataRenderer {
  fun getAppointmentSummaryData(contactToken: String): Observable<AppointmentSummaryData>

  /** A customer's appointments to come and those past, each list the newest first. */
  class AppointmentSummaryData(
    @JvmField val upcomingAppointments: List<AppointmentItemViewModel>,
    @JvmField val pastAppointments: List<AppointmentItemViewModel>
  )

  /** One appointment occurrence as a profile row shows it. */
  class AppointmentItemViewModel(
    @JvmField val appointmentId: String,
    @JvmField val occurrenceStart: Instant,
    @JvmField val title: String,
    @JvmField val subtitle: String
  )

  /** For an app without appointments: every customer has none. */
  object NoAppointments : CrmAppointmentsDataRenderer {
    override fun getAppointmentSummaryData(contactToken: String): Observable<AppointmentSummaryData> =
      Observable.just(AppointmentSummaryData(emptyList(), emptyList()))
  }
}
