/*
 * Sets the currency field of an existing CardEditor. injectMembers reads one CurrencyCode from the
 * provider per call and passes it to injectCurrency, which assigns it.
 */
package com.squareup.register.widgets.card

import com.squareup.protos.common.CurrencyCode
import dagger.MembersInjector
import javax.inject.Provider

class CardEditor_MembersInjector(
  private val currencyProvider: Provider<CurrencyCode>
) : MembersInjector<CardEditor> {
  override fun injectMembers(instance: CardEditor) {
    injectCurrency(instance, currencyProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(currencyProvider: Provider<CurrencyCode>): MembersInjector<CardEditor> =
      CardEditor_MembersInjector(currencyProvider)

    @JvmStatic
    fun injectCurrency(instance: CardEditor, currency: CurrencyCode) {
      instance.currency = currency
    }
  }
}
