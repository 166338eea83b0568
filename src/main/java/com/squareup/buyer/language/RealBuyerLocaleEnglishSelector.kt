/*
 * Maps a device's country to an English locale. The US, Canada, the UK and Australia get their
 * regional English, and any other country gets plain Locale.ENGLISH.
 */
package com.squareup.buyer.language

import com.squareup.dagger.ActivityScope
import com.squareup.util.Locales
import java.util.Locale
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(scope = ActivityScope::class)
class RealBuyerLocaleEnglishSelector @Inject constructor() : BuyerLocaleEnglishSelector {

  override fun getCurrentEnglishLocale(deviceLocale: Locale): Locale {
    // Only the country is compared, so a fr_CA device still gets en_CA.
    return when (deviceLocale.country) {
      Locale.US.country -> Locale.US
      Locale.CANADA.country -> Locale.CANADA
      Locale.UK.country -> Locale.UK
      Locales.AUSTRALIA.country -> Locales.AUSTRALIA
      else -> Locale.ENGLISH
    }
  }
}
