package com.squareup.settings.server

import com.squareup.server.account.status.AccountStatusResponse

/** The merchant's banking settings, read from an account status. */
class BusinessBankingSettings(private val status: AccountStatusResponse?)
