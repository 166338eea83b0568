package com.squareup.user

import com.squareup.CountryCode
import com.squareup.accountstatus.PersistentAccountStatusService
import com.squareup.server.account.UserUtils
import javax.inject.Inject

/**
 * Reads the merchant's country from the current account status. Without a logged-in user the
 * status names no country, and the US is reported.
 */
class MerchantAccountStatusCountryCodeProvider @Inject constructor(
  private val accountStatusService: PersistentAccountStatusService
) : MerchantCountryCodeProvider {
  override val countryCode: CountryCode
    get() = accountStatusService.status.user?.let { UserUtils.getCountryCodeOrNull(it) } ?: CountryCode.US
}
