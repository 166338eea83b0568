/*
 * Reads appointment-service data from an Itemization: millisecond fields become Duration values,
 * resources are keyed by token, and flags report whether resources are required or absent. Both
 * Duration getters call isAppointmentService() first and throw IllegalStateException when service
 * details are absent.
 */
package com.squareup.protos.client.bills

import org.threeten.bp.Duration

fun Itemization.duration(): Duration {
  check(isAppointmentService()) { "Attempted to get the Duration of an Item that is not a Service." }
  // A null service_duration gives a zero Duration; 1800000 ms gives 30 minutes.
  return Duration.ofMillis(feature_details?.appointments_service_details!!.service_duration ?: 0)
}

fun Itemization.transitionTime(): Duration {
  check(isAppointmentService()) { "Attempted to get the Transition Time of an Item that is not a Service." }
  return Duration.ofMillis(
    feature_details?.appointments_service_details!!.transition_time_duration ?: 0L
  )
}

/**
 * If two resources share a token, associateBy keeps the last one.
 */
fun Itemization.assignedResources(): Map<String, Itemization.FeatureDetails.AppointmentsServiceDetails.ResourceDetails> =
  feature_details
    .appointments_service_details
    .resources
    .associateBy { it.resource_token }

fun Itemization.featureDetailsBuilder(): Itemization.FeatureDetails.Builder =
  feature_details?.newBuilder() ?: Itemization.FeatureDetails.Builder()

fun Itemization.assignedEmployeeToken(): String {
  // first() throws NoSuchElementException when there are no attributions.
  return employee_attributions.first().employee.employee_token
}

fun Itemization.itemVariationToken(): String {
    return configuration
        .selected_options
        .item_variation_details
        .write_only_backing_details
        .item_variation
        .catalog_object_reference
        .catalog_object_token
}

fun Itemization.isAppointmentService(): Boolean = feature_details?.appointments_service_details != null

/**
 * Any null along the chain yields false.
 */
fun Itemization.requiresResources(): Boolean {
  return configuration
    ?.selected_options
    ?.item_variation_details
    ?.write_only_backing_details
    ?.item_variation
    ?.resource_tokens
    ?.isNotEmpty()
    ?: false
}

/**
 * Absent details yield false, so only a present but empty list counts as missing.
 */
fun Itemization.resourcesMissing(): Boolean {
  return feature_details
    ?.appointments_service_details
    ?.resources
    ?.isEmpty()
    ?: false
}
