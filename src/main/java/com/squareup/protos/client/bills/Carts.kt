package com.squareup.protos.client.bills

import com.squareup.protos.client.bills.Itemization.EmployeeAttribution
import com.squareup.protos.client.bills.Itemization.FeatureDetails.AppointmentsServiceDetails.ResourceDetails

/**
 * Returns true if any itemization in this cart requires resources.
 */
fun Cart.containsItemizationRequiringResources(): Boolean {
  for (itemization in line_items.itemization) {
    if (itemization.requiresResources()) {
      return true
    }
  }

  return false
}

/** map from the index of the line item to whether the item is missing at least one resource */
fun Cart.checkForMissingResources(): Map<Int, Boolean> {
  // Every index gets an entry, and items that are not appointment services map to false.
  return line_items.itemization.mapIndexed { index, item ->
    val missing = item.isAppointmentService() && item.requiresResources() && item.resourcesMissing()
    index to missing
  }.toMap()
}

fun Cart.replaceItemizationResource(
  index: Int,
  resourceName: String,
  resourceToken: String
): Cart {
  val resourceDetails = ResourceDetails.Builder()
    .name(resourceName)
    .resource_token(resourceToken)
    .build()
  return newBuilder()
    .line_items(
        line_items.newBuilder().itemization(
            line_items.itemization.toMutableList()
                .apply {
                  // An index outside 0..lastIndex throws. The list is a copy, so this cart itself
                  // stays unchanged.
                  val itemization = this[index]
                  set(
                      index, itemization.newBuilder().feature_details(
                      // The itemization's resources are replaced by the single given resource.
                      itemization.feature_details.newBuilder().appointments_service_details(
                          itemization.feature_details.appointments_service_details.newBuilder()
                              .resources(listOf(resourceDetails))
                              .build()
                      ).build()
                  ).build()
                  )
                }
        ).build()
    ).build()
}

/** Reports whether the last itemization of this cart requires resources and is missing them. */
fun Cart.lastItemizationIsMissingAResource(): ItemizationResourceMissingResult {
  val last = line_items.itemization.lastOrNull()
  val missing = last?.requiresResources() == true && last?.resourcesMissing() == true
  // On an empty cart the index is -1 and missing is false.
  return ItemizationResourceMissingResult(line_items.itemization.lastIndex, missing)
}

/**
 * Returns all the Itemizations of this cart that are appointments services, sorted by ordinal.
 */
fun Cart.services(): List<Itemization> {
  // With null line_items this returns an empty list. sortedBy is stable, so services with equal
  // ordinals keep their cart order.
  return line_items?.itemization
      ?.filter { it.isAppointmentService() }
      ?.sortedBy { it.feature_details.appointments_service_details.ordinal }
      .orEmpty()
}

/**
 * Returns true if the itemization specified by [itemizationIndex] of this cart
 * has an employee attribution to the employee specified by [employeeToken].
 */
fun Cart.isAttributedToEmployee(itemizationIndex: Int, employeeToken: String): Boolean {
  // get throws for an out-of-range index. If line_items is null, the result is false. Only the
  // first attribution is checked.
  return line_items?.itemization?.get(itemizationIndex)
      ?.employee_attributions
      ?.firstOrNull()
      ?.employee
      ?.employee_token == employeeToken
}

/**
 * Returns an employee attribution based on the last appointments service of this cart.
 * If the last appointments service is attributed to employees, returns the first employee attribution.
 * Otherwise, returns the [default] value provided as a parameter.
 */
fun Cart.lastEmployeeAttribution(default: EmployeeAttribution): EmployeeAttribution {
  // The result comes from the service with the highest ordinal, which may not be the last line
  // item.
  return services().lastOrNull()?.employee_attributions?.firstOrNull() ?: default
}
