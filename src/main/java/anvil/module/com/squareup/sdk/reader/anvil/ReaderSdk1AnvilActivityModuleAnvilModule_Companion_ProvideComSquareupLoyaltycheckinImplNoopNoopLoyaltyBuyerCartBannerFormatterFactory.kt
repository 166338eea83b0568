/*
 * Supplies a LoyaltyBuyerCartBannerFormatter to a Dagger graph by forwarding to the same-named
 * method on ReaderSdk1AnvilActivityModuleAnvilModule. The type is a Kotlin object, so create()
 * returns its one shared instance. get() goes through the static provide method, so both entry
 * points apply the same null check.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.loyaltycheckin.LoyaltyBuyerCartBannerFormatter
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object
    ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupLoyaltycheckinImplNoopNoopLoyaltyBuyerCartBannerFormatterFactory :
    Factory<LoyaltyBuyerCartBannerFormatter> {
  override fun get(): LoyaltyBuyerCartBannerFormatter =
      provideComSquareupLoyaltycheckinImplNoopNoopLoyaltyBuyerCartBannerFormatter()

  @JvmStatic
  fun create():
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupLoyaltycheckinImplNoopNoopLoyaltyBuyerCartBannerFormatterFactory =
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupLoyaltycheckinImplNoopNoopLoyaltyBuyerCartBannerFormatterFactory

  // If the module method returns null, checkNotNull throws a NullPointerException carrying the
  // message below, so null never reaches the graph.
  @JvmStatic
  fun provideComSquareupLoyaltycheckinImplNoopNoopLoyaltyBuyerCartBannerFormatter():
      LoyaltyBuyerCartBannerFormatter =
      Preconditions.checkNotNull(
          ReaderSdk1AnvilActivityModuleAnvilModule.provideComSquareupLoyaltycheckinImplNoopNoopLoyaltyBuyerCartBannerFormatter(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
