package com.squareup.settings.server

import com.squareup.server.account.status.AccountStatusResponse
import java.util.Locale
import javax.inject.Provider

/** Where the merchant gets help. */
class SupportUrlSettings(
  private val status: AccountStatusResponse?,
  private val localeProvider: Provider<Locale>
) {
  /** The help center the status names for the merchant; empty when it names none. */
  val helpCenterUrl: String
    get() = status?.help_center_url.orEmpty()
}
