/*
 * Offers customer signup settings read from the local preference as a stream of successful
 * results. Entering the scope subscribes to the preference, wraps each value in HandleSuccess and
 * pushes it into a relay that settings() exposes.
 */
package com.squareup.crm.settings.customersignup.persistence

import com.f2prateek.rx.preferences2.Preference
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.crm.models.customersignup.CustomerSignupSettings
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope

@SingleIn(ActivityScope::class)
class LocalCustomerSignUpSettingsLoader @Inject constructor(
    private val rxPref: Preference<CustomerSignupSettings>
) : CustomerSignUpSettingsLoader {
    /**
     * BehaviorRelay replays the latest value to new subscribers, so later callers of settings()
     * still get the current settings. Before onEnterScope runs, it has nothing to replay.
     */
    private val settings: BehaviorRelay<SuccessOrFailure<CustomerSignupSettings>> = BehaviorRelay.create()

    override fun onEnterScope(scope: MortarScope) {
        loadSettingsLocally()
            .map { SuccessOrFailure.HandleSuccess(it) }
            .subscribeWith(scope) { settings.accept(it) }
    }

    override fun settings(): Observable<SuccessOrFailure<CustomerSignupSettings>> = settings


    override fun refresh() {
    }
    private fun loadSettingsLocally(): Observable<CustomerSignupSettings> = rxPref.asObservable()

    override fun onExitScope() {}

    companion object {
        /**
         * Same string as the key used in CustomerSignupSettingsPreferenceModule.
         */
        const val PERSIST_SETTINGS_LOCALLY_NAME: String = "crm-customer-signup-settings"
    }
}
