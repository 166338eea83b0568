/*
 * Binds the Real and SQLite implementations to the permission interfaces they serve, adds three of
 * them to the set of Scoped objects bound for LoggedInScope, and provides four Boolean preferences
 * read from the logged-in settings store. Each preference is keyed by a constant from the
 * companion object and falls back to false when nothing is stored under that key.
 */
package com.squareup.permissions

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.LoggedInSettings
import com.squareup.settings.server.EmployeeManagementSettings
import com.squareup.settings.server.RealEmployeeManagementSettings
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import shadow.mortar.Scoped

/**
 * Dagger module for the permissions package.
 */
@Module
abstract class EmployeeManagementModule {

  @Binds abstract fun bindEmployeeManagement(realEmployeeManagement: RealEmployeeManagement): EmployeeManagement
  /**
   * The class is bound both to its interface and, through IntoSet, as one element of the Scoped
   * set qualified by LoggedInScope; removing this line drops it from that set but keeps the
   * interface binding.
   */
  @Binds @IntoSet @ForScope(LoggedInScope::class) abstract fun bindEmployeeManagementAsScoped(realEmployeeManagement: RealEmployeeManagement): Scoped
  @Binds abstract fun bindEmployeeManagementModeDecider(realEmployeeManagementModeDecider: RealEmployeeManagementModeDecider): EmployeeManagementModeDecider
  @Binds abstract fun bindEmployeeManagementPasscodeStateProvider(employeeManagementStateProvider: RealEmployeeManagementPasscodeStateProvider): EmployeeManagementPasscodeStateProvider
  @Binds abstract fun bindEmployeeManagementSettings(realEmployeeManagementSettings: RealEmployeeManagementSettings): EmployeeManagementSettings
  @Binds abstract fun bindEmployeeStore(employeesStore: SqliteEmployeesStore): EmployeesStore
  @Binds abstract fun bindPasscodeEmployeeManagement(realPasscodeEmployeeManagement: RealPasscodeEmployeeManagement): PasscodeEmployeeManagement
  @Binds @IntoSet @ForScope(LoggedInScope::class) abstract fun bindPasscodeEmployeeManagementAsScoped(realPasscodeEmployeeManagement: RealPasscodeEmployeeManagement): Scoped
  @Binds abstract fun bindTimeTrackingSettings(realTimeTrackingSettings: RealTimeTrackingSettings): TimeTrackingSettings
  @Binds @IntoSet @ForScope(LoggedInScope::class) abstract fun bindTimeTrackingSettingsAsScoped(realTimeTrackingSettings: RealTimeTrackingSettings): Scoped

  /**
   * These strings are the storage keys for the preferences below, so renaming one makes its
   * provider read a different key and lose any value already saved.
   */
  companion object {
    const val GUEST_MODE_ENABLED = "guest_mode_enabled"
    const val PASSCODE_EMPLOYEE_MANAGEMENT_ENABLED = "passcode_employee_management_enabled"
    const val TIMECARD_ENABLED = "timecard_enabled"
    const val TRANSACTION_LOCK_MODE_ENABLED = "transaction_lock_mode_enabled"

    /**
     * The qualifier annotation is what lets an injection site choose this Preference<Boolean> out
     * of the four with the same type.
     */
    @Provides
    @EmployeeManagementSettings.PasscodeEmployeeManagementEnabled
    fun providePasscodeEmployeeManagementEnabledPreference(
      @LoggedInSettings preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean(PASSCODE_EMPLOYEE_MANAGEMENT_ENABLED, false)

    @Provides
    @EmployeeManagementSettings.GuestModeEnabled
    fun provideGuestModeEnabledPreference(
      @LoggedInSettings preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean(GUEST_MODE_ENABLED, false)

    /**
     * Like the others, this returns a live Preference for the key rather than a snapshot, so reads
     * and writes go through to the logged-in preferences.
     */
    @Provides
    @EmployeeManagementSettings.TimecardEnabled
    fun provideTimecardEnabledPreference(
      @LoggedInSettings preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean(TIMECARD_ENABLED, false)

    @Provides
    @EmployeeManagementSettings.TransactionLockModeEnabled
    fun provideTransactionLockModeEnabledSetting(
      @LoggedInSettings preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean(TRANSACTION_LOCK_MODE_ENABLED, false)
  }
}
