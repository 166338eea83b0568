/*
 * Reports whether the account status response marks appointments as recently joined; a missing
 * settings block or a null flag gives false.
 */
package com.squareup.settings.server

import com.squareup.server.account.status.AccountStatusResponse

class AppointmentSettings(private val accountStatusResponse: AccountStatusResponse) {
  val recentlyJoinedAppointments: Boolean
    get() {
      val appointment_settings = accountStatusResponse.appointment_settings
      return appointment_settings?.recently_joined_appointments == true
    }
}
