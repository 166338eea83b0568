/*
 * Fills the res and runner fields of an existing duration picker dialog builder. injectMembers
 * gets one value from each provider per call and passes it to the matching static setter, which
 * assigns the field.
 */
package com.squareup.register.widgets

import com.squareup.util.Res
import dagger.MembersInjector
import javax.inject.Provider

class NohoDurationPickerDialogScreen_DialogBuilder_MembersInjector(
  private val resProvider: Provider<Res>,
  private val runnerProvider: Provider<NohoDurationPickerRunner>
) : MembersInjector<NohoDurationPickerDialogScreen.DialogBuilder> {
  override fun injectMembers(instance: NohoDurationPickerDialogScreen.DialogBuilder) {
    // Res is set before runner, and each setter replaces whatever value its field held.
    injectRes(instance, resProvider.get())
    injectRunner(instance, runnerProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      resProvider: Provider<Res>,
      runnerProvider: Provider<NohoDurationPickerRunner>
    ): MembersInjector<NohoDurationPickerDialogScreen.DialogBuilder> =
      NohoDurationPickerDialogScreen_DialogBuilder_MembersInjector(resProvider, runnerProvider)

    @JvmStatic
    fun injectRes(instance: NohoDurationPickerDialogScreen.DialogBuilder, res: Res) {
      instance.res = res
    }

    @JvmStatic
    fun injectRunner(
      instance: NohoDurationPickerDialogScreen.DialogBuilder,
      runner: NohoDurationPickerRunner
    ) {
      instance.runner = runner
    }
  }
}
