/*
 * Builds RealTenderOptionMap from one provider of a Set of TenderOptionFactory: get() resolves the
 * set, and newInstance() passes it to the map's constructor.
 */
package com.squareup.tenderpayment;

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory;
import dagger.internal.Factory;
import java.util.Set;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealTenderOptionMap.
 */
public final class RealTenderOptionMap_Factory implements Factory<RealTenderOptionMap> {
  private final Provider<Set<TenderOptionFactory>> arg0Provider;

  public RealTenderOptionMap_Factory(Provider<Set<TenderOptionFactory>> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public RealTenderOptionMap get() {
    // An empty set is passed on as it is; nothing here checks the set's size.
    return newInstance(arg0Provider.get());
  }

  public static RealTenderOptionMap_Factory create(Provider<Set<TenderOptionFactory>> arg0Provider) {
    return new RealTenderOptionMap_Factory(arg0Provider);
  }

  public static RealTenderOptionMap newInstance(Set<TenderOptionFactory> arg0) {
    return new RealTenderOptionMap(arg0);
  }
}
