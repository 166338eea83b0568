/*
 * Supplies a NohoDatePickerDialogViewBuilder to a Dagger graph through the Factory interface. get
 * forwards to the static provide method, which calls ReaderSdk1AnvilAppModuleAnvilModule and
 * rejects a null result. The object keeps no state, so every caller shares one instance and needs
 * no setup order.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.noho.datepicker.NohoDatePickerDialogViewBuilder
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupNohoDatepickerRealNohoDatePickerDialogViewBuilderFactory : Factory<NohoDatePickerDialogViewBuilder> {
  /**
   * A new builder is fetched from the module on each call; nothing is cached here.
   */
  override public fun `get`(): NohoDatePickerDialogViewBuilder =
      provideComSquareupNohoDatepickerRealNohoDatePickerDialogViewBuilder()

  @JvmStatic
  public fun create():
      ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupNohoDatepickerRealNohoDatePickerDialogViewBuilderFactory =
      ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupNohoDatepickerRealNohoDatePickerDialogViewBuilderFactory

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if the module
   * returns null, so both get and direct static callers receive a non-null builder.
   */
  @JvmStatic
  public fun provideComSquareupNohoDatepickerRealNohoDatePickerDialogViewBuilder():
      NohoDatePickerDialogViewBuilder =
      Preconditions.checkNotNull(ReaderSdk1AnvilAppModuleAnvilModule.provideComSquareupNohoDatepickerRealNohoDatePickerDialogViewBuilder(),
      "Cannot return null from a non-@Nullable @Provides method")
}
