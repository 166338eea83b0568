/*
 * Fills a PanEditor's three injected fields: injectMembers takes one value from each provider per
 * call and sets giftCards, currency and features through the static setters, which also let a
 * caller set any one field alone.
 */
package com.squareup.register.widgets.card

import com.squareup.giftcard.GiftCards
import com.squareup.protos.common.CurrencyCode
import com.squareup.settings.server.Features
import dagger.MembersInjector
import javax.inject.Provider

class PanEditor_MembersInjector(
  private val giftCardsProvider: Provider<GiftCards>,
  private val currencyProvider: Provider<CurrencyCode>,
  private val featuresProvider: Provider<Features>
) : MembersInjector<PanEditor> {
  override fun injectMembers(instance: PanEditor) {
    // Each provider is asked again on every call, so whether editors share these values is up to
    // the providers' bindings.
    injectGiftCards(instance, giftCardsProvider.get())
    injectCurrency(instance, currencyProvider.get())
    injectFeatures(instance, featuresProvider.get())
  }

  companion object {
    /**
     * create only wraps the providers; nothing is fetched until injectMembers runs.
     */
    @JvmStatic
    fun create(
      giftCardsProvider: Provider<GiftCards>,
      currencyProvider: Provider<CurrencyCode>,
      featuresProvider: Provider<Features>
    ): MembersInjector<PanEditor> =
      PanEditor_MembersInjector(giftCardsProvider, currencyProvider, featuresProvider)

    @JvmStatic
    fun injectGiftCards(instance: PanEditor, giftCards: GiftCards) {
      instance.giftCards = giftCards
    }

    @JvmStatic
    fun injectCurrency(instance: PanEditor, currency: CurrencyCode) {
      instance.currency = currency
    }

    @JvmStatic
    fun injectFeatures(instance: PanEditor, features: Features) {
      instance.features = features
    }
  }
}
