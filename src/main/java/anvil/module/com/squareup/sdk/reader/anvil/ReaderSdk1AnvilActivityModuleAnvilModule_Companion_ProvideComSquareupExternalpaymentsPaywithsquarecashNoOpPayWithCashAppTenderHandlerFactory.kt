/*
 * Hands Dagger the PayWithCashAppTenderHandler that ReaderSdk1AnvilActivityModuleAnvilModule
 * provides. get() and the static provide method both end in a single call to the module's method,
 * and the result is checked for null. Callers can use the static method directly, without an
 * instance.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.externalpayments.paywithsquarecash.PayWithCashAppTenderHandler
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

/**
 * One stateless instance, and each get() asks the module again rather than caching.
 */
object
    ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupExternalpaymentsPaywithsquarecashNoOpPayWithCashAppTenderHandlerFactory :
    Factory<PayWithCashAppTenderHandler> {
  override fun get(): PayWithCashAppTenderHandler = provideComSquareupExternalpaymentsPaywithsquarecashNoOpPayWithCashAppTenderHandler()

  // Returns the object itself, the only instance there is, since it has no fields to set up.
  @JvmStatic
  fun create():
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupExternalpaymentsPaywithsquarecashNoOpPayWithCashAppTenderHandlerFactory =
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupExternalpaymentsPaywithsquarecashNoOpPayWithCashAppTenderHandlerFactory

  // A null from the module throws a NullPointerException with the message below.
  @JvmStatic
  fun provideComSquareupExternalpaymentsPaywithsquarecashNoOpPayWithCashAppTenderHandler(): PayWithCashAppTenderHandler =
      Preconditions.checkNotNull(
          ReaderSdk1AnvilActivityModuleAnvilModule.provideComSquareupExternalpaymentsPaywithsquarecashNoOpPayWithCashAppTenderHandler(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
