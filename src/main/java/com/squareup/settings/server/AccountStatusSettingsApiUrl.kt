package com.squareup.settings.server

/** The API URL that the account status names for this account, or null when it names none. */
fun interface AccountStatusSettingsApiUrl {
  fun getApiUrl(): String?
}
