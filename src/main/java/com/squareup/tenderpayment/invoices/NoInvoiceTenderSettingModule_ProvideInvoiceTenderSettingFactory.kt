/*
 * Hands Dagger the invoice tender setting made by NoInvoiceTenderSettingModule.
 */
package com.squareup.tenderpayment.invoices

import com.squareup.tenderpayment.InvoiceTenderSetting
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object NoInvoiceTenderSettingModule_ProvideInvoiceTenderSettingFactory : Factory<InvoiceTenderSetting> {
  override fun get(): InvoiceTenderSetting = provideInvoiceTenderSetting()

  @JvmStatic
  fun create(): NoInvoiceTenderSettingModule_ProvideInvoiceTenderSettingFactory = this

  /**
   * checkNotNull fails with this message instead of letting a null from the module method reach
   * the injection site.
   */
  @JvmStatic
  fun provideInvoiceTenderSetting(): InvoiceTenderSetting = Preconditions.checkNotNull(
      NoInvoiceTenderSettingModule.provideInvoiceTenderSetting(),
      "Cannot return null from a non-@Nullable @Provides method")
}
