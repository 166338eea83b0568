/*
 * Supplies a preference that stores CustomerSignupSettings through Gson in the device-settings
 * shared preferences, under a fixed key.
 */
package com.squareup.crm.settings.customersignup.persistence

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.crm.models.customersignup.CustomerSignupSettings
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.DeviceSettings
import com.squareup.settings.getGsonScalar
import com.squareup.util.Res
import dagger.Module
import dagger.Provides
import shadow.com.squareup.anvil.annotations.ContributesTo

/**
 * This is the file responsible for storing locally the customer signup settings
 */
@Module
@ContributesTo(LoggedInScope::class)
object CustomerSignupSettingsPreferenceModule {
    /**
     * SingleIn gives one preference instance per logged-in scope, shared by every place that
     * injects it.
     */
    @Provides
    @SingleIn(LoggedInScope::class)
    fun provideCustomerSignupSettingsPreference(
        gson: Gson,
        @DeviceSettings rxSharedPreferences: RxSharedPreferences,
        res: Res
    ): Preference<CustomerSignupSettings> {
        // Passes defaultSettings(res) as the preference's default. Changing the key string means
        // settings stored earlier are no longer found.
        return rxSharedPreferences.getGsonScalar(
            "crm-customer-signup-settings",
            gson,
            CustomerSignupSettings.defaultSettings(res)
        )
    }
}
