/*
 * Fills two fields of an existing LegacyNohoDatePickerView. injectMembers reads the runner
 * provider and then the current-time provider, once each per call, and passes each value to its
 * own static setter, which assigns the field.
 */
package com.squareup.register.widgets

import com.squareup.time.CurrentTime
import dagger.MembersInjector
import javax.inject.Provider

class LegacyNohoDatePickerView_MembersInjector(
  private val runnerProvider: Provider<LegacyNohoDatePickerRunner>,
  private val currentTimeProvider: Provider<CurrentTime>
) : MembersInjector<LegacyNohoDatePickerView> {
  override fun injectMembers(instance: LegacyNohoDatePickerView) {
    // The two setters touch separate fields, so the order only decides which provider is asked
    // first.
    injectRunner(instance, runnerProvider.get())
    injectCurrentTime(instance, currentTimeProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      runnerProvider: Provider<LegacyNohoDatePickerRunner>,
      currentTimeProvider: Provider<CurrentTime>
    ): MembersInjector<LegacyNohoDatePickerView> =
      LegacyNohoDatePickerView_MembersInjector(runnerProvider, currentTimeProvider)

    @JvmStatic
    fun injectRunner(instance: LegacyNohoDatePickerView, runner: LegacyNohoDatePickerRunner) {
      instance.runner = runner
    }

    @JvmStatic
    fun injectCurrentTime(instance: LegacyNohoDatePickerView, currentTime: CurrentTime) {
      instance.currentTime = currentTime
    }
  }
}
