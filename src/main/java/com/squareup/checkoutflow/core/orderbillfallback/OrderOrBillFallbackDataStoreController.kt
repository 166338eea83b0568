/*
 * Decides whether checkout should enter an orders fallback period, based on two instants kept in
 * OrdersFallbackErrorDataStore, and records those instants when notified. notifyOrdersStarted
 * stamps an unfinished checkout and notifyOrdersCompleted clears it, so a start with no matching
 * completion stays recorded. notifyOrderFallbackError stamps a server error and logs an analytics
 * event. ordersFallbackState compares each stored instant with the current time against a one-day
 * window, returning every reason still active.
 */
package com.squareup.checkoutflow.core.orderbillfallback

import com.squareup.analytics.Analytics
import com.squareup.checkoutflow.analytics.OrdersFallbackAnalytics.OrdersFallbackErrorEvent
import com.squareup.checkoutflow.core.orderbillfallback.OrdersFallbackState.InOrdersFallbackTimeout
import com.squareup.checkoutflow.core.orderbillfallback.OrdersFallbackState.InOrdersFallbackTimeout.FallbackReason
import com.squareup.checkoutflow.core.orderbillfallback.OrdersFallbackState.NoOrdersFallbackTimeout
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ORDERS_INTEGRATION_FALLBACK
import com.squareup.time.CurrentTime
import javax.inject.Inject
import org.threeten.bp.Duration
import org.threeten.bp.Instant

/**
 * Controller which handles reading and writing to [OrdersFallbackErrorDataStore]
 */
class OrderOrBillFallbackDataStoreController @Inject constructor(
  private val analytics: Analytics,
  private val currentTime: CurrentTime,
  private val dataStore: OrdersFallbackErrorDataStore,
  private val features: Features
) : OrderOrBillFallbackDecider, OrderFallbackErrorNotifier {

  override fun ordersFallbackState(): OrdersFallbackState {
    // With the feature flag off, stored instants are ignored entirely and no fallback is ever
    // reported.
    if (!features.isEnabled(ORDERS_INTEGRATION_FALLBACK)) {
      return NoOrdersFallbackTimeout
    }
    val currentTime = currentTime.instant()
    val reasons = mutableSetOf<FallbackReason>()
    if (isInLastServerErrorTimeout(currentTime)) {
      reasons.add(FallbackReason.NetworkError)
    }
    if (isInLastIncompleteCheckoutTimeout(currentTime)) {
      reasons.add(FallbackReason.AppCrash)
    }
    // Both reasons may be present at once; e.g. a server error 2 hours ago and an unfinished
    // checkout 30 hours ago yield InOrdersFallbackTimeout containing only NetworkError.
    return when (reasons.isNotEmpty()) {
      true -> InOrdersFallbackTimeout(reasons)
      false -> NoOrdersFallbackTimeout
    }
  }

  private fun isInLastServerErrorTimeout(currentTime: Instant): Boolean {
    val lastServerErrorInstant = dataStore.lastServerErrorInstant
    if (lastServerErrorInstant != null) {
      // Strict comparison: with an error stamped at 10:00, 09:59 the next day is still inside the
      // window, but 10:00 the next day is not.
      return currentTime < lastServerErrorInstant + TIMEOUT_DURATION
    }
    return false
  }

  private fun isInLastIncompleteCheckoutTimeout(currentTime: Instant): Boolean {
    val incompleteCheckoutInstance = dataStore.lastIncompleteCheckoutInstant
    if (incompleteCheckoutInstance != null) {
      return currentTime < incompleteCheckoutInstance + TIMEOUT_DURATION
    }
    return false
  }

  override fun notifyOrdersStarted() {
    // Stays set until notifyOrdersCompleted deletes it; a new start overwrites the earlier stamp.
    dataStore.lastIncompleteCheckoutInstant = currentTime.instant()
  }

  override fun notifyOrdersCompleted() {
    dataStore.lastIncompleteCheckoutInstant = null
  }

  override fun notifyOrderFallbackError() {
    dataStore.lastServerErrorInstant = currentTime.instant()
    analytics.logEvent(OrdersFallbackErrorEvent())
  }

  companion object {
    /**
     * One window shared by both checks.
     */
    private val TIMEOUT_DURATION: Duration = Duration.ofDays(1)
  }
}
