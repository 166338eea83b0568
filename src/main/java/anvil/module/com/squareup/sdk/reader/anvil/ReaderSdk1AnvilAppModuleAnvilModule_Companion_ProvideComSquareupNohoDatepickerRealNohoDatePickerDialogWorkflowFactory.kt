/*
 * Provides a NohoDatePickerDialogWorkflow to a Dagger graph as a stateless Factory object. Both
 * get and the static provide method end in one call to ReaderSdk1AnvilAppModuleAnvilModule,
 * guarded by a null check. create returns the object itself, so repeated calls cost nothing.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.noho.datepicker.NohoDatePickerDialogWorkflow
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupNohoDatepickerRealNohoDatePickerDialogWorkflowFactory :
    Factory<NohoDatePickerDialogWorkflow> {
  /**
   * Each call asks the module again, so whether instances are reused depends on the module.
   */
  override public fun `get`(): NohoDatePickerDialogWorkflow =
      provideComSquareupNohoDatepickerRealNohoDatePickerDialogWorkflow()

  @JvmStatic
  public fun create():
      ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupNohoDatepickerRealNohoDatePickerDialogWorkflowFactory =
      ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupNohoDatepickerRealNohoDatePickerDialogWorkflowFactory

  /**
   * A null from the module becomes a NullPointerException carrying the message below, rather than
   * a null workflow reaching callers.
   */
  @JvmStatic
  public fun provideComSquareupNohoDatepickerRealNohoDatePickerDialogWorkflow():
      NohoDatePickerDialogWorkflow =
      Preconditions.checkNotNull(ReaderSdk1AnvilAppModuleAnvilModule.provideComSquareupNohoDatepickerRealNohoDatePickerDialogWorkflow(),
      "Cannot return null from a non-@Nullable @Provides method")
}
