package com.squareup.currency_db;

import com.squareup.protos.common.CurrencyCode;

import java.util.Currency;

/**
 * What the app needs to know of each currency: how many fraction digits its amounts show (USD 2,
 * JPY none, KWD 3), so how many subunits make one unit, and its symbol. Read from the ISO 4217
 * data of the platform; a code the platform does not know counts as having two fraction digits.
 */
public final class Currencies {
  private static final int UNKNOWN_CURRENCY_FRACTION_DIGITS = 2;

  private Currencies() {
  }

  public static int getFractionDigits(CurrencyCode currencyCode) {
    Currency currency = javaCurrency(currencyCode);
    if (currency == null) return UNKNOWN_CURRENCY_FRACTION_DIGITS;
    // Codes without subunits of their own (XXX) give -1.
    return Math.max(currency.getDefaultFractionDigits(), 0);
  }

  /** 100 for USD, 1 for JPY, 1000 for KWD. */
  public static int getSubunitsPerUnit(CurrencyCode currencyCode) {
    int subunits = 1;
    for (int i = getFractionDigits(currencyCode); i > 0; i--) {
      subunits *= 10;
    }
    return subunits;
  }

  /** The symbol of the currency in the default locale ("$" for USD in the US), else its code. */
  public static String getCurrencySymbol(CurrencyCode currencyCode) {
    Currency currency = javaCurrency(currencyCode);
    return currency == null ? currencyCode.name() : currency.getSymbol();
  }

  /** The platform's currency of the code, or null when it does not know the code. */
  static Currency javaCurrency(CurrencyCode currencyCode) {
    try {
      return Currency.getInstance(currencyCode.name());
    } catch (IllegalArgumentException unknownCode) {
      return null;
    }
  }
}
