/*
 * Decides whether tickets should be sent to KDS. It returns true only when kds_pos_settings is
 * present, its should_send_tickets_to_kds is exactly true, and the USE_KDS feature is enabled; a
 * missing settings block gives false.
 */
package com.squareup.settings.server

import com.squareup.server.account.status.AccountStatusResponse

class KdsPosSettings(
  private val response: AccountStatusResponse,
  private val features: Features
) {
  val shouldSendToKds: Boolean
    get() {
      val kds_pos_settings = response.kds_pos_settings
      var z = false
      val shouldOn = kds_pos_settings != null && kds_pos_settings.should_send_tickets_to_kds == true
      if (shouldOn && features.isEnabled(Features.Feature.USE_KDS)) {
        z = true
      }
      return z
    }
}
