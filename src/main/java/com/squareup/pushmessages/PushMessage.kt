/*
 * Models push messages as one sealed type: some variants carry title, body and link text for a
 * displayed notification, while others are empty objects or small records telling the app which
 * data to sync or what changed. Because the hierarchy is sealed, a when expression over it must
 * handle every variant.
 */
package com.squareup.pushmessages

/**
 * Either specifies a display notification or contains data payloads relevant to the data payload
 * type.
 */
sealed class PushMessage {
  /**
   * Every field is nullable, so a notification can arrive without a title, body or link.
   */
  data class PushNotification(val title: String?, val body: String?, val url: String?) : PushMessage()
  data class AppointmentsPushNotification(
    val title: String?,
    val body: String?,
    val url: String?
  ) : PushMessage()
  data class SupportMessagingNotification(val title: String?, val body: String?) : PushMessage()
  data class TicketsSyncPushMessage(val dcHint: String?) : PushMessage()
  data class CogsSyncPushMessage(val serverVersion: Long) : PushMessage()
  /**
   * Variants with no payload are objects, so each is one shared instance matched by identity.
   */
  object AppointmentsSyncPushMessage : PushMessage()
  object InvoicesUnitSettingsSync : PushMessage()
  object InvoicesMetricsSync : PushMessage()
  object EstimateDefaultsSync : PushMessage()
  object OrdersUpdated : PushMessage()
  data class BuyerTerminalPaired(val deviceCodeId: String, val deviceId: String) : PushMessage()
  data class CheckoutCreated(val isPreemptive: Boolean) : PushMessage()
  data class CheckoutUpdated(val checkoutId: String, val status: String) : PushMessage()
  object RefundCreated : PushMessage()
  data class RefundUpdated(val refundId: String, val status: String) : PushMessage()
  object ActionCreated : PushMessage()
  data class ActionUpdated(val actionId: String, val status: String) : PushMessage()
  object MessagesSync : PushMessage()
  data class UploadClientLedger(val startTimestamp: Long, val endTimestamp: Long) : PushMessage()
  data class InventoryAvailabilityUpdated(val serverVersion: Long) : PushMessage()

  data class PushPaymentStatusUpdated(val transactionId: String?) : PushMessage()
}
