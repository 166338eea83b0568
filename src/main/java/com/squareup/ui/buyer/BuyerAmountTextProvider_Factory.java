/*
 * Builds BuyerAmountTextProvider for injection. create() and the constructor only store the five
 * Providers. get() resolves each of them and hands the results to newInstance, the one place that
 * calls BuyerAmountTextProvider's constructor.
 */
package com.squareup.ui.buyer;

import com.squareup.CountryCode;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.BuyerAmountText;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new BuyerAmountTextProvider from what the providers return
 * at that time.
 */
public final class BuyerAmountTextProvider_Factory implements Factory<BuyerAmountTextProvider> {
  /**
   * Held as Providers, so nothing is resolved until get().
   */
  private final Provider<Transaction> transactionProvider;
  private final Provider<Formatter<Money>> moneyFormatterProvider;
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;
  private final Provider<CountryCode> countryCodeProvider;
  private final Provider<BuyerAmountText> buyerAmountTextProvider;

  public BuyerAmountTextProvider_Factory(Provider<Transaction> transactionProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<CountryCode> countryCodeProvider,
      Provider<BuyerAmountText> buyerAmountTextProvider) {
    this.transactionProvider = transactionProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
  }

  @Override
  public BuyerAmountTextProvider get() {
    // All five are resolved before the constructor runs, in the order the constructor takes them.
    return newInstance(transactionProvider.get(), moneyFormatterProvider.get(),
        buyerLocaleOverrideProvider.get(), countryCodeProvider.get(),
        buyerAmountTextProvider.get());
  }

  /**
   * Static entry point that only wraps the Providers. Nothing is resolved here.
   */
  public static BuyerAmountTextProvider_Factory create(Provider<Transaction> transactionProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<CountryCode> countryCodeProvider,
      Provider<BuyerAmountText> buyerAmountTextProvider) {
    return new BuyerAmountTextProvider_Factory(transactionProvider, moneyFormatterProvider,
        buyerLocaleOverrideProvider, countryCodeProvider, buyerAmountTextProvider);
  }

  /**
   * Usable without Dagger by passing the five values directly. The five parameters have different
   * types, so the compiler checks each argument's position against its type.
   */
  public static BuyerAmountTextProvider newInstance(Transaction transaction,
      Formatter<Money> moneyFormatter, BuyerLocaleOverride buyerLocaleOverride,
      CountryCode countryCode, BuyerAmountText buyerAmountText) {
    return new BuyerAmountTextProvider(transaction, moneyFormatter, buyerLocaleOverride,
        countryCode, buyerAmountText);
  }
}
