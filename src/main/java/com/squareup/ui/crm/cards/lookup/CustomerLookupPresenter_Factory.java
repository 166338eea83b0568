/*
 * Stateless Dagger factory for CustomerLookupPresenter, which has no dependencies; create hands
 * out one shared factory.
 */
package com.squareup.ui.crm.cards.lookup;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new CustomerLookupPresenter.
 */
public final class CustomerLookupPresenter_Factory implements Factory<CustomerLookupPresenter> {
  @Override
  public CustomerLookupPresenter get() {
    return newInstance();
  }

  public static CustomerLookupPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomerLookupPresenter newInstance() {
    return new CustomerLookupPresenter();
  }

  /**
   * Holder class: the shared factory is built on the first call to create, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final CustomerLookupPresenter_Factory INSTANCE =
        new CustomerLookupPresenter_Factory();
  }
}
