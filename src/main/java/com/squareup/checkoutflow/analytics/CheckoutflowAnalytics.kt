/*
 * Holds the fixed names and values for checkout analytics events.
 */
package com.squareup.checkoutflow.analytics

import com.squareup.eventstream.v1.EventStreamEvent

object CheckoutflowAnalytics {
  enum class CheckoutActionEvent(val eventName: String) {
    CheckoutStarted("Started Payment"),
    CheckoutCanceled("Canceled Payment"),
    CheckoutFinished("Finished Payment");
  }

  enum class AnalyticsTenderType(val tenderTypeToLog: String) {
    CardNotPresent("Card - CNP"),
    CardPresent("Card - CP")
  }

  enum class ChosenApi(private val api: String) {
    Bills("Bills"),
    Orders("Orders"),
    ;

    fun apiForLogging() = api
  }

  /**
   * The event name comes from the action and the value from the tender type. For example,
   * CheckoutFinished with CardPresent gives "Finished Payment" and "Card - CP".
   */
  class CheckoutStatus(
    event: CheckoutActionEvent,
    tenderType: AnalyticsTenderType,
    chosenApi: ChosenApi
  ) : EventStreamEvent(
    es1EventName = event.eventName,
    es1EventValue = tenderType.tenderTypeToLog
  ) {
    /**
     * The property holds "Bills" or "Orders", taken from ChosenApi.
     */
    private val chosen_api = chosenApi.apiForLogging()
  }
}
