/*
 * Dagger module that binds RealPasscodesSettings in two roles: as the PasscodesSettings
 * implementation, and as a member of the Scoped set qualified for LoggedInScope. Its companion
 * supplies two Boolean preferences from the logged-in RxSharedPreferences. Each preference is
 * distinguished by a qualifier annotation and falls back to a default defined on
 * PasscodesSettings.
 */
package com.squareup.permissions

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.LoggedInSettings
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import shadow.mortar.Scoped

@Module abstract class PasscodesSettingsModule {
    @Binds abstract fun bindPasscodesSettings(passcodesSettings: RealPasscodesSettings): PasscodesSettings

    /**
     * Adds the same implementation to the multibound Scoped set, so it joins the other Scoped
     * objects for LoggedInScope.
     */
    @ForScope(LoggedInScope::class) @Binds @IntoSet abstract fun bindPasscodesSettingsAsScoped(
            passcodesSettings: RealPasscodesSettings
    ): Scoped

    companion object {
        /**
         * Storage keys for the stored flags. Renaming one means earlier saved values are no longer
         * read, and getBoolean returns the default instead.
         */
        private const val BACKING_OUT_SALE = "require_passcode_when_backing_out_of_sale"
        private const val AFTER_LOG_OUT = "require_passcode_after_log_out"

        /**
         * The qualifier lets consumers inject this preference separately from the other Boolean
         * preference provided below.
         */
        @Provides
        @PasscodesSettings.BackingOutOfSaleSetting fun provideBackingOutOfSaleSetting(@LoggedInSettings preferences: RxSharedPreferences): Preference<Boolean> =
                preferences.getBoolean(BACKING_OUT_SALE, PasscodesSettings.BACKING_OUT_OF_SALE_DEFAULT)

        @Provides
        @PasscodesSettings.AfterLogOutSetting fun provideAfterLogOutSetting(@LoggedInSettings preferences: RxSharedPreferences): Preference<Boolean> =
                preferences.getBoolean(AFTER_LOG_OUT, PasscodesSettings.AFTER_LOG_OUT_DEFAULT)
    }
}
