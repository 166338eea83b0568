/*
 * Sets a BillHistoryView's main scheduler and presenter from two providers. injectMembers reads
 * each provider once, scheduler first. The presenter arrives untyped and is cast to
 * BillHistoryPresenter when stored.
 */
package com.squareup.ui.activity.billhistory;

import dagger.MembersInjector;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link BillHistoryView}.
 */
public final class BillHistoryView_MembersInjector implements MembersInjector<BillHistoryView> {
  private final Provider<Scheduler> mainSchedulerProvider;
  /**
   * This provider is untyped; its value is checked only by the cast in injectPresenter.
   */
  private final Provider<?> presenterProvider;

  public BillHistoryView_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<?> presenterProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillHistoryView> create(Provider<Scheduler> mainSchedulerProvider,
      Provider<?> presenterProvider) {
    return new BillHistoryView_MembersInjector(mainSchedulerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BillHistoryView instance) {
    injectMainScheduler(instance, mainSchedulerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMainScheduler(BillHistoryView instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPresenter(BillHistoryView instance, Object presenter) {
    // A value of any other type throws ClassCastException here, after the scheduler is already
    // set.
    instance.presenter = (BillHistoryPresenter) presenter;
  }
}
