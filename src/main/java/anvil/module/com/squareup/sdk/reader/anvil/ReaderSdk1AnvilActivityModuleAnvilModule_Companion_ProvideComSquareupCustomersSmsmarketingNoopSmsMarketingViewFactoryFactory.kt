package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.customers.smsmarketing.SmsMarketingViewFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

/**
 * One stateless instance, and each get() asks the module again rather than caching.
 */
object
    ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCustomersSmsmarketingNoopSmsMarketingViewFactoryFactory :
    Factory<SmsMarketingViewFactory> {
  override fun get(): SmsMarketingViewFactory = provideComSquareupCustomersSmsmarketingNoopSmsMarketingViewFactory()

  @JvmStatic
  fun create():
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCustomersSmsmarketingNoopSmsMarketingViewFactoryFactory =
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCustomersSmsmarketingNoopSmsMarketingViewFactoryFactory

  // A null from the module throws a NullPointerException with the message below.
  @JvmStatic
  fun provideComSquareupCustomersSmsmarketingNoopSmsMarketingViewFactory(): SmsMarketingViewFactory =
      Preconditions.checkNotNull(
          ReaderSdk1AnvilActivityModuleAnvilModule.provideComSquareupCustomersSmsmarketingNoopSmsMarketingViewFactory(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
