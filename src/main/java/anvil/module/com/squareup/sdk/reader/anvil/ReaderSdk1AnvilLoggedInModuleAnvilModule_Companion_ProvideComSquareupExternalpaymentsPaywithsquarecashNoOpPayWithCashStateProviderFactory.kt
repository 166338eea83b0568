/*
 * Gives Dagger a stateless Factory that returns the pay-with-cash state provider supplied by the
 * module's companion object.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashStateProvider

import dagger.internal.Factory
import dagger.internal.Preconditions

public object ReaderSdk1AnvilLoggedInModuleAnvilModule_Companion_ProvideComSquareupExternalpaymentsPaywithsquarecashNoOpPayWithCashStateProviderFactory :
    Factory<PayWithCashStateProvider> {
  /**
   * Each get call goes through the static provide method, so direct calls and calls through the
   * factory return the same result.
   */
  public override fun `get`(): PayWithCashStateProvider =
      provideComSquareupExternalpaymentsPaywithsquarecashNoOpPayWithCashStateProvider()

  @JvmStatic
  public
      /**
       * There is one factory object with no inputs, so create simply returns it.
       */
      fun create(): ReaderSdk1AnvilLoggedInModuleAnvilModule_Companion_ProvideComSquareupExternalpaymentsPaywithsquarecashNoOpPayWithCashStateProviderFactory
      = this

  @JvmStatic
  public
      /**
       * A null from the module method fails here with a NullPointerException carrying the message.
       */
      fun provideComSquareupExternalpaymentsPaywithsquarecashNoOpPayWithCashStateProvider():
      PayWithCashStateProvider =
      Preconditions.checkNotNull(ReaderSdk1AnvilLoggedInModuleAnvilModule.provideComSquareupExternalpaymentsPaywithsquarecashNoOpPayWithCashStateProvider(),
      "Cannot return null from a non-@Nullable @Provides method")
}
