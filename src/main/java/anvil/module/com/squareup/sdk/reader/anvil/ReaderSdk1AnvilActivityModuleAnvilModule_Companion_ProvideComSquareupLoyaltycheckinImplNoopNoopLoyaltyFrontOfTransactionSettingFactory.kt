/*
 * Gives Dagger a LoyaltyFrontOfTransactionSetting taken from
 * ReaderSdk1AnvilActivityModuleAnvilModule. The factory holds no state and needs no dependencies,
 * so a single object instance serves every request.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.loyaltycheckin.LoyaltyFrontOfTransactionSetting
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object
    ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupLoyaltycheckinImplNoopNoopLoyaltyFrontOfTransactionSettingFactory :
    Factory<LoyaltyFrontOfTransactionSetting> {
  // Each call goes back to the module method, so whether callers share one setting or get a new
  // one is decided there, not here.
  override fun get(): LoyaltyFrontOfTransactionSetting =
      provideComSquareupLoyaltycheckinImplNoopNoopLoyaltyFrontOfTransactionSetting()

  @JvmStatic
  fun create():
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupLoyaltycheckinImplNoopNoopLoyaltyFrontOfTransactionSettingFactory =
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupLoyaltycheckinImplNoopNoopLoyaltyFrontOfTransactionSettingFactory

  // A null from the module fails at this point with a NullPointerException, rather than later in
  // code that injects the setting.
  @JvmStatic
  fun provideComSquareupLoyaltycheckinImplNoopNoopLoyaltyFrontOfTransactionSetting():
      LoyaltyFrontOfTransactionSetting =
      Preconditions.checkNotNull(
          ReaderSdk1AnvilActivityModuleAnvilModule.provideComSquareupLoyaltycheckinImplNoopNoopLoyaltyFrontOfTransactionSetting(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
