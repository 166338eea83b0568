/*
 * Makes a new AddCouponState on each get. create returns one shared factory, loaded lazily,
 * because the factory holds no state.
 */
package com.squareup.ui.crm.coupon;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new AddCouponState.
 */
public final class AddCouponState_Factory implements Factory<AddCouponState> {
  @Override
  public AddCouponState get() {
    return newInstance();
  }

  public static AddCouponState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddCouponState newInstance() {
    return new AddCouponState();
  }

  /**
   * The holder class puts off creating the shared instance until create is first called.
   */
  private static final class InstanceHolder {
    private static final AddCouponState_Factory INSTANCE =
        new AddCouponState_Factory();
  }
}
