/*
 * Backs the trusted-device store with a persisted preference map, so each read and write of
 * personTokenToDeviceDetails goes straight to the preference.
 */
package com.squareup.ui.login

import com.f2prateek.rx.preferences2.Preference
import com.squareup.dagger.AppScope
import com.squareup.protos.multipass.common.TrustedDeviceDetails
import com.squareup.settings.AllTrustedDeviceDetails
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class)
class TrustedDeviceDetailsStorePreference @Inject constructor(
  @AllTrustedDeviceDetails private val deviceDetailsSetting: Preference<Map<String, TrustedDeviceDetails>>
) : TrustedDeviceDetailsStore {
  /**
   * Each set stores a new LinkedHashMap copied from the given map, which keeps the caller's
   * iteration order.
   */
  override var personTokenToDeviceDetails: Map<String, TrustedDeviceDetails>
    get() = deviceDetailsSetting.get()
    set(value) = deviceDetailsSetting.set(LinkedHashMap(value))
}
