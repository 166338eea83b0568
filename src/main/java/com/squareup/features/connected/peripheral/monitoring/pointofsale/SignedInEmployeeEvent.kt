package com.squareup.features.connected.peripheral.monitoring.pointofsale

import com.squareup.features.connected.peripheral.monitoring.EventCategory
import com.squareup.features.connected.peripheral.monitoring.EventPriority
import com.squareup.features.connected.peripheral.monitoring.PeripheralEvent
import com.squareup.features.connected.peripheral.monitoring.PeripheralEventProperty
import com.squareup.permissions.Employee
import com.squareup.ui.model.resources.FixedText

/**
 * The session: the business the device sells for and, when passcodes are on, who is signed in.
 * There is one session, so each event replaces the last.
 */
internal class SignedInEmployeeEvent(
  val businessName: String,
  val employee: Employee?
) : PeripheralEvent(
    key = "SignedInEmployee",
    category = EventCategory.SESSION,
    priority = EventPriority.READY,
    message = FixedText(businessName),
    properties = listOfNotNull(
        PeripheralEventProperty.HasDisplayableName(FixedText(businessName)),
        employee?.let { Employee.getShortDisplayNameModel(it.firstName, it.lastName) }
            ?.let { PeripheralEventProperty.HasDescription(it) }
    )
)
