package com.squareup.appointmentsapi

/** The appointments business: whether its services can be booked with several staff members. */
data class BusinessInfo(val multiStaffEnabled: Boolean)
