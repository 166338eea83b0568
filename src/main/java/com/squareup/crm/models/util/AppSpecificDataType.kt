package com.squareup.crm.models.util

/**
 * The app-specific data a contact carries for other apps, as named app fields ([asdName]).
 */
enum class AppSpecificDataType(val asdName: String) {
  /** The token of the contact's loyalty account. */
  LOYALTY_ACCOUNT_TOKEN("loyalty_account_token"),

  /** The phone token the contact's loyalty account is registered under. */
  LOYALTY_ACCOUNT_PHONE_TOKEN("loyalty_account_phone_token")
}
