package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.checkout.v2.payment.auth.OrderTicketNameEntryStarter
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

/**
 * One stateless instance, and each get() asks the module again rather than caching.
 */
object
    ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCheckoutv2PaymentAuthNoOpOrderTicketNameEntryStarterFactory :
    Factory<OrderTicketNameEntryStarter> {
  override fun get(): OrderTicketNameEntryStarter = provideComSquareupCheckoutv2PaymentAuthNoOpOrderTicketNameEntryStarter()

  @JvmStatic
  fun create():
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCheckoutv2PaymentAuthNoOpOrderTicketNameEntryStarterFactory =
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCheckoutv2PaymentAuthNoOpOrderTicketNameEntryStarterFactory

  // A null from the module throws a NullPointerException with the message below.
  @JvmStatic
  fun provideComSquareupCheckoutv2PaymentAuthNoOpOrderTicketNameEntryStarter(): OrderTicketNameEntryStarter =
      Preconditions.checkNotNull(
          ReaderSdk1AnvilActivityModuleAnvilModule.provideComSquareupCheckoutv2PaymentAuthNoOpOrderTicketNameEntryStarter(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
