package com.squareup.server.account

import com.squareup.CountryCode
import com.squareup.server.account.status.User

object UserUtils {
  /** The country of the user's locale, or null when it names none this app knows. */
  @JvmStatic
  fun getCountryCodeOrNull(user: User): CountryCode? =
    CountryCode.parseCountryCode(user.locale?.country_code)
}
