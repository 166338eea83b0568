/*
 * Sets the view's res field from a Res provider. injectMembers fetches one value from the provider
 * on each call, while the static injectRes sets a value the caller already holds. create and the
 * constructor only keep the provider for later calls.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.util.Res;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link FrequentItemsSectionView}.
 */
public final class FrequentItemsSectionView_MembersInjector implements MembersInjector<FrequentItemsSectionView> {
  private final Provider<Res> resProvider;

  public FrequentItemsSectionView_MembersInjector(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  public static MembersInjector<FrequentItemsSectionView> create(Provider<Res> resProvider) {
    return new FrequentItemsSectionView_MembersInjector(resProvider);
  }

  @Override
  public void injectMembers(FrequentItemsSectionView instance) {
    injectRes(instance, resProvider.get());
  }

  public static void injectRes(FrequentItemsSectionView instance, Res res) {
    instance.res = res;
  }
}
