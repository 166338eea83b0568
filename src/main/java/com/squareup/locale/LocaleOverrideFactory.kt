package com.squareup.locale

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.squareup.money.MoneyFormatter
import com.squareup.money.MoneyLocaleFormatter
import com.squareup.protos.common.Money
import com.squareup.quantity.PerUnitFormatter
import com.squareup.text.Formatter
import com.squareup.text.PercentageFormatter
import com.squareup.util.Percentage
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Provider

/**
 * A factory that creates formatters that use a specific locale (not the device locale).
 * Mostly [Res] with strings from a locale's strings.xml and things that format according to
 * the locale.
 */
open class LocaleOverrideFactory(context: Context, open val locale: Locale) {
  /**
   * Both money formatters share this one instance.
   */
  private val moneyLocaleFormatter = MoneyLocaleFormatter()
  /**
   * The provider reads locale on each call rather than capturing it once.
   */
  private val localeProvider = Provider<Locale> { this.locale }

  /**
   * The device configuration is copied before the locale is set, so the app's own context and
   * configuration stay unchanged.
   */
  val context: Context =
    context.createConfigurationContext(
      Configuration(context.resources.configuration).apply {
        // The qualifier is needed here because inside apply, a bare `locale` would resolve to
        // Configuration.locale.
        setLocale(this@LocaleOverrideFactory.locale)
      })

  /**
   * These resources come from the overridden context, so strings resolve from this locale's
   * strings.xml.
   */
  open val resources: Resources
    get() = context.resources

  /** A [Res] configured for the current locale. */
  open val res: Res by lazy { Res.RealRes(resources) }

  /** A [MoneyFormatter] configured for the current locale. */
  open val moneyFormatter: Formatter<Money> = MoneyFormatter(localeProvider, moneyLocaleFormatter)

  /** A [MoneyFormatter] in [MoneyLocaleFormatter.Mode.SHORTER] for the current locale. */
  open val shortMoneyFormatter: Formatter<Money> by lazy {
    MoneyFormatter(localeProvider, moneyLocaleFormatter, MoneyLocaleFormatter.Mode.SHORTER)
  }

  /** A [PercentageFormatter] configured for the current locale. */
  open val percentageFormatter: Formatter<Percentage> = PercentageFormatter(localeProvider)

  /** A [LocaleFormatter] configured for the current locale. */
  open val localeFormatter: LocaleFormatter = LocaleFormatter(this.locale)

  /** A [PerUnitFormatter] for quantity units and prices */
  open val perUnitFormatter: PerUnitFormatter by lazy {
    PerUnitFormatter(moneyFormatter, localeProvider)
  }
}
