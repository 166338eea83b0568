package com.squareup.settings.server

import com.squareup.server.account.status.AccountStatusResponse

/** How the merchant's team uses the app, read from an account status. */
class MerchantRegisterSettings(private val status: AccountStatusResponse?) {
  /** Whether employees' permissions come from their team roles. */
  fun useTeamPermissions(): Boolean = status?.merchant_register_settings?.use_team_permissions == true

  /** The team role of the session's user, or null when the status names none. */
  fun getTeamRoleToken(): String? = status?.merchant_register_settings?.team_role_token

  /** The permissions of the guest, who unlocks the app with the team passcode; none when unset. */
  fun getGuestPermissions(): List<String> =
    status?.merchant_register_settings?.guest_permissions.orEmpty()
}
