package com.squareup.crm.viewcustomerconfiguration.api

/** What the customer profile offers beyond the customer's own data, by the app it runs in. */
interface ViewCustomerConfiguration {
  /** Whether the profile's overflow offers booking the customer an appointment. */
  val displayAposOverflow: Boolean

  /** Loads the customer's appointments for the profile. */
  val crmAppointmentsDataRenderer: CrmAppointmentsDataRenderer
}
