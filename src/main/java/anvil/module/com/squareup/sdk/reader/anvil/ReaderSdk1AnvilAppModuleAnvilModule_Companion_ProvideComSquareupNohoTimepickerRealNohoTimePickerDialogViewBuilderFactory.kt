/*
 * Hands a NohoTimePickerDialogViewBuilder to a Dagger graph. get delegates to the static provide
 * method, which calls ReaderSdk1AnvilAppModuleAnvilModule and checks the result for null before
 * returning it. As a stateless Kotlin object it is one shared instance with no required call
 * order.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.noho.timepicker.NohoTimePickerDialogViewBuilder
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupNohoTimepickerRealNohoTimePickerDialogViewBuilderFactory :
    Factory<NohoTimePickerDialogViewBuilder> {
  /**
   * Nothing is cached between calls; every get goes through the module's provider again.
   */
  override public fun `get`(): NohoTimePickerDialogViewBuilder =
      provideComSquareupNohoTimepickerRealNohoTimePickerDialogViewBuilder()

  @JvmStatic
  public fun create():
      ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupNohoTimepickerRealNohoTimePickerDialogViewBuilderFactory =
      ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupNohoTimepickerRealNohoTimePickerDialogViewBuilderFactory

  /**
   * A null result from the module throws a NullPointerException with the message below instead of
   * returning, keeping the declared non-null type honest.
   */
  @JvmStatic
  public fun provideComSquareupNohoTimepickerRealNohoTimePickerDialogViewBuilder():
      NohoTimePickerDialogViewBuilder =
      Preconditions.checkNotNull(ReaderSdk1AnvilAppModuleAnvilModule.provideComSquareupNohoTimepickerRealNohoTimePickerDialogViewBuilder(),
      "Cannot return null from a non-@Nullable @Provides method")
}
