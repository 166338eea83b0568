package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.invoices.analytics.InvoicesCdpLogger
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

/**
 * One stateless instance, and each get() asks the module again rather than caching.
 */
object
    ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupInvoicesAnalyticsNoopInvoicesCdpLoggerFactory :
    Factory<InvoicesCdpLogger> {
  override fun get(): InvoicesCdpLogger = provideComSquareupInvoicesAnalyticsNoopInvoicesCdpLogger()

  @JvmStatic
  fun create():
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupInvoicesAnalyticsNoopInvoicesCdpLoggerFactory =
      ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupInvoicesAnalyticsNoopInvoicesCdpLoggerFactory

  // A null from the module throws a NullPointerException with the message below.
  @JvmStatic
  fun provideComSquareupInvoicesAnalyticsNoopInvoicesCdpLogger(): InvoicesCdpLogger =
      Preconditions.checkNotNull(
          ReaderSdk1AnvilActivityModuleAnvilModule.provideComSquareupInvoicesAnalyticsNoopInvoicesCdpLogger(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
