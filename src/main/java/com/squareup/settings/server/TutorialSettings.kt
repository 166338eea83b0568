package com.squareup.settings.server

import com.squareup.server.account.status.AccountStatusResponse

/**
 * Checks the appropriate conditions and returns either
 * - true if the UI should show the tutorial
 * - false if the UI should not show the tutorial
 */
class TutorialSettings(
  private val response: AccountStatusResponse,
  private val features: Features
) {

  fun showItemTutorial(): Boolean {
    // A response without a tutorial section never shows it.
    return response.tutorial?.show_item_tutorial ?: false
  }

  fun showPaymentTutorial(): Boolean {
    return response.tutorial?.show_payment_tutorial ?: false
  }

  /**
   * Returns true if neither auto-start suppression nor the notification center is enabled and the
   * server allows the payment tutorial to be shown.
   */
  fun shouldAutoStartFirstPaymentTutorial(): Boolean {
    // Either feature flag suppresses auto-start even when the server asks to show the payment
    // tutorial.
    if (features.isEnabled(Features.Feature.ONBOARDING_SUPPRESS_AUTO_FPT) ||
        features.isEnabled(Features.Feature.NOTIFICATION_CENTER)) {
      return false
    }
    return response.tutorial?.show_payment_tutorial ?: false
  }

  fun shouldShowInteracLimitTutorial(): Boolean {
    // A null at any level of the chain means the tutorial is not shown.
    return response
        .features
        ?.fees
        ?.tutorial_show_interac_limit ?: false
  }
}
