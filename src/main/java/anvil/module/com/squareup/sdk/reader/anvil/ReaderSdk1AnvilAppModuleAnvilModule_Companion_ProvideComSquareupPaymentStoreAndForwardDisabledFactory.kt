/*
 * Supplies a StoreAndForwardEnabledSetting to a Dagger graph from
 * ReaderSdk1AnvilAppModuleAnvilModule. get forwards to the static provide method, which checks the
 * module's result for null. The object has no state, and create returns it unchanged.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.payment.StoreAndForwardEnabledSetting
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupPaymentStoreAndForwardDisabledFactory :
    Factory<StoreAndForwardEnabledSetting> {
  /**
   * Every call goes through the module again, so no setting is cached here.
   */
  override public fun `get`(): StoreAndForwardEnabledSetting =
      provideComSquareupPaymentStoreAndForwardDisabled()

  @JvmStatic
  public fun
      create(): ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupPaymentStoreAndForwardDisabledFactory
      =
      ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupPaymentStoreAndForwardDisabledFactory

  /**
   * checkNotNull turns a null module result into a NullPointerException carrying this message.
   */
  @JvmStatic
  public fun provideComSquareupPaymentStoreAndForwardDisabled(): StoreAndForwardEnabledSetting =
      Preconditions.checkNotNull(ReaderSdk1AnvilAppModuleAnvilModule.provideComSquareupPaymentStoreAndForwardDisabled(),
      "Cannot return null from a non-@Nullable @Provides method")
}
