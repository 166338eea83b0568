/*
 * Builds RewardsSectionPresenter instances for Dagger from four providers: the formatter,
 * resources, locale and runner. The constructor and create only keep the providers. get pulls one
 * value from each and passes them to newInstance, which calls the presenter's constructor in that
 * same argument order.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.ui.crm.v2.ViewCustomerCoordinator;
import com.squareup.ui.library.coupon.CouponDiscountFormatter;
import com.squareup.util.Res;
import dagger.internal.Factory;
import java.util.Locale;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RewardsSectionPresenter.
 */
public final class RewardsSectionPresenter_Factory implements Factory<RewardsSectionPresenter> {
  /**
   * The wildcard types let providers of subtypes be stored; each provider is read only inside get.
   */
  private final Provider<? extends CouponDiscountFormatter> couponDiscountFormatterProvider;
  private final Provider<? extends Res> resProvider;
  private final Provider<? extends Locale> localeProvider;
  private final Provider<? extends ViewCustomerCoordinator.Runner> runnerProvider;

  public RewardsSectionPresenter_Factory(Provider<? extends CouponDiscountFormatter> couponDiscountFormatterProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends Locale> localeProvider,
      Provider<? extends ViewCustomerCoordinator.Runner> runnerProvider) {
    this.couponDiscountFormatterProvider = couponDiscountFormatterProvider;
    this.resProvider = resProvider;
    this.localeProvider = localeProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public RewardsSectionPresenter get() {
    // Every call reads all four providers again and yields a new presenter, so each presenter gets
    // whatever those providers hand out at that moment; nothing is cached here.
    return newInstance(couponDiscountFormatterProvider.get(), resProvider.get(), localeProvider.get(), runnerProvider.get());
  }

  public static RewardsSectionPresenter_Factory create(Provider<? extends CouponDiscountFormatter> couponDiscountFormatterProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends Locale> localeProvider,
      Provider<? extends ViewCustomerCoordinator.Runner> runnerProvider) {
    return new RewardsSectionPresenter_Factory(couponDiscountFormatterProvider, resProvider, localeProvider, runnerProvider);
  }

  /**
   * Builds a presenter from values already in hand, without any provider.
   */
  public static RewardsSectionPresenter newInstance(CouponDiscountFormatter couponDiscountFormatter,
      Res res,
      Locale locale,
      ViewCustomerCoordinator.Runner runner) {
    return new RewardsSectionPresenter(couponDiscountFormatter, res, locale, runner);
  }
}
