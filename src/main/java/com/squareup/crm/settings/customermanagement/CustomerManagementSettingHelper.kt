package com.squareup.crm.settings.customermanagement

import com.squareup.settings.server.AccountStatusSettings

/** Where the customer management settings start before the seller sets them on this device. */
object CustomerManagementSettingHelper {
  /** Customers are added before checkout only once the seller turns it on. */
  @JvmStatic fun getDefaultForBeforeCheckoutSetting(settings: AccountStatusSettings): Boolean = false

  /** Customers are added after checkout only once the seller turns it on. */
  @JvmStatic fun getDefaultForAfterCheckoutSetting(settings: AccountStatusSettings): Boolean = false
}
