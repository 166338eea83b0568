package com.squareup.resource.selection

import com.squareup.protos.client.bills.Cart
import io.reactivex.Single
import org.threeten.bp.Duration

interface ResourceAvailabilityFetcher {
  fun checkAvailability(
    appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo,
    itemIndex: Int,
    itemizationId: String,
    serviceDuration: Duration?
  ): Single<ResourceAvailabilityModels>

  /**
   * Assigns available resources to all resourceless appointment services.
   * Returns the modified cart.
   */
  fun magicallyAssignAvailableResources(appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo): Single<Cart>

  /**
   * Single-itemization form of magicallyAssignAvailableResources. It also emits the whole modified
   * cart, not just that itemization.
   */
  fun magicallyAssignAvailableResource(
    itemizationIndex: Int,
    appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo
  ): Single<Cart>

  /**
   * Determines which team members' availabilities are in conflict with each other.
   * Returns a map of itemizationIndex to ResourceAvailabilityInfos of conflicting appointments.
   */
  fun checkConflicts(appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo):
    Single<Map<Int, ResourceAvailabilityInfo>>
}
