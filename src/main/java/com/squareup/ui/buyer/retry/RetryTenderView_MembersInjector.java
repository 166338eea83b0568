package com.squareup.ui.buyer.retry;

import dagger.MembersInjector;
import javax.inject.Provider;

/** Dagger members injector of {@link RetryTenderView}: hands the view its presenter. */
public final class RetryTenderView_MembersInjector implements MembersInjector<RetryTenderView> {
  private final Provider<RetryTenderPresenter> presenterProvider;

  public RetryTenderView_MembersInjector(Provider<RetryTenderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RetryTenderView> create(
      Provider<RetryTenderPresenter> presenterProvider) {
    return new RetryTenderView_MembersInjector(presenterProvider);
  }

  @Override public void injectMembers(RetryTenderView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RetryTenderView instance, Object presenter) {
    instance.presenter = (RetryTenderPresenter) presenter;
  }
}
