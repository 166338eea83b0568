/*
 * Supplies the OfflineModeCanBeOffered binding to a Dagger graph from
 * ReaderSdk1AnvilAppModuleAnvilModule. get delegates to the static provide method, which
 * null-checks the module's value. The stateless object is its own factory, returned by create.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.payment.offline.OfflineModeCanBeOffered
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupPaymentOfflineNeverOfferOnlineModeFactory :
    Factory<OfflineModeCanBeOffered> {
  /**
   * Calls the module again on each get; no value is held in this object.
   */
  override public fun `get`(): OfflineModeCanBeOffered = provideComSquareupPaymentOfflineNeverOfferOnlineMode()

  @JvmStatic
  public fun
      create(): ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupPaymentOfflineNeverOfferOnlineModeFactory
      =
      ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupPaymentOfflineNeverOfferOnlineModeFactory

  /**
   * A null from the module throws a NullPointerException with the message below instead of being
   * returned.
   */
  @JvmStatic
  public fun provideComSquareupPaymentOfflineNeverOfferOnlineMode(): OfflineModeCanBeOffered =
      Preconditions.checkNotNull(ReaderSdk1AnvilAppModuleAnvilModule.provideComSquareupPaymentOfflineNeverOfferOnlineMode(),
      "Cannot return null from a non-@Nullable @Provides method")
}
