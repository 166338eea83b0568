/*
 * Combines the CRM_BUYER_EMAIL_COLLECTION feature flag with EmailCollectionEnabledSetting, both as
 * a one-off read and as a stream. Collection counts as enabled only when the flag is on and the
 * setting is true. Writes go straight to the setting, so a stored true has no effect while the
 * flag is off.
 */
package com.squareup.crm.settings.emailcollection

import com.squareup.dagger.ActivityScope
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CRM_BUYER_EMAIL_COLLECTION
import com.squareup.util.rx2.Observables
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(ActivityScope::class)
class RealEmailCollectionSettings @Inject constructor(
  private val emailCollectionEnabled: EmailCollectionEnabledSetting,
  private val features: Features
) : EmailCollectionSettings {

  override fun isEmailCollectionAllowed(): Boolean {
    return features.isEnabled(CRM_BUYER_EMAIL_COLLECTION)
  }

  override fun isEmailCollectionEnabled(): Boolean {
    // && short-circuits, so the setting is not read at all when the flag is off.
    return isEmailCollectionAllowed() && emailCollectionEnabled.value
  }

  override fun setEmailCollectionEnabled(enabled: Boolean) {
    emailCollectionEnabled.setValueLocally(enabled)
  }

  override fun emailCollectionAllowed(): Observable<Boolean> {
    return features.enabled(CRM_BUYER_EMAIL_COLLECTION)
  }

  /**
   * combineLatest waits for one value from each source, then re-emits on every change of either;
   * for example, flag false and setting true emits false.
   */
  override fun emailCollectionEnabled(): Observable<Boolean> =
    Observables.combineLatest(
      emailCollectionAllowed(), emailCollectionEnabled.valueObservable()
    ) { allowed, enabled -> allowed && enabled }
}
