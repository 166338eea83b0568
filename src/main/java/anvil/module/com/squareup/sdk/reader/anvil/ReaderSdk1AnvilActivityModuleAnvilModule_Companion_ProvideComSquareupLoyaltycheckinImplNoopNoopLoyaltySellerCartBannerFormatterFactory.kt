/*
 * Provides the LoyaltySellerCartBannerFormatter binding for Dagger by calling
 * ReaderSdk1AnvilActivityModuleAnvilModule and rejecting a null result.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.loyaltycheckin.LoyaltySellerCartBannerFormatter
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object
    ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupLoyaltycheckinImplNoopNoopLoyaltySellerCartBannerFormatterFactory :
    Factory<LoyaltySellerCartBannerFormatter> {
  override fun get(): LoyaltySellerCartBannerFormatter =
      provideComSquareupLoyaltycheckinImplNoopNoopLoyaltySellerCartBannerFormatter()

  // Returns the object itself: there is nothing to build, so every call yields the same factory
  // instance.
  @JvmStatic
  fun create():
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupLoyaltycheckinImplNoopNoopLoyaltySellerCartBannerFormatterFactory =
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupLoyaltycheckinImplNoopNoopLoyaltySellerCartBannerFormatterFactory

  // @JvmStatic lets Java callers reach this on the class without going through get(). Because
  // get() delegates here, the null check is kept in one place.
  @JvmStatic
  fun provideComSquareupLoyaltycheckinImplNoopNoopLoyaltySellerCartBannerFormatter():
      LoyaltySellerCartBannerFormatter =
      Preconditions.checkNotNull(
          ReaderSdk1AnvilActivityModuleAnvilModule.provideComSquareupLoyaltycheckinImplNoopNoopLoyaltySellerCartBannerFormatter(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
