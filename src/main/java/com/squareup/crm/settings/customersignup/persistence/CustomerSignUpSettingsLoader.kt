package com.squareup.crm.settings.customersignup.persistence

import com.squareup.crm.models.customersignup.CustomerSignupSettings
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Observable
import shadow.mortar.Scoped

/**
 * Loads the merchant's [CustomerSignupSettings] while its scope is entered; [settings] replays the
 * latest result.
 */
interface CustomerSignUpSettingsLoader : Scoped {
  fun settings(): Observable<SuccessOrFailure<CustomerSignupSettings>>

  fun refresh()
}
