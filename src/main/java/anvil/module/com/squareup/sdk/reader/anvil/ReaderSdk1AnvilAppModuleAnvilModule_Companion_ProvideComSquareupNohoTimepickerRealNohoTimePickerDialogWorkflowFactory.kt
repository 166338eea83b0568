/*
 * Exposes a NohoTimePickerDialogWorkflow as a Dagger Factory backed by
 * ReaderSdk1AnvilAppModuleAnvilModule. The get path and the static provide path share one method,
 * so both apply the same null check. The object holds no fields, and create hands back the same
 * instance every time.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.noho.timepicker.NohoTimePickerDialogWorkflow
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupNohoTimepickerRealNohoTimePickerDialogWorkflowFactory :
    Factory<NohoTimePickerDialogWorkflow> {
  /**
   * Delegates on every call, so any scoping or reuse is decided by the module, not here.
   */
  override public fun `get`(): NohoTimePickerDialogWorkflow =
      provideComSquareupNohoTimepickerRealNohoTimePickerDialogWorkflow()

  @JvmStatic
  public fun create():
      ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupNohoTimepickerRealNohoTimePickerDialogWorkflowFactory =
      ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupNohoTimepickerRealNohoTimePickerDialogWorkflowFactory

  /**
   * If the module yields null, checkNotNull throws a NullPointerException with the message shown.
   */
  @JvmStatic
  public fun provideComSquareupNohoTimepickerRealNohoTimePickerDialogWorkflow():
      NohoTimePickerDialogWorkflow =
      Preconditions.checkNotNull(ReaderSdk1AnvilAppModuleAnvilModule.provideComSquareupNohoTimepickerRealNohoTimePickerDialogWorkflow(),
      "Cannot return null from a non-@Nullable @Provides method")
}
