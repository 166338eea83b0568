package com.squareup.settings.server

import com.squareup.server.account.status.AccountStatusResponse

/** The merchant's settings for payment disputes, read from an account status. */
class DisputesSettings(
  private val status: AccountStatusResponse?,
  private val features: Features
)
