package com.squareup.settings.server

import com.squareup.server.account.status.AccountStatusResponse

/**
 * Configuration values whose source is preferences fields in the account status protocol buffers.
 */
class TerminalSettings(private val accountStatusResponse: AccountStatusResponse) {

  /**
   * Whether Terminal API mode is enabled.
   */
  fun getTerminalApiSettingEnabled(): Boolean {
    // Null preferences or an unset field both give false.
    return accountStatusResponse.preferences?.terminal_connected_mode_enabled == true
  }
}
