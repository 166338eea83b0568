/*
 * Gives Dagger the CashAppBuyerLinkAutoAdvanceStatus that ReaderSdk1AnvilActivityModuleAnvilModule
 * provides. get() passes through the static provide method. That method calls the module and
 * rejects a null result with a NullPointerException carrying the message below. The object holds
 * no state, so create() hands back the one shared instance.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.externalpayments.paywithsquarecash.buyerlink.CashAppBuyerLinkAutoAdvanceStatus
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupExternalpaymentsPaywithsquarecashNoOpCashAppBuyerLinkAutoAdvanceStatusFactory :
    Factory<CashAppBuyerLinkAutoAdvanceStatus> {
  /**
   * Nothing is cached, so each call yields whatever the module returns on that call.
   */
  override fun get(): CashAppBuyerLinkAutoAdvanceStatus =
      provideComSquareupExternalpaymentsPaywithsquarecashNoOpCashAppBuyerLinkAutoAdvanceStatus()

  @JvmStatic
  fun create(): ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupExternalpaymentsPaywithsquarecashNoOpCashAppBuyerLinkAutoAdvanceStatusFactory = ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupExternalpaymentsPaywithsquarecashNoOpCashAppBuyerLinkAutoAdvanceStatusFactory

  @JvmStatic
  fun provideComSquareupExternalpaymentsPaywithsquarecashNoOpCashAppBuyerLinkAutoAdvanceStatus():
      CashAppBuyerLinkAutoAdvanceStatus =
      Preconditions.checkNotNull(
          ReaderSdk1AnvilActivityModuleAnvilModule.provideComSquareupExternalpaymentsPaywithsquarecashNoOpCashAppBuyerLinkAutoAdvanceStatus(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
