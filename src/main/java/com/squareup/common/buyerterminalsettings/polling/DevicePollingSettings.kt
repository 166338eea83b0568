package com.squareup.common.buyerterminalsettings.polling

/**
 * When a buyer terminal polls: after [delayToFirstPollMs], then every [pollIntervalMs], for
 * [activePollingDurationMs] in all (null: until stopped).
 */
data class DevicePollingSettings(
  val delayToFirstPollMs: Long,
  val pollIntervalMs: Long,
  val activePollingDurationMs: Long?
)
