package com.squareup.analytics

import com.squareup.analytics.event.v1.ActionEvent
import javax.inject.Inject

/**
 * Logs what happens to offline (store-and-forward) payments: the state of the setting, and why no
 * key was at hand to encrypt a payment stored offline.
 */
class StoreAndForwardAnalytics @Inject constructor(
  private val analytics: Analytics
) {
  enum class State(val value: String) {
    ENABLED("Enabled"),
  }

  fun logSettingState(state: State) {
    logAction("Setting ${state.value}")
  }

  fun logQuickEnableProposed() {
    logAction("Quick Enable Proposed")
  }

  fun logNoEncryptor() {
    logAction("No Encryptor")
  }

  fun logBadCertificate() {
    logAction("Bad Certificate")
  }

  fun logInvalidKey() {
    logAction("Invalid Key")
  }

  fun logInvalidKeyExpiration() {
    logAction("Invalid Key Expiration")
  }

  fun logBadAccountStatus() {
    logAction("Bad Account Status")
  }

  private fun logAction(name: String) {
    analytics.logEvent(ActionEvent { "Offline Payments: $name" })
  }
}
