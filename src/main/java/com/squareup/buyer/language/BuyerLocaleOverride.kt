package com.squareup.buyer.language

import android.content.Context
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Res
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import java.util.Locale
import shadow.mortar.Scoped

/**
 * Extends Scoped so it can live in a Mortar scope. localeContext, buyerRes and buyerMoneyFormatter
 * are the buyer-facing views of the locale set through updateLocale, while deviceLocale is
 * reported separately.
 */
interface BuyerLocaleOverride : Scoped {

  /**
   * Updates the app's locale and any Android Resources which are locale sensitive to use the given
   * [Locale].
   */
  fun updateLocale(locale: Locale)

  /** Resets locale to the default system locale. */
  fun reset()

  /** Returns an Android Context which is configured using the buyer's locale. */
  val localeContext: Context

  /** Returns an implementation of [Res] which is configured using the buyer's locale. */
  val buyerRes: Res

  /** Returns an implementation of [Formatter<Money>] which is configured using the buyer's locale. */
  val buyerMoneyFormatter: Formatter<Money>

  /** Returns the device's locale. */
  val deviceLocale: Locale

  /** Returns the locale set by the buyer. */
  val buyerLocale: Locale

  /** Returns a new instance of LocaleOverrideFactory. */
  @CheckReturnValue fun localeOverrideFactory(): Observable<LocaleOverrideFactory>
}
