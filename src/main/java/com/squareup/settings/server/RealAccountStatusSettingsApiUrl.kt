package com.squareup.settings.server

import com.squareup.server.account.status.AccountStatusResponse
import javax.inject.Inject
import javax.inject.Provider

/** The API URL that the current account status names. */
class RealAccountStatusSettingsApiUrl @Inject constructor(
  private val statusProvider: Provider<AccountStatusResponse>
) : AccountStatusSettingsApiUrl {
  override fun getApiUrl(): String? = statusProvider.get().apiUrl()
}

/**
 * The API URL this status names for its account. The status carries only the flag that lets
 * calls go to a list of API URLs (`use_api_url_list`), and no URL, so it names none and calls
 * stay on the server URL that was set.
 */
fun AccountStatusResponse.apiUrl(): String? = null
