package com.squareup.tenderpayment.invoices

import com.squareup.tenderpayment.InvoiceTenderSetting
import dagger.Module
import dagger.Provides

/** For apps without invoices: a cart is never paid by invoice. */
@Module
object NoInvoiceTenderSettingModule {
  @Provides
  fun provideInvoiceTenderSetting(): InvoiceTenderSetting = object : InvoiceTenderSetting {
    override fun canUseInvoiceAsTender() = false
  }
}
