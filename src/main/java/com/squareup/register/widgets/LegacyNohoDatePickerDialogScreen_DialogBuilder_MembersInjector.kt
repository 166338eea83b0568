/*
 * Sets the runner field on an existing date picker dialog builder. injectMembers takes one runner
 * from the provider per call and hands it to injectRunner, which assigns it.
 */
package com.squareup.register.widgets

import dagger.MembersInjector
import javax.inject.Provider

class LegacyNohoDatePickerDialogScreen_DialogBuilder_MembersInjector(
  private val runnerProvider: Provider<LegacyNohoDatePickerRunner>
) : MembersInjector<LegacyNohoDatePickerDialogScreen.DialogBuilder> {
  override fun injectMembers(instance: LegacyNohoDatePickerDialogScreen.DialogBuilder) {
    injectRunner(instance, runnerProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      runnerProvider: Provider<LegacyNohoDatePickerRunner>
    ): MembersInjector<LegacyNohoDatePickerDialogScreen.DialogBuilder> =
      LegacyNohoDatePickerDialogScreen_DialogBuilder_MembersInjector(runnerProvider)

    @JvmStatic
    fun injectRunner(
      instance: LegacyNohoDatePickerDialogScreen.DialogBuilder,
      runner: LegacyNohoDatePickerRunner
    ) {
      // Plain assignment: any runner the builder already held is replaced.
      instance.runner = runner
    }
  }
}
