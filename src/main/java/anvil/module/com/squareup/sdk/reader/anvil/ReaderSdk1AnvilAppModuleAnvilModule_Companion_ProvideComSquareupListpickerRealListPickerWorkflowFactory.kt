/*
 * Forwards Dagger's request for a ListPickerWorkflow to the module companion. It offers both the
 * Factory entry point get() and a Java-static provide method, and both share one null check.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.listpicker.ListPickerWorkflow

import dagger.internal.Factory
import dagger.internal.Preconditions

import kotlin.jvm.JvmStatic

public object ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupListpickerRealListPickerWorkflowFactory :
  Factory<ListPickerWorkflow> {
  override fun `get`(): ListPickerWorkflow = provideComSquareupListpickerRealListPickerWorkflow()

  @JvmStatic
  public fun
      /**
       * Returns the same object every time, since the factory has no per-instance state.
       */
      create():
      ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupListpickerRealListPickerWorkflowFactory
      = this

  @JvmStatic
  public fun provideComSquareupListpickerRealListPickerWorkflow():
      ListPickerWorkflow = Preconditions.checkNotNull(
      ReaderSdk1AnvilAppModuleAnvilModule.Companion.provideComSquareupListpickerRealListPickerWorkflow(),
      "Cannot return null from a non-@Nullable @Provides method"
  )
}
