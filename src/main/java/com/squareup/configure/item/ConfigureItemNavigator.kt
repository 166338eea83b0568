/*
 * Wraps a Flow so the Configure Item screens and their runner can move between screens without
 * building screen keys themselves. Each forward step calls flow.set with a new screen key that
 * carries the ConfigureItemScope given at construction, so every screen stays under that scope.
 * goBack and exit only leave screens.
 */
package com.squareup.configure.item

import com.squareup.configure.item.employee.AssignEmployeeBootstrapScreen
import com.squareup.configure.item.resource.ConfigureItemResourcesScreen
import com.squareup.container.Flows
import com.squareup.resource.selection.AppointmentItemConfigurationInfo
import com.squareup.staff.assign.AssignStaffProps
import com.squareup.staff.assign.StaffIdentifier
import com.squareup.util.Device
import shadow.flow.Flow

/**
 * Carries out the navigation that moves within or exits the Configure Item workflow.
 */
class ConfigureItemNavigator internal constructor(
  private val device: Device,
  private val flow: Flow,
  private val configureItemScope: ConfigureItemScope
) {

  fun goBack() {
    flow.goBack()
  }

  fun exit() {
    // Phones and larger devices leave the workflow differently. On a phone the flow is unwound
    // past the keys of type InConfigureItemScope. Otherwise the card holding those keys is closed.
    if (device.currentScreenSize.isPhone) {
      Flows.goBackPast(flow, InConfigureItemScope::class.java)
    } else {
      Flows.closeCard(flow, InConfigureItemScope::class.java)
    }
  }

  fun goToPriceScreen() {
    flow.set(ConfigureItemPriceScreen(configureItemScope))
  }

  fun goToCompScreen(employeeToken: String?) {
    flow.set(ConfigureItemCompScreen(configureItemScope, employeeToken))
  }

  fun goToVoidScreen(employeeToken: String?) {
    flow.set(ConfigureItemVoidScreen(configureItemScope, employeeToken))
  }

  fun goToPickResourcesScreen(
    appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo,
    itemIndex: Int,
    itemizationId: String,
    serviceDuration: Long,
    resourceToken: String?
  ) {
    flow.set(
        ConfigureItemResourcesScreen(
            configureItemScope,
            appointmentItemConfigurationInfo,
            itemIndex,
            itemizationId,
            serviceDuration,
            resourceToken
        )
    )
  }

  /**
   * The staff identifier is wrapped in AssignStaffProps before it reaches the bootstrap screen
   * key.
   */
  fun goToAssignEmployeeScreen(identifier: StaffIdentifier) {
    flow.set(
        AssignEmployeeBootstrapScreen(
            configureItemScope,
            AssignStaffProps(identifier)
        )
    )
  }
}
