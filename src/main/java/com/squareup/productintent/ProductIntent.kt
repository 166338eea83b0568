/*
 * Reports a merchant's payment-location and ring-up answers. Eventstream events are logged first,
 * and then at most one merchant analytic request is posted through the service. The request holds
 * one analytic per location, followed by the ring-up analytic when there is one.
 */
package com.squareup.productintent

import com.squareup.analytics.Analytics
import com.squareup.protos.client.onboard.MerchantAnalyticRequest
import com.squareup.protos.client.onboard.MerchantAnalyticResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import javax.inject.Inject

/**
 * Pass through API for product intent features.
 */
public class ProductIntent @Inject constructor(
  private val service: ProductIntentService,
  private val analytics: Analytics
) {
  /**
   * Send analytics about where a merchant wants to take payments and how they ring up customers
   */
  fun sendMerchantAnalytics(
    whereToTakePayments: Set<WhereToTakePayments>,
    howToRingUpCustomers: HowToRingUpCustomers?
  ): Single<SuccessOrFailure<MerchantAnalyticResponse>> {
    sendToEventstream(whereToTakePayments, howToRingUpCustomers)

    // With no locations and no ring-up choice there is nothing to post, so a locally built success
    // response is returned without a network call.
    if (whereToTakePayments.isEmpty() && howToRingUpCustomers == null) {
      return Single.just(SuccessOrFailure.HandleSuccess(ProductIntentService.successResponse()))
    }
    return service
        .merchantAnalytic(
            MerchantAnalyticRequest(
                whereToTakePayments.map { it.toMerchantAnalytic() }.toMutableList()
                    .maybeAdd(howToRingUpCustomers?.toMerchantAnalytic())
            )
        )
        .successOrFailure()
  }

  /**
   * For an empty answer it logs one skipped event; otherwise it logs one selected event per chosen
   * location, or the single ring-up choice. For example, {PHONE, WEBSITE} with null logs two
   * location events and one ring-up skip.
   */
  private fun sendToEventstream(
    whereToTakePayments: Set<WhereToTakePayments>,
    howToRingUpCustomers: HowToRingUpCustomers?
  ) {
    if (whereToTakePayments.isEmpty()) {
      analytics.logEvent(WhereToTakePaymentsSkippedEvent())
    } else {
      whereToTakePayments.forEach { where ->
        analytics.logEvent(WhereToTakePaymentsSelectedEvent(where))
      }
    }

    if (howToRingUpCustomers == null) {
      analytics.logEvent(HowToRingUpCustomersSkippedEvent())
    } else {
      analytics.logEvent(HowToRingUpCustomersSelectedEvent(howToRingUpCustomers))
    }
  }

  /**
   * Adds the element only when it is non-null and returns the same list, so location analytics
   * stay ahead of the ring-up one.
   */
  private fun <T> MutableList<T>.maybeAdd(element: T?): List<T> {
    if (element != null) {
      add(element)
    }
    return this
  }
}
