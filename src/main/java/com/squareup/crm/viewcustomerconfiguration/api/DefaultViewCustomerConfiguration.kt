package com.squareup.crm.viewcustomerconfiguration.api

import javax.inject.Inject

/** For an app without appointments: the profile offers none. */
class DefaultViewCustomerConfiguration @Inject constructor() : ViewCustomerConfiguration {
  override val displayAposOverflow: Boolean = false
  override val crmAppointmentsDataRenderer: CrmAppointmentsDataRenderer =
    CrmAppointmentsDataRenderer.NoAppointments
}
