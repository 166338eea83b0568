/*
 * Holds the appointment data that availability lookups need, as either an existing or a new
 * appointment; both share an id, occurrence start, cart and optional extra blocked time, and both
 * are Parcelable through Parcelize.
 */
package com.squareup.resource.selection

import android.os.Parcelable
import com.squareup.protos.agenda.AgendaCalendarProtos
import com.squareup.protos.client.bills.Cart
import kotlinx.parcelize.Parcelize
import org.threeten.bp.Duration
import org.threeten.bp.Instant

/**
 * Models the info a ResourceAvailabilityFetcher needs to do its job.
 */
sealed class AppointmentItemConfigurationInfo : Parcelable {
  abstract val appointmentId: String
  abstract val occurrenceStart: Instant
  abstract val cart: Cart
  abstract val blockedExtraTime: Duration?

  @Parcelize
  data class ExistingAppointment(
    override val appointmentId: String,
    override val occurrenceStart: Instant,
    override val cart: Cart,
    override val blockedExtraTime: Duration?
  ) : AppointmentItemConfigurationInfo()

  /**
   * Only new appointments carry a recurrence rule, which may be null.
   */
  @Parcelize
  data class NewAppointment(
    override val appointmentId: String,
    override val occurrenceStart: Instant,
    override val cart: Cart,
    override val blockedExtraTime: Duration?,
    val recurrenceRule: AgendaCalendarProtos.RecurrenceRule?
  ) : AppointmentItemConfigurationInfo() {
    // Any non-null rule counts as recurring; a null rule reports non-recurring.
    fun appointmentIsRecurring(): Boolean = recurrenceRule != null
  }
}
