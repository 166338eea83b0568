package com.squareup.currency_db;

import com.squareup.protos.common.CurrencyCode;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Number formats for a locale: plain numbers, and amounts of a currency written the way the
 * locale writes them (symbol, its place, separators) with that currency's fraction digits.
 * Each call builds a new format, which callers may change and cache.
 */
public final class NumberFormats {
  private static final String DIGITS = "0123456789";

  private NumberFormats() {
  }

  public static NumberFormat getInstance(Locale locale) {
    return NumberFormat.getInstance(locale);
  }

  /** "$1,234.50" for USD in the US, "1.234,50 €" for EUR in Germany, "￥1,235" for JPY in Japan. */
  public static DecimalFormat getCurrencyFormat(Locale locale, CurrencyCode currencyCode) {
    DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(locale);
    Currency currency = Currencies.javaCurrency(currencyCode);
    DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
    if (currency != null) {
      format.setCurrency(currency);
    } else {
      // A code the platform lacks is written out as the symbol.
      symbols.setCurrencySymbol(currencyCode.name());
      format.setDecimalFormatSymbols(symbols);
    }
    int fractionDigits = Currencies.getFractionDigits(currencyCode);
    format.setMinimumFractionDigits(fractionDigits);
    format.setMaximumFractionDigits(fractionDigits);
    return format;
  }

  /**
   * The characters an amount of the currency may hold in the locale: digits, the separators
   * (the decimal one only where the currency has fraction digits), the currency symbol, the
   * minus sign and spaces.
   */
  public static String getAllowedDigits(Locale locale, CurrencyCode currencyCode) {
    DecimalFormat format = getCurrencyFormat(locale, currencyCode);
    DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
    StringBuilder allowed = new StringBuilder(DIGITS);
    if (Currencies.getFractionDigits(currencyCode) > 0) {
      allowed.append(symbols.getMonetaryDecimalSeparator());
    }
    allowed.append(symbols.getGroupingSeparator())
        .append(symbols.getMinusSign())
        .append(format.getPositivePrefix())
        .append(format.getPositiveSuffix())
        .append(' ')
        .append('\u00a0');
    StringBuilder distinct = new StringBuilder();
    for (int i = 0; i < allowed.length(); i++) {
      char c = allowed.charAt(i);
      if (distinct.indexOf(String.valueOf(c)) < 0) distinct.append(c);
    }
    return distinct.toString();
  }
}
