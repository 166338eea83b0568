package com.squareup.api

import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.jailkeeper.JailKeeper
import com.squareup.payment.Transaction
import com.squareup.settings.server.AccountStatusSettings

/**
 * What validating an API request takes from the logged-in graph: the jail that must open first,
 * the session's transaction and settings that a charge request sets up, and the customers a
 * store card request names.
 */
interface ApiValidationLoggedInComponent {
  fun jailKeeper(): JailKeeper

  fun transaction(): Transaction

  fun accountStatusSettings(): AccountStatusSettings

  fun rolodexServiceHelper(): RolodexServiceHelper
}
